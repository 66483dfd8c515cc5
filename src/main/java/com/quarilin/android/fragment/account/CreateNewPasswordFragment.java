/*
 * Screen where the user types a new password twice. After activity creation it injects its helpers
 * and turns the focus and text changes of both password fields, plus the error label's text, into
 * Rx streams. The subscriptions held in compositeSubscription validate each field, set field
 * states, show or clear the error text and toggle the help hint, from onActivityCreated until
 * onDestroyView. Save passes both texts and the verification code argument to the presenter, which
 * answers through showError or showSavingPassword.
 */
package com.quarilin.android.fragment.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.CreateNewPasswordPresenter;
import com.quarilin.android.validator.PasswordValidationResult;
import com.quarilin.android.validator.PasswordValidatorImpl;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.ValidatorFactory;
import com.quarilin.android.view.ClearableEditText;
import com.quarilin.android.wrapper.RxPasswordFieldsValidation;

import rx.Observable;
import rx.Subscription;

public class CreateNewPasswordFragment extends BaseAccountFragment implements CreateNewPasswordView {
    /**
     * Created in onActivityCreated and unsubscribed in onDestroyView; it holds every validation
     * subscription.
     */
    private rx.subscriptions.CompositeSubscription compositeSubscription;

    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;

    @Font(Fonts.ProximaRegular)
    protected TextView screenMessage;

    protected ClearableEditText newPassword;

    protected ClearableEditText reNewPassword;

    @Font(Fonts.ProximaRegular)
    protected TextView helpText;

    @Font(Fonts.ProximaSemiBold)
    protected TextView errorMessage;

    @Font(Fonts.ProximaBold)
    protected Button saveButton;

    protected ImageView back;

    RxPasswordFieldsValidation rxPasswordFieldsValidation;

    ValidatorFactory validatorFactory;

    CreateNewPasswordPresenter createNewPasswordPresenter;

    /**
     * Holds a Typeface rather than a view; CreateNewPasswordFragment$$Anova.setupFields assigns
     * it.
     */
    @Font(Fonts.ProximaLight)
    protected Typeface lightFont;

    public void afterViews() {
        // The setTypeface calls below read lightFont, so font processing must come first.
        AnovaAnnotations.process(this);
        // The hint starts hidden and becomes visible only through the hint subscription.
        helpText.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.fragment_create_new_password_title);
        screenMessage.setText(R.string.fragment_create_new_password_message);

        newPassword.setTypeface(lightFont);
        reNewPassword.setTypeface(lightFont);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection precedes every subscription builder below, since they all use
        // rxPasswordFieldsValidation and validatorFactory.
        AnovaApplication.getAppComponent().inject(this);
        compositeSubscription = new rx.subscriptions.CompositeSubscription();

        Observable<Boolean> newPasswordFocusChanged = newPassword.getFocusObservable();
        Observable<Boolean> reNewPasswordFocusChanged = reNewPassword.getFocusObservable();
        // cache() lets several subscribers share one text stream and replay earlier values.
        // errorMessageTextChanges is used by both the hint and hide-hint subscriptions.
        Observable<CharSequence> errorMessageTextChanges = com.jakewharton.rxbinding.widget.RxTextView.textChanges(errorMessage).cache();
        Observable<CharSequence> newPasswordTextChanges = com.jakewharton.rxbinding.widget.RxTextView.textChanges(newPassword).cache();
        Observable<CharSequence> reNewPasswordTextChanges = com.jakewharton.rxbinding.widget.RxTextView.textChanges(reNewPassword).cache();

        Subscription showPasswordHintSubscription = createShowPasswordHintSubscription(reNewPasswordFocusChanged, newPasswordFocusChanged, errorMessageTextChanges, newPasswordTextChanges);
        compositeSubscription.add(showPasswordHintSubscription);
        compositeSubscription.add(createValidatePasswordOnFocusLost(newPasswordFocusChanged));
        compositeSubscription.add(createValidateRePasswordOnLostFocus(reNewPasswordFocusChanged));
        compositeSubscription.add(createHidePasswordHint(errorMessageTextChanges));
        compositeSubscription.add(createValidateRePassword(reNewPasswordTextChanges));
    }

    private Subscription createShowPasswordHintSubscription(Observable<Boolean> reNewPasswordFocusChanged, Observable<Boolean> newPasswordFocusChanged, Observable<CharSequence> errorMessageTextChanges, Observable<CharSequence> newPasswordTextChanges) {
        return rxPasswordFieldsValidation
                .showPasswordHint(newPasswordFocusChanged, reNewPasswordFocusChanged, errorMessageTextChanges, newPasswordTextChanges)
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean o) {
                        // Any emission shows the hint; the Boolean value itself is ignored.
                        helpText.setVisibility(View.VISIBLE);
                    }
                });
    }

    private Subscription createValidatePasswordOnFocusLost(Observable<Boolean> newPasswordFocusChanged) {
        return rxPasswordFieldsValidation
                .validationOnFocusLost(newPasswordFocusChanged, newPassword, validatorFactory.getPasswordValidator())
                .subscribe(new rx.functions.Action1<ValidationResult<PasswordValidationResult>>() {
                    @Override
                    public void call(ValidationResult<PasswordValidationResult> validationResult) {
                        // Only results other than OK and EMPTY show a message, so leaving the
                        // field blank clears the error instead of reporting one.
                        if (PasswordValidatorImpl.OK.equals(validationResult)) {
                            hideValidationError();
                            newPassword.updateState(2);
                        } else if (PasswordValidatorImpl.EMPTY.equals(validationResult)) {
                            hideValidationError();
                            newPassword.updateState(0);
                        } else {
                            showValidationError(validationResult.getMessage());
                            newPassword.updateState(3);
                        }
                    }
                });
    }

    private Subscription createHidePasswordHint(Observable<CharSequence> errorMessageTextChanges) {
        return errorMessageTextChanges.filter(new rx.functions.Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                // Only non-empty error text hides the hint. The empty string written by
                // hideValidationError is filtered out, so it neither hides nor restores the hint.
                return !TextUtils.isEmpty(charSequence);
            }
        }).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                helpText.setVisibility(View.GONE);
            }
        });
    }

    private Subscription createValidateRePasswordOnLostFocus(Observable<Boolean> reNewPasswordFocusChanged) {
        // The outcome arrives through the callback rather than as an emitted result. Only the
        // error text changes here, not reNewPassword's state.
        return rxPasswordFieldsValidation.getRePasswordOnLostFocusSubscriber(reNewPasswordFocusChanged, reNewPassword, newPassword,
                validatorFactory.getPasswordValidator(), new RxPasswordFieldsValidation.RePasswordOnLostFocusCallback() {
                    @Override
                    public void onSuccessValidate() {
                        hideValidationError();
                    }

                    @Override
                    public void onFailedValidate(ValidationResult errorMessage) {
                        showValidationError(errorMessage.getMessage());
                    }
                });
    }

    private Subscription createValidateRePassword(Observable<CharSequence> reNewPasswordTextChanges) {
        // Checks on every text change of the repeat field, with newPassword passed along. It
        // mirrors the focus-lost check, but sets reNewPassword's state.
        return rxPasswordFieldsValidation
                .validationRePassword(reNewPasswordTextChanges, newPassword, validatorFactory.getPasswordValidator())
                .subscribe(new rx.functions.Action1<ValidationResult<PasswordValidationResult>>() {
                    @Override
                    public void call(ValidationResult<PasswordValidationResult> validationResult) {
                        if (PasswordValidatorImpl.OK.equals(validationResult)) {
                            hideValidationError();
                            reNewPassword.updateState(2);
                        } else if (PasswordValidatorImpl.EMPTY.equals(validationResult)) {
                            hideValidationError();
                            reNewPassword.updateState(0);
                        } else {
                            showValidationError(validationResult.getMessage());
                            reNewPassword.updateState(3);
                        }
                    }
                });
    }

    public void onSaveButtonClicked() {
        hideKeyboard();
        // The current validation state is not checked here; the presenter gets both raw texts and
        // the EXTRA_VERIFICATION_CODE argument.
        createNewPasswordPresenter.onSaveButtonClicked(newPassword.getText().toString(), reNewPassword.getText().toString(), getArguments().getString("EXTRA_VERIFICATION_CODE"));
    }

    protected void onBackClicked() {
        accountNavigationManager.goBack();
    }

    private void hideValidationError() {
        // Empties the text but leaves the view visible; the resulting empty emission is dropped by
        // the hide-hint filter.
        errorMessage.setText("");
    }

    private void showValidationError(int message) {
        // Setting non-empty text also makes createHidePasswordHint hide the help hint.
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the parent tears down the view stops validation callbacks from
        // writing to those views afterwards.
        compositeSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void showError(int titleRes, int msgRes) {
        DialogsManager.showSimpleDialog(titleRes, msgRes);
    }

    @Override
    public void showSavingPassword(String password, String activationCode) {
        accountNavigationManager.showSavingPasswordPage(password, activationCode);
    }
}
