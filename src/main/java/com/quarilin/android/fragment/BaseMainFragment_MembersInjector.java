/*
 * Dagger members injector that sets BaseMainFragment.toolbarElementsFactory from a provider,
 * either through injectMembers or through the static helper.
 */
package com.quarilin.android.fragment;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;

import javax.inject.Provider;

public final class BaseMainFragment_MembersInjector implements MembersInjector<BaseMainFragment> {
  /**
   * Queried on every injection; each call takes whatever the provider returns at that moment.
   */
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

  public BaseMainFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
  }

  public static MembersInjector<BaseMainFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
    return new BaseMainFragment_MembersInjector(toolbarElementsFactoryProvider);
  }

  @Override
  public void injectMembers(BaseMainFragment instance) {  
    // A null instance fails fast here, with a message, instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toolbarElementsFactory = toolbarElementsFactoryProvider.get();
  }

  /**
   * Does the same field write with no null check on the instance, so a null instance fails with a
   * plain NullPointerException at the write.
   */
  public static void injectToolbarElementsFactory(BaseMainFragment instance, Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
    instance.toolbarElementsFactory = toolbarElementsFactoryProvider.get();
  }
}
