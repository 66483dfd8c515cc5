/*
 * Shows a screen asking for coarse location permission, with a learn-more paragraph whose middle
 * portion is a tappable link that opens a web page in a viewer app. The button handler requests
 * the permission, and onPermissionGranted returns to the page named by prevPage. The slide
 * callbacks show or hide the title and the slide button together. onActivityCreated switches to
 * the collapsed look when the sliding panel is already collapsed.
 */
package com.quarilin.android.fragment.connect;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.velvetro.aspects.annotations.ACustomFont;

public class EnableLocationAccessFragment extends BaseConnectBTFragment {

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView learnMore;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView enableLocationButton;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button findAnova;

    protected ImageButton slide;

    /**
     * Simple class name of the page that opened this screen; onPermissionGranted compares it with
     * the names of the two connect pages, and any other value, null included, leads to no
     * navigation.
     */
    String prevPage;

    public void afterViews() {
        analyticTracker.pageNav("Enable Location Access");

        screenTitle.setText(R.string.fragment_enable_location_access_title);
        screenTitle.setVisibility(View.VISIBLE);
        slide.setVisibility(View.VISIBLE);

        screenMessage.setText(R.string.fragment_enable_location_access_message);
        screenMessage.setVisibility(View.VISIBLE);

        bottomConnectionBar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_white, 0, 0, 0);
        bottomConnectionBar.setBackgroundResource(R.color.colorAnovaBlue);
        bottomConnectionBar.setText(R.string.fragment_enable_location_access_title);
        // The bottom bar starts hidden; onActivityCreated shows it again only when the sliding
        // panel is collapsed.
        bottomConnectionBar.setVisibility(View.GONE);

        setLearnMoreText();
    }

    private void setLearnMoreText() {
        String learMoreDesc = Utils.getString(R.string.fragment_enable_location_access_learn_more_text);
        Spannable learnMoreSpan = new SpannableString(learMoreDesc);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onLinkClicked("https://developer.android.com/about/versions/marshmallow/android-6.0-changes.html#behavior-hardware-id");
            }
        };
        // Characters 79 to 99 of the text become a colored, clickable link
        learnMoreSpan.setSpan(clickableSpan, 79, 99, 0x12);
        // The color span covers the same 79 to 99 range as the clickable span, so the link text is
        // both tinted and tappable. Both offsets require the string to be at least 99 characters
        // long.
        learnMoreSpan.setSpan(new ForegroundColorSpan(
            ContextCompat.getColor(getContext(), R.color.colorAnovaBlue)),79, 99, 0x12);
        learnMore.setText(learnMoreSpan);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it onClick
        // would never fire.
        learnMore.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onLinkClicked(String link) {
        // A null or empty link is ignored rather than starting a viewer.
        if (!TextUtils.isEmpty(link)) {
            Intent linkIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(linkIntent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the panel is already collapsed, the bar set GONE in afterViews is brought back, and
        // slideToBottom hides the title and the slide button.
        if (slidingUpView != null && slidingUpView.isCollapsed()) {
            bottomConnectionBar.setVisibility(View.VISIBLE);
            slideToBottom();
        }
    }

    protected void onEnableLocationAccessClicked() {
        // A RuntimeException from the permission request is caught and reported with a retry toast
        // instead of propagating.
        try {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } catch (RuntimeException e) {
            Utils.showToast(R.string.common_try_again);
        }
    }

    /**
     * Collapses the screen instead of deferring to the base slide handler.
     */
    @Override
    protected void onSlideClicked() {
        collapseScreen();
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
    protected int getPageId() {
        return R.layout.fragment_enable_location_access;
    }

    @Override
    protected void onPermissionGranted() {
        // The reconnect page is checked before the connect page; a prevPage matching neither name
        // leaves the user on this screen.
        if (ReconnectBTFragment.class.getSimpleName().equals(prevPage)) {
            navigationManager.showReconnectBTPage();
        } else if (ConnectViaBluetoothFragment.class.getSimpleName().equals(prevPage)) {
            navigationManager.showConnectViaBluetoothPage();
        }
    }
}
