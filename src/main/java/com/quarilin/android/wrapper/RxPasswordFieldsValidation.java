/*
 * Builds RxJava pipelines for a password field and a repeat-password field. One method produces a
 * stream that says when to show the password hint. Another validates a field when it loses focus.
 * Others match the repeat text against the password as it is typed, and subscribe to focus changes
 * to set the repeat field's visual state and report the result through a callback. Each
 * ClearableEditText overload has a ValidationEditText twin with identical logic, so a change to
 * one must be mirrored in the other. The class keeps no state and works only on the streams, views
 * and validator passed in.
 */
package com.quarilin.android.wrapper;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.EditText;

import com.quarilin.android.validator.PasswordValidationResult;
import com.quarilin.android.validator.PasswordValidatorImpl;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.Validator;
import com.quarilin.android.view.ClearableEditText;
import com.quarilin.android.view.ValidationEditText;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

public class RxPasswordFieldsValidation {


    /**
     * combineLatest waits until all three inputs have emitted once, then recomputes on any change.
     * Focus events from both fields share one merged stream, so only the most recent focus event
     * counts. For example, password losing focus (false) followed by the repeat field gaining it
     * (true) leaves true.
     */
    public Observable<Boolean> showPasswordHint(Observable<Boolean> passwordFocusChanged, Observable<Boolean> rePasswordFocusChanged,
                                                 Observable<CharSequence> errorTextChangedStream, Observable<CharSequence> passwordTextChangedEventStream) {
        Observable<Boolean> viewsFocusStream = Observable.merge(passwordFocusChanged, rePasswordFocusChanged);

        Observable<Boolean> hasErrorTextStream = errorTextChangedStream.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        });

        Observable<Boolean> noPasswordStream = passwordTextChangedEventStream.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return TextUtils.isEmpty(charSequence);
            }
        });

        return Observable.combineLatest(viewsFocusStream, hasErrorTextStream, noPasswordStream, new Func3<Boolean, Boolean, Boolean, Boolean>() {

            @Override
            public Boolean call(Boolean viewFocused, Boolean hasErrorText, Boolean hasNoPassword) {
                // Example: focused is true, the error text is "" so hasErrorText is false, and the
                // password is "" so hasNoPassword is true; the result is true and is emitted.
                // Typing "a" makes hasNoPassword false, and the resulting false is dropped by the
                // filter below, so the stream never signals that the hint should hide.
                return viewFocused && !hasErrorText && hasNoPassword;
            }
        }).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        });
    }

    /**
     * Only false focus events, meaning focus was lost, reach the validator, and gaining focus
     * produces nothing. Because flatMap wraps a single Observable.just, it behaves like a map
     * here.
     */
    public Observable<ValidationResult<PasswordValidationResult>> validationOnFocusLost(Observable<Boolean> fieldFocusChanged,
                                                                                         final EditText field, final Validator<PasswordValidationResult, String> validator) {
        return fieldFocusChanged
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return !aBoolean;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> call(Boolean aBoolean) {
                        // The text is read when the focus-lost event arrives, so it reflects
                        // everything typed before focus left.
                        return Observable.just(field.getText().toString());
                    }
                })
                .map(new Func1<String, ValidationResult<PasswordValidationResult>>() {
                    @Override
                    public ValidationResult<PasswordValidationResult> call(String s) {
                        return validator.validate(s);
                    }
                });
    }

    /**
     * Pairs each repeat-text change with the password view and calls validator.match only when the
     * filter passes. It passes while the password view reports state 2 and the repeat text is
     * exactly as long as the password text. For example, with password "abc12", typing "abc1" is
     * skipped and the fifth character triggers the match. Longer text never reaches the validator.
     */
    public Observable<ValidationResult<PasswordValidationResult>> validationRePassword(Observable<CharSequence> rePasswordTextChanges,
                                                                                        ClearableEditText password, final Validator<PasswordValidationResult, String> validator) {

        // Observable.just emits once and completes. combineLatest keeps that item as the latest
        // value, so every later repeat-text change still produces a pair.
        Observable<ClearableEditText> passwordStream = Observable.just(password);

        return Observable.combineLatest(rePasswordTextChanges, passwordStream, new Func2<CharSequence, ClearableEditText, Pair<CharSequence, ClearableEditText>>() {
            @Override
            public Pair<CharSequence, ClearableEditText> call(CharSequence textViewTextChangeEvent, ClearableEditText clearableEditText) {
                return new Pair<>(textViewTextChangeEvent, clearableEditText);
            }
        }).filter(new Func1<Pair<CharSequence, ClearableEditText>, Boolean>() {
            @Override
            public Boolean call(Pair<CharSequence, ClearableEditText> e) {
                // State and length are read from the live view at each emission, not captured when
                // the stream was built.
                return e.second.getCurrentState() == 2 && e.first.length() == e.second.length();
            }
        }).map(new Func1<Pair<CharSequence, ClearableEditText>, ValidationResult<PasswordValidationResult>>() {
            @Override
            public ValidationResult<PasswordValidationResult> call(Pair<CharSequence, ClearableEditText> e) {
                return validator.match(e.first.toString(), e.second.getText().toString());
            }
        });
    }

    /**
     * Same logic as the ClearableEditText overload, applied to a ValidationEditText password view.
     */
    public Observable<ValidationResult<PasswordValidationResult>> validationRePassword(Observable<CharSequence> rePasswordTextChanges,
                                                                                        ValidationEditText password, final Validator<PasswordValidationResult, String> validator) {

        Observable<ValidationEditText> passwordStream = Observable.just(password);

        return Observable.combineLatest(rePasswordTextChanges, passwordStream, new Func2<CharSequence, ValidationEditText, Pair<CharSequence, ValidationEditText>>() {
            @Override
            public Pair<CharSequence, ValidationEditText> call(CharSequence textViewTextChangeEvent, ValidationEditText clearableEditText) {
                return new Pair<>(textViewTextChangeEvent, clearableEditText);
            }
        }).filter(new Func1<Pair<CharSequence, ValidationEditText>, Boolean>() {
            @Override
            public Boolean call(Pair<CharSequence, ValidationEditText> e) {
                return e.second.getCurrentState() == 2 && e.first.length() == e.second.length();
            }
        }).map(new Func1<Pair<CharSequence, ValidationEditText>, ValidationResult<PasswordValidationResult>>() {
            @Override
            public ValidationResult<PasswordValidationResult> call(Pair<CharSequence, ValidationEditText> e) {
                return validator.match(e.first.toString(), e.second.getText().toString());
            }
        });
    }

    /**
     * Subscribes immediately and returns the Subscription. The action holds both views and the
     * callback until the caller unsubscribes. No error handler is passed to subscribe, so an error
     * from the focus stream or the action is not handled here.
     */
    public Subscription getRePasswordOnLostFocusSubscriber(Observable<Boolean> rePasswordFocusChangedStream, final ClearableEditText rePassword, final ClearableEditText password,
                                                              final Validator<PasswordValidationResult, String> validator, final RePasswordOnLostFocusCallback callback) {

        return rePasswordFocusChangedStream.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean getFocus) {
                // The empty check runs first, so an empty field resets to 0 even when it gains
                // focus.
                if (rePassword.getText().toString().isEmpty()) {
                    rePassword.updateState(0);
                } else if (Boolean.TRUE.equals(getFocus)) {
                    rePassword.updateState(1);
                } else {
                    ValidationResult<PasswordValidationResult> validatedState =
                            validator.match(password.getText().toString(), rePassword.getText().toString());
                    // Only a result equal to PasswordValidatorImpl.OK counts as success, and any
                    // other result goes to onFailedValidate.
                    if (PasswordValidatorImpl.OK.equals(validatedState)) {
                        // The callback runs before the state update, so an exception thrown by the
                        // callback leaves the field's state unchanged.
                        callback.onSuccessValidate();
                        rePassword.updateState(2);
                    } else {
                        callback.onFailedValidate(validatedState);
                        rePassword.updateState(3);
                    }
                }
            }
        });
    }

    /**
     * Same branching as the ClearableEditText overload: empty gives 0, focused with text gives 1,
     * and lost focus gives 2 or 3 depending on the match result.
     */
    public Subscription getRePasswordOnLostFocusSubscriber(Observable<Boolean> rePasswordFocusChangedStream, final ValidationEditText rePassword, final ValidationEditText password,
                                                              final Validator<PasswordValidationResult, String> validator, final RePasswordOnLostFocusCallback callback) {

        return rePasswordFocusChangedStream.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean getFocus) {
                if (rePassword.getText().toString().isEmpty()) {
                    rePassword.updateState(0);
                } else if (Boolean.TRUE.equals(getFocus)) {
                    rePassword.updateState(1);
                } else {
                    ValidationResult<PasswordValidationResult> validatedState =
                            validator.match(password.getText().toString(), rePassword.getText().toString());
                    if (PasswordValidatorImpl.OK.equals(validatedState)) {
                        callback.onSuccessValidate();
                        rePassword.updateState(2);
                    } else {
                        callback.onFailedValidate(validatedState);
                        rePassword.updateState(3);
                    }
                }
            }
        });
    }

    /**
     * onFailedValidate receives the validator's result unchanged, so the caller can show the
     * specific failure.
     */
    public interface RePasswordOnLostFocusCallback {
        void onSuccessValidate();

        void onFailedValidate(ValidationResult validationResult);
    }

}
