/*
 * Sets the two injected members of BaseAccountFragment from Dagger providers. The toolbar elements
 * factory goes through the parent class's static helper, and the keyboard manager is assigned
 * directly, which works because the field is package-private in this package. Each provider's get
 * is called on every injectMembers call.
 */
package com.quarilin.android.fragment.account;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

public final class BaseAccountFragment_MembersInjector implements MembersInjector<BaseAccountFragment> {

    private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
    private final Provider<InputMethodManager> inputMethodManagerProvider;

    public BaseAccountFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
                                               Provider<InputMethodManager> inputMethodManagerProvider) {
        // These null checks on the providers only run when the JVM has assertions enabled.
        assert toolbarElementsFactoryProvider != null;
        this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
        assert inputMethodManagerProvider != null;
        this.inputMethodManagerProvider = inputMethodManagerProvider;
    }

    @Override
    public void injectMembers(BaseAccountFragment instance) {
        // A null target fails fast with an explicit message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent members are set first through BaseMvpFragment's helper, following the class
        // hierarchy from top to bottom.
        BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
        instance.inputMethodManager = inputMethodManagerProvider.get();
    }

    /**
     * Static factory that passes both providers straight to the constructor.
     */
    public static MembersInjector<BaseAccountFragment> create(
            Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
            Provider<InputMethodManager> inputMethodManagerProvider) {
        return new BaseAccountFragment_MembersInjector(toolbarElementsFactoryProvider, inputMethodManagerProvider);
    }

    /**
     * Sets only the keyboard manager, so callers can inject that one field on its own without the
     * toolbar factory.
     */
    public static void injectInputMethodManager(BaseAccountFragment instance, Provider<InputMethodManager> inputMethodManagerProvider) {
        instance.inputMethodManager = inputMethodManagerProvider.get();
    }
}
