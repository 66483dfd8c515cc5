/*
 * Progress screen shown while the presenter checks the entered account form data. The presenter is
 * built from the form data in the fragment arguments, and the dots animate while that work runs.
 * Success moves on to the terms of service with the same data. On any of the three error kinds,
 * the screen shows a dialog and navigates back.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.R;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.presenter.account.CheckingAccountFormDataPresenter;

public class CheckingAccountFormDataFragment extends BaseAccountProgressFragment implements CheckingUserNameView {

    /**
     * Assigned by the presenter binder, which writes the instance returned by
     * provideCheckingUserNamePresenter.
     */
    CheckingAccountFormDataPresenter checkingAccountFormDataPresenter;

    CheckingAccountFormDataPresenter provideCheckingUserNamePresenter() {
       // Expects the EXTRA_ACCOUNT_FORM_DATA parcelable in the arguments; the presenter receives
       // whatever that key holds.
       return new CheckingAccountFormDataPresenter((AccountFormData)getArguments().getParcelable(EXTRA_ACCOUNT_FORM_DATA));
    }

    @Override
    protected int getMessage() {
        return R.string.fragment_checking_account_form_data_message;
    }

    @Override
    protected int getTitle() {
        return R.string.fragment_checking_user_name_title;
    }

    @Override
    public void showProgressView() {
        progressDotsView.startAnimation();
    }

    @Override
    public void hideProgressView() {
        progressDotsView.stopAnimation();
    }

    @Override
    public void showTermsOfService(AccountFormData accountFormData) {
        // The same form data is passed on, with null as the second argument.
        accountNavigationManager.showTermsOfService(accountFormData, null);
    }

    @Override
    public void showCommonError() {
        showError(R.string.common_something_wrong, R.string.common_please_try_again);
    }

    @Override
    public void showAccountExistError() {
        showError(R.string.validation_username_taken_title, R.string.validation_username_taken_message);
    }

    @Override
    public void showEmailExistError() {
        showError(R.string.validation_email_taken_title, R.string.validation_email_taken_message);
    }

    /**
     * The dialog is shown first and navigation back follows immediately, so the user leaves this
     * progress screen with the error explained.
     */
    private void showError(int titleId, int messageId) {
        DialogsManager.showSimpleDialog(titleId, messageId);
        accountNavigationManager.goBack();
    }
}
