/*
 * Shared base for the account-flow fragments. It holds the argument keys these screens pass to
 * each other, and when it attaches it takes the hosting activity as an
 * AccountActivityNavigationManager if the activity implements that interface. Its keyboard manager
 * is injected once the activity exists. A skip either asks the user to confirm cancelling setup,
 * with the dialog's answer coming back through onActivityResult, or goes straight back. Links open
 * through an ACTION_VIEW intent, and the keyboard can be dismissed from whichever view has focus.
 */
package com.quarilin.android.fragment.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.fragment.recipes.BaseMvpFragment;
import com.quarilin.android.manager.AccountActivityNavigationManager;
import com.quarilin.android.manager.AccountNavigationManager;
import com.quarilin.android.manager.BaseNavigationManager;
import com.quarilin.android.manager.DialogsManager;

public class BaseAccountFragment extends BaseMvpFragment {

    public static final String EXTRA_USER_NAME = "EXTRA_USER_NAME";
    public static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static final String EXTRA_ACCOUNT_FORM_DATA = "EXTRA_ACCOUNT_FORM_DATA";
    public static final String EXTRA_VERIFICATION_CODE = "EXTRA_VERIFICATION_CODE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * Request code that ties the cancel-setup dialog to its answer in onActivityResult; results
     * with any other code are ignored there.
     */
    private static final int REQUEST_CODE_CANCEL_SETUP = 103;

    /**
     * Set by the application component's inject call in onActivityCreated, so hideKeyboard can
     * rely on it only after that callback.
     */
    InputMethodManager inputMethodManager;

    /**
     * Three seconds in milliseconds: 3 * 1000 = 3000.
     */
    protected static final int DEFAULT_FRAGMENT_DELAY_TIME = 3 * 1000;

    /**
     * Screen mode, filled from the "mode" fragment argument. The default 0 is the only value for
     * which onSkip offers the cancel-setup dialog.
     */
    int mode;

    /**
     * Stays null unless the attached context implements AccountActivityNavigationManager, which is
     * why onSkip checks it before each use.
     */
    protected AccountActivityNavigationManager accountActivityNavigationManager;

    protected AccountNavigationManager accountNavigationManager = new AccountNavigationManager();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the navigator only when it implements the interface; any other host
        // leaves the field null.
        if (context instanceof AccountActivityNavigationManager) {
            accountActivityNavigationManager = (AccountActivityNavigationManager) getActivity();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection waits until the activity exists, so inputMethodManager and the toolbar factory
        // are null in earlier callbacks.
        AnovaApplication.getAppComponent().inject(this);
    }

    protected void onSkip() {
        // When the activity was started for a result and mode is 0, the user is asked to confirm
        // first. Any other mode, or a normal start, goes back at once, and without a navigator
        // nothing happens.
        if (accountActivityNavigationManager != null
                && accountActivityNavigationManager.isActivityCalledForResult() && mode == 0) {
            DialogsManager.showCancelSetupDialog(this, REQUEST_CODE_CANCEL_SETUP);
        } else if (accountActivityNavigationManager != null) {
            accountActivityNavigationManager.goBack();
        }
    }

    @Override
    protected BaseNavigationManager getNavigationManager() {
        return accountNavigationManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a positive answer to the cancel-setup dialog navigates back; any other result
        // leaves the screen as it is.
        if (REQUEST_CODE_CANCEL_SETUP == requestCode
                && Activity.RESULT_OK == resultCode) {
            accountActivityNavigationManager.goBack();
        }
    }

    protected void onLinkClicked(String url) {
        // Null or empty URLs are ignored, so no activity is started for them.
        if (!TextUtils.isEmpty(url)) {
            Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(openBrowser);
        }
    }

    protected void hideKeyboard() {
        // There is nothing to hide when no view holds focus. Otherwise focus is cleared first, and
        // that view's window token is used to close the soft keyboard.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
