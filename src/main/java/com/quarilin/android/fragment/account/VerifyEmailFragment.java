/*
 * Email verification screen. onActivityCreated styles its views, hides the Facebook button and
 * builds a message that places the stored account email between two string resources. Resend
 * requests go to VerifyEmailPresenter with the stored user id. The presenter reports back through
 * showResendVerificationPage, which opens the verification-sent page with that message, or through
 * showError. The back action and notify action 5 both return to the terms of service page.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.VerifyEmailPresenter;

public class VerifyEmailFragment extends BaseAccountFragment implements ManageableFragment, VerifyEmailView {

    @Font(value = Fonts.ProximaSemiBold)
    protected TextView changeEmailAddress;
    @Font(value = Fonts.ProximaBold)
    protected TextView screenTitle;
    protected ImageView back;
    @Font(value = Fonts.ProximaRegular)
    protected TextView verifyText;
    protected Button facebookButton;
    @Font(value = Fonts.ProximaBold)
    protected Button resendButton;

    private String message;

    /**
     * Package-private so VerifyEmailFragment$$PresentersBinder can assign it.
     */
    VerifyEmailPresenter verifyEmailPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnovaAnnotations.process(this);

        facebookButton.setVisibility(Button.GONE);

        screenTitle.setText(R.string.fragment_verify_email_title);
        back.setVisibility(View.VISIBLE);

        // start text + space + stored email + space + end text; when no email is stored the
        // default "" is used, which leaves two spaces in a row.
        message = getString(R.string.fragment_verify_email_check_your_email_text_start) + " "
                + UserPrefs.getString(getContext(), "account_email", "")+ " "
                + getString(R.string.fragment_verify_email_check_your_email_text_end);
        verifyText.setText(message);

        resendButton.setText(R.string.fragment_verify_email_resend_verification_text);
        changeEmailAddress.setText(R.string.fragment_verify_email_change_email_address);
    }

    protected void onResendButtonClicked() {
        verifyEmailPresenter.resendVerification(UserPrefs.getString(this.getContext(), "account_user_id", ""));
    }

    public void onChangeEmailClick() {
        accountNavigationManager.clearBackStack();

    }

    @Override
    public Object notify(Bundle params) {
        // Only action 5 is handled and answered with true; every other action returns null.
        int action = extractAction(params);
        switch (action) {
            case 5:
                returnToTermsOfServicePage();
                return true;
        }

        return null;
    }

    protected void onBackClicked() {
        returnToTermsOfServicePage();
    }
    private void returnToTermsOfServicePage() {
        // The page is looked up by the simple class name "TermsOfServiceFragment_".
        accountNavigationManager.returnToPage(TermsOfServiceFragment_.class.getSimpleName());
    }
    @Override
    public void showResendVerificationPage() {

       // Passes the message field built in onActivityCreated; before that method runs, the field
       // is null.
       accountNavigationManager.showVerificationSentPage(message);
    }

    @Override
    public void showError(String message) {
        // The message parameter hides the field, so the dialog shows the presenter's error text.
        DialogsManager.showSimpleDialog(getString(R.string.common_something_wrong), message);
    }
}
