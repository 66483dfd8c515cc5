// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Holds the presenter store, and finds the generated classes by name (no annotation processor
 * runs here): {@code <Class>$$PresentersBinder} for a view class and its superclasses, and
 * {@code <Class>$$ViewStateProvider} for a presenter class or its nearest superclass that has one.
 */
public final class MvpFacade {
	private static final MvpFacade INSTANCE = new MvpFacade();
	private static final Map<Class<?>, List<PresenterBinder>> BINDERS = new HashMap<>();

	private final PresenterStore mPresenterStore = new PresenterStore();

	public static MvpFacade getInstance() {
		return INSTANCE;
	}

	public PresenterStore getPresenterStore() {
		return mPresenterStore;
	}

	static synchronized List<PresenterBinder> getPresenterBinders(Class<?> delegatedClass) {
		List<PresenterBinder> binders = BINDERS.get(delegatedClass);
		if (binders == null) {
			binders = new ArrayList<>();
			for (Class<?> c = delegatedClass; c != null && c != Object.class; c = c.getSuperclass()) {
				Object binder = newGenerated(c, "$$PresentersBinder");
				if (binder != null) {
					binders.add((PresenterBinder) binder);
				}
			}
			BINDERS.put(delegatedClass, binders);
		}
		return binders;
	}

	static MvpViewState<?> createViewState(Class<?> presenterClass) {
		for (Class<?> c = presenterClass; c != null && c != MvpPresenter.class; c = c.getSuperclass()) {
			Object provider = newGenerated(c, "$$ViewStateProvider");
			if (provider != null) {
				return ((ViewStateProvider) provider).getViewState();
			}
		}
		return null;
	}

	private static Object newGenerated(Class<?> owner, String suffix) {
		Class<?> generated;
		try {
			generated = Class.forName(owner.getName() + suffix, true, owner.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
		try {
			java.lang.reflect.Constructor<?> constructor = generated.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + generated.getName(), e);
		}
	}
}
