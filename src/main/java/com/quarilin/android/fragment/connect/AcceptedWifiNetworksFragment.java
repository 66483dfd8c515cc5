/*
 * One screen of a setup flow that shows a title and an instruction message. Next opens the
 * password page when Wi-Fi is enabled and the enable-Wi-Fi page when it is not. Back returns to
 * the close-to-router page, and skip cancels the setup. The bottom connection bar serves as the
 * header view. It is hidden at first, and clicking it expands the fragment. The two slide methods
 * show or hide the title, skip and back controls.
 */
package com.quarilin.android.fragment.connect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.WifiHelper;
import com.velvetro.aspects.annotations.ACustomFont;

public class AcceptedWifiNetworksFragment extends BaseBottomFragment {

    protected WifiHelper wifiHelper;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button nextButton;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView skip;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView back;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;

    protected void afterViews() {
        // Records a page view under this fixed name each time the views are set up.
        analyticTracker.pageNav("Close To Router - 2.4");

        screenTitle.setText(R.string.fragment_accepted_wifi_networks_title);
        screenTitle.setVisibility(View.VISIBLE);
        screenMessage.setText(R.string.fragment_accepted_wifi_networks_instruction_message);
        screenMessage.setVisibility(View.VISIBLE);
        bottomConnectionBar.setText(R.string.fragment_accepted_wifi_networks_title);
        // The bar is given the same text as the title but starts as GONE, so it takes no layout
        // space until made visible.
        bottomConnectionBar.setVisibility(View.GONE);
        skip.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNeedHelpClicked() {
        super.onNeedHelpClicked();
    }

    protected void onNextButtonClicked() {
        // The Wi-Fi state is checked at click time, so the branch follows the current adapter
        // state and not the state when the screen opened.
        if (wifiHelper.isWifiEnabled()) {
            navigationManager.showEnterPasswordPage(false);
        } else {
            navigationManager.showEnableWifiPage();
        }
    }

    protected void onSkipClicked() {
        cancelSetup();
    }

    protected void onBackClicked() {
        navigationManager.showPlaceAnovaCloseToRouterPage(true);
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        screenTitle.setVisibility(View.VISIBLE);
        skip.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        // INVISIBLE hides these views but keeps their layout space, unlike the GONE used for the
        // bottom bar.
        screenTitle.setVisibility(View.INVISIBLE);
        skip.setVisibility(View.INVISIBLE);
        back.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }
}
