// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * A presenter talks to its views through {@link #getViewState()}: the generated view state of its
 * class (or of the nearest superclass that has one), which keeps the commands for views to come.
 */
public abstract class MvpPresenter<View extends MvpView> {
	private boolean mFirstLaunch = true;
	private final Set<View> mViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
	private final MvpViewState<View> mViewState;
	PresenterType mPresenterType;
	String mTag;
	Class<? extends MvpPresenter> mPresenterClass;

	@SuppressWarnings("unchecked")
	public MvpPresenter() {
		mViewState = (MvpViewState<View>) MvpFacade.createViewState(getClass());
	}

	public void attachView(View view) {
		if (mViewState != null) {
			mViewState.attachView(view);
		} else {
			mViews.add(view);
		}
		if (mFirstLaunch) {
			mFirstLaunch = false;
			onFirstViewAttach();
		}
	}

	/** Runs once, after the first view has attached. */
	protected void onFirstViewAttach() {
	}

	public void detachView(View view) {
		if (mViewState != null) {
			mViewState.detachView(view);
		} else {
			mViews.remove(view);
		}
	}

	public void destroyView(View view) {
		if (mViewState != null) {
			mViewState.destroyView(view);
		}
	}

	public Set<View> getAttachedViews() {
		return mViewState != null ? mViewState.getViews() : mViews;
	}

	/** The view state, typed as the view; null if the presenter's class has no view state. */
	@SuppressWarnings("unchecked")
	public View getViewState() {
		return (View) mViewState;
	}

	/** Called once, when the presenter leaves the store for good. */
	public void onDestroy() {
	}
}
