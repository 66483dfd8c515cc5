// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.viewstate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.arellomobile.mvp.MvpView;

/**
 * Base of the generated {@code <View>$$State}: stands in for the views while none is attached, and
 * replays the kept commands to each view that attaches. Per view it remembers the commands the view
 * already got ({@link #getCurrentState}), until that view's UI is destroyed.
 */
public abstract class MvpViewState<View extends MvpView> {
	protected Set<View> mViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
	private final Map<View, Set<ViewCommand<View>>> mViewStates = new WeakHashMap<>();

	protected abstract void restoreState(View view, Set<ViewCommand<View>> currentState);

	public void attachView(View view) {
		if (view == null) {
			throw new IllegalArgumentException("Mvp view must be not null");
		}
		if (mViews.add(view)) {
			restoreState(view, getCurrentState(view));
		}
	}

	public void detachView(View view) {
		mViews.remove(view);
	}

	/** The view's UI is gone: everything kept is replayed when it attaches again. */
	public void destroyView(View view) {
		mViewStates.remove(view);
	}

	public Set<View> getViews() {
		return mViews;
	}

	protected Set<ViewCommand<View>> getCurrentState(View view) {
		Set<ViewCommand<View>> currentState = mViewStates.get(view);
		if (currentState == null) {
			currentState = new HashSet<>();
			mViewStates.put(view, currentState);
		}
		return currentState;
	}
}
