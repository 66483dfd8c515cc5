/*
 * Shows the failed Bluetooth connection screen. afterViews fills in the title, message and bottom
 * bar, repositions the phone and cooker images, applies any Bluetooth status passed in, and starts
 * in the collapsed layout when collapsedMode is set. Try again and a granted permission both
 * reopen the Bluetooth connect page with true, while skip hands the no-argument call to
 * runAfterCollapsed and then collapses the screen. slideToTop and slideToBottom show or hide the
 * title and skip link as the screen expands or collapses.
 */
package com.quarilin.android.fragment.connect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.bluetooth.PhoneBluetoothStatus;
import com.velvetro.aspects.annotations.ACustomFont;

public class UnsuccessfulConnectFragment extends BaseConnectBTFragment
{

    /**
     * Set from the fragment arguments before the views are bound; null when none was passed, in
     * which case afterViews skips handlePhoneBluetoothStatus.
     */
    protected PhoneBluetoothStatus phoneBluetoothStatus;

    /**
     * Read from the fragment arguments; when true, afterViews shows the bottom bar and hides the
     * title and skip link.
     */
    protected Boolean collapsedMode;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;
    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView skip;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    protected ImageView phoneImage;
    protected ImageView cookerImage;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button tryAgainButton;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;

    @Override
    public int getPageId()
    {
        return R.layout.fragment_unsuccessful_connect;
    }

    @Override
    public void onPermissionGranted()
    {
        navigationManager.showConnectViaBluetoothPage(true);
    }

    /**
     * Runs from onViewChanged in UnsuccessfulConnectFragment_ once every view field has been
     * bound.
     */
    protected void afterViews()
    {
        screenTitle.setText(R.string.common_unsuccessful);
        screenTitle.setVisibility(View.VISIBLE);
        screenMessage.setText(R.string.fragment_connect_via_bluetooth_header_unsuccessful_message);
        screenMessage.setVisibility(View.VISIBLE);
        bottomConnectionBar.setText(R.string.common_unsuccessful);
        // The bottom bar starts hidden and takes no space; only the collapsedMode branch below
        // makes it visible.
        bottomConnectionBar.setVisibility(View.GONE);
        skip.setVisibility(View.VISIBLE);

        analyticTracker.pageNav("Bluetooth Unsuccessful");

        // Replaces the phone image's layout params entirely, so size, margins or rules from the
        // layout file are dropped in favour of these: wrap content, centered horizontally, above
        // the connection result icon, with a bottom margin of 17 passed through Utils.dpiToPixels.
        RelativeLayout.LayoutParams phoneImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        phoneImageParams.bottomMargin = Utils.dpiToPixels(17);
        phoneImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        phoneImageParams.addRule(RelativeLayout.ABOVE, R.id.connection_result_icon);
        phoneImage.setLayoutParams(phoneImageParams);

        // Unlike the phone image, the cooker keeps its existing params and only its bottom margin
        // changes; the cast requires its parent to be a RelativeLayout.
        RelativeLayout.LayoutParams cookerImageParams = (RelativeLayout.LayoutParams) cookerImage.getLayoutParams();
        cookerImageParams.bottomMargin = Utils.dpiToPixels(40);
        cookerImage.setLayoutParams(cookerImageParams);

        if(hasPhoneBluetoothStatus())
        {
            handlePhoneBluetoothStatus(phoneBluetoothStatus);
        }

        // Comes after the status handling, so the collapsed layout is applied last.
        if(collapsedMode)
        {
            bottomConnectionBar.setVisibility(View.VISIBLE);
            slideToBottom();
        }
    }

    private boolean hasPhoneBluetoothStatus()
    {
        return phoneBluetoothStatus != null;
    }

    @Override
    protected void onNeedHelpClicked()
    {
        super.onNeedHelpClicked();
    }

    protected void onTryAgainClicked()
    {
        navigationManager.showConnectViaBluetoothPage(true);
    }

    /**
     * Stores the navigation in runAfterCollapsed before calling collapseScreen instead of
     * navigating here directly; unlike try again it uses the no-argument
     * showConnectViaBluetoothPage.
     */
    protected void onSkipClicked()
    {
        runAfterCollapsed.setCallback(new Runnable()
        {
            @Override
            public void run()
            {
                navigationManager.showConnectViaBluetoothPage();
            }
        });
        collapseScreen();
    }

    /**
     * The bottom bar is the header view, the same view whose click runs onBottomBarClicked.
     */
    @Override
    protected View getHeaderView()
    {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop()
    {
        screenTitle.setVisibility(View.VISIBLE);
        skip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom()
    {
        screenTitle.setVisibility(View.INVISIBLE);
        skip.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked()
    {
        expandFragment();
    }

    /**
     * Opts this screen out of disconnect handling by returning false.
     */
    @Override
    protected boolean needHandleDisconnect()
    {
        return false;
    }
}
