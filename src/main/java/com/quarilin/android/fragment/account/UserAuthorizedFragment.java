/*
 * Confirmation screen for an authorized user: it shows the hashtag and the user name, and starts
 * user registration in UserAwsIntentService_ after the main activity is opened.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.View;

import com.quarilin.android.service.UserAwsIntentService_;

public class UserAuthorizedFragment extends ConfirmedFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hashTag.setVisibility(View.VISIBLE);
        setUserNameIfExist();
    }

    @Override
    protected void showMainActivity() {
        super.showMainActivity();
        // Runs after the base class has opened the main activity.
        UserAwsIntentService_.intent(getContext()).registerUser().start();
    }
}
