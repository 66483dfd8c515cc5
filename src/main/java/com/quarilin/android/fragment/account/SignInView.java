/*
 * Declares the sign-in screen's two display actions, a validation error and signing in.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.MvpView;

public interface SignInView extends MvpView {
    void showValidationError(int title, int message);
    void showSigningIn(String name, String password);
}
