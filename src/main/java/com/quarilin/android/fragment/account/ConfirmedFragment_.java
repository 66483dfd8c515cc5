/*
 * Adds view binding and argument handling to ConfirmedFragment. During onCreate it reads the
 * optional mode argument and registers itself with a private notifier; once the view exists,
 * onViewCreated fires that notifier, which looks up the four widgets by id and then calls
 * afterViews. The nested builder creates instances with the mode stored in their arguments bundle.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmedFragment_ extends ConfirmedFragment
        implements HasViews, OnViewChangedListener {

    public static final String MODE_ARG = "mode";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_, so the registration made there
        // lands on this fragment's own notifier, and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, that is before onCreateView or after
        // onDestroyView.
        return (T) ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the confirmation layout only when the superclass supplied no
        // view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference stops id lookups from reaching a destroyed view.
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConfirmedFragment_.FragmentBuilder_ builder() {
        return new ConfirmedFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        back = ((ImageView) hasViews.internalFindViewById(R.id.back));
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        hashTag = ((TextView) hasViews.internalFindViewById(R.id.hashtag));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without arguments or without the key, mode keeps whatever value it already had.
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ConfirmedFragment_.FragmentBuilder_, ConfirmedFragment> {

        @Override
        public ConfirmedFragment build() {
            ConfirmedFragment_ fragment_ = new ConfirmedFragment_();
            // The builder's arguments bundle is attached before the fragment is returned, so
            // onCreate can read the mode from it.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConfirmedFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }


    }

}
