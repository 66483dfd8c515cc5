/*
 * Subclass that gives GarnoLixActivity its layout and offers static builders for launch intents
 * aimed at this class. Each builder records whether it came from a Context, a platform fragment or
 * a support fragment. startForResult then launches through that same caller, so the result comes
 * back to it.
 */
package com.quarilin.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.quarilin.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Sets the fragment host layout, whose activity_frame holds the Wi-Fi connectivity scan screens,
 * and builds the launch intents. Start this class rather than GarnoLixActivity.
 */
public final class GarnoLixActivity_ extends GarnoLixActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ has nothing to set up, and it runs before the superclass onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The first screen's transaction, queued in super.onCreate, runs after this.
        setContentView(R.layout.activity_fragment_host);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static GarnoLixActivity_.IntentBuilder_ intent(Context context) {
        return new GarnoLixActivity_.IntentBuilder_(context);
    }

    public static GarnoLixActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GarnoLixActivity_.IntentBuilder_(fragment);
    }

    public static GarnoLixActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GarnoLixActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<GarnoLixActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GarnoLixActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context for the intent, and the fragment is kept so
            // that it receives the result.
            super(fragment.getActivity(), GarnoLixActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GarnoLixActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Each constructor sets at most one of the two fragment fields, so only one branch can
            // match, and support fragments are checked first.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                // ActivityCompat deals with platform levels that cannot take launch options.
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // Without an Activity there is nothing to receive a result, so requestCode goes
                // unused.
                context.startActivity(intent, lastOptions);
            }
            // The returned starter is bound to the same context and allows calls after launch.
            return new PostActivityStarter(context);
        }
    }
}
