/*
 * Sign-up progress screen. It shows the progress animation while SigningUpPresenter works and then
 * reacts to its callbacks. On success it stores the returned account data and navigates to email
 * verification; on error it shows a dialog and navigates back. Its presenter is created from the
 * AccountFormData parcel in the fragment arguments.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.dao.AccountFormDataDao;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.presenter.account.SigningUpPresenter;

public class SigningUpFragment extends BaseAccountProgressFragment implements SigningUpView {

    SigningUpPresenter signingUpPresenter;

    /**
     * Called through SigningUpFragment$$PresentersBinder. getArguments() must be non-null here,
     * and a missing EXTRA_ACCOUNT_FORM_DATA entry passes null to the presenter.
     */
    SigningUpPresenter provideSigningUpPresenter() {
        return new SigningUpPresenter(((AccountFormData) getArguments().getParcelable("EXTRA_ACCOUNT_FORM_DATA")));
    }

    private AccountFormDataDao accountFormDataDao;

    @Override
    protected int getTitle() {
        return R.string.common_signing_up_title;
    }

    @Override
    protected int getMessage() {
        return R.string.fragment_signing_up_text;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // accountFormDataDao stays null unless the host activity implements AccountFormDataDao;
        // only then does saveAccountFormDataToPref also hand it the data.
        if (getActivity() instanceof AccountFormDataDao)
            accountFormDataDao = (AccountFormDataDao) getActivity();
    }

    @Override
    public void showVerifyEmail(AccountFormData accountFormData) {
        // Saving comes first, so preferences already hold the user id, name and email when the
        // verify-email page is shown.
        saveAccountFormDataToPref(accountFormData);
        accountNavigationManager.showVerifyEmail();
    }

    @Override
    public void showError(String errorMessage) {
        DialogsManager.showSimpleDialog(getString(R.string.common_something_wrong), errorMessage);
        accountNavigationManager.goBack();
    }

    private void saveAccountFormDataToPref(AccountFormData accountFormData) {
        UserPrefs.putString(getContext(), "account_user_id", accountFormData.getUserId());
        UserPrefs.putString(getContext(), "account_user_name", accountFormData.getUserName());
        UserPrefs.putString(getContext(), "account_email", accountFormData.getEmail());
        if (accountFormDataDao != null)
            accountFormDataDao.save(accountFormData);
    }

    @Override
    public void showProgressView() {
        progressDotsView.startAnimation();
    }

    @Override
    public void hideProgressView() {
        progressDotsView.stopAnimation();
    }
}
