/*
 * Fills the injected members of a CookerModalFragment from a provider given at creation. create
 * and the constructor store that provider. injectMembers passes it to the base fragment's
 * injector, which sets the toolbar elements factory.
 */
package com.quarilin.android.fragment.cooker;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

import javax.inject.Provider;

public final class CookerModalFragment_MembersInjector implements MembersInjector<CookerModalFragment> {
	private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

	public CookerModalFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
		// This check runs only when Java assertions are enabled.
		assert toolbarElementsFactoryProvider != null;
		this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
	}

	public static MembersInjector<CookerModalFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
		return new CookerModalFragment_MembersInjector(toolbarElementsFactoryProvider);
	}

	@Override
	public void injectMembers(CookerModalFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Only the toolbar elements factory is injected here; the presenter field is set by
			// the presenter binder instead.
			BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, this.toolbarElementsFactoryProvider);
		}
	}
}
