/*
 * Screen that asks the user to connect the device to Wi-Fi. afterViews sets the title and
 * messages, hides the bottom bar, shows skip and records a page view. The connect button branches
 * on sign-in. A signed-in user is tracked and sent on to the next setup page. Anyone else is first
 * sent to the account page for the Wi-Fi connect flow. Skip cancels the setup, and the slide
 * methods switch the title and skip visibility as the sheet moves.
 */
package com.quarilin.android.fragment.connect;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class ConnectAnovaToWifiFragment extends BaseBottomFragment {

    protected RelativeLayout mainScene;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenSubMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button connectAnova;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView skip;

    protected void afterViews() {
        screenTitle.setText(R.string.fragment_connect_anova_to_wifi_title);
        screenTitle.setVisibility(View.VISIBLE);
        screenMessage.setText(R.string.fragment_connect_anova_to_wifi_message);
        screenMessage.setVisibility(View.VISIBLE);
        screenSubMessage.setText(R.string.fragment_connect_anova_to_wifi_sub_message);
        screenSubMessage.setVisibility(View.VISIBLE);

        bottomConnectionBar.setText(R.string.fragment_connect_anova_to_wifi_title);
        // The bar is given its text but starts hidden, and nothing in this class shows it again.
        bottomConnectionBar.setVisibility(View.GONE);
        skip.setVisibility(View.VISIBLE);
        // The page view is recorded each time afterViews runs, so once for every view creation of
        // this fragment.
        analyticTracker.pageNav("Connect Anova");
    }

    protected void onConnectAnovaClicked() {
        if (identityService.isUserSignedIn()) {
            analyticTracker.alreadyLoggedInWhileConnecting();
            // The sign-in check decides the path: a signed-in user goes straight on to the page
            // shown here, while the else branch sends the user to the account page first.
            navigationManager.showPlaceAnovaCloseToRouterPage(false);
        } else {
            //if user wasn't signed in - we need create an account before connecting to WI-FI
            mainActivityNavigationManager.showAccountPageForWifiConnect();
        }

    }

    protected void onSkipClicked() {
        // Skip ends the whole setup through cancelSetup instead of moving to another step.
        cancelSetup();
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        screenTitle.setVisibility(View.VISIBLE);
        skip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        screenTitle.setVisibility(View.INVISIBLE);
        skip.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked() {
        // Tapping the bottom bar expands the sheet again, and the base class calls slideToTop when
        // it moves up.
        expandFragment();
    }
}
