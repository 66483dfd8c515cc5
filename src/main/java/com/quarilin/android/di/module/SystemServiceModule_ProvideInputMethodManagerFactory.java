/*
 * Dagger factory that takes a Context from its provider on each get() and hands it to
 * SystemServiceModule for the InputMethodManager lookup. The result is checked before it is
 * returned, so a null lookup becomes a NullPointerException at injection time rather than later.
 */
package com.quarilin.android.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
    private final SystemServiceModule module;
    private final Provider<Context> contextProvider;

    /**
     * These asserts fire only with assertions enabled; otherwise the arguments are stored
     * unchecked.
     */
    public SystemServiceModule_ProvideInputMethodManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public InputMethodManager get() {
        return Preconditions.checkNotNull(
                module.provideInputMethodManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputMethodManager> create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new SystemServiceModule_ProvideInputMethodManagerFactory(module, contextProvider);
    }
}
