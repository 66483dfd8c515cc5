/*
 * View contract for the reset-link flow: sent confirmation, two error forms, and inherited
 * progress display.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.fragment.guides.BaseProgressView;

public interface SendingResetLinkView extends BaseProgressView {
    void showResetLinkSent();

    void showErrorMessage(int title, int message);

    void showErrorMessage(String message);
}
