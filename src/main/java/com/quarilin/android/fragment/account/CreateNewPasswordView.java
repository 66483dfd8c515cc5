/*
 * Calls a presenter can make on the new-password screen: show password saving, or show an error.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.MvpView;

public interface CreateNewPasswordView extends MvpView {
    void showSavingPassword(String password, String code);
    void showError(int title, int errorMessage);
}
