/*
 * Subclass of SigningInFragment that provides its content view, binds four view fields and copies
 * the "mode" argument, in the same way as SignUpFragment_. In onCreate this fragment's notifier is
 * made current while init_ registers it and reads the arguments, and the previous notifier is then
 * restored. onCreateView keeps or inflates fragment_signing_in, and onViewCreated triggers
 * onViewChanged, which looks up the title, message, hashtag and progress dots. No click listeners
 * are attached here. FragmentBuilder_ creates instances with an arguments bundle.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.view.ProgressDotsView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SigningInFragment_
    extends SigningInFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key read in injectFragmentArguments_; FragmentBuilder_.mode writes the same string as a
     * literal.
     */
    public static final String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SigningInFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs while onViewChangedNotifier_ is current, so this fragment registers on it and
        // not on the outer notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView or after onDestroyView, so onViewChanged would leave every
     * field null.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        } else {
            return (T) (contentView_.findViewById(id));
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_signing_in is inflated only when the superclass returns no view, and it is not
        // attached to the container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.quarilin.android.R.layout.fragment_signing_in, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        // Cleared first so that lookups after the view is destroyed return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view fields only after super.onViewCreated; onActivityCreated in
        // SigningInFragment then relies on them.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent; SigningInFragment$$Anova skips null
        // fields, but the setText calls in onActivityCreated do not check for null.
        hashTag = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.hashtag));
        screenTitle = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.screen_title));
        screenMessage = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.screen_message));
        progressDotsView = ((ProgressDotsView) hasViews.internalFindViewById(com.quarilin.android.R.id.progress_dots));
    }

    private void injectFragmentArguments_() {
        // mode is overwritten only when the arguments exist and contain the key.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SigningInFragment>
    {


        public SigningInFragment build() {
            // Builds this subclass so that the view-binding hooks run, and hands it the builder's
            // args bundle.
            SigningInFragment_ fragment_ = new SigningInFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, builder().mode(1).build() gives a fragment whose onCreate sets mode to 1.
         */
        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
