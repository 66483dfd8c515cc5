/*
 * Generated subclass that gives ForgotPasswordFragment its layout, views and argument. onCreate
 * injects mode from the arguments and registers for view changes. onCreateView inflates
 * fragment_forgot_password unless the parent returns a view. onViewCreated then fires
 * onViewChanged, which binds the six fields, attaches click handlers and calls afterViews().
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.ClearableEditText;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds layout inflation, view binding, click listeners and reading of the "mode" argument on top
 * of the fragment. Create it through builder() so the arguments bundle is attached.
 */
public final class ForgotPasswordFragment_
    extends ForgotPasswordFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fresh notifier is swapped in so that the registration inside init_ attaches this
        // fragment to its own notifier; the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mode is already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so every lookup returns
        // null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView runs, so lookups made from there already return null.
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
        // A missing id leaves its field null; only the two clickable views are checked below.
        emailField = ((ClearableEditText) hasViews.internalFindViewById(R.id.email_field));
        sendButton = ((Button) hasViews.internalFindViewById(R.id.send_button));
        back = ((ImageView) hasViews.internalFindViewById(R.id.back));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        helpText = ((TextView) hasViews.internalFindViewById(R.id.help_text));
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ForgotPasswordFragment_.this.setSendButton();
                }

            });
        }
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ForgotPasswordFragment_.this.onBackClicked();
                }

            });
        }
        // Runs after all fields and listeners are set, once per created view, so it runs again
        // after the view is recreated.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without the key the field keeps its current value, e.g. its default when no mode was
            // given.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ForgotPasswordFragment>
    {


        @Override
        public ForgotPasswordFragment build() {
            ForgotPasswordFragment_ fragment_ = new ForgotPasswordFragment_();
            // build() returns the generated subclass with the collected args; a plain
            // ForgotPasswordFragment would miss the layout and bindings.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            // Written under the same "mode" key that injectFragmentArguments_ reads; MODE_ARG
            // holds that string too.
            args.putInt("mode", mode);
            return this;
        }

    }

}
