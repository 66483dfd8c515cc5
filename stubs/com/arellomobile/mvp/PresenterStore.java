// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.arellomobile.mvp.presenter.PresenterType;

/** Presenters by type, class and tag, and which delegates hold each one. */
public class PresenterStore {
	private final Map<String, MvpPresenter> mPresenters = new HashMap<>();
	private final Map<MvpPresenter, Set<String>> mDelegateTags = new HashMap<>();

	public void add(PresenterType type, String tag, Class<? extends MvpPresenter> clazz, MvpPresenter instance) {
		mPresenters.put(key(type, tag, clazz), instance);
	}

	public MvpPresenter get(PresenterType type, String tag, Class<? extends MvpPresenter> clazz) {
		return mPresenters.get(key(type, tag, clazz));
	}

	public MvpPresenter remove(PresenterType type, String tag, Class<? extends MvpPresenter> clazz) {
		return mPresenters.remove(key(type, tag, clazz));
	}

	void inject(MvpPresenter presenter, String delegateTag) {
		Set<String> tags = mDelegateTags.get(presenter);
		if (tags == null) {
			tags = new HashSet<>();
			mDelegateTags.put(presenter, tags);
		}
		tags.add(delegateTag);
	}

	/** @return true when no delegate holds the presenter any more */
	boolean reject(MvpPresenter presenter, String delegateTag) {
		Set<String> tags = mDelegateTags.get(presenter);
		if (tags != null) {
			tags.remove(delegateTag);
			if (!tags.isEmpty()) {
				return false;
			}
		}
		mDelegateTags.remove(presenter);
		return true;
	}

	private static String key(PresenterType type, String tag, Class<? extends MvpPresenter> clazz) {
		return type + "|" + clazz.getName() + "|" + tag;
	}
}
