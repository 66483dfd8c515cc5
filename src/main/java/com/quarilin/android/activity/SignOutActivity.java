package com.quarilin.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;

public class SignOutActivity extends BaseActivity {
    protected ImageView back;
    @Font(Fonts.ProximaSemiBold)
    protected TextView hashTag;
    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;
    @Font(Fonts.ProximaARegular)
    protected TextView screenMessage;
    AnalyticTracker analyticTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnovaApplication.getAppComponent().inject(this);
    }

    protected void afterViews() {
        // Must run after the views are bound, since the delegate skips fields that are still null.
        AnovaAnnotations.process(this);
        back.setVisibility(View.GONE);
        screenTitle.setText(R.string.fragment_sign_out_title);
        screenMessage.setText(R.string.fragment_sign_out_message);
        String userName = UserPrefs.getString(this, "last_used_username", null);
        if (userName != null) {
            hashTag.setText(Utils.capitalizeFirstLetter(userName));
            // Cleared after display, so the name is shown only on the next sign-out screen.
            UserPrefs.putString(this, "last_used_username", null);
        }
        analyticTracker.userSignedOut();
        // SignOutActivity_ overrides this to start MainActivity_ after a 3000 ms delay.
        showMainPage();
    }

    protected void showMainPage() {
        MainActivity_.intent(this).start();
        finish();
    }
}
