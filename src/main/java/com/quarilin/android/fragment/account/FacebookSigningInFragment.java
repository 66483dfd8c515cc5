/*
 * Screen shown during Facebook sign-in. It reads a title and a message from its arguments in
 * onCreate and returns them through getTitle and getMessage. The presenter drives it through the
 * FacebookSigningInView calls: navigation to the signed-up or signed-in page, error dialogs,
 * storing user data, and the progress animation. In onActivityCreated the fragment applies its
 * fonts and hides the hashtag.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.account.FacebookSigningInPresenter;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

public class FacebookSigningInFragment extends BaseAccountProgressFragment implements FacebookSigningInView {

    /*package*/ FacebookSigningInPresenter facebookSigningInPresenter;

    /**
     * Read by AnovaAnnotations.process, which sets the semibold font on hashTag when the field is
     * not null.
     */
    @Font(Fonts.ProximaSemiBold)
    protected TextView hashTag;

    protected FacebookSDKWrapper facebookSDKWrapper;

    private int title;

    private int message;

    protected AccountService accountService;

    @Override
    protected int getTitle() {
        return title;
    }

    @Override
    protected int getMessage() {
        return message;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the superclass call, so hashTag is already bound when its font is set. It is
        // then hidden.
        AnovaAnnotations.process(this);

        hashTag.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when "EXTRA_TITLE" or "EXTRA_MESSAGE" is missing, so callers
        // must put both keys.
        title = getArguments().getInt("EXTRA_TITLE");
        message = getArguments().getInt("EXTRA_MESSAGE");
    }

    @Override
    public void showSignedUpPage() {
        accountNavigationManager.showSignedUpPage();
    }

    @Override
    public void showSignedInPage() {
        accountNavigationManager.showSignedInPage();
    }

    @Override
    public void showError(final String errorMessage) {
        // Shows a generic title together with the presenter's message text, then navigates back.
        DialogsManager.showSimpleDialog(getString(R.string.common_something_wrong),
                errorMessage);
        accountNavigationManager.goBack();
    }

    @Override
    public void saveUserData(final String userData) {
        // Always written under the fixed key "last_user_id_access_token", replacing any earlier
        // value.
        UserPrefs.putString(getContext(), "last_user_id_access_token", userData);
    }

    @Override
    public void showProgressView() {
        // progressDotsView comes from the base class; hideProgressView stops the same animation.
        progressDotsView.startAnimation();
    }

    @Override
    public void hideProgressView() {
        progressDotsView.stopAnimation();
    }
}
