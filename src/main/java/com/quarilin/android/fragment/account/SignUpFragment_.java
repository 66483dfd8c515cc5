package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.view.ValidationEditText;

import g.b.a.a.d_2;
import g.b.a.b.a_2;
import g.b.a.b.b_2;
import g.b.a.b.c_2;

public final class SignUpFragment_
    extends SignUpFragment
    implements a_2, b_2
{

    public static final String MODE_ARG = "mode";
    private View contentView_;
    private final c_2 onViewChangedNotifier_ = new c_2();

    public SignUpFragment_() {
    }

    /**
     * The value returned by c_2.a is handed back to c_2.a after super.onCreate, so whatever was
     * set before this fragment is reinstated once init_ and the superclass have both run.
     */
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so views looked up outside that
     * window come back null.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        } else {
            return (contentView_.findViewById(id));
        }
    }

    /**
     * A view from the superclass takes precedence. fragment_sign_up is inflated only when the
     * superclass returns null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the returned view is attached to the container by the
            // fragment host, not here.
            contentView_ = inflater.inflate(com.quarilin.android.R.layout.fragment_sign_up, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        // Cleared before super.onDestroyView so findViewById returns null from here on instead of
        // searching a discarded view tree.
        contentView_ = null;
        super.onDestroyView();
    }

    /**
     * Runs from onCreate before super.onCreate, so mode is already read from the arguments when
     * the superclass's onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Any id missing from the layout leaves its field null. Click listeners are attached only to
     * buttons that were found.
     */
    public void onViewChanged(a_2 hasViews) {
        password = ((ValidationEditText) hasViews.findViewById(com.quarilin.android.R.id.password));
        sendEmailsCheckbox = ((CheckBox) hasViews.findViewById(com.quarilin.android.R.id.send_emails));
        errorMessage = ((TextView) hasViews.findViewById(com.quarilin.android.R.id.error_message));
        userMail = ((ValidationEditText) hasViews.findViewById(com.quarilin.android.R.id.user_mail));
        facebookButton = ((Button) hasViews.findViewById(com.quarilin.android.R.id.facebook_button));
        skipButton = ((TextView) hasViews.findViewById(com.quarilin.android.R.id.bottom_text_button));
        rePassword = ((ValidationEditText) hasViews.findViewById(com.quarilin.android.R.id.re_password));
        buttonHolder = ((LinearLayout) hasViews.findViewById(com.quarilin.android.R.id.button_holder));
        screenMessage = ((TextView) hasViews.findViewById(com.quarilin.android.R.id.screen_message));
        signIn = ((TextView) hasViews.findViewById(com.quarilin.android.R.id.right_text));
        signUpButton = ((Button) hasViews.findViewById(com.quarilin.android.R.id.positive_button));
        screenTitle = ((TextView) hasViews.findViewById(com.quarilin.android.R.id.screen_title));
        userName = ((ValidationEditText) hasViews.findViewById(com.quarilin.android.R.id.user_name));
        if (facebookButton != null) {
            facebookButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onFacebookButtonClicked();
                }

            });
        }
        if (signUpButton != null) {
            signUpButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onSignUpClicked();
                }

            });
        }
        if (skipButton != null) {
            skipButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onSkipButtonClicked();
                }

            });
        }
        if (signIn != null) {
            signIn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onSignInClicked();
                }

            });
        }
    }

    /**
     * If there are no arguments, or no "mode" key, mode keeps whatever value it already had.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    /**
     * Builds the generated subclass but returns it typed as SignUpFragment. Arguments set here are
     * read back by injectFragmentArguments_.
     */
    public static class FragmentBuilder_
        extends d_2<FragmentBuilder_, SignUpFragment>
    {


        public SignUpFragment build() {
            SignUpFragment_ fragment_ = new SignUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            // This literal must stay equal to MODE_ARG or the value is never read back.
            args.putInt("mode", mode);
            return this;
        }

    }

}
