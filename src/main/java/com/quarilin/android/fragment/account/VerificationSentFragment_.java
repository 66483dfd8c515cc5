/*
 * Adds view lookup and argument injection on top of VerificationSentFragment, using the
 * fragment_confirmation layout. onCreate makes this instance's notifier current, registers itself
 * and reads "mode" before the base onCreate. onViewCreated fires the notifier, so onViewChanged
 * assigns the message, hashtag, back and title views and then calls afterViews. builder() creates
 * instances with a "mode" argument.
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
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class VerificationSentFragment_
    extends VerificationSentFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration inside init_ goes to this notifier; the previous notifier is restored
        // once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No content view exists before onCreateView or after onDestroyView, so lookups then
        // return null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating fragment_confirmation only when the base class supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call so that later lookups return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are filled here, before onActivityCreated, where VerificationSentFragment calls
        // methods on screenTitle, screenMessage and hashTag; any of these left null would throw
        // there.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        hashTag = ((TextView) hasViews.internalFindViewById(R.id.hashtag));
        back = ((ImageView) hasViews.internalFindViewById(R.id.back));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        // Runs only after all four view fields are set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // With no "mode" key, mode keeps its current value.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }


    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, VerificationSentFragment>
    {


        @Override
        public VerificationSentFragment build() {
            // Creating the subclass is what makes the wiring above take effect.
            VerificationSentFragment_ fragment_ = new VerificationSentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            // For example, mode(4) stores 4 under "mode" in the builder's arguments bundle, and it
            // is read back in onCreate.
            args.putInt("mode", mode);
            return this;
        }

    }

}
