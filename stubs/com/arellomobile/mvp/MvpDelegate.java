// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Binds the presenters of one view object (a fragment or dialog) and moves them along its
 * lifecycle: onCreate, onAttach (start/resume), onDetach (stop, save, view destroyed),
 * onSaveInstanceState, onDestroyView and onDestroy (only when the view object goes for good).
 */
public class MvpDelegate<Delegated> {
	private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.KEY_TAG";

	private final Delegated mDelegated;
	private String mDelegateTag;
	private boolean mIsAttached;
	private List<MvpPresenter> mPresenters = new ArrayList<>();

	public MvpDelegate(Delegated delegated) {
		mDelegated = delegated;
	}

	/** Gets (or creates) the presenters of the delegated object and writes them into its fields. */
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle bundle) {
		mIsAttached = false;
		if (bundle != null && bundle.containsKey(KEY_TAG)) {
			mDelegateTag = bundle.getString(KEY_TAG);
		} else {
			mDelegateTag = mDelegated.getClass().getName() + "$MvpDelegate@" + Integer.toHexString(System.identityHashCode(this));
		}
		PresenterStore store = MvpFacade.getInstance().getPresenterStore();
		mPresenters = new ArrayList<>();
		for (PresenterBinder binder : MvpFacade.getPresenterBinders(mDelegated.getClass())) {
			for (Object item : binder.getPresenterFields()) {
				PresenterField<?, Object> field = (PresenterField<?, Object>) item;
				PresenterType type = field.getPresenterType();
				Class<? extends MvpPresenter> presenterClass = field.getPresenterClass();
				String tag = field.getTag(mDelegated);
				if (tag == null) {
					tag = presenterClass.getName();
				}
				if (type == PresenterType.LOCAL) {
					tag = mDelegateTag + "$" + tag;
				}
				MvpPresenter presenter = store.get(type, tag, presenterClass);
				if (presenter == null) {
					presenter = field.providePresenter(mDelegated);
					if (presenter == null) {
						continue;
					}
					presenter.mPresenterType = type;
					presenter.mTag = tag;
					presenter.mPresenterClass = presenterClass;
					store.add(type, tag, presenterClass, presenter);
				}
				store.inject(presenter, mDelegateTag);
				mPresenters.add(presenter);
				field.bind(mDelegated, presenter);
			}
		}
	}

	/** Attaches the delegated object as view; the view states replay what it has not got yet. */
	@SuppressWarnings("unchecked")
	public void onAttach() {
		for (MvpPresenter presenter : mPresenters) {
			if (mIsAttached && presenter.getAttachedViews().contains(mDelegated)) {
				continue;
			}
			presenter.attachView((MvpView) mDelegated);
		}
		mIsAttached = true;
	}

	/** Detaches the delegated object; a second call without an attach between does nothing. */
	@SuppressWarnings("unchecked")
	public void onDetach() {
		for (MvpPresenter presenter : mPresenters) {
			if (!mIsAttached && !presenter.getAttachedViews().contains(mDelegated)) {
				continue;
			}
			presenter.detachView((MvpView) mDelegated);
		}
		mIsAttached = false;
	}

	/** The UI of the delegated object is gone, the object itself lives on. */
	@SuppressWarnings("unchecked")
	public void onDestroyView() {
		for (MvpPresenter presenter : mPresenters) {
			presenter.destroyView((MvpView) mDelegated);
		}
	}

	/** Drops this object's hold on its presenters; one no delegate holds is removed and destroyed (not GLOBAL). */
	public void onDestroy() {
		PresenterStore store = MvpFacade.getInstance().getPresenterStore();
		for (MvpPresenter presenter : mPresenters) {
			if (store.reject(presenter, mDelegateTag) && presenter.mPresenterType != PresenterType.GLOBAL) {
				store.remove(presenter.mPresenterType, presenter.mTag, presenter.mPresenterClass);
				presenter.onDestroy();
			}
		}
	}

	/** Keeps the delegate tag, so the recreated object finds its LOCAL presenters again. */
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(KEY_TAG, mDelegateTag);
	}
}
