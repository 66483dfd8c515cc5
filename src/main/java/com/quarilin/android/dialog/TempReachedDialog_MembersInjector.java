/*
 * Fills TempReachedDialog's package-private cookActionSender field from a Provider whenever a
 * dialog instance is injected.
 */
package com.quarilin.android.dialog;

import dagger.MembersInjector;

import com.quarilin.android.device.CookActionSender;

import javax.inject.Provider;

public final class TempReachedDialog_MembersInjector implements MembersInjector<TempReachedDialog> {
  private final Provider<CookActionSender> cookActionSenderProvider;
  public TempReachedDialog_MembersInjector(Provider<CookActionSender> cookActionSenderProvider) {  
    // This is only checked when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert cookActionSenderProvider != null;
    this.cookActionSenderProvider = cookActionSenderProvider;
  }

  public static MembersInjector<TempReachedDialog> create(Provider<CookActionSender> cookActionSenderProvider) {  
      return new TempReachedDialog_MembersInjector(cookActionSenderProvider);
  }

  @Override
  public void injectMembers(TempReachedDialog instance) {  
    // Null instances are rejected explicitly here; the static injectCookActionSender below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each injection asks the provider again, so whether dialogs share one sender depends on the
    // provider.
    instance.cookActionSender = cookActionSenderProvider.get();
  }
  
  public static void injectCookActionSender(TempReachedDialog instance, Provider<CookActionSender> cookActionSenderProvider) {  
    instance.cookActionSender = cookActionSenderProvider.get();
  }

}
