/*
 * Dagger members injector for BaseGarnoLixFragment. It sets the toolbar elements factory by
 * delegating to BaseMvpFragment's injector with the given provider. create is the static factory,
 * and injectMembers throws NullPointerException for a null instance.
 */
package com.quarilin.android.fragment.garnolix;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseGarnoLixFragment_MembersInjector
		implements MembersInjector<BaseGarnoLixFragment>
{
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
public BaseGarnoLixFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
    // The check is an assert, so it only runs when assertions are enabled.
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
  }

  public static MembersInjector<BaseGarnoLixFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
    return new BaseGarnoLixFragment_MembersInjector(toolbarElementsFactoryProvider);
  }

  @Override
  public void injectMembers(BaseGarnoLixFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This injector sets only the superclass's toolbar factory member.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
  }

}
