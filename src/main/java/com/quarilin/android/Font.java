package com.quarilin.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Only fields can carry it. With no retention set, it cannot be read by reflection at runtime.
 */
@Target(ElementType.FIELD)
public @interface Font {
    /**
     * map to one of the custom fonts defined
     */
    Fonts value();
}
