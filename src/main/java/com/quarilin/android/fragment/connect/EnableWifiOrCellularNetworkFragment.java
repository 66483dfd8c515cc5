/*
 * Shows a screen asking the user to turn on Wi-Fi or cellular data, with a button to try again.
 * The view fields are assigned by the subclass before afterViews runs; afterViews sets the texts
 * and places the phone image. onActivityCreated then picks the collapsed or expanded look from
 * slidingUpView. The done button checks connectivity at click time and either opens the reconnect
 * page or repeats the message as a toast, and notify treats action 4 the same as a successful
 * retry.
 */
package com.quarilin.android.fragment.connect;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NetworkAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANetworkAvailability;

import org.aspectj.runtime.internal.AroundClosure;

public class EnableWifiOrCellularNetworkFragment extends BaseBottomFragment {

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    protected ImageView phoneImage;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button doneButton;

    protected RelativeLayout needHelpContainer;

    protected ImageButton slide;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;

    @ANetworkAvailability
    private boolean networkAvailable;

    /**
     * Runs only once every view field below is assigned, since none is null-checked here. The
     * bottom bar starts GONE; onActivityCreated later makes it VISIBLE or INVISIBLE.
     */
    protected void afterViews() {
        screenTitle.setText(R.string.fragment_enable_wifi_title);
        screenTitle.setVisibility(View.VISIBLE);

        screenMessage.setText(R.string.fragment_enable_wifi_message);
        screenMessage.setVisibility(View.VISIBLE);

        bottomConnectionBar.setText(R.string.fragment_enable_wifi_or_cellular_network_title);
        bottomConnectionBar.setVisibility(View.GONE);

        bottomConnectionBar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_white, 0, 0, 0);
        needHelpContainer.setVisibility(View.VISIBLE);
        doneButton.setText(R.string.common_try_again);
        // Replaces the image's layout params from the layout file, so margin and placement come
        // only from here: a 33 dp top margin converted to pixels, centred, below the
        // screen_message sibling.
        RelativeLayout.LayoutParams phoneImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneImageParams.topMargin = Utils.dpiToPixels(33.0F);
        phoneImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        phoneImageParams.addRule(RelativeLayout.BELOW, R.id.screen_message);
        phoneImage.setLayoutParams(phoneImageParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Collapsed shows the header bar and hides the slide button and title; expanded keeps the
        // bar's space with INVISIBLE and shows the slide button and title again.
        if (slidingUpView.isCollapsed()) {
            bottomConnectionBar.setVisibility(View.VISIBLE);
            slideToBottom();
        } else {
            bottomConnectionBar.setVisibility(View.INVISIBLE);
            slideToTop();
        }
    }

    @Override
    protected void onNeedHelpClicked() {
        super.onNeedHelpClicked();
    }

    @Override
    protected void onSlideClicked() {
        collapseScreen();
    }

    // Network advice for reads of networkAvailable: asks the system for the active network.
    private static final boolean readNetworkAvailable(EnableWifiOrCellularNetworkFragment fragment,
            EnableWifiOrCellularNetworkFragment target, NetworkAspect aspect,
            AroundClosure aroundClosure) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so this gets the system
        // ConnectivityManager through the application context.
        ConnectivityManager connectivityManager = (ConnectivityManager) VelvetroApplication.getInstanceAlt()
                .getSystemService("connectivity");
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means no default network, which gives false; a network that is still
        // connecting already counts as available.
        return activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();
    }

    // Plain read of the annotated field; not called, the advice computes the value itself.
    private static final boolean readNetworkAvailableField(EnableWifiOrCellularNetworkFragment fragment,
            EnableWifiOrCellularNetworkFragment target) {
        return target.networkAvailable;
    }

    protected void onDoneButtonClicked() {
        // Calls the connectivity check directly, so the answer reflects the network at the moment
        // of the click.
        if (readNetworkAvailable(this, this, NetworkAspect.aspectOf(), null)) {
            navigationManager.showReconnectWiFiPage();
        } else {
            Utils.showToast(R.string.fragment_enable_wifi_message);
        }
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        slide.setVisibility(View.VISIBLE);
        screenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        slide.setVisibility(View.INVISIBLE);
        screenTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }


    @Override
    public Object notify(Bundle bundle) {
        int action = extractAction(bundle);

        // Returns true for action 4 after opening the reconnect page; every other action goes to
        // the base class unchanged.
        if (4 == action) {
            navigationManager.showReconnectWiFiPage();
            return true;
        } else {
            return super.notify(bundle);
        }
    }

}
