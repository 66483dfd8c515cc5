/*
 * Lists what an account activity offers its pages: going back, the result-mode check and opening
 * the main screen.
 */
package com.quarilin.android.manager;

public interface AccountActivityNavigationManager {

    void goBack();

    boolean isActivityCalledForResult();

    void showMainActivity();
}
