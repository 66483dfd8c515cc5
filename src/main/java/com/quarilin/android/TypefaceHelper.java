package com.quarilin.android;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a font asset once and keeps it for the fields that the generated {@code $$Anova} classes
 * set up with {@link Font}.
 */
public class TypefaceHelper {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    public static synchronized Typeface get(Context context, String path) {
        Typeface typeface = TYPEFACES.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            TYPEFACES.put(path, typeface);
        }
        return typeface;
    }
}
