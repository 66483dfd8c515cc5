/*
 * Operations on the icebath notifications screen: a switch, dialogs and messages, each a void call
 * so it can be recorded and replayed as a command.
 */
package com.quarilin.android.fragment;

import com.arellomobile.mvp.MvpView;

public interface IcebathNotificationsView extends MvpView {

    void disableSwitch();

    void showIcebathLearnMore(int dialogWifiOnlyFeatureTitle, int dialogWifiOnlyFeatureMessage);

    void showTurnOnPushNotifications();

    void showIcebathConnectToWifi();

    void showIcebathReconnectToWifi();

    void showIcebathChecking();

    void showSuccessDialog(String setupSuccessTitle, String setupSuccessDescription);

    /**
     * Takes the switch value itself, not a toggle.
     */
    void setNotificationChecked(boolean icebathNotificationsEnabled);

    void showSwitchTitle(String icebathNotificationsTitle);

    void showIcebathErrorDialog(String dialogErrorTitle, String dialogErrorDescription);

    void hideCheckingDialogs();

    void enableSwitch();
}
