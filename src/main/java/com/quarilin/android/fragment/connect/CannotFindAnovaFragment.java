/*
 * Screen shown when a Bluetooth search finds no device, with a title, a message, try-again, skip
 * and need-help controls, and a bottom bar. afterViews fills the texts. In collapsed mode it also
 * shows the bar and hides the title and skip. Try again goes straight back to the Bluetooth
 * connect page. Skip first collapses the screen and navigates only once collapsing is done.
 * slideToTop and slideToBottom switch the title and skip visibility as the sheet moves.
 */
package com.quarilin.android.fragment.connect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class CannotFindAnovaFragment extends BaseBottomFragment {

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button tryAgainButton;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView skip;

    /**
     * Set from the "collapsedMode" fragment argument by CannotFindAnovaFragment_ in onCreate,
     * before the views are bound; it stays null when that argument is absent.
     */
    protected Boolean collapsedMode;

    protected void afterViews() {
        screenTitle.setText(R.string.fragment_connect_via_bluetooth_can_not_find);
        screenTitle.setVisibility(View.VISIBLE);
        screenMessage.setText(R.string.fragment_connect_via_bluetooth_instruction_message);
        screenMessage.setVisibility(View.VISIBLE);

        skip.setVisibility(View.VISIBLE);

        bottomConnectionBar.setText(R.string.fragment_connect_via_bluetooth_can_not_find);
        // The bar starts hidden and is shown only when the screen opens collapsed.
        bottomConnectionBar.setVisibility(View.GONE);

        if (collapsedMode) {
            bottomConnectionBar.setVisibility(View.VISIBLE);
            // Opening collapsed applies the same hidden title and skip state that slideToBottom
            // gives when the sheet is dragged down.
            slideToBottom();
        }
    }

    @Override
    protected void onNeedHelpClicked() {
        super.onNeedHelpClicked();
    }

    protected void onTryAgainClicked() {
        navigationManager.showConnectViaBluetoothPage();
    }

    protected void onSkipClicked() {
        // Navigation is put into runAfterCollapsed so the page changes only after collapseScreen
        // finishes, not during the collapse.
        runAfterCollapsed.setCallback(new Runnable() {
            @Override
            public void run() {
                navigationManager.showConnectViaBluetoothPage();
            }
        });
        collapseScreen();
    }

    @Override
    protected boolean needHandleDisconnect() {
        return false;
    }

    @Override
    protected View getHeaderView() {
        // The bottom connection bar is the view handed to the base class as this screen's header.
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
}
