/*
 * Password-saving screen contract: progress calls from BaseProgressView, errors given as text or
 * as resource ids, and a success signal.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.fragment.guides.BaseProgressView;

public interface SavingPasswordView extends BaseProgressView {

    void showError(String message);

    void showError(int title, int errorMessage);

    void showPasswordSaved();

}
