/*
 * Drives the screen shown after email verification by reusing the sign-in flow of
 * BaseSigningInPresenter with the given login and password. Signing in does not start on attach;
 * it waits for onEmailVerified. After a successful sign-in, the preferred username is written to
 * the account as the preferred_username attribute. The view ends on showSuccess whether that
 * update succeeds or fails.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.quarilin.android.mapper.AWSErrorMessageMapper;
import com.velvetro.common.Logger;

import java.util.List;

public class EmailVerifiedPresenter extends BaseSigningInPresenter {

    private static final String TAG = EmailVerifiedPresenter.class.getSimpleName();

    private final String preferredUserName;

    public EmailVerifiedPresenter(String login,
                                  String password,
                                  String preferredUserName) {
        super(login, password);
        this.preferredUserName = preferredUserName;
        // Sent to the view state at construction, before any view attaches, with null for the
        // first two arguments.
        getViewState().saveUserData(null, null, preferredUserName);
    }

    /**
     * Overrides the base attach hook with nothing, so the flow starts only from onEmailVerified.
     */
    @Override
    protected void onFirstViewAttach() {

    }

    @Override
    protected void onError(final Exception e) {
        getViewState().showError(AWSErrorMessageMapper.create().call(e));
    }

    @Override
    protected void onSuccess() {

        accountService.updateAttribute("preferred_username",
                preferredUserName,
                new UpdateAttributesHandler() {
                    @Override
                    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
                        Logger.d(TAG, "Attribute was successfully updated: " + attributesVerificationList);
                        getViewState().showSuccess();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // A failed update is only logged; the view gets the same result as on
                        // success.
                        Logger.e(TAG, "Attribute was not updated.", exception);
                        getViewState().showSuccess();
                    }
                }
        );
    }

    @Override
    protected void onEmptyCredential() {
        getViewState().showSuccessAlert();
    }

    // Signing in starts only once the email has been verified.
    public void onEmailVerified() {
        super.onFirstViewAttach();
    }
}
