/*
 * Shows a prompt to turn Bluetooth on, inside a panel that slides between expanded and collapsed
 * states. The button handler starts the system enable-Bluetooth request. Once the user accepts,
 * onActivityResult uses calledClassName to pick the connect page to return to. The slide callbacks
 * and onActivityCreated keep the screen title and the bottom bar from showing at the same time.
 */
package com.quarilin.android.fragment.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class EnableBluetoothFragment extends BaseBottomFragment {

    /**
     * Request code passed to startActivityForResult; onActivityResult ignores results carrying any
     * other code.
     */
    protected static final int REQUEST_ENABLE_BT = 1;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button enableBtButton;

    protected ImageButton slide;

    /**
     * Tag of the page that opened this screen, compared with each candidate page's TAG; it stays
     * null when no such argument was supplied, and then no navigation follows.
     */
    String calledClassName;

    /**
     * Runs at the end of onViewChanged in EnableBluetoothFragment_, after every view field and
     * click handler is bound.
     */
    public void afterViews() {
        analyticTracker.pageNav("Enable Bluetooth");
        bottomConnectionBar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_white, 0, 0, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        analyticTracker.userInformEnableBluetooth();

        screenTitle.setText(R.string.fragment_enable_bluetooth_title);
        screenTitle.setVisibility(View.VISIBLE);

        screenMessage.setText(R.string.fragment_enable_bluetooth_message);
        slide.setVisibility(View.VISIBLE);

        bottomConnectionBar.setText(R.string.fragment_enable_bluetooth_title);

        // An expanded panel hides the bottom bar and keeps the title. A collapsed panel, or no
        // panel at all, leaves the bar showing and hides the title.
        if (slidingUpView != null && !slidingUpView.isCollapsed()) {
            bottomConnectionBar.setVisibility(View.GONE);
        } else {
            screenTitle.setVisibility(View.INVISIBLE);
        }
    }

    protected void onTurnBluetoothClicked() {
        requestEnableBt();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted enable request navigates; a refusal or an unmatched calledClassName
        // leaves the user on this screen, and super is still called in every case.
        if (REQUEST_ENABLE_BT == requestCode && android.app.Activity.RESULT_OK == resultCode) {
            if (ConnectViaBluetoothFragment.TAG.equals(calledClassName)) {
                navigationManager.showConnectViaBluetoothPage();
            } else if (ReconnectBTFragment.TAG.equals(calledClassName)) {
                navigationManager.showReconnectBTPage();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestEnableBt() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        screenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        screenTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSlideClicked() {
        super.onSlideClicked();
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }
}
