/*
 * Concrete CheckingAccountFormDataFragment wired through AndroidAnnotations. It inflates the
 * shared progress layout and binds the progress dots, title and message views once the view is
 * created. It also copies an optional "mode" argument into the inherited field. View binding goes
 * through a notifier that is made current only during onCreate and fired from onViewCreated. A
 * nested builder creates instances with their arguments bundle attached.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.ProgressDotsView;

import org.androidannotations.api.builder.FragmentBuilder;

public final class CheckingAccountFormDataFragment_ extends CheckingAccountFormDataFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Key used by both the builder and injectFragmentArguments_ to carry the screen mode.
     */
    public static final String MODE_ARG = "mode";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap keeps this fragment's listener registration on its own notifier; the
        // previous one is restored right after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null while no content view exists, so a lookup outside the view's lifetime
        // returns null instead of throwing.
        return (T) ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared base account progress layout is inflated only when the superclass supplies no
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_base_account_progress, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so lookups after destruction return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Reading the arguments here, before super.onCreate, means mode is ready for anything the
        // base classes do during creation.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier binds the views as soon as they exist, before the base
        // onActivityCreated writes the title and message text.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        progressDotsView = (ProgressDotsView) hasViews.internalFindViewById(R.id.progress_dots);
        screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        screenMessage = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        // All three fields are bound before afterViews, so the fonts are applied to real views.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MODE_ARG)) {
                // Without the key, mode keeps its default of 0.
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CheckingAccountFormDataFragment> {

        @Override
        public CheckingAccountFormDataFragment build() {
            CheckingAccountFormDataFragment_ fragment_ = new CheckingAccountFormDataFragment_();
            // The builder's bundle becomes the fragment arguments, which
            // provideCheckingUserNamePresenter later reads for the form data.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the mode in the arguments. A screen built without it keeps mode 0, the value for
         * which onSkip may show the cancel-setup dialog.
         */
        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }
    }
}
