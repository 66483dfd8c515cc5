/*
 * Drives the sign-up screen. Each form field is wired to reactive validators, so the field's state
 * marker and a shared error text change as the user types or leaves the field. It sends analytics
 * when the marketing checkbox is toggled, and the first time the email and both passwords are all
 * valid. Form submission goes to a sign-up presenter and Facebook login results go to a Facebook
 * presenter. All wiring happens in onActivityCreated, after injection and font processing, and
 * every subscription goes into one composite that onDestroyView cancels. The last reported failure
 * is kept, so a skip can record whether a password problem was still outstanding.
 */
package com.quarilin.android.fragment.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.presenter.account.FacebookPresenter;
import com.quarilin.android.presenter.account.SignUpPresenter;
import com.quarilin.android.validator.CommonAccountFormValidator;
import com.quarilin.android.validator.EmailValidationResult;
import com.quarilin.android.validator.EmailValidatorImpl;
import com.quarilin.android.validator.PasswordValidationResult;
import com.quarilin.android.validator.PasswordValidatorImpl;
import com.quarilin.android.validator.UserNameValidationResult;
import com.quarilin.android.validator.UserNameValidatorImpl;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.ValidatorFactory;
import com.quarilin.android.view.ValidationEditText;
import com.quarilin.android.wrapper.RxPasswordFieldsValidation;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.velvetro.common.Logger;

import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.Observable;
import rx.Subscription;

public class SignUpFragment extends BaseAccountFragment implements FacebookView, SignUpView {

    private static final String TAG = SignUpFragment.class.getName();

    /**
     * Input fields. Each exposes a focus observable, and updateState sets its marker: 0 for
     * nothing, 2 for valid and 3 for error, as the handlers below label them.
     */
    protected ValidationEditText userName;
    protected ValidationEditText userMail;
    protected ValidationEditText password;
    protected ValidationEditText rePassword;

    @Font(Fonts.ProximaBold)
    protected Button facebookButton;
    @Font(Fonts.ProximaLight)
    protected Typeface lightFont;
    @Font(Fonts.ProximaMedium)
    protected TextView signIn;
    @Font(Fonts.ProximaSemiBold)
    protected TextView errorMessage;
    @Font(Fonts.ProximaSemiBold)
    protected TextView skipButton;
    @Font(Fonts.ProximaRegular)
    protected TextView screenMessage;
    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;
    @Font(Fonts.ProximaBold)
    protected Button signUpButton;

    protected LinearLayout buttonHolder;

    @Font(Fonts.ProximaLight)
    protected CheckBox sendEmailsCheckbox;

    RxPasswordFieldsValidation rxPasswordFieldsValidation;
    ValidatorFactory validatorFactory;

    AnalyticTracker analyticTracker;

    /**
     * Assigned by the bind methods of SignUpFragment$$PresentersBinder, which need these fields to
     * be visible at package level.
     */
    FacebookPresenter facebookPresenter;
    SignUpPresenter signUpPresenter;
    /**
     * Holds every subscription made in onActivityCreated so that onDestroyView can cancel them in
     * one call. A new one is created each time onActivityCreated runs.
     */
    private rx.subscriptions.CompositeSubscription compositeSubscription;

    /**
     * A Facebook login button that is never put in a layout. The visible facebookButton forwards
     * clicks to it, and setFragment makes the login result come back to this fragment's
     * onActivityResult.
     */
    private com.facebook.login.widget.LoginButton button;

    /**
     * The most recent result passed to setLastValidationResult; hasPasswordError reads it when the
     * user skips. Most paths store only failures. The re-password online handler stores every
     * result, so a later OK there replaces an older password failure.
     */
    private ValidationResult lastValidationResult;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These two calls must come first, because the setup below reads lightFont and the
        // injected validator, helper and tracker fields.
        AnovaApplication.getAppComponent().inject(this);
        AnovaAnnotations.process(this);

        compositeSubscription = new rx.subscriptions.CompositeSubscription();

        button = new com.facebook.login.widget.LoginButton(getContext());
        button.setReadPermissions("email");
        button.setFragment(this);

        screenTitle.setText(R.string.common_sign_up);
        signIn.setText(R.string.common_sign_in);
        signUpButton.setText(R.string.common_sign_up);
        facebookButton.setText(R.string.fragment_sign_up_facebook_sign_up);
        skipButton.setText(R.string.common_skip);
        userMail.setTypeface(lightFont);
        userName.setTypeface(lightFont);
        password.setTypeface(lightFont);
        rePassword.setTypeface(lightFont);

        // The user-name focus stream is obtained but not kept. The email, password and re-password
        // focus streams feed the focus-lost handlers below.
        Observable<Boolean> userMailFocusChanged = userMail.getFocusObservable();
        userName.getFocusObservable();
        Observable<Boolean> passwordFocusChanged = password.getFocusObservable();
        Observable<Boolean> rePasswordFocusChanged = rePassword.getFocusObservable();

        RxTextView.textChanges(this.errorMessage).cache();
        // cache() subscribes once to the view's text listener and replays the values already
        // emitted to later subscribers, so reusing a stream does not attach another watcher.
        Observable<CharSequence> passwordTextChanges = RxTextView.textChanges(this.password).cache();
        Observable<CharSequence> rePasswordTextChanges = RxTextView.textChanges(this.rePassword).cache();
        Observable<CharSequence> userMailTextChanges = RxTextView.textChanges(this.userMail).cache();
        Observable<CharSequence> userNameTextChanges = RxTextView.textChanges(this.userName).cache();
        // checkedChanges emits the current checked state as soon as it is subscribed, and
        // createMarketingOptInEvents skips that first value.
        Observable<Boolean> userMarketingEmailObservable = com.jakewharton.rxbinding.widget.RxCompoundButton.checkedChanges(sendEmailsCheckbox);

        // share() lets the online handler and the all-fields combiner receive the same validation
        // result, so the validator is not run once per subscriber on each keystroke.
        Observable<ValidationResult<PasswordValidationResult>> passwordValidationObservable = getPasswordValidationObservable(passwordTextChanges).share();
        Subscription passwordOnlineValidation = createValidatePasswordOnlineValidation(passwordValidationObservable);
        compositeSubscription.add(passwordOnlineValidation);

        Subscription validatePasswordOnFocusLost = createValidatePasswordOnFocusLost(passwordFocusChanged);
        compositeSubscription.add(validatePasswordOnFocusLost);

        // The re-password stream is built from the re-password text and also from the password
        // view, so its results depend on what the password field holds at that moment.
        Observable<ValidationResult<PasswordValidationResult>> repasswordValidationObservable = getRepasswordValidationObservable(rePasswordTextChanges).share();
        Subscription rePasswordOnlineValidation = createValidateRePasswordOnlineValidation(repasswordValidationObservable);
        compositeSubscription.add(rePasswordOnlineValidation);

        Subscription rePasswordLostFocus = createValidateRePasswordOnLostFocus(rePasswordFocusChanged);
        compositeSubscription.add(rePasswordLostFocus);

        Subscription userNameOnlineValidation = createUserNameOnlineValidation(userNameTextChanges);
        compositeSubscription.add(userNameOnlineValidation);

        // Shared for the same reason as the password stream. Its map also copies the email into
        // userName, so one upstream subscription means one copy per change.
        Observable<ValidationResult<EmailValidationResult>> emailValidationObservable = getEmailValidationObservable(userMailTextChanges).share();

        Subscription userMailOnlineValidation = createUserMailOnlineValidation(emailValidationObservable);
        compositeSubscription.add(userMailOnlineValidation);

        Subscription emailValidation = createEmailValidationOnFocusLost(userMailFocusChanged);
        compositeSubscription.add(emailValidation);

        // The user-name result plays no part here. Only email, password and re-password decide
        // whether the form counts as populated.
        Subscription allFieldsValidSubscription = createAllFieldsValidation(emailValidationObservable,
                passwordValidationObservable,
                repasswordValidationObservable);

        compositeSubscription.add(allFieldsValidSubscription);


        Subscription marketingOpt = createMarketingOptInEvents(userMarketingEmailObservable);
        compositeSubscription.add(marketingOpt);
    }

    /**
     * skip(1) drops the value emitted on subscribe, so only real toggles by the user reach
     * analytics: checked sends opt-in, unchecked sends opt-out.
     */
    private Subscription createMarketingOptInEvents(Observable<Boolean> userMarketingEmailObservable) {
        return userMarketingEmailObservable
                .skip(1)
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean checked) {
                        Logger.d(TAG, "Check box changed " + checked);
                        if (checked) {
                            analyticTracker.accountmarketingOptIn();
                        } else {
                            analyticTracker.accountmarketingOptOut();
                        }
                    }
                });
    }

    private Subscription createAllFieldsValidation(Observable<ValidationResult<EmailValidationResult>> emailValidationObservable, Observable<ValidationResult<PasswordValidationResult>> passwordValidationObservable, Observable<ValidationResult<PasswordValidationResult>> repasswordValidationObservable) {
        // combineLatest emits nothing until each of the three streams has produced a value. After
        // that it re-evaluates whenever any one of them changes.
        Observable<Boolean> allFieldsValid = Observable.combineLatest(emailValidationObservable,
                passwordValidationObservable,
                repasswordValidationObservable,
                new Func3<ValidationResult<EmailValidationResult>,
                        ValidationResult<PasswordValidationResult>,
                        ValidationResult<PasswordValidationResult>,
                        Boolean>() {
                    @Override
                    public Boolean call(ValidationResult<EmailValidationResult> emailValidationResult, ValidationResult<PasswordValidationResult> passwordValidationResult, ValidationResult<PasswordValidationResult> rePasswordValidationResult) {
                        Logger.d(TAG, emailValidationResult + " " + passwordValidationResult + " " + rePasswordValidationResult);
                        // Compares the getResult() enums. For example, email OK, password OK and a
                        // re-password that does not match gives FALSE; the next change that makes
                        // the re-password OK gives TRUE.
                        return EmailValidationResult.OK.equals(emailValidationResult.getResult()) &&
                                PasswordValidationResult.OK.equals(passwordValidationResult.getResult()) &&
                                PasswordValidationResult.OK.equals(rePasswordValidationResult.getResult())
                                ? Boolean.TRUE : Boolean.FALSE;
                    }
                });

        // The filter drops FALSE values, so take(1) completes on the first TRUE. accountPopulated
        // is therefore tracked at most once per onActivityCreated, even if the fields later turn
        // invalid and then valid again.
        return allFieldsValid
                .filter(new rx.functions.Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean allFieldsValid) {
                        return allFieldsValid;
                    }
                })
                .take(1) // take just one - when it goes from not valid to valid state
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        Logger.d(TAG, "All fields are valid at this point. good for account populated call");
                        analyticTracker.accountPopulated();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the fields on every resume, not only at creation, so their markers match any
        // text already present when the fragment comes back.
        reValidateFormData();
    }

    private void reValidateFormData() {
        // Email and user name are validated directly against the current text, outside the
        // streams. Any non-OK result resets the marker to 0 instead of showing an error, and the
        // error text is left alone.
        ValidationResult<EmailValidationResult> emailValidationResult = validatorFactory.getEmailValidator().validate(userMail.getText().toString());
        if (EmailValidationResult.OK.equals(emailValidationResult.getResult())) {
            userMail.updateState(2);
        } else {
            userMail.updateState(0);
        }

        // Password fields are not re-checked here; their markers change only through the stream
        // handlers.
        ValidationResult<UserNameValidationResult> userNameValidationResult = validatorFactory.getUserNameValidator().validate(userName.getText().toString());
        if (UserNameValidationResult.OK.equals(userNameValidationResult.getResult())) {
            userName.updateState(2);
        } else {
            userName.updateState(0);
        }

    }

    //==============================================================================================
    // PASSWORD
    //==============================================================================================

    private Observable<ValidationResult<PasswordValidationResult>> getPasswordValidationObservable(Observable<CharSequence> passwordTextChanges) {
        // Runs the injected password validator on every text change, the initial text included.
        // The online handler and the all-fields combiner both consume the result.
        return passwordTextChanges
                .map(new rx.functions.Func1<CharSequence, ValidationResult<PasswordValidationResult>>() {
                    @Override
                    public ValidationResult<PasswordValidationResult> call(CharSequence s) {
                        return validatorFactory.getPasswordValidator().validate(s.toString());
                    }
                });
    }

    private Subscription createValidatePasswordOnlineValidation(Observable<ValidationResult<PasswordValidationResult>> passwordValidationObservable) {
        // The result is deliberately ignored while typing. Each change clears the error text and
        // resets the marker, and only the focus-lost handler judges the password.
        return passwordValidationObservable
                .subscribe(new Action1<ValidationResult<PasswordValidationResult>>() {
                    @Override
                    public void call(ValidationResult<PasswordValidationResult> passwordValidationResult) {
                        hideValidationError();
                        password.updateState(0); // just nothing
                    }
                });
    }

    private Subscription createValidatePasswordOnFocusLost(Observable<Boolean> passwordFocusChanged) {
        // RxPasswordFieldsValidation builds the result stream from the focus changes and the
        // password view. This handler only sorts the results.
        return rxPasswordFieldsValidation.validationOnFocusLost(passwordFocusChanged, password, validatorFactory.getPasswordValidator())
                .subscribe(new Action1<ValidationResult<PasswordValidationResult>>() {
                    @Override
                    public void call(ValidationResult<PasswordValidationResult> passwordValidationResult) {
                        // Compares whole ValidationResult constants, unlike the all-fields check,
                        // which compares getResult(). OK sets state 2, EMPTY clears the marker and
                        // error text, and any other result is stored for hasPasswordError and
                        // shown inline with state 3.
                        if (PasswordValidatorImpl.OK.equals(passwordValidationResult)) {
                            hideValidationError();
                            password.updateState(2); //valid
                        } else if (PasswordValidatorImpl.EMPTY.equals(passwordValidationResult)) {
                            hideValidationError();
                            password.updateState(0); // just nothing
                        } else {
                            setLastValidationResult(passwordValidationResult);
                            showValidationError(passwordValidationResult.getMessage());
                            password.updateState(3); // error
                        }
                    }
                });
    }

    //==============================================================================================
    // REPASSWORD
    //==============================================================================================

    private Observable<ValidationResult<PasswordValidationResult>> getRepasswordValidationObservable(Observable<CharSequence> rePasswordTextChanges) {
        return rxPasswordFieldsValidation.validationRePassword(rePasswordTextChanges, password, validatorFactory.getPasswordValidator());
    }

    private Subscription createValidateRePasswordOnlineValidation(Observable<ValidationResult<PasswordValidationResult>> rePasswordTextChanges) {
        // Unlike the password field, the re-password field is judged on every keystroke. Every
        // result is recorded, OK included, so typing a matching value replaces a stale failure in
        // lastValidationResult.
        return rePasswordTextChanges.subscribe(new Action1<ValidationResult<PasswordValidationResult>>() {
            @Override
            public void call(ValidationResult<PasswordValidationResult> passwordValidationResult) {
                setLastValidationResult(passwordValidationResult);
                if (PasswordValidatorImpl.OK.equals(passwordValidationResult)){
                    hideValidationError();
                    rePassword.updateState(2);
                } else {
                    showValidationError(passwordValidationResult.getMessage());
                    rePassword.updateState(3); // error
                }
            }
        });
    }

    private Subscription createValidateRePasswordOnLostFocus(Observable<Boolean> rePasswordFocusChanged) {
        // The helper watches focus loss on the re-password field, compares it with the password,
        // and reports through the callback. Here only the error text and the stored result change,
        // never the re-password marker.
        return rxPasswordFieldsValidation.getRePasswordOnLostFocusSubscriber(rePasswordFocusChanged,
                rePassword,
                password,
                validatorFactory.getPasswordValidator(),
                new RxPasswordFieldsValidation.RePasswordOnLostFocusCallback() {
                    @Override
                    public void onSuccessValidate() {
                        hideValidationError();
                    }

                    @Override
                    public void onFailedValidate(ValidationResult validationResult) {
                        // The callback's ValidationResult is raw, so the stored result has no
                        // generic type.
                        setLastValidationResult(validationResult);
                        showValidationError(validationResult.getMessage());
                    }
                });
    }


    //==============================================================================================
    // USER NAME
    //==============================================================================================

    private Subscription createUserNameOnlineValidation(Observable<CharSequence> userNameTextChanges) {
        // Validates each user-name change, including changes made when the email handler copies
        // text in. Only CONTAINS_SPACE is shown as an error; any other non-OK result clears the
        // error text and resets the marker to 0.
        return userNameTextChanges
                .map(new rx.functions.Func1<CharSequence, ValidationResult<UserNameValidationResult>>() {
                    @Override
                    public ValidationResult<UserNameValidationResult> call(CharSequence s) {
                        return validatorFactory.getUserNameValidator().validate(s.toString());
                    }
                })
                .subscribe(new Action1<ValidationResult<UserNameValidationResult>>() {
                    @Override
                    public void call(ValidationResult<UserNameValidationResult> userNameValidation) {
                        if (UserNameValidatorImpl.OK.equals(userNameValidation)) {
                            hideValidationError();
                            userName.updateState(2); //valid
                        } else if (UserNameValidatorImpl.CONTAINS_SPACE.equals(userNameValidation)) {
                            showValidationError(userNameValidation.getMessage());
                            userName.updateState(3); //error
                        } else {
                            hideValidationError();
                            userName.updateState(0); //nothing
                        }
                    }
                });
    }


    //==============================================================================================
    // EMAIL
    //==============================================================================================

    private Observable<ValidationResult<EmailValidationResult>> getEmailValidationObservable(Observable<CharSequence> userMailTextChanges) {
        // Besides validating, this map writes each email change into userName. Typing an email
        // therefore also fills in the user name and fires the user-name handler through userName's
        // own text stream.
        return userMailTextChanges
                .map(new rx.functions.Func1<CharSequence, ValidationResult<EmailValidationResult>>() {
                    @Override
                    public ValidationResult<EmailValidationResult> call(CharSequence s) {
                        userName.setText(s); // copy email to username
                        return validatorFactory.getEmailValidator().validate(s.toString());
                    }
                });
    }


    private Subscription createUserMailOnlineValidation(Observable<ValidationResult<EmailValidationResult>> emailValidationObservable) {
        // The same three-way split as the user-name handler. While typing, only EMAIL_NOT_MATCH
        // shows an error; any other non-OK result clears it and resets the marker.
        return emailValidationObservable
                .subscribe(new Action1<ValidationResult<EmailValidationResult>>() {
                    @Override
                    public void call(ValidationResult<EmailValidationResult> userMailValidation) {
                        if (EmailValidatorImpl.OK.equals(userMailValidation)) {
                            hideValidationError();
                            userMail.updateState(2); //valid
                        } else if (EmailValidatorImpl.EMAIL_NOT_MATCH.equals(userMailValidation)) {
                            showValidationError(userMailValidation.getMessage());
                            userMail.updateState(3); //error
                        } else {
                            hideValidationError();
                            userMail.updateState(0); //nothing
                        }
                    }
                });
    }

    private Subscription createEmailValidationOnFocusLost(Observable<Boolean> userMailFocusChanged) {
        // Pairing each focus-loss value with the single just(userMail) value makes every loss of
        // focus re-read the view's current text, rather than rely on the text stream.
        return Observable.combineLatest(
                userMailFocusChanged
                        .filter(new rx.functions.Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean viewFocused) {
                                return !viewFocused;
                            }
                        }),
                Observable.just(userMail),
                new Func2<Boolean, ValidationEditText, ValidationResult<EmailValidationResult>>() {
                    @Override
                    public ValidationResult<EmailValidationResult> call(Boolean focusLost, ValidationEditText validationEditText) {
                        return validatorFactory.getEmailValidator().validate(validationEditText.getText().toString());
                    }
                })
                .subscribe(new Action1<ValidationResult<EmailValidationResult>>() {
                    @Override
                    public void call(ValidationResult<EmailValidationResult> emailValidationResult) {
                        // Unlike the online handler, results other than OK and EMAIL_NOT_MATCH
                        // change nothing here, so the marker and the error text keep their
                        // previous state.
                        if (EmailValidatorImpl.OK.equals(emailValidationResult)) {
                            hideValidationError();
                            userMail.updateState(2); //valid
                        } else if (EmailValidatorImpl.EMAIL_NOT_MATCH.equals(emailValidationResult)) {
                            showValidationError(emailValidationResult.getMessage());
                            userMail.updateState(3); //error
                        }
                    }
                });

    }

    /**
     * Error path used by a presenter through the view interface. It records the result, then shows
     * the title and message in a dialog instead of the inline error text.
     */
    @Override
    public void showValidationError(ValidationResult validationResult) {
        setLastValidationResult(validationResult);
        DialogsManager.showSimpleDialog(validationResult.getTitle(), validationResult.getMessage());
    }

    @Override
    public void showRePasswordError(ValidationResult validationResult) {
        setLastValidationResult(validationResult);
        rePassword.updateState(3);
        showValidationError(validationResult.getMessage());
    }

    @Override
    public void showCheckingUserName(AccountFormData formData) {
        accountNavigationManager.showCheckingUserName(formData);
    }

    /**
     * Clears only the text; the visibility that showValidationError sets stays as it is.
     */
    private void hideValidationError() {
        errorMessage.setText("");
    }

    /**
     * Takes a string resource id and shows it inline. Do not confuse it with the public overload
     * that takes a ValidationResult and opens a dialog.
     */
    private void showValidationError(int messageId) {
        errorMessage.setText(messageId);
        errorMessage.setVisibility(View.VISIBLE);
    }

    private void setLastValidationResult(ValidationResult validationResult) {
        this.lastValidationResult = validationResult;
    }


    protected void onSignInClicked() {
        // mode is inherited from the base fragment. Only mode 0 navigates to sign-in; in any other
        // mode the click does nothing.
        if (mode == 0) {
            accountNavigationManager.showSingInPage();
        }
    }

    @SuppressWarnings("ConstantConditions")
    protected void onSignUpClicked() {
        // Email and user name are lower-cased and trimmed, and stay null if the view returns no
        // text. Both password fields are passed exactly as typed, so spaces and case count.
        final AccountFormData accountFormData = new AccountFormData(
                userMail.getText() != null ? userMail.getText().toString().toLowerCase().trim() : null,
                userName.getText() != null ? userName.getText().toString().toLowerCase().trim() : null,
                password.getText().toString(),
                rePassword.getText().toString());
        // The value comes from isMarketingOptOut, which is true when the checkbox is unchecked.
        accountFormData.setMarketingOpt(isMarketingOptOut());
        hideKeyboard();
        signUpPresenter.onSignUpClicked(accountFormData);
    }

    protected void onSkipButtonClicked() {
        // The skip is recorded in analytics only when the last stored failure was a password
        // problem. onSkip runs in every case.
        if (hasPasswordError()) {
            analyticTracker.userSkipAccountOnboarding();
        }
        onSkip();
    }

    private boolean hasPasswordError() {
        // Four constants from two validator classes count as password problems. A stored email or
        // user-name failure, or an OK result stored by the re-password handler, gives false.
        return CommonAccountFormValidator.PASSWORD_ERROR.equals(lastValidationResult) ||
                CommonAccountFormValidator.PASSWORD_NOT_MATCH.equals(lastValidationResult) ||
                PasswordValidatorImpl.SHORT_PASSWORD.equals(lastValidationResult) ||
                PasswordValidatorImpl.PASSWORDS_NOT_MATCH.equals(lastValidationResult);
    }


    @Override
    public void showFacebookSigningView(int title, int message) {
        accountNavigationManager.showFacebookSigningInPage(title, message);
    }

    @Override
    public void showTermsOfService() {
        accountNavigationManager.showTermsOfService(null);

    }

    @Override
    public void showError() {
        DialogsManager.showSimpleDialog(R.string.common_oops, R.string.common_something_wrong);
    }

    @Override
    public void saveEmail(String email) {
        UserPrefs.putString(getContext(), "last_user_id_email", email);
    }

    @Override
    public void onDestroyView() {
        // Cancels every validation and analytics subscription before the view is torn down, so no
        // handler runs against views that are gone. onActivityCreated builds a new composite the
        // next time.
        compositeSubscription.unsubscribe();
        super.onDestroyView();
    }

    public void onFacebookButtonClicked() {
        // Runs the hidden Facebook button's own click handling, which starts its login flow from
        // this fragment.
        button.callOnClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is set again on every activity result, before forwarding, so the presenter
        // reports to this fragment instance. onSignIn opens the signing-in page and onSignUp opens
        // the terms of service.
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
        // The marketing flag travels in a Bundle, so the Facebook path carries the same checkbox
        // choice as the form path.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("user_marketing_opt_out", isMarketingOptOut());
        facebookPresenter.onActivityResult(requestCode, resultCode, data, bundle);
    }

    private boolean isMarketingOptOut() {
        return !sendEmailsCheckbox.isChecked();
    }
}
