/*
 * Screen contract: show the default success text, the Facebook success text, or a display name.
 */
package com.quarilin.android.fragment.garnolix;

import com.arellomobile.mvp.MvpView;

public interface WifiConnectivitySuccessView extends MvpView {
    void showDefaultSuccessText();

    void showDisplayName(String displayName);

    void showFacebookSuccessText();
}
