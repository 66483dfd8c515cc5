/*
 * Configures one step of the connection setup flow. afterViews reports a page view to
 * analyticTracker, fills the title and message from string resources and hides the bottom bar.
 * Next, back and skip hand off to navigationManager or cancelSetup. The bottom bar serves as the
 * header view for sliding: slideToTop and slideToBottom show or hide the title and navigation
 * links, and tapping the bar expands the fragment.
 */
package com.quarilin.android.fragment.connect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class PlaceAnovaCloseToRouterFragment extends BaseBottomFragment {

    public PlaceAnovaCloseToRouterFragment() {
    }

    /**
     * Assumes the view fields are already bound. 0 is View.VISIBLE and 8 is View.GONE, so the bar
     * gets its text but takes no space while hidden.
     */
    protected void afterViews() {
        analyticTracker.pageNav("Close To Router - 5 Feet");
        screenTitle.setText(R.string.fragment_place_anova_close_to_router_top_message);
        screenTitle.setVisibility(0);
        screenMessage.setText(R.string.fragment_place_anova_close_to_router_message);
        screenMessage.setVisibility(0);
        bottomConnectionBar.setText(R.string.fragment_place_anova_close_to_router_top_message);
        bottomConnectionBar.setVisibility(8);
        skip.setVisibility(0);
    }

    @Override
    protected void onNeedHelpClicked() {
        super.onNeedHelpClicked();
    }

    protected void onNextButtonClicked() {
        navigationManager.showAcceptedWifiNetworksPage(false);
    }

    protected void onBackClicked() {
        navigationManager.showConnectAnovaToWifiPage(true);
    }

    protected void onSkipClicked() {
        cancelSetup();
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        screenTitle.setVisibility(0);
        skip.setVisibility(0);
        back.setVisibility(0);
    }

    @Override
    protected void slideToBottom() {
        // 4 is View.INVISIBLE, which hides these views but keeps their layout space, so the screen
        // does not reflow while the fragment sits at the bottom. slideToTop brings them back with
        // 0 (VISIBLE).
        screenTitle.setVisibility(4);
        skip.setVisibility(4);
        back.setVisibility(4);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }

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
    protected TextView needHelpText;
    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView back;
}
