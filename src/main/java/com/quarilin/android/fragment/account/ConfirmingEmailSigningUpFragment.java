/*
 * Drives the progress screen shown while an email confirmation code is checked during sign-up. The
 * confirming presenter is built from the verification code argument and the stored user id. When
 * it reports success, the fragment starts emailVerifiedPresenter, which is built from the last
 * stored form data. That presenter's callbacks then store user data and navigate. Most failures
 * show a dialog and go back one page. Expired codes and final success instead lead to the sign-in
 * page. provideEmailVerifiedPresenter relies on onAttach having found a host that implements
 * AccountFormDataDao.
 */
package com.quarilin.android.fragment.account;

import android.content.Context;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.dao.AccountFormDataDao;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.presenter.account.ConfirmingEmailAddressPresenter;
import com.quarilin.android.presenter.account.EmailVerifiedPresenter;

public class ConfirmingEmailSigningUpFragment extends BaseAccountProgressFragment
        implements ConfirmingEmailAddressView, SigningInView {

    /**
     * Set only in onAttach, and only when the host context implements AccountFormDataDao;
     * otherwise it stays null.
     */
    private AccountFormDataDao accountFormDataDao;

    /**
     * Assigned by ConfirmingEmailSigningUpFragment$$PresentersBinder.bind in the same package, not
     * by this class.
     */
    ConfirmingEmailAddressPresenter confirmingEmailAddressPresenter;

    EmailVerifiedPresenter emailVerifiedPresenter;

    ConfirmingEmailAddressPresenter provideConfirmingEmailAddressPresenter() {
        // A missing key yields a null code, which is passed to the presenter unchanged.
        // getArguments() itself must be non-null.
        String verificationCode = getArguments().getString("EXTRA_VERIFICATION_CODE");
        String userId = UserPrefs.getString(getContext(), "account_user_id", null);

        return new ConfirmingEmailAddressPresenter(verificationCode, userId);
    }

    EmailVerifiedPresenter provideEmailVerifiedPresenter() {

        // When no form data is stored, both email and password become null instead of throwing.
        AccountFormData accountFormData = accountFormDataDao.getLastAccountFormData();
        String email = accountFormData != null ? accountFormData.getEmail() : null;
        String password = accountFormData != null ? accountFormData.getPassword() : null;
        String userId = UserPrefs.getString(getContext(), "account_user_name",
                null);

        return new EmailVerifiedPresenter(email, password, userId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AccountFormDataDao) {
            accountFormDataDao = (AccountFormDataDao) getActivity();
        }
    }

    @Override
    protected int getTitle() {
        return R.string.common_signing_up_title;
    }

    @Override
    protected int getMessage() {
        return R.string.fragment_confirming_email_address;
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
    public void showConfirmingError(String errorMessage) {
        showErrorDialogAndGoBack(errorMessage);
    }

    @Override
    public void showEmailConfirmedSuccess() {
       // Confirmation success does not navigate here. It hands over to the second presenter, whose
       // showSuccess, showError or showUserNullError picks the next step.
       emailVerifiedPresenter.onEmailVerified();
    }

    @Override
    public void showError(String errorMessage) {
        showErrorDialogAndGoBack(errorMessage);
    }

    @Override
    public void showSuccess() {
        accountNavigationManager.showSignedUpPage();
    }

    @Override
    public void showUserNullError() {
        // Reuses the generic error path with a fixed message, so it also returns to the previous
        // page.
        showErrorDialogAndGoBack(getString(R.string.dialog_try_sign_up_again));
    }

    @Override
    public void showExpiredCodeError() {
        DialogsManager.showSimpleDialog(R.string.common_account_already_verified_title,
                R.string.dialog_deeplink_already_used);

        // open a fresh sign in page when there is none in the back stack to return to
        if (!accountNavigationManager.returnToPage(SignInFragment_.class.getSimpleName())) {
            // Reached only when returnToPage reports that no sign-in page could be returned to.
            accountNavigationManager.clearBackStack();
            accountNavigationManager.showSingInPage();
        }
    }

    @Override
    public void saveUserData(String userID, String email, String userName) {
        // Each value is written only when non-null, so a null argument leaves any earlier stored
        // value for that key untouched.
        if (userID != null) {
            UserPrefs.putString(getContext(), "last_user_id_access_token", userID);
        }
        if (email != null) {
            UserPrefs.putString(getContext(), "last_user_id_email", email);
        }

        if (userName != null) {
            UserPrefs.putString(getContext(), "last_used_username", userName);
        }
    }

    @Override
    public void showSuccessAlert() {
        showSuccessDialogAndGoBack();
    }

    /**
     * The single-argument form always uses the generic something-went-wrong title.
     */
    private void showErrorDialogAndGoBack(String message) {
        showErrorDialogAndGoBack(getString(R.string.common_oops_something_wrong), message);
    }

    private void showErrorDialogAndGoBack(String title, String message) {
        DialogsManager.showSimpleDialog(title, message);
        // showConfirmingError, showError and showUserNullError all end here, so each of their
        // dialogs is followed by one step back.
        accountNavigationManager.goBack();
    }

    private void showSuccessDialogAndGoBack() {
        DialogsManager.showSimpleDialog(R.string.common_signed_up,
                R.string.fragment_confirming_email_success_message);
        // Unlike the error path, success does not go back; it clears the back stack and opens the
        // sign-in page.
        accountNavigationManager.clearBackStack();
        accountNavigationManager.showSingInPage();
    }
}
