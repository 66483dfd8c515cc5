package com.quarilin.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.dao.AccountFormDataDao;
import com.quarilin.android.manager.AccountActivityNavigationManager;
import com.quarilin.android.manager.AccountNavigationManager;
import com.quarilin.android.mapper.ByteArrayToParcelableMapper;
import com.quarilin.android.mapper.ParcelableToByteArrayMapper;
import com.quarilin.android.pojo.DeepLink;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.presenter.account.AnovaForgotPasswordManager;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;
import com.velvetro.common.Logger;

/**
 * Hosts the account pages, keeps the form data for them (AccountFormDataDao) and serves as their
 * navigation target.
 */
public class AccountActivity extends BaseActivity implements AccountFormDataDao, AccountActivityNavigationManager {

    private static final String TAG = AccountActivity.class.getSimpleName();

    public static final String EXTRA_ACCOUNT_FORM_DATA = "EXTRA_ACCOUNT_FORM_DATA";
    public static final int MODE_NORMAL = 0;

    private AccountNavigationManager accountNavigationManager = new AccountNavigationManager();
    private byte[] accountFormData;
    AccountService accountService;
    FacebookSDKWrapper facebookSDKWrapper;
    AnovaForgotPasswordManager forgotPasswordManager;
    int mode = MODE_NORMAL;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes a null Bundle, so a VIEW link that reaches the running activity is always opened.
        if (needOpenDeepLink(intent, null)) {
            openPageByIntent(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account pages go in activity_frame.
        setContentView(R.layout.activity_fragment_host);
        // Injection must come first, because accountService and facebookSDKWrapper are used below.
        AnovaApplication.getAppComponent().inject(this);

        accountNavigationManager.init(getSupportFragmentManager());
        // After recreation the fragment manager restores its pages, so the sign-in page is added
        // only on a fresh start.
        if (savedInstanceState == null && mode == MODE_NORMAL) {
            accountNavigationManager.showSingInPage();
        }

        // Checks run in order: a deep link wins, then a Facebook user with no stored account gets
        // the terms page, then a signed-in user goes to the main screen.
        if (needOpenDeepLink(getIntent(), savedInstanceState)) {
            openPageByIntent(getIntent());
        } else if (facebookSDKWrapper.isSignedInUser() && !accountService.accountIdExist(facebookSDKWrapper.getUserId())) {
            accountNavigationManager.showTermsOfService(null);
        } else if (accountService.isSignedInUser(AccountActivity.this)) {
            showMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        accountNavigationManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Bundle data = new Bundle();
        data.putInt("EXTRA_ACTION", 5);
        // The current fragment consumes back by returning a Boolean. Any other result, null
        // included, falls through to the default behaviour.
        Object result = accountNavigationManager.notifyCurrentFragment(data);
        if (!(result instanceof Boolean)) {
            super.onBackPressed();
        }
    }


    @Override
    public void showMainActivity() {
        // The flag is written before leaving, in either branch.
        UserPrefs.putBoolean(this, "account_user_signed_in", true);
        // When started for a result, returns RESULT_OK to the caller instead of opening
        // MainActivity_.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            MainActivity_.intent(this).start();
        }
        finish();
    }

    @Override
    public void goBack() {
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            // The caller receives RESULT_CANCELED with action code 9.
            intent.putExtra("EXTRA_ACTION", 9);
            setResult(RESULT_CANCELED, intent);
        } else {
            MainActivity_.intent(this).start();
        }
        finish();
    }

    @Override
    public boolean isActivityCalledForResult() {
        return (getCallingActivity() != null);
    }


    //              @@@  IMPLEMENTATION AccountFormDataDao  @@@


    @Override
    public void save(AccountFormData accountFormData) {
        // Kept as marshalled bytes so it goes straight into the saved-state Bundle.
        ParcelableToByteArrayMapper mapper = ParcelableToByteArrayMapper.create(accountFormData);
        this.accountFormData = mapper.marshall();
    }

    @Override
    public AccountFormData getLastAccountFormData() {
        ByteArrayToParcelableMapper mapper = ByteArrayToParcelableMapper.create(accountFormData);
        return (AccountFormData) mapper.unmarshall(AccountFormData.CREATOR);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under EXTRA_ACCOUNT_FORM_DATA and read back in onRestoreInstanceState.
        outState.putByteArray(EXTRA_ACCOUNT_FORM_DATA, accountFormData);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        accountFormData = savedInstanceState.getByteArray(EXTRA_ACCOUNT_FORM_DATA);
    }

    //              @@@  PRIVATE  @@@


    private void openPageByIntent(Intent intent) {
        DeepLink deepLink = DeepLink.create(intent.getData());
        Logger.d(TAG, "Open page by intent: " + deepLink);
        // equals is called on the literal, so a null host matches no branch and nothing opens.
        if ("verify-email".equals(deepLink.getHost())) {
            openVerifyEmailDeepLink(deepLink);
        } else if ("reset-password".equals(deepLink.getHost())) {
            // A reset link works only while a forgot-password continuation is held; otherwise a
            // toast is shown.
            if (forgotPasswordManager.getForgotPasswordContinuation() != null) {
                accountNavigationManager.showCreateNewPassword(deepLink.getValue("code"));
            } else {
                Utils.showToast(R.string.error_reset_session_is_missed);
            }
        } else if ("local-sign-in".equals(deepLink.getHost())) {
            accountNavigationManager.showSingInPage();
        }
    }


    private void openVerifyEmailDeepLink(DeepLink deepLink) {
        if (accountService.isSignedInUser(this)) {
            accountNavigationManager.showEmailAlreadyVerified();
        } else {
            accountNavigationManager.showConfirmingEmailAddressFragment(deepLink.getValue("code"));
        }
    }


    private boolean needOpenDeepLink(Intent intent, Bundle savedInstanceState) {
        // Only a fresh start with a VIEW action and a data URI qualifies, so a recreated activity
        // does not reopen the same link.
        if (savedInstanceState == null && intent != null
                && Intent.ACTION_VIEW.equals(intent.getAction())
                && intent.getData() != null) {
            return true;
        }
        return false;
    }


}
