// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marker only: the binding is done by the hand-kept {@code $$PresentersBinder} classes. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface InjectPresenter {
}
