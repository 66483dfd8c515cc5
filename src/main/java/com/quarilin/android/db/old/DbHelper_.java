/*
 * Keeps one process-wide DbHelper_ built on the application context, created lazily on the first
 * getInstance_ call and returned unchanged afterwards.
 */
package com.quarilin.android.db.old;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbHelper_
        extends DbHelper {

    private Context context_;

    private DbHelper_(Context context_) {
        super(context_);
        this.context_ = context_;

    }

    private static DbHelper_ instance_;

    public static DbHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while constructing and restored afterwards, so
            // init_ runs with no notifier set; using the application context keeps the singleton
            // from holding an Activity.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance_ = new DbHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
