/*
 * Opens the app's market page using the activity held in frontActivity, which the field-accessor
 * annotation supplies. rateThisApp does nothing while that field is null.
 */
package com.quarilin.android.receivers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.common.Logger;

@AReceiver(R.string.receiver_rate_this_app)
public class RateThisApp {

    private static final String TAG = RateThisApp.class.getSimpleName();
    private static final int DELAY_BEFORE_ACTION = 1000;

    @AFieldAccessor(R.string.field_front_activity)
    private Object frontActivity;

    /**
     * Casts the injected object, so a value that is not an Activity throws ClassCastException
     * here.
     */
    public Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    public RateThisApp() {
    }

    @AMainThread(delay = DELAY_BEFORE_ACTION)
    public void rateThisApp(Object sender) {
        if (frontActivity != null) {
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getFrontActivity().getPackageName()));
            try {
                getFrontActivity().startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Logger.e(TAG, null, e);
            }
        }
    }
}
