/*
 * Confirms a sign-up with the verification code and user id given to the constructor, sending the
 * request on first view attach. On success it records three analytics events and shows the
 * confirmed screen. On failure it maps the exception type to one of three error displays. Each
 * attached view shows progress until it detaches.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.fragment.account.ConfirmingEmailAddressView;
import com.quarilin.android.mapper.AWSErrorMessageMapper;
import com.quarilin.android.service.layer.AccountService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

public class ConfirmingEmailAddressPresenter extends MvpPresenter<ConfirmingEmailAddressView> {

    private static final String TAG = ConfirmingEmailAddressPresenter.class.getSimpleName();

    private final String code;
    private final String userId;

    AccountService accountService;

    AnalyticTracker analyticTracker;


    public ConfirmingEmailAddressPresenter(final String code, final String userId) {
        this.code = code;
        this.userId = userId;
    }

    @Override
    protected void onFirstViewAttach() {
        // Injection must come before confirmSignUp, because both accountService and
        // analyticTracker are null until then.
        AnovaApplication.getAppComponent().inject(this);
        accountService.confirmSignUp(userId, code, new GenericHandler() {

            @Override
            public void onSuccess() {
                Logger.d(TAG, "onSuccess");
                analyticTracker.userVerified();
                analyticTracker.accountConfirmed();
                // Passes "Email" as the account-creation label for analytics.
                analyticTracker.accountCreated("Email");
                getViewState().showEmailConfirmedSuccess();
            }

            @Override
            public void onFailure(final Exception exception) {
                Logger.d(TAG, "Exception: " + exception);


                // Invalid parameters and an unknown user share the user-null message, and an
                // expired code gets its own. Any other exception is turned into text by
                // AWSErrorMessageMapper.
                if (exception instanceof InvalidParameterException ||
                        exception instanceof UserNotFoundException) {
                    getViewState().showUserNullError();
                } else if (exception instanceof ExpiredCodeException) {
                    getViewState().showExpiredCodeError();
                } else {
                    getViewState().showConfirmingError(AWSErrorMessageMapper.create().call(exception));
                }
            }
        });
    }

    @Override
    public void attachView(ConfirmingEmailAddressView view) {
        super.attachView(view);
        view.showProgressView();
    }

    @Override
    public void detachView(ConfirmingEmailAddressView view) {
        view.hideProgressView();
        super.detachView(view);
    }
}
