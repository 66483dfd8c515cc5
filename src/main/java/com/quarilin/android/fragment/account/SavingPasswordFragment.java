/*
 * Progress screen shown while a new password is saved. It supplies its title and message, and runs
 * the dots animation while the presenter reports progress. On success it opens the password-saved
 * page; on either kind of error it shows a dialog and navigates back.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.R;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.SavingPasswordPresenter;

public class SavingPasswordFragment extends BaseAccountProgressFragment implements SavingPasswordView {

    SavingPasswordPresenter savingPasswordPresenter;

    protected SavingPasswordPresenter provideSavingPasswordPresenter() {
        // The fragment must have arguments holding both strings; if getArguments() is null, this
        // call throws.
        return new SavingPasswordPresenter(getArguments().getString("EXTRA_PASSWORD"),
                getArguments().getString("EXTRA_VERIFICATION_CODE"));
    }

    @Override
    protected int getMessage() {
        return R.string.fragment_saving_password_message;
    }

    @Override
    protected int getTitle() {
        return R.string.fragment_saving_password_title;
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
    public void showError(String message) {
        // Both error paths show the dialog and then leave this screen, so the user is not left on
        // a stalled progress page.
        DialogsManager.showSimpleDialog(getString(R.string.common_something_wrong), message);
        accountNavigationManager.goBack();
    }

    @Override
    public void showError(int title, int errorMessage) {
        DialogsManager.showSimpleDialog(title, errorMessage);
        accountNavigationManager.goBack();
    }

    @Override
    public void showPasswordSaved() {
        accountNavigationManager.showPasswordSavedPage();
    }

}
