/*
 * Extends SavingPasswordFragment with view lookup, layout inflation and argument injection.
 * onCreate temporarily installs this fragment's notifier so that init_ can register it as a
 * listener and read the optional "mode" argument. onViewCreated then triggers onViewChanged, which
 * binds the title, message and progress-dots views before afterViews runs. FragmentBuilder_
 * carries mode in the arguments bundle.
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

public final class SavingPasswordFragment_
    extends SavingPasswordFragment
    implements HasViews, OnViewChangedListener
{

    public static final String MODE_ARG = "mode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in the notifier only around init_ and super.onCreate ties the registration to
        // this instance, and restoring the previous notifier keeps outer registrations intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before onCreateView or after onDestroyView return null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_base_account_progress is the fallback layout, used only when the superclass
            // returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_base_account_progress, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root first keeps lookups away from a view hierarchy being destroyed.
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

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        // A missing id leaves its field null; afterViews runs once all three fields are set.
        progressDotsView = ((ProgressDotsView) hasViews.internalFindViewById(R.id.progress_dots));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without arguments or the "mode" key, mode is left unchanged.
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SavingPasswordFragment>
    {


        @Override
        public SavingPasswordFragment build() {
            SavingPasswordFragment_ fragment_ = new SavingPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
