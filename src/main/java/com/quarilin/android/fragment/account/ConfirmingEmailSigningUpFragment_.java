/*
 * Concrete fragment that is actually instantiated: it binds the progress layout's views and reads
 * the mode argument, using the AndroidAnnotations API. In onCreate it registers itself as a
 * listener on its own view-change notifier and copies the mode argument. onCreateView keeps the
 * root view, falling back to the shared progress layout. onViewCreated then notifies the listener,
 * which looks up the progress dots, title and message views and calls afterViews. FragmentBuilder_
 * creates instances with the mode argument already in the bundle.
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

public final class ConfirmingEmailSigningUpFragment_ extends ConfirmingEmailSigningUpFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while init_ runs, so
        // registerOnViewChangedListener there attaches this fragment to it. The previous global
        // notifier is restored right after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, when no root view is
        // held.
        return (T) ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflation happens here only when the parent class returns no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_base_account_progress, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent call, so lookups made during or after teardown return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    /**
     * Same key that injectFragmentArguments_ reads and FragmentBuilder_.mode writes.
     */
    public static final String MODE_ARG = "mode";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent runs first. The notification then triggers onViewChanged, which binds the
        // view fields and calls afterViews.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static ConfirmingEmailSigningUpFragment_.FragmentBuilder_ builder() {
        return new ConfirmingEmailSigningUpFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        progressDotsView = (ProgressDotsView) hasViews.internalFindViewById(R.id.progress_dots);
        screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        screenMessage = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        // afterViews runs after all three lookups; any of the fields may be null if the layout
        // lacks that id.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or a missing key leaves mode at its existing value.
        if (args_ != null) {
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ConfirmingEmailSigningUpFragment_.FragmentBuilder_, ConfirmingEmailSigningUpFragment> {

        @Override
        public ConfirmingEmailSigningUpFragment build() {
            ConfirmingEmailSigningUpFragment_ fragment_ = new ConfirmingEmailSigningUpFragment_();
            // The fragment receives the builder's bundle, holding what mode() stored, before any
            // lifecycle method runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConfirmingEmailSigningUpFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
