package com.quarilin.android;

import android.app.Fragment;
import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Works with the AnovaAnnotations Processor
 * Used to process annotations which variables should have different type face
 * Processing means replacing default with supplied
 */
public class AnovaAnnotations {
    /**
     * Adds this suffix to the base class name in order to decide if it has generated annotation class
     */
    public static final String SUFFIX = "$$Anova";

    /**
     * Classes with this prefix have no generated annotation class.
     */
    public static final String ANDROID_PREFIX = "android.";

    /**
     * Classes with this prefix have no generated annotation class.
     */
    public static final String JAVA_PREFIX = "java.";

    private static final java.lang.String TAG = "AnovaAnnotations";
    /**
     * NO_OP is null, so a cached "no delegate" and a missing cache entry both read as null here.
     */
    private static final AnovaAnnotationsDelegate NO_OP = null;
    private static final Map<Class<?>, AnovaAnnotationsDelegate> DELEGATES = new LinkedHashMap<Class<?>, AnovaAnnotationsDelegate>();

    /**
     * The Context comes from the object itself, or from a fragment's host activity; any other
     * object is only logged and left untouched.
     */
    public static void process(Object object) {
        if (object instanceof Context) {
            process(object, (Context) object);
        } else if (object instanceof Fragment) {
            process(object, ((Fragment) object).getActivity());
        } else if (object instanceof android.support.v4.app.Fragment) {
            process(object, ((android.support.v4.app.Fragment) object).getActivity());
        } else {
            Log.d(TAG, "Context not supplied. Ignoring " + object.getClass());
        }
    }

    public static void process(Object object, Context context) {
        Class<?> targetClass = object.getClass();
        AnovaAnnotationsDelegate delegate = findDelegateClassUsingReflection(targetClass);

        // Reached when neither the class nor any superclass below the android./java. packages has
        // a $$Anova class, or when creating one failed.
        if (delegate == NO_OP) {
            throw new RuntimeException(" Generated Class for " + targetClass.getName() + " not found");
        }

        delegate.setupFields(object, context);
    }

    @SuppressWarnings("unchecked")
    private static AnovaAnnotationsDelegate findDelegateClassUsingReflection(Class<?> targetClass) {
        // The cache is keyed by the exact runtime class, so a subclass gets its own entry.
        AnovaAnnotationsDelegate delegate = DELEGATES.get(targetClass);

        if (delegate == null) {
            String clsName = targetClass.getName();
            // Android and java classes never have a generated delegate
            if (!clsName.startsWith(ANDROID_PREFIX) && !clsName.startsWith(JAVA_PREFIX)) {
                try {
                    // For example, SignOutActivity_ looks up SignOutActivity_$$Anova. That class
                    // is not found, so the lookup moves to SignOutActivity and finds
                    // SignOutActivity$$Anova.
                    Class<?> aftermathClass = Class.forName(clsName + SUFFIX);
                    // newInstance needs a public no-arg constructor. If it fails, the error is
                    // logged and delegate stays null.
                    delegate = (AnovaAnnotationsDelegate) aftermathClass.newInstance();
                } catch (ClassNotFoundException e) {
                    // Recursively get the super class delegate
                    delegate = findDelegateClassUsingReflection(targetClass.getSuperclass());
                } catch (InstantiationException e) {
                    Log.e(TAG, e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, e.getMessage());
                }
                // Also stores a delegate found on a superclass under the subclass, so the next
                // lookup skips Class.forName.
                DELEGATES.put(targetClass, delegate);
            } else {
                delegate = NO_OP;
            }
        }

        return delegate;
    }
}
