/*
 * Screen that offers buying and learning about the Wi‑Fi cooker, or skipping. afterViews applies
 * fonts through AnovaAnnotations and then sets the texts and visibility of the bound widgets.
 * slideToTop and slideToBottom show or hide the title and skip link. The bottom bar expands the
 * fragment. Skip collapses it and then navigates, while buy and learn more open links through
 * onLinkClicked.
 */
package com.quarilin.android.fragment.connect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.common.Utils;

public class BuyWifiFragment extends BaseBottomFragment {

    @Font(Fonts.ProximaSemiBold)
    protected TextView bottomConnectionBar;
    @Font(Fonts.ProximaBold)
    protected Button buyButton;
    @Font(Fonts.ProximaSemiBold)
    protected TextView learnMore;
    @Font(Fonts.ProximaARegular)
    protected TextView screenMessage;
    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;
    @Font(Fonts.ProximaSemiBold)
    protected TextView skip;

    private static final String TAG = BuyWifiFragment.class.getSimpleName();

    protected void afterViews() {
        // Fonts go first. The lines after it dereference the widgets without null checks, so this
        // method must run only after the fields are bound, as BuyWifiFragment_ does at the end of
        // onViewChanged.
        AnovaAnnotations.process(this);

        screenTitle.setText(R.string.fragment_buy_wifi_screen_title);
        screenTitle.setVisibility(View.VISIBLE);

        screenMessage.setText(R.string.fragment_buy_wifi_screen_message);
        screenMessage.setVisibility(View.VISIBLE);

        skip.setVisibility(View.VISIBLE);

        bottomConnectionBar.setText(R.string.fragment_buy_wifi_screen_title);
        // The bar reuses the title text but starts INVISIBLE, which keeps its layout space, unlike
        // GONE.
        bottomConnectionBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected View getHeaderView(){
        // The bottom bar is what the base class receives as the header view.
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
        expandFragment();
    }

    protected void onSkipClicked() {
        // The navigation is registered on runAfterCollapsed before collapseScreen is called, so it
        // is already in place when the collapse starts.
        runAfterCollapsed.setCallback(new Runnable() {
            @Override
            public void run() {
                navigationManager.showCookingStatusPage();
            }
        });
        collapseScreen();
    }

    protected void onLearnMoreClicked() {
        super.onLinkClicked(Utils.getString(R.string.more_title_anova_wifi), "https://maker.example/cooker");
    }

    protected void onBuyButtonClicked() {
        // Uses the same title as learn more; only the target link differs, and it carries tracking
        // query parameters.
        super.onLinkClicked(Utils.getString(R.string.more_title_anova_wifi), "https://maker.example/store/?utm_source=androidapp&utm_medium=app");
    }
}
