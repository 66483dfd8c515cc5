/*
 * Subclass that fills startedBy from the launching intent and offers static builders for launch
 * intents. Extras are read in onCreate before ALIActivity's own onCreate, so startLogin sees the
 * value. They are read again whenever setIntent replaces the intent, as ALIActivity.onNewIntent
 * does. The nested builder targets this class and records whether it came from a Context, a
 * platform fragment or a support fragment, and that choice decides how startForResult launches it.
 */
package com.quarilin.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Reads the startedBy extra before ALIActivity.onCreate runs and builds the launch intents. Start
 * this class rather than ALIActivity.
 */
public final class ALIActivity_ extends ALIActivity {

    /**
     * The builder's startedBy and injectExtras_ both use this key, so the two must stay the same
     * string.
     */
    public static final String STARTED_BY_EXTRA = "startedBy";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This has to run before super.onCreate, which reads startedBy when it starts the login.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    /**
     * An intent without the extra (the login redirect) keeps the value read before.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // A key stored with a null value still passes this check and sets startedBy to null.
            if (extras_.containsKey(STARTED_BY_EXTRA)) {
                this.startedBy = extras_.getString(STARTED_BY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // This runs after super.setIntent, so getIntent() already returns newIntent.
        injectExtras_();
    }

    public static ALIActivity_.IntentBuilder_ intent(Context context) {
        return new ALIActivity_.IntentBuilder_(context);
    }

    public static ALIActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ALIActivity_.IntentBuilder_(fragment);
    }

    public static ALIActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ALIActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<ALIActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ALIActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, while the fragment itself receives
            // the result.
            super(fragment.getActivity(), ALIActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ALIActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Sends the result back to whichever caller built this: support fragment, platform
         * fragment or Activity. A plain context only starts the activity.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity has no result to return to, so requestCode
                // goes unused.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Who opened the sign-in, one of the ALITracker startedBy values.
         */
        public ALIActivity_.IntentBuilder_ startedBy(String startedBy) {
            // extra returns the builder, so this call can be chained with the others.
            return super.extra(STARTED_BY_EXTRA, startedBy);
        }
    }
}
