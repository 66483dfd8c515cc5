/*
 * Progress screen shown while a password-reset link is sent to the email address taken from the
 * arguments. It sets its title and message, and animates the dots while the presenter reports
 * progress. On success it opens the reset-link-sent page; on an error it shows a dialog and
 * navigates back.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.R;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.SendingResetLinkPresenter;

public class SendingResetLinkFragment extends BaseAccountProgressFragment implements SendingResetLinkView {

    /**
     * Bundle key that provideSendingResetLinkPresenter reads the email address from.
     */
    public static String EXTRA_EMAIL = "extra_email";

    SendingResetLinkPresenter sendingResetLinkPresenter;

    protected SendingResetLinkPresenter provideSendingResetLinkPresenter() {
        // The fragment must have arguments; a null getArguments() makes this call throw.
        return new SendingResetLinkPresenter(getArguments().getString(EXTRA_EMAIL));
    }

    @Override
    protected int getMessage() {
        return R.string.fragment_sending_reset_link_message;
    }

    @Override
    protected int getTitle() {
        return R.string.fragment_sending_reset_link_title;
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
    public void showResetLinkSent() {
        accountNavigationManager.showResetLinkSentPage();
    }

    @Override
    public void showErrorMessage(int title, int message) {
        // Unlike the string variant, this dialog also gets a close-button label. Both variants
        // then navigate back, leaving the progress screen.
        DialogsManager.showSimpleDialog(getString(title), getString(message), getString(R.string.common_close));
        accountNavigationManager.goBack();
    }

    @Override
    public void showErrorMessage(String message) {
        DialogsManager.showSimpleDialog(getString(R.string.common_something_wrong), message);
        accountNavigationManager.goBack();
    }
}
