/*
 * Pit-stop target that defers a wrapped call until an activity is resumed. If the front activity
 * state read through the accessor aspect is ALIVE, the call runs now, directly on the main thread
 * or posted to it. Otherwise a one-shot lifecycle callback waits for the next onActivityResumed
 * and posts the call then.
 */
package com.quarilin.android.pitstop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quarilin.android.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.PitStopAccessor;
import com.velvetro.common.Logger;

/**
 * Holds a call until the front activity is resumed: at once when it is resumed now, otherwise
 * after the next activity resumes. The call always runs on the main thread.
 */
@APitStopTarget(R.string.pit_stop_wait_for_front_activity_resume)
public class WaitForFrontActivityResume implements PitStopAccessor {

    private static final String TAG = "WaitForFrontActivityResume";

    // Read through FieldAccessorAspect: the state of the front activity.
    @AFieldAccessor(R.string.field_front_activity_state)
    private Object frontActivityState;

    @Override
    public void takeControl(Context context, Object who, final Runnable originalMethod, ObjectsArray params) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Compared by reference with ALIVE; any other state, including null, takes the waiting
        // path.
        if (frontActivityState == ActivityStateType.ALIVE) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                originalMethod.run();
            } else {
                // Posting from a background thread keeps the call on the main thread but lets it
                // run later, after this method has returned.
                mainHandler.post(originalMethod);
            }
            return;
        }
        Logger.d(TAG, "Waiting for an activity to resume");
        final Application application = VelvetroApplication.getInstanceAlt();
        // Each waiting call registers its own callback, so several deferred calls all run after
        // the same resume.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Unregistered on the first resume, so the call runs once; the resumed activity is
                // not checked, so any activity's resume releases it.
                application.unregisterActivityLifecycleCallbacks(this);
                // Posted so that the call runs after the activity's onResume has finished.
                mainHandler.post(originalMethod);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
