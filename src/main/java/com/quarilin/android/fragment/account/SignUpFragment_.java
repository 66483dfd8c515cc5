/*
 * Subclass of SignUpFragment that provides its content view, binds its view fields and click
 * handlers, and copies the "mode" argument into the fragment. In onCreate this fragment's own
 * notifier is made the current one while init_ registers this fragment as a listener and reads the
 * arguments, and the previous notifier is restored afterwards. onCreateView keeps or inflates the
 * root view that internalFindViewById searches. onViewCreated then notifies listeners, so
 * onViewChanged looks up thirteen views and attaches click listeners to four of them.
 * FragmentBuilder_ creates instances that carry an arguments bundle.
 */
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

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpFragment_
    extends SignUpFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key read by injectFragmentArguments_; FragmentBuilder_.mode writes the same string as
     * a literal.
     */
    public static final String MODE_ARG = "mode";
    /**
     * Root view kept from onCreateView; it is null before onCreateView and after onDestroyView,
     * and internalFindViewById returns null in both cases.
     */
    private View contentView_;
    /**
     * Owned by this fragment: listeners registered during onCreate attach here and are told about
     * the views in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SignUpFragment_() {
    }

    /**
     * The value returned by OnViewChangedNotifier.a is handed back to OnViewChangedNotifier.a after super.onCreate, so whatever was
     * set before this fragment is reinstated once init_ and the superclass have both run.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while onViewChangedNotifier_ is the current notifier, so that the
        // listener registration lands on it; it also runs before super.onCreate, so mode already
        // holds the argument value at that point.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast to T is unchecked, so a view of another type surfaces as a ClassCastException at
     * the caller's cast or assignment, not here.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        } else {
            return (T) (contentView_.findViewById(id));
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view wins; fragment_sign_up is inflated only when it returns null, with
        // attachToRoot false so that the fragment framework adds the view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.quarilin.android.R.layout.fragment_sign_up, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        // Cleared before super.onDestroyView so that any later lookup returns null instead of a
        // view from the destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; when called from onCreate that is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and passes this fragment as the HasViews, so every lookup
        // in onViewChanged searches contentView_.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * A field whose id is missing from the layout stays null; only the four clickable views are
     * null-checked before a listener is set, and each click calls the matching SignUpFragment
     * handler.
     */
    public void onViewChanged(HasViews hasViews) {
        password = ((ValidationEditText) hasViews.internalFindViewById(com.quarilin.android.R.id.password));
        sendEmailsCheckbox = ((CheckBox) hasViews.internalFindViewById(com.quarilin.android.R.id.send_emails));
        errorMessage = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.error_message));
        userMail = ((ValidationEditText) hasViews.internalFindViewById(com.quarilin.android.R.id.user_mail));
        facebookButton = ((Button) hasViews.internalFindViewById(com.quarilin.android.R.id.facebook_button));
        skipButton = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.bottom_text_button));
        rePassword = ((ValidationEditText) hasViews.internalFindViewById(com.quarilin.android.R.id.re_password));
        buttonHolder = ((LinearLayout) hasViews.internalFindViewById(com.quarilin.android.R.id.button_holder));
        screenMessage = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.screen_message));
        signIn = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.right_text));
        signUpButton = ((Button) hasViews.internalFindViewById(com.quarilin.android.R.id.positive_button));
        screenTitle = ((TextView) hasViews.internalFindViewById(com.quarilin.android.R.id.screen_title));
        userName = ((ValidationEditText) hasViews.internalFindViewById(com.quarilin.android.R.id.user_name));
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
     * mode changes only when the arguments exist and contain the key; otherwise it keeps its
     * earlier value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SignUpFragment>
    {


        /**
         * Always returns this subclass so that the lifecycle hooks above run, handing the
         * builder's args bundle to setArguments.
         */
        public SignUpFragment build() {
            SignUpFragment_ fragment_ = new SignUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, builder().mode(2).build() gives a fragment whose onCreate sets mode to 2.
         */
        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
