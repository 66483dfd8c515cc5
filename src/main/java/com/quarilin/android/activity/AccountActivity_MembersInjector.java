package com.quarilin.android.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.presenter.account.AnovaForgotPasswordManager;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

/**
 * Fills the three package-private fields of AccountActivity, one value from each provider per
 * call.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {

    private final Provider<AccountService> accountServiceProvider;
    private final Provider<FacebookSDKWrapper> facebookSDKWrapperProvider;
    private final Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider;

    public AccountActivity_MembersInjector(
            Provider<AccountService> accountServiceProvider,
            Provider<FacebookSDKWrapper> facebookSDKWrapperProvider,
            Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider
    ) {
        // These asserts check only when assertions are enabled; otherwise null providers are
        // stored as given.
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
        assert facebookSDKWrapperProvider != null;
        this.facebookSDKWrapperProvider = facebookSDKWrapperProvider;
        assert forgotPasswordManagerProvider != null;
        this.forgotPasswordManagerProvider = forgotPasswordManagerProvider;
    }

    public static MembersInjector<AccountActivity> create(
            Provider<AccountService> accountServiceProvider,
            Provider<FacebookSDKWrapper> facebookSDKWrapperProvider,
            Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider
    ) {
        return new AccountActivity_MembersInjector(
                accountServiceProvider,
                facebookSDKWrapperProvider,
                forgotPasswordManagerProvider
        );
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // A null instance is rejected explicitly. The static inject methods below have no such
        // check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountService = accountServiceProvider.get();
        instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
        instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
    }

    public static void injectAccountService(
            AccountActivity instance,
            Provider<AccountService> accountServiceProvider
    ) {
        instance.accountService = accountServiceProvider.get();
    }

    public static void injectFacebookSDKWrapper(
            AccountActivity instance,
            Provider<FacebookSDKWrapper> facebookSDKWrapperProvider
    ) {
        instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
    }

    public static void injectForgotPasswordManager(
            AccountActivity instance,
            Provider<AnovaForgotPasswordManager> forgotPasswordManagerProvider
    ) {
        instance.forgotPasswordManager = forgotPasswordManagerProvider.get();
    }
}
