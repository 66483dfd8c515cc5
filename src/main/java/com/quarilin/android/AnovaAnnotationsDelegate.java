package com.quarilin.android;

import android.content.Context;

/**
 * Just setups the annotations for mapped fields to the context given
 *
 * @param <T> type of the target object
 */
public interface AnovaAnnotationsDelegate<T> {
    /**
     * Call it from the activity and fragments to setup the annotations and view UI accordingly
     *
     * @param target   target object view initiated for
     * @param activity the context used to set up the fields
     */
    void setupFields(T target, Context activity);
}
