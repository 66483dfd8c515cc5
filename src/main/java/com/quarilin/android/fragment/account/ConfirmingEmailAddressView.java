/*
 * Screen calls for email confirmation: one message-carrying error, two fixed errors and a success
 * notice.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.fragment.guides.BaseProgressView;

public interface ConfirmingEmailAddressView extends BaseProgressView {

    void showConfirmingError(String message);

    void showUserNullError();

    void showExpiredCodeError();

    void showEmailConfirmedSuccess();

}
