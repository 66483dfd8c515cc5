/*
 * Shows the lost-connection screen inside a sliding panel that can collapse to a bottom bar, and
 * offers a way back to the page the user came from. prevPage is set from the fragment arguments
 * before the views exist, and it picks both the cooker image and the reconnect page that the
 * try-again button opens. afterViews fills in the texts, image and bar once the views are bound.
 * onActivityCreated then shows the bar and collapses the layout if the panel is already collapsed.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class ConnectionLostFragment extends BaseBottomFragment {

    private static final String TAG = ConnectionLostFragment.class.getSimpleName() ;

    /**
     * Simple class name of the page that opened this screen; it is compared with the two reconnect
     * fragments, and null or any other value matches neither.
     */
    String prevPage;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    protected ImageView cookerImage;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button findAnova;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;

    protected ImageButton slide;


    @Override
    protected boolean needHandleDisconnect() {
        return false;
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    public void afterViews() {
        screenTitle.setText(R.string.fragment_connection_lost_title);
        screenTitle.setVisibility(View.VISIBLE);
        slide.setVisibility(View.VISIBLE);

        screenMessage.setText(R.string.fragment_connection_lost_message);
        screenMessage.setVisibility(View.VISIBLE);

        bottomConnectionBar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_white, 0, R.drawable.ic_notification_white, 0);
        bottomConnectionBar.setBackgroundResource(R.color.colorAnovaRed);
        bottomConnectionBar.setText(R.string.fragment_connection_lost_title);
        // The bar starts hidden and becomes visible only in onActivityCreated, when the sliding
        // panel is already collapsed.
        bottomConnectionBar.setVisibility(View.GONE);

        cookerImage.setImageResource(getCookerImage());

        // Reports this screen to the status-bar listener and to analytics once the views are
        // filled.
        statusBarEvent.updated("lost_connection");
        analyticTracker.pageNav("Lost Connection");


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after afterViews has set up the bar; slideToBottom then hides the title and slide
        // button to match the collapsed panel.
        if (slidingUpView != null && slidingUpView.isCollapsed()) {
            bottomConnectionBar.setVisibility(View.VISIBLE);
            slideToBottom();
        }
    }

    protected void onTryAgainClicked() {
        // Calling equals on the class name keeps a null prevPage from throwing; when prevPage
        // names neither reconnect page, the click does nothing.
        if (ReconnectBTFragment.class.getSimpleName().equals(prevPage)) {
            navigationManager.showReconnectBTPage();
        } else if (ReconnectWiFiFragment.class.getSimpleName().equals(prevPage)) {
            navigationManager.showReconnectWiFiPage();
        }
    }

    @Override
    protected void onNeedHelpClicked(){
        super.onNeedHelpClicked();
    }

    private int getCookerImage() {

        // Any prevPage other than the Bluetooth reconnect page, null included, gets the Wi-Fi
        // image.
        return ReconnectBTFragment.class.getSimpleName().equals(prevPage)
                ? R.drawable.img_diconnected_bt_pc
                : R.drawable.img_disconnected_wifi_pc;
    }

    @Override
    protected void onSlideClicked() {
        collapseScreen();
    }

    @Override
    protected void slideToTop() {
        slide.setVisibility(View.VISIBLE);
        screenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        // INVISIBLE rather than GONE keeps the space of the title and slide button in the layout
        // while they are hidden.
        slide.setVisibility(View.INVISIBLE);
        screenTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }

}
