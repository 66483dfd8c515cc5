/*
 * Looks up the InputMethodManager among the given Context's system services and casts the untyped
 * result.
 */
package com.quarilin.android.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class SystemServiceModule {

	public InputMethodManager provideInputMethodManager(Context context) {

		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
