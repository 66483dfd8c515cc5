/*
 * Sign-in screen that checks the typed email as it changes, forwards credentials and taps to the
 * presenters and navigation, and relays Facebook login results. onActivityCreated runs once the
 * views are bound. It injects dependencies, builds a Facebook LoginButton in code, sets texts and
 * fonts, and subscribes to text and focus streams held in one CompositeSubscription, which
 * onDestroyView cancels. Presenters call back through the FacebookView and SignInView methods,
 * which mostly hand off to the account navigation manager or to dialogs.
 */
package com.quarilin.android.fragment.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.FacebookPresenter;
import com.quarilin.android.presenter.account.SignInPresenter;
import com.quarilin.android.validator.UserNameValidationResult;
import com.quarilin.android.validator.UserNameValidatorImpl;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.ValidatorFactory;
import com.quarilin.android.view.ClearableEditText;
import com.facebook.login.widget.LoginButton;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class SignInFragment extends BaseAccountFragment implements FacebookView, SignInView {

    /**
     * Both presenters are written by the presenters binder in this package, so they stay
     * package-private.
     */
    SignInPresenter signInPresenter;
    FacebookPresenter facebookPresenter;

    /**
     * Created in each onActivityCreated and unsubscribed in onDestroyView; an unsubscribed
     * CompositeSubscription cancels anything added later, hence a fresh one per view lifecycle.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * Each Font annotation names the face its widget gets; the font setup class for this fragment
     * assigns the same faces to these fields.
     */
    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;
    @Font(Fonts.ProximaMedium)
    protected TextView signUp;
    @Font(Fonts.ProximaRegular)
    protected TextView screenMessage;
    @Font(Fonts.ProximaSemiBold)
    protected TextView skipButton;
    @Font(Fonts.ProximaSemiBold)
    protected TextView forgotPassword;
    @Font(Fonts.ProximaSemiBold)
    protected TextView errorMessage;
    @Font(Fonts.ProximaBold)
    protected Button signInButton;
    @Font(Fonts.ProximaBold)
    protected Button loginButton;
    /**
     * Holds a typeface, not a view; onActivityCreated applies it to the two input fields, which
     * carry no annotation of their own.
     */
    @Font(Fonts.ProximaLight)
    protected Typeface lightFont;
    /**
     * Injected in onActivityCreated and read on every change of the email text.
     */
    ValidatorFactory validatorFactory;

    protected ClearableEditText userMail;
    protected ClearableEditText userPassword;

    private LoginButton button;

    public SignInFragment() {
    }

    /**
     * Called at the end of view binding, so annotation processing here sees the bound widgets.
     */
    public void afterViews() {
        AnovaAnnotations.process(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before the text subscription below, because RxTextView emits the current text
        // at once and the mapper reads validatorFactory.
        AnovaApplication.getAppComponent().inject(this);

        compositeSubscription = new CompositeSubscription();

        // This button is never placed in the layout; it is triggered through callOnClick, requests
        // the email permission, and setFragment sends its login result to this fragment's
        // onActivityResult.
        button = new LoginButton(getContext());
        button.setReadPermissions("email");
        button.setFragment(this);

        screenTitle.setText(R.string.common_sign_in);
        signUp.setText(R.string.common_sign_up);
        signInButton.setText(R.string.common_sign_in);
        loginButton.setText(R.string.fragment_sign_in_facebook_sign_in);
        skipButton.setText(R.string.common_skip);

        userMail.setTypeface(lightFont);
        userPassword.setTypeface(lightFont);

        Subscription userNameValidationSubscribe = RxTextView.textChanges(userMail).map(new Func1<CharSequence, ValidationResult<UserNameValidationResult>>() {
            @Override
            public ValidationResult<UserNameValidationResult> call(CharSequence s) {
                return validatorFactory.getUserNameValidator().validate(s.toString());
            }
        }).subscribe(new Action1<ValidationResult<UserNameValidationResult>>() {
            @Override
            public void call(ValidationResult<UserNameValidationResult> userNameValidationResultValidationResult) {
                // Traced by branch: a space in the name shows the error and sets state 3, a valid
                // name hides it and sets 2, and any other result hides it and sets 0.
                if (UserNameValidatorImpl.CONTAINS_SPACE.equals(userNameValidationResultValidationResult)) {
                    errorMessage.setVisibility(View.VISIBLE);
                    errorMessage.setText(userNameValidationResultValidationResult.getMessage());
                    userMail.updateState(3);
                } else if (UserNameValidatorImpl.OK.equals(userNameValidationResultValidationResult)) {
                    errorMessage.setVisibility(View.GONE);
                    userMail.updateState(2);
                } else {
                    errorMessage.setVisibility(View.GONE);
                    userMail.updateState(0);
                }
            }
        });
        compositeSubscription.add(userNameValidationSubscribe);

        Subscription userNameFocusSubscribe = userMail.getFocusObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean focus) {
                // Losing focus resets the field to state 0 unless it holds the space error (3), so
                // an error mark stays while a valid mark does not.
                if (!focus && userMail.getCurrentState() != 3)
                    userMail.updateState(0);
            }
        });
        compositeSubscription.add(userNameFocusSubscribe);

        compositeSubscription.add(userPassword.getFocusObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean focus) {
            }
        }));

    }

    protected void onSignUpClicked() {
        accountNavigationManager.showSignUpPage();
    }

    protected void onSignInClicked() {
        signInPresenter.onSignInClicked(userMail != null ? userMail.getText().toString().toLowerCase().trim() : null, userPassword.getText().toString());
    }

    protected void onSkipButtonClicked() {
        onSkip();
    }

    protected void onForgotPasswordClicked() {
        accountNavigationManager.showForgotPasswordPage();
    }

    protected void onLearnMoreClicked() {
        onLinkClicked("https://quarilin.com/anova-precision-cooker");
    }


    @Override
    public void showFacebookSigningView(int title, int message) {
        accountNavigationManager.showFacebookSigningInPage(title, message);
    }

    @Override
    public void showTermsOfService() {
        accountNavigationManager.showTermsOfService(SignInFragment_.class.getSimpleName());
    }

    @Override
    public void showError() {
        DialogsManager.showSimpleDialog(R.string.common_oops, R.string.common_something_wrong);
    }

    @Override
    public void saveEmail(String email) {
        // Stores the email under the key last_user_id_email in user preferences.
        UserPrefs.putString(getContext(), "last_user_id_email", email);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is reset on every result before forwarding it, so the presenter reports to
        // this fragment instance rather than an earlier one.
        facebookPresenter.setCallback(new FacebookPresenter.ViewCallback() {
            @Override
            public void onSignIn(int title, int message) {
                showFacebookSigningView(title, message);
            }

            @Override
            public void onSignUp() {
                showTermsOfService();
            }
        });
        facebookPresenter.onActivityResult(requestCode, resultCode, data, null);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super tears down the view stops text and focus callbacks from
        // reaching widgets that are being released.
        compositeSubscription.unsubscribe();
        super.onDestroyView();
    }

    public void onFacebookButtonClicked() {
        // Hands the tap to the LoginButton built in code, so the Facebook SDK login starts while
        // the visible button keeps its own style.
        button.callOnClick();
    }

    @Override
    public void showValidationError(int title, int message) {
        DialogsManager.showSimpleDialog(title, message);
    }

    @Override
    public void showSigningIn(String name, String password) {
        accountNavigationManager.showSigningInPage(name, password);
    }
}
