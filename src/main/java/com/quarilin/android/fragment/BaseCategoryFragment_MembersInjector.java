/*
 * Dagger injector for BaseCategoryFragment. It keeps the provider given to create or the
 * constructor, and on each injectMembers call passes it to BaseMvpFragment's injector to fill
 * toolbarElementsFactory.
 */
package com.quarilin.android.fragment;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseCategoryFragment_MembersInjector implements MembersInjector<BaseCategoryFragment> {
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

  public BaseCategoryFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {  
    // The assert checks only when assertions are enabled; otherwise a null provider is stored as
    // it is.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
  }

  public static MembersInjector<BaseCategoryFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {  
      return new BaseCategoryFragment_MembersInjector(toolbarElementsFactoryProvider);
  }

  @Override
  public void injectMembers(BaseCategoryFragment instance) {  
    // A null instance fails at once with a message, rather than inside the delegated call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
  }
}
