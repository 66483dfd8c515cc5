/*
 * Dagger members injector for FacebookSigningInFragment. It holds providers for the toolbar
 * factory, input method manager, account service and the Facebook SDK wrapper. injectMembers fills
 * the base-class field through BaseMvpFragment_MembersInjector and assigns the other three
 * directly. The static helpers set the account service or the wrapper alone.
 */
package com.quarilin.android.fragment.account;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

public final class FacebookSigningInFragment_MembersInjector implements MembersInjector<FacebookSigningInFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<FacebookSDKWrapper> facebookSDKWrapperProvider;

  public FacebookSigningInFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {  
    // Null checks that apply only with assertions enabled; otherwise a null provider fails at its
    // first get().
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;assert facebookSDKWrapperProvider != null;
    this.facebookSDKWrapperProvider = facebookSDKWrapperProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<FacebookSigningInFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {  
      return new FacebookSigningInFragment_MembersInjector(toolbarElementsFactoryProvider, inputMethodManagerProvider, accountServiceProvider, facebookSDKWrapperProvider);
  }

  @Override
  public void injectMembers(FacebookSigningInFragment instance) {
    // Fails before any provider is used if there is no fragment to fill.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // The base fragment's field is injected first, then the fields this fragment declares.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
    // A separate get() for each field on every injection; the provider's binding decides whether
    // instances are shared.
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();
  }

  /**
   * Sets only accountService from the given provider.
   */
  public static void injectAccountService(
    FacebookSigningInFragment instance, Provider<AccountService> accountServiceProvider) {
    instance.accountService = accountServiceProvider.get();}

  /**
   * Sets only facebookSDKWrapper, with one get() call on the provider it is given.
   */
  public static void injectFacebookSDKWrapper(
    FacebookSigningInFragment instance, Provider<FacebookSDKWrapper> facebookSDKWrapperProvider) {
    instance.facebookSDKWrapper = facebookSDKWrapperProvider.get();}

}
