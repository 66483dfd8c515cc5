/*
 * Screen shown while a sign-in runs for the user name and password given in the fragment
 * arguments. The presenter created in provideSigningInPresenter drives it: the progress dots
 * animate while the request runs, an error shows a dialog and navigates back, and success opens
 * the signed-in page. saveUserData stores the token, email and user name in UserPrefs.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.SigningInPresenter;
import com.quarilin.android.view.ProgressDotsView;

public class SigningInFragment extends BaseAccountFragment implements SigningInView {

    @Font(Fonts.ProximaRegular)
    protected TextView screenMessage;

    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;

    @Font(Fonts.ProximaSemiBold)
    protected TextView hashTag;

    protected ProgressDotsView progressDotsView;

    /**
     * Package-private so that SigningInFragment$$PresentersBinder can assign it.
     */
    SigningInPresenter signingInPresenter;

    /**
     * Needs non-null arguments; a missing key yields a null user name or password, which is passed
     * to the presenter as is.
     */
    SigningInPresenter provideSigningInPresenter() {
        String userName = getArguments().getString("EXTRA_USER_NAME");
        String password = getArguments().getString("EXTRA_PASSWORD");

        return new SigningInPresenter(userName, password);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated; the setText calls below need the view fields to be
        // bound by this point.
        AnovaAnnotations.process(this);

        screenTitle.setText(R.string.fragment_signing_in_title);
        screenMessage.setText(R.string.common_welcome_text);
        // Shows the same EXTRA_USER_NAME argument that the presenter receives.
        hashTag.setText(getArguments().getString("EXTRA_USER_NAME"));
    }

    @Override
    public void showError(String message) {
        DialogsManager.showSimpleDialog(getString(R.string.common_oops_something_wrong), message);
        // After the dialog is shown, navigation leaves this screen, so the user returns to the
        // previous form.
        accountNavigationManager.goBack();
    }

    @Override
    public void showSuccess() {
        accountNavigationManager.showSignedInPage();
    }

    @Override
    public void showSuccessAlert() {
    }

    @Override
    public void saveUserData(String token, String email, String userName) {
        // The three values are stored under separate UserPrefs keys, through the fragment's
        // current context.
        UserPrefs.putString(getContext(), "last_user_id_access_token", token);
        UserPrefs.putString(getContext(), "last_user_id_email", email);
        UserPrefs.putString(getContext(), "last_used_username", userName);
    }
}
