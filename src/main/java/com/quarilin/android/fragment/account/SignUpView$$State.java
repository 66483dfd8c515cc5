package com.quarilin.android.fragment.account;

import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.validator.AccountFormValidationResult;
import com.quarilin.android.validator.ValidationResult;
import com.b.a.b.a.d_2;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Set;

public class SignUpView$$State extends a_2<SignUpView> implements SignUpView {

    public void restoreState(SignUpView mvpView, Set<b_2<SignUpView>> currentState) {

        // Nothing is replayed when mViewCommands.a() returns true.
        if (!this.mViewCommands.a()) {
            this.mViewCommands.a(mvpView, currentState);
        }
    }

    private c_2<SignUpView> mViewCommands = new c_2<>();

    /**
     * The command is handed to mViewCommands before any view is touched. With no attached views it
     * stays there and b is not called for it.
     */
    public void showValidationError(ValidationResult<AccountFormValidationResult> validationResult) {
        ShowValidationErrorCommand showValidationErrorCommand = new ShowValidationErrorCommand(validationResult);
        this.mViewCommands.a(showValidationErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each view records the command in its current state before the call, so the state already
        // lists it if the call throws.
        for (SignUpView view : this.mViews) {
            getCurrentState(view).add(showValidationErrorCommand);
            view.showValidationError(validationResult);
        }

        // Called only after every attached view has received the command.
        this.mViewCommands.b(showValidationErrorCommand);
    }

    public class ShowValidationErrorCommand extends b_2<SignUpView> {
        public final ValidationResult<AccountFormValidationResult> validationResult;

        ShowValidationErrorCommand(ValidationResult<AccountFormValidationResult> validationResult) {
            super("showValidationError", d_2.class);
            this.validationResult = validationResult;
        }

        /**
         * Used on replay. The view is called first and the command is added to its state
         * afterwards.
         */
        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showValidationError(this.validationResult);

            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence as showValidationError: store the command, return early if no views, otherwise
     * deliver to each view and then pass it to b.
     */
    public void showRePasswordError(ValidationResult<AccountFormValidationResult> validationResult) {
        ShowRePasswordErrorCommand showRePasswordErrorCommand = new ShowRePasswordErrorCommand(validationResult);
        this.mViewCommands.a(showRePasswordErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignUpView view : this.mViews) {
            getCurrentState(view).add(showRePasswordErrorCommand);
            view.showRePasswordError(validationResult);
        }

        this.mViewCommands.b(showRePasswordErrorCommand);
    }

    public class ShowRePasswordErrorCommand extends b_2<SignUpView> {
        public final ValidationResult<AccountFormValidationResult> validationResult;

        ShowRePasswordErrorCommand(ValidationResult<AccountFormValidationResult> validationResult) {
            super("showRePasswordError", d_2.class);
            this.validationResult = validationResult;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showRePasswordError(this.validationResult);

            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence as the other two commands. formData is kept by reference until the command is
     * applied.
     */
    public void showCheckingUserName(AccountFormData formData) {
        ShowCheckingUserNameCommand showCheckingUserNameCommand = new ShowCheckingUserNameCommand(formData);
        this.mViewCommands.a(showCheckingUserNameCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SignUpView view : this.mViews) {
            getCurrentState(view).add(showCheckingUserNameCommand);
            view.showCheckingUserName(formData);
        }

        this.mViewCommands.b(showCheckingUserNameCommand);
    }

    public class ShowCheckingUserNameCommand extends b_2<SignUpView> {
        public final AccountFormData formData;

        ShowCheckingUserNameCommand(AccountFormData formData) {
            super("showCheckingUserName", d_2.class);
            this.formData = formData;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showCheckingUserName(this.formData);

            getCurrentState(mvpView).add(this);
        }
    }
}
