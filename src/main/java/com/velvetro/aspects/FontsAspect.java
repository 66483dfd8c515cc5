/*
 * Applies custom fonts to text widgets and supplies fonts to annotated Typeface fields. Before a
 * TextView, Button, CheckedTextView, EditText, CheckBox or Switch is assigned to an ACustomFont
 * field, the widget gets the annotation's font plus extra paint flags. Reads of an ACustomFont
 * Typeface field return that font in place of the field's value. Both paths go through
 * getCustomFont, which turns the annotation's resource id into an asset path. Each path's font is
 * loaded once into a static cache shared by all uses.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.AspectsUtils;
import com.velvetro.common.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * An aspect for automatic setting for TextView custom font.
 */
@Aspect
public class FontsAspect {
    private static final String TAG = "FontsAspect";

    /**
     * Fonts keyed by asset path. The map is static, so a font loaded for one view is reused
     * everywhere; it holds null for a path that failed to load.
     */
    private static final HashMap<String, Typeface> TYPEFACES = new HashMap<>();

    /**
     * Each advice binds the value being assigned, not the old field value, so the new widget gets
     * its font before the field holds it.
     */
    @Before("set(@com.velvetro.aspects.annotations.ACustomFont android.widget.TextView *) && args(target)")
    public void onTextViewFont(TextView target, JoinPoint joinPoint) {
        setCustomFont(joinPoint, target);
    }

    @Before("set(@com.velvetro.aspects.annotations.ACustomFont android.widget.Button *) && args(target)")
    public void onButtonFont(Button target, JoinPoint joinPoint) {
        setCustomFont(joinPoint, target);
    }

    @Before("set(@com.velvetro.aspects.annotations.ACustomFont android.widget.CheckedTextView *) && args(source)")
    public void onCheckedTextViewFont(CheckedTextView source, JoinPoint joinPoint) {
        setCustomFont(joinPoint, source);
    }

    @Before("set(@com.velvetro.aspects.annotations.ACustomFont android.widget.EditText *) && args(target)")
    public void onEditTextFont(EditText target, JoinPoint joinPoint) {
        setCustomFont(joinPoint, target);
    }

    @Before("set(@com.velvetro.aspects.annotations.ACustomFont android.widget.CheckBox *) && args(target)")
    public void onCheckBoxFont(CheckBox target, JoinPoint joinPoint) {
        setCustomFont(joinPoint, target);
    }

    /**
     * All six widget types extend TextView, which the cast in setCustomFont relies on.
     */
    @Before("set(@com.velvetro.aspects.annotations.ACustomFont android.widget.Switch *) && args(target)")
    public void onSwitchFont(Switch target, JoinPoint joinPoint) {
        setCustomFont(joinPoint, target);
    }

    static Typeface proceed(AroundClosure closure) throws Throwable {
        return (Typeface) closure.run(new Object[0]);
    }

    /**
     * Replaces every read of an annotated Typeface field with the loaded font, and the field's own
     * value is never used. A read with no target object, as for a static field, returns null.
     */
    @Around("get(@com.velvetro.aspects.annotations.ACustomFont android.graphics.Typeface *)")
    public Typeface aroundTypefaceCreation(ProceedingJoinPoint closure, JoinPoint joinPoint) {
        final Object target = joinPoint.getTarget();
        Logger.d(TAG, "Target: " + target);
        Typeface typeface = null;
        if (target != null) {
            // Chooses the context: a view's own context, the activity itself, a fragment's
            // activity, or the application for any other owner. A fragment not yet attached gives
            // a null activity, so only an already cached font can be returned.
            if (target instanceof View) {
                typeface = getCustomFont(joinPoint, ((View) target).getContext());
            } else if (target instanceof Activity) {
                typeface = getCustomFont(joinPoint, (Activity) target);
            } else if (target instanceof Fragment) {
                final Activity activity = ((Fragment)target).getActivity();
                typeface = getCustomFont(joinPoint, activity);
            } else if (target instanceof android.support.v4.app.Fragment) {
                final Activity activity = ((android.support.v4.app.Fragment)target).getActivity();
                    typeface = getCustomFont(joinPoint, activity);
            } else {
                final Context applicationContext = VelvetroApplication.getInstanceAlt();
                typeface = getCustomFont(joinPoint, applicationContext);
            }
        }
        return typeface;
    }

    private static Typeface getTypefaceFromAsset(Context ctx, String pathName) {
        AssetManager assets = ctx.getAssets();
        Typeface typeface = null;
        // Any failure while loading is logged and turned into null.
        try {
            typeface = Typeface.createFromAsset(assets, pathName);
        } catch (Exception e) {
            Logger.e(TAG, "Could not get typeface: " + e.getMessage());
        }
        return typeface;
    }

    private static Typeface getCustomFont(JoinPoint joinPoint, Context ctx) {
        Typeface typeface;

        // Retrieve annotation
        ACustomFont ann = (ACustomFont) findAnnotation(joinPoint, ACustomFont.class);

        if (ann != null) {
            int resourceKey = ann.value();

            // The annotation holds a resource id, and AspectsUtils.getString turns it into the
            // asset path that keys the cache.
            String pathName = AspectsUtils.getString(resourceKey);
            if (!TextUtils.isEmpty(pathName)) {
                // Load typeface
                // Load from collection
                if (TYPEFACES.containsKey(pathName)) {
                    typeface = TYPEFACES.get(pathName);
                } else if (ctx != null) {
                    Logger.d(TAG, "pathName: " + pathName);
                    // Load from resources
                    typeface = getTypefaceFromAsset(ctx, pathName);
                    TYPEFACES.put(pathName, typeface);
                } else {
                    // Context isn't acquired yet
                    typeface = null;
                }
            } else {
                // No path for font
                typeface = null;
            }
        } else {
            // There isn't acquired annotation
            typeface = null;
        }
        return typeface;
    }

    /**
     * A null view gives a null context, so only a cached font could be found, and even then
     * nothing is applied.
     */
    private static void setCustomFont(JoinPoint joinPoint, View view) {
        final Context context = view != null ? view.getContext() : null;
        Typeface typeface = getCustomFont(joinPoint, context);
        if (view != null && typeface != null) {
            final TextView textView = (TextView) view;
            textView.setTypeface(typeface);
            // ORs the flags onto the existing ones, so flags already set on the view remain.
            textView.setPaintFlags(textView.getPaintFlags()
                    | Paint.SUBPIXEL_TEXT_FLAG
                    | Paint.DEV_KERN_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG
                    | Paint.LINEAR_TEXT_FLAG);
        }
    }

    private static Annotation findAnnotation(JoinPoint jointPoint, Class<?> annotationType) {
        FieldSignature signature = (FieldSignature) jointPoint.getSignature();
        final Field field = signature.getField();

        return field == null ? null : AspectsUtils.findAnnotation(field.getAnnotations(), annotationType);
    }

}
