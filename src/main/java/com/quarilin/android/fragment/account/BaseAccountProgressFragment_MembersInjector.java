/*
 * Dagger member injector for BaseAccountProgressFragment, which declares no injected fields of its
 * own. It sets the same two inherited members as the BaseAccountFragment injector: the toolbar
 * elements factory through the parent helper, and the keyboard manager by direct assignment.
 */
package com.quarilin.android.fragment.account;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

public final class BaseAccountProgressFragment_MembersInjector implements MembersInjector<BaseAccountProgressFragment> {

    private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;
    private final Provider<InputMethodManager> inputMethodManagerProvider;

    public BaseAccountProgressFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
                                                       Provider<InputMethodManager> inputMethodManagerProvider) {
        // Null providers are caught here only when Java assertions are enabled.
        assert toolbarElementsFactoryProvider != null;
        this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
        assert inputMethodManagerProvider != null;
        this.inputMethodManagerProvider = inputMethodManagerProvider;
    }

    @Override
    public void injectMembers(BaseAccountProgressFragment instance) {
        // Rejects a null target with a descriptive NullPointerException before any provider is
        // used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
        instance.inputMethodManager = inputMethodManagerProvider.get();
    }

    /**
     * Static factory that only wraps the constructor, handing both providers through.
     */
    public static MembersInjector<BaseAccountProgressFragment> create(
            Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
            Provider<InputMethodManager> inputMethodManagerProvider) {
        return new BaseAccountProgressFragment_MembersInjector(toolbarElementsFactoryProvider,
                inputMethodManagerProvider);
    }

}
