/*
 * Base for confirmation screens. It hides the back control, applies the annotated fonts after the
 * views are bound, and can fill the hashtag line with the last used username read from user
 * preferences.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;

public class BaseConfirmationFragment extends BaseAccountFragment {

    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;

    protected ImageView back;

    @Font(Fonts.ProximaRegular)
    protected TextView screenMessage;

    @Font(Fonts.ProximaSemiBold)
    protected TextView hashTag;

    public void afterViews() {
        AnovaAnnotations.process(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hidden so the confirmation screen offers no back control.
        back.setVisibility(View.GONE);
    }

    protected void setUserNameIfExist() {
        // When the stored username is null or empty, the hashtag keeps its current text; otherwise
        // it shows the name passed through capitalizeFirstLetter.
        final String userName = UserPrefs.getString(getContext(), "last_used_username", null);
        if (!TextUtils.isEmpty(userName)) {
            hashTag.setText(Utils.capitalizeFirstLetter(userName));
        }
    }
}
