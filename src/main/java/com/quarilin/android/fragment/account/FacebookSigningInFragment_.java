/*
 * Binds the views and the "mode" argument of FacebookSigningInFragment and provides a builder for
 * it. In onCreate this instance's notifier is swapped in so the fragment registers as its listener
 * and reads "mode" before the superclass onCreate runs. onCreateView inflates the signing-in
 * layout when the superclass supplies no view. onViewCreated fires the notifier, and onViewChanged
 * fills the progress, title, message and hashtag fields, then calls afterViews. This screen binds
 * no click handlers.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FacebookSigningInFragment_
    extends FacebookSigningInFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the mode argument, matching the literal used by the builder and the argument reader.
     */
    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so it must happen between
        // this swap and the restore below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so other fragments' registrations are
        // not captured.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no view before creation or after destruction, so every lookup yields null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the signing-in layout only when the superclass returned null.
            contentView_ = inflater.inflate(R.layout.fragment_signing_in, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Makes id lookups return null after destruction and releases the old view hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier calls onViewChanged(this), which binds fields against the view just
        // created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields left null by a missing id are not checked here; code using them must allow for
        // null.
        progressDotsView = ((ProgressDotsView) hasViews.internalFindViewById(R.id.progress_dots));
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        hashTag = ((TextView) hasViews.internalFindViewById(R.id.hashtag));
        // Runs after all four fields are assigned.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Only a present key overwrites mode; null arguments or a missing key leave its
            // current value.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FacebookSigningInFragment>
    {


        @Override
        public FacebookSigningInFragment build() {
            // Builds the subclass so the view and argument wiring applies, and attaches the
            // collected arguments.
            FacebookSigningInFragment_ fragment_ = new FacebookSigningInFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder().mode(1).build() puts 1 under "mode", which injectFragmentArguments_
         * copies into mode during onCreate.
         */
        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
