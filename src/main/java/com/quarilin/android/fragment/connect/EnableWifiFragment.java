/*
 * Base screen asking the user to turn on Wi-Fi. afterViews fills in the title and message, hides
 * the bottom bar and places the phone image below the message. The done button moves on only when
 * WifiHelper reports Wi-Fi enabled, and otherwise shows the message again as a toast. The view
 * fields and wifiHelper are left for a subclass to assign before afterViews runs.
 */
package com.quarilin.android.fragment.connect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.WifiHelper;
import com.velvetro.aspects.annotations.ACustomFont;

public class EnableWifiFragment extends BaseBottomFragment {

    /**
     * Each annotated field names a font string resource that goes with the view assigned to it.
     */
    @ACustomFont(value = R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(value = R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(value = R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(value = R.string.font_proxima_nova_bold)
    protected Button doneButton;

    protected ImageView phoneImage;

    //Helpers
    protected WifiHelper wifiHelper;

    /**
     * Dereferences every view field without null checks, so it must run only after all of them are
     * bound.
     */
    protected void afterViews() {
        analyticTracker.userInformEnableWifi();
        screenTitle.setText(R.string.fragment_enable_wifi_title);
        screenTitle.setVisibility(View.VISIBLE);
        screenMessage.setText(R.string.fragment_enable_wifi_message);
        screenMessage.setVisibility(View.VISIBLE);
        bottomConnectionBar.setText(R.string.fragment_enable_wifi_title);
        bottomConnectionBar.setVisibility(View.GONE);
        // The 33.0F value is converted by Utils.dpiToPixels and used as the image's top margin,
        // with the image centered horizontally and placed below screen_message.
        int dpfive = Utils.dpiToPixels(33.0F);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dpfive;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, R.id.screen_message);
        phoneImage.setLayoutParams(params);
    }

    protected void onDoneButtonClicked() {
        if (wifiHelper.isWifiEnabled()) {
            navigationManager.showEnterPasswordPage(false);
        } else {
            Utils.showToast(R.string.fragment_enable_wifi_message);
        }
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    /**
     * Shows the title when the panel slides to the top and hides it at the bottom, using INVISIBLE
     * so the title keeps its space.
     */
    @Override
    protected void slideToTop() {
        screenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        screenTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }
}
