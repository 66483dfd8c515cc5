/*
 * Shows the device connection and cooker pages in the bottom sheet. Every show method builds its
 * page with the generated builder, sets its inputs and replaces the current page without a
 * back-stack entry, so the sheet keeps no history of its own. The overridden four-argument
 * makeFragmentTransition forces bottom_sheet_frame whatever container is passed, so the inherited
 * two-argument helper lands here too. The animation is picked per page: fade, default, reverse
 * connect-screen, or none (null). The query methods and notifyCurrentFragment look at the same
 * container, so they see only committed changes.
 */
package com.quarilin.android.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quarilin.android.R;
import com.quarilin.android.device.bluetooth.PhoneBluetoothStatus;
import com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment;
import com.quarilin.android.fragment.connect.AcceptedWifiNetworksFragment_;
import com.quarilin.android.fragment.connect.CannotFindAnovaFragment;
import com.quarilin.android.fragment.connect.CannotFindAnovaFragment_;
import com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment;
import com.quarilin.android.fragment.connect.ConnectAnovaToWifiFragment_;
import com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment;
import com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment_;
import com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment;
import com.quarilin.android.fragment.connect.ConnectingAnovaToWifiFragment_;
import com.quarilin.android.fragment.connect.ConnectionLostFragment;
import com.quarilin.android.fragment.connect.ConnectionLostFragment_;
import com.quarilin.android.fragment.connect.EnableBluetoothFragment;
import com.quarilin.android.fragment.connect.EnableBluetoothFragment_;
import com.quarilin.android.fragment.connect.EnableLocationAccessFragment;
import com.quarilin.android.fragment.connect.EnableLocationAccessFragment_;
import com.quarilin.android.fragment.connect.EnableWifiFragment;
import com.quarilin.android.fragment.connect.EnableWifiFragment_;
import com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment;
import com.quarilin.android.fragment.connect.EnableWifiOrCellularNetworkFragment_;
import com.quarilin.android.fragment.connect.EnterPasswordFragment;
import com.quarilin.android.fragment.connect.EnterPasswordFragment_;
import com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment;
import com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment_;
import com.quarilin.android.fragment.connect.ReconnectBTFragment;
import com.quarilin.android.fragment.connect.ReconnectBTFragment_;
import com.quarilin.android.fragment.connect.ReconnectWiFiFragment;
import com.quarilin.android.fragment.connect.ReconnectWiFiFragment_;
import com.quarilin.android.fragment.connect.SuccessConnectionFragment;
import com.quarilin.android.fragment.connect.SuccessConnectionFragment_;
import com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment;
import com.quarilin.android.fragment.connect.UnsuccessfulConnectFragment_;
import com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment;
import com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment_;
import com.quarilin.android.fragment.cooker.CookerModalFragment;
import com.quarilin.android.fragment.cooker.CookerModalFragment_;
import com.quarilin.android.pojo.po.TransitionAnimations;

public class BottomSheetNavigationManager extends BaseNavigationManager {

    /**
     * showUnplugPageAfterFail is handed to the page as a builder argument.
     */
    public void showConnectViaBluetoothPage(boolean showUnplugPageAfterFail) {
        ConnectViaBluetoothFragment connectViaBluetoothFragment = ConnectViaBluetoothFragment_
                .builder()
                .showUnplugPageAfterFail(showUnplugPageAfterFail)
                .build();
        // The Bluetooth connect page fades in, unlike the slide used by the Wi-Fi setup pages.
        makeFragmentTransition(connectViaBluetoothFragment, false, animationsFactory.fadeAnimation());
    }

    public void showConnectViaBluetoothPage() {
        // The overload for callers with no preference passes false.
        showConnectViaBluetoothPage(false);
    }

    public void showConnectAnovaToWifiPage(boolean reverseAnimation) {
        TransitionAnimations animations;
        // True picks reverseConnectScreenAnimation and false defaultAnimation. The
        // place-near-router, accepted-networks and enter-password pages make the same choice
        // inline.
        if (reverseAnimation) {
            animations = animationsFactory.reverseConnectScreenAnimation();
        } else {
            animations = animationsFactory.defaultAnimation();
        }
        showConnectAnovaToWifiPage(animations);
    }

    /**
     * Overload for callers that already hold an animation set; a null set shows the page with no
     * custom transition.
     */
    public void showConnectAnovaToWifiPage(TransitionAnimations animations) {
        ConnectAnovaToWifiFragment connectAnovaToWifiFragment = ConnectAnovaToWifiFragment_
                .builder()
                .build();
        makeFragmentTransition(connectAnovaToWifiFragment, false, animations);
    }

    public void showSuccessConnectionPage() {
        SuccessConnectionFragment successConnectionFragment = SuccessConnectionFragment_
                .builder()
                .build();
        // Null animations: the success page appears with no custom transition, as do the
        // unsuccessful, cannot-find and location pages below.
        makeFragmentTransition(successConnectionFragment, false, null);
    }

    public void showPlaceAnovaCloseToRouterPage(boolean reverseAnimation) {
        PlaceAnovaCloseToRouterFragment placeAnovaCloseToRouterFragment = PlaceAnovaCloseToRouterFragment_
                .builder()
                .build();
        // Same reverse-or-default rule as showConnectAnovaToWifiPage.
        makeFragmentTransition(placeAnovaCloseToRouterFragment, false,
                reverseAnimation ? animationsFactory.reverseConnectScreenAnimation() : animationsFactory.defaultAnimation());
    }

    public void showAcceptedWifiNetworksPage(boolean reverseAnimation) {
        AcceptedWifiNetworksFragment acceptedWifiNetworksFragment = AcceptedWifiNetworksFragment_
                .builder()
                .build();
        // Same reverse-or-default rule as showConnectAnovaToWifiPage.
        makeFragmentTransition(acceptedWifiNetworksFragment, false,
                reverseAnimation ? animationsFactory.reverseConnectScreenAnimation() : animationsFactory.defaultAnimation());
    }

    public void showEnableWifiPage() {
        EnableWifiFragment enableWifiFragment = EnableWifiFragment_
                .builder()
                .build();
        // Always the default animation; this page has no reverse variant.
        makeFragmentTransition(enableWifiFragment, false, animationsFactory.defaultAnimation());
    }

    public void showEnableWifiOrCellularNetworkPage() {
        EnableWifiOrCellularNetworkFragment enableWifiOrCellularNetworkFragment = EnableWifiOrCellularNetworkFragment_
                .builder()
                .build();
        // This page fades in, like the Bluetooth and reconnect pages.
        makeFragmentTransition(enableWifiOrCellularNetworkFragment, false, animationsFactory.fadeAnimation());
    }


    public void showReconnectBTPage() {
        ReconnectBTFragment reconnectBTFragment = ReconnectBTFragment_
                .builder()
                .build();
        // The Bluetooth and Wi-Fi reconnect pages both fade in with no arguments.
        makeFragmentTransition(reconnectBTFragment, false, animationsFactory.fadeAnimation());
    }

    public void showReconnectWiFiPage() {
        ReconnectWiFiFragment reconnectWiFiFragment = ReconnectWiFiFragment_
                .builder()
                .build();
        makeFragmentTransition(reconnectWiFiFragment, false, animationsFactory.fadeAnimation());
    }

    public void showCookingStatusPage() {
        CookerModalFragment cookerStatusModalFragment = CookerModalFragment_
                .builder()
                .build();
        // The built object is a CookerModalFragment, which isCookerStatusModalOnScreen checks with
        // instanceof. Because it shares the container, it replaces any connect page.
        makeFragmentTransition(cookerStatusModalFragment, false, animationsFactory.fadeAnimation());
    }

    public void showEnterPasswordPage(boolean reverseAnimation) {
        EnterPasswordFragment enterPasswordFragment = EnterPasswordFragment_
                .builder()
                .build();
        // Same reverse-or-default rule as showConnectAnovaToWifiPage.
        makeFragmentTransition(enterPasswordFragment, false,
                reverseAnimation ? animationsFactory.reverseConnectScreenAnimation() : animationsFactory.defaultAnimation());

    }

    public void showUnsuccessfulWifiPage(String ssidName, int errorMessage) {
        // The network name and the int error message are passed straight into the page's
        // arguments.
        UnsuccessfulWifiFragment unsuccessfulWifiFragment = UnsuccessfulWifiFragment_
                .builder()
                .ssidName(ssidName)
                .errorMessage(errorMessage)
                .build();
        makeFragmentTransition(unsuccessfulWifiFragment, false, null);
    }

    public void showUnsuccessfulConnectPage(PhoneBluetoothStatus status, Boolean showInCollapsedMode) {
        // The Bluetooth status and the boxed collapsed-mode flag are handed to the page as they
        // are.
        UnsuccessfulConnectFragment unsuccessfulConnectFragment = UnsuccessfulConnectFragment_
                .builder()
                .phoneBluetoothStatus(status)
                .collapsedMode(showInCollapsedMode)
                .build();
        makeFragmentTransition(unsuccessfulConnectFragment, false, null);
    }

    public void showCannotFindAnovaPage(Boolean showInCollapsedMode) {
        // Like the unsuccessful-connect page, this page takes a boxed collapsed-mode flag and
        // appears with no animation.
        CannotFindAnovaFragment cannotFindAnovaFragment = CannotFindAnovaFragment_
                .builder()
                .collapsedMode(showInCollapsedMode)
                .build();
        makeFragmentTransition(cannotFindAnovaFragment, false, null);
    }

    public void showEnableLocationAccessPage(String pageName) {
        // pageName reaches the page as prevPage, as in showConnectionLostPage.
        EnableLocationAccessFragment enableLocationAccessFragment = EnableLocationAccessFragment_
                .builder()
                .prevPage(pageName)
                .build();
        makeFragmentTransition(enableLocationAccessFragment, false, null);
    }

    public void showEnableBluetoothPage(String calledClassName) {
        // The caller's class name is stored in the page's arguments, and the page fades in.
        EnableBluetoothFragment enableBluetoothFragment = EnableBluetoothFragment_
                .builder()
                .calledClassName(calledClassName)
                .build();
        makeFragmentTransition(enableBluetoothFragment, false, animationsFactory.fadeAnimation());
    }

    public void showConnectingAnovaToWifiPage(String ssidName, String wifiPassword) {
        // The network name and the Wi-Fi password become the page's arguments, and the page uses
        // the default animation.
        ConnectingAnovaToWifiFragment connectingAnovaToWifi = ConnectingAnovaToWifiFragment_
                .builder()
                .ssidName(ssidName)
                .wifiPassword(wifiPassword)
                .build();
        makeFragmentTransition(connectingAnovaToWifi, false, animationsFactory.defaultAnimation());
    }


    public boolean isCookerStatusModalOnScreen() {
        // Reads the container directly, so a page requested by a show call made just before may
        // not be found yet.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.bottom_sheet_frame);
        return currentFragment instanceof CookerModalFragment;
    }

    public boolean hasFragmentInContainer() {
        // True when any page, of any type, sits in the bottom-sheet container.
        return fragmentManager.findFragmentById(R.id.bottom_sheet_frame) != null;
    }


    public Object notifyCurrentFragment(Bundle action){
        // Sends the action only to a ManageableFragment in bottom_sheet_frame, otherwise null.
        return super.notifyCurrentFragment(action, R.id.bottom_sheet_frame);
    }

    public void showConnectionLostPage(String pageName){
        // pageName reaches the page as prevPage, and the page fades in.
        ConnectionLostFragment connectionLostFragment = ConnectionLostFragment_
                .builder()
                .prevPage(pageName)
                .build();
        makeFragmentTransition(connectionLostFragment, false, animationsFactory.fadeAnimation());
    }

    /**
     * Ignores the container argument. Every transition made here, including those from the base
     * two-argument helper that names activity_frame, goes to bottom_sheet_frame.
     */
    @Override
    protected void makeFragmentTransition(int container, Fragment fragment, boolean addBackStack, TransitionAnimations animations) {
        super.makeFragmentTransition(R.id.bottom_sheet_frame, fragment, addBackStack, animations);
    }
}
