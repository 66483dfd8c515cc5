/*
 * Forgot-password screen. afterViews applies fonts and sets up the title, the back image, the help
 * text and the email field. setSendButton hands the typed email to the presenter. The presenter
 * answers through sendResetRequest, which hides the keyboard and opens the sending-reset-link
 * page, or through showErrorMessage, which shows a simple dialog.
 */
package com.quarilin.android.fragment.account;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.ForgotPasswordPresenter;
import com.quarilin.android.view.ClearableEditText;

public class ForgotPasswordFragment extends BaseAccountFragment implements ForgotPasswordView {

    /**
     * Package-private so ForgotPasswordFragment$$PresentersBinder can assign it. It stays null
     * until that binding runs, and setSendButton dereferences it.
     */
    ForgotPasswordPresenter forgotPasswordPresenter;
    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;
    @Font(Fonts.ProximaRegular)
    protected TextView screenMessage;
    @Font(Fonts.ProximaRegular)
    protected TextView helpText;
    protected ImageView back;
    protected ClearableEditText emailField;
    @Font(Fonts.ProximaBold)
    protected Button sendButton;

    @Font(Fonts.ProximaLight)
    protected Typeface lightFont;


    public void afterViews() {
        // lightFont is filled only by font processing such as ForgotPasswordFragment$$Anova, so
        // this call comes before emailField.setTypeface reads it.
        AnovaAnnotations.process(this);
        back.setVisibility(View.VISIBLE);
        helpText.setVisibility(View.GONE);
        screenTitle.setText(R.string.common_forgot_password);
        emailField.setTypeface(lightFont);
    }

    protected void onBackClicked() {
        accountNavigationManager.goBack();
    }

    protected void setSendButton() {
        // Passes the text as typed, with no trimming or empty check at this point.
        forgotPasswordPresenter.onResetButtonClicked(emailField.getText().toString());
    }

    @Override
    public void sendResetRequest(String email) {
        hideKeyboard();
        accountNavigationManager.showSendingResetLinkPage(email);
    }

    @Override
    public void showErrorMessage(int title, int message) {
        DialogsManager.showSimpleDialog(title, message);
    }
}
