/*
 * Subclass that binds the sign-in layout to the fragment. It inflates the layout when the parent
 * returns no view, looks up each widget by id, attaches click listeners that call the fragment's
 * handlers, reads the mode argument, and offers a builder that sets it. Binding goes through an
 * OnViewChangedNotifier: onCreate registers this fragment while its own notifier is installed, and
 * onViewCreated fires it, so onViewChanged assigns the fields and then calls afterViews.
 * onDestroyView clears the content view so that lookups return null until the next onCreateView.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.ClearableEditText;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignInFragment_
    extends SignInFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder and injectFragmentArguments_.
     */
    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the registration in init_ lands on it, then
        // restores the previous one after super.onCreate; without the swap, notifyViewChanged in
        // onViewCreated would find no listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Before onCreateView or after onDestroyView every lookup returns null; the cast to T is
     * unchecked.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; only a null result leads to inflating
        // fragment_sign_in, unattached, so the framework adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_sign_in, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so lookups stop reaching the old view; SignInFragment's
        // onDestroyView then cancels its subscriptions.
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
        // Fires after super.onViewCreated, so the fields are bound before onActivityCreated uses
        // them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        forgotPassword = ((TextView) hasViews.internalFindViewById(R.id.forgot_password));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        signInButton = ((Button) hasViews.internalFindViewById(R.id.positive_button));
        errorMessage = ((TextView) hasViews.internalFindViewById(R.id.error_message));
        skipButton = ((TextView) hasViews.internalFindViewById(R.id.bottom_text_button));
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        signUp = ((TextView) hasViews.internalFindViewById(R.id.right_text));
        loginButton = ((Button) hasViews.internalFindViewById(R.id.facebook_button));
        userPassword = ((ClearableEditText) hasViews.internalFindViewById(R.id.user_password));
        userMail = ((ClearableEditText) hasViews.internalFindViewById(R.id.user_mail));
        {
            // Each block looks its view up again and attaches a listener only if the id exists, so
            // a layout without that id just loses the action.
            View view = hasViews.internalFindViewById(R.id.positive_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignInFragment_.this.onSignInClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.right_text);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignInFragment_.this.onSignUpClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.learn_more_text);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignInFragment_.this.onLearnMoreClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bottom_text_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignInFragment_.this.onSkipButtonClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.forgot_password);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignInFragment_.this.onForgotPasswordClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.facebook_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignInFragment_.this.onFacebookButtonClicked();
                    }

                }
                );
            }
        }
        // Runs last, so annotation processing sees every bound widget.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // mode changes only when the bundle holds the key; otherwise it keeps its current value.
        if (args_ != null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SignInFragment>
    {


        @Override
        public SignInFragment build() {
            // Always returns this binding subclass, carrying whatever arguments the builder has
            // stored.
            SignInFragment_ fragment_ = new SignInFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, builder().mode(1).build() yields a fragment whose mode is 1 once onCreate
         * has read its arguments.
         */
        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
