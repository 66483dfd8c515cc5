/*
 * Success screen built on the base fragment's shared views: afterViews relabels the button and
 * texts, hides the main image and shows the success block, icon and bottom link. The sub text
 * stays invisible until showDefaultSuccessText or showFacebookSuccessText is called, and
 * showDisplayName reveals the name view. Click handlers open an email or dial screen, logging when
 * no app handles the intent, and notify answers action messages.
 */
package com.quarilin.android.fragment.garnolix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.presenter.garnolix.WifiConnectivitySuccessPresenter;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.Logger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

public class WifiConnectivitySuccessFragment
        extends BaseGarnoLixFragment
        implements ManageableFragment, WifiConnectivitySuccessView {

    private static final String TAG = WifiConnectivitySuccessFragment.class.getSimpleName();

    /**
     * Null until afterViews runs the injection.
     */
    @Inject
    GarnoLixSDKWrapper garnoLixSDKWrapper;


    /**
     * Filled in by the presenters binder's bind, hence not private.
     */
    @InjectPresenter
    WifiConnectivitySuccessPresenter wifiConnectivitySuccessPresenter;

    @ViewById
    public LinearLayout successBlock;
    @ViewById
    public ImageView successIcon;
    @ViewById
    @ACustomFont(R.string.font_proxima_nova_semibold)
    public TextView infoText;

    @ViewById
    @ACustomFont(R.string.font_proxima_nova_semibold)
    public TextView displayName;

    @AfterViews
    public void afterViews() {
        // Injection happens here rather than in onCreate, so garnoLixSDKWrapper is null until the
        // views are bound.
        AnovaApplication.getAppComponent().inject(this);

        positiveButton.setText(R.string.common_support_email_text);
        mainText.setText(R.string.fragment_wifi_connectivity_success_main_text);
        subText.setText(R.string.fragment_wifi_connectivity_success_sub_text);

        // INVISIBLE keeps the sub text's space reserved so showing it later does not shift the
        // layout, whereas GONE on the main image frees its space.
        subText.setVisibility(View.INVISIBLE);
        mainImage.setVisibility(View.GONE);
        bottomLink.setVisibility(View.VISIBLE);
        successBlock.setVisibility(View.VISIBLE);
        successIcon.setVisibility(View.VISIBLE);
    }

    @Click
    public void onSendEmailClick() {
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:support@vendor.example"));
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_wifi_scan_email_title));
        // The body ends with the dashboard URL from the wrapper, so this needs afterViews to have
        // injected it first.
        email.putExtra(Intent.EXTRA_TEXT, getString(R.string.title_wifi_scan_email_body) + garnoLixSDKWrapper.getUserDashboardUrl());
        // When no app can handle the intent, the exception is only logged and the screen stays as
        // it is.
        try {
            startActivity(email);
        } catch (ActivityNotFoundException ex) {
            Logger.d(TAG, "Error: ", ex);
        }
    }

    @Click
    public void onCallClick() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        String number = "tel:" + "555-555-0100";
        intent.setData(Uri.parse(number));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Logger.d(TAG, "Error: ", ex);
        }
    }

    @Override
    public Object notify(Bundle data) {
        // For example, action 5 returns true after leaving the screen, while action 3 returns
        // null, marking the message as not handled here.
        int action = extractAction(data);
        // Action 5 closes this screen and goes back to the main fragment
        if (5 == action) {
            returnToMainFragment();
        } else return null;
        return true;
    }

    @Override
    public void showDefaultSuccessText() {
        // Reveals the default sub text already set in afterViews without changing it.
        subText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFacebookSuccessText() {
        // Replaces the default sub text before revealing it.
        subText.setText(R.string.fragment_wifi_connectivity_success_sub_text_for_facebook);
        subText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisplayName(String name) {
        displayName.setText(name);
        displayName.setVisibility(View.VISIBLE);
    }

}
