/*
 * Dagger MembersInjector for BaseRecipesFragment. create wraps a Provider of
 * ToolbarElementsFactory; each injectMembers call asks that provider for a value and writes it
 * into the fragment's toolbarElementsFactory field, which the toolbar builders use. A null
 * fragment is rejected with NullPointerException.
 */
package com.quarilin.android.fragment.recipes;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;

import javax.inject.Provider;

public final class BaseRecipesFragment_MembersInjector
  implements MembersInjector<BaseRecipesFragment>
{
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
  
  public BaseRecipesFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider)
  {
    // This check runs only when Java assertions are enabled.
    assert (toolbarElementsFactoryProvider != null);
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
  }
  
  public static MembersInjector<BaseRecipesFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider)
  {
    return new BaseRecipesFragment_MembersInjector(toolbarElementsFactoryProvider);
  }
  
  public void injectMembers(BaseRecipesFragment instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toolbarElementsFactory = this.toolbarElementsFactoryProvider.get();
  }
}
