/*
 * Fills the injectable fields of a TermsOfServiceFragment from four Dagger providers. create
 * builds the injector, and injectMembers hands the toolbar factory to the base fragment's injector
 * before assigning the input method manager, account service and Facebook wrapper directly. Every
 * call to injectMembers calls get() on each provider again. The two static helpers each set a
 * single field from a provider.
 */
package com.quarilin.android.fragment.account;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

public final class TermsOfServiceFragment_MembersInjector implements MembersInjector<TermsOfServiceFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<FacebookSDKWrapper> facebookSDKWrapperProvider;

  public TermsOfServiceFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {  
    // These asserts only take effect when assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside injectMembers.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert facebookSDKWrapperProvider != null;
    this.facebookSDKWrapperProvider = facebookSDKWrapperProvider;
  }

  public static MembersInjector<TermsOfServiceFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {  
      return new TermsOfServiceFragment_MembersInjector(toolbarElementsFactoryProvider, inputMethodManagerProvider, accountServiceProvider, facebookSDKWrapperProvider);
  }

  @Override
  public void injectMembers(TermsOfServiceFragment instance) {
    // Fails at once with a clear message rather than during the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The toolbar factory field is set through BaseMvpFragment_MembersInjector, so that base-class
    // field is filled the same way for every fragment that uses it.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
    // Whether each call gets a new or a shared instance depends on the provider's scope.
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
  }

  /**
   * Sets only this one field and leaves the other three untouched; no null check is made on
   * instance.
   */
  public static void injectAccountService(TermsOfServiceFragment instance, Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();
  }

  public static void injectFacebookSDKWrapper(TermsOfServiceFragment instance, Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
  }
}
