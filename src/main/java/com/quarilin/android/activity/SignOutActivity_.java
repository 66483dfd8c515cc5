package com.quarilin.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views, delays showMainPage and builds start intents; obtain instances through
 * intent().
 */
public final class SignOutActivity_
    extends SignOutActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so the swap covers only
        // init_ and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Every setContentView overload below passes this to the notifier after the layout is set.
        setContentView(R.layout.activity_sign_out);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    public static SignOutActivity_.IntentBuilder_ intent(Context context) {
        return new SignOutActivity_.IntentBuilder_(context);
    }

    public static SignOutActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SignOutActivity_.IntentBuilder_(fragment);
    }

    public static SignOutActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SignOutActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only when android.os.Build.VERSION.SDK_INT is below 5. Repeats are ignored, so holding
        // the key calls onBackPressed once, and super still runs.
        if ((android.os.Build.VERSION.SDK_INT<5)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // afterViews uses all four fields, so it must stay after these lookups.
        back = ((ImageView) hasViews.internalFindViewById(R.id.back));
        hashTag = ((TextView) hasViews.internalFindViewById(R.id.hashtag));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        afterViews();
    }

    @Override
    public void showMainPage() {
        // Posted on the main looper. The sign-out screen stays up for 3000 ms before
        // super.showMainPage starts MainActivity_ and finishes.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                SignOutActivity_.super.showMainPage();
            }
        }, 3000L);
    }

    /**
     * The fragment constructors take the host activity as context and keep the fragment so that it
     * receives the result.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SignOutActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SignOutActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SignOutActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SignOutActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment, platform fragment, then activity. A plain Context gets
            // startActivity with no request code, so no result returns.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        activity.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
