// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/** A support Fragment whose presenters follow its lifecycle through an {@link MvpDelegate}. */
public class MvpAppCompatFragment extends Fragment {
	private boolean mIsStateSaved;
	private MvpDelegate<? extends MvpAppCompatFragment> mMvpDelegate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getMvpDelegate().onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		mIsStateSaved = false;
		getMvpDelegate().onAttach();
	}

	@Override
	public void onResume() {
		super.onResume();
		mIsStateSaved = false;
		getMvpDelegate().onAttach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mIsStateSaved = true;
		getMvpDelegate().onSaveInstanceState(outState);
		getMvpDelegate().onDetach();
	}

	@Override
	public void onStop() {
		super.onStop();
		getMvpDelegate().onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getMvpDelegate().onDetach();
		getMvpDelegate().onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The activity goes away: so do all its fragments.
		if (getActivity() != null && getActivity().isFinishing()) {
			getMvpDelegate().onDestroy();
			return;
		}
		// Destroyed to be recreated (e.g. rotation): the presenters stay.
		if (mIsStateSaved) {
			mIsStateSaved = false;
			return;
		}
		boolean anyParentIsRemoving = false;
		for (Fragment parent = getParentFragment(); !anyParentIsRemoving && parent != null; parent = parent.getParentFragment()) {
			anyParentIsRemoving = parent.isRemoving();
		}
		if (isRemoving() || anyParentIsRemoving) {
			getMvpDelegate().onDestroy();
		}
	}

	public MvpDelegate getMvpDelegate() {
		if (mMvpDelegate == null) {
			mMvpDelegate = new MvpDelegate<>(this);
		}
		return mMvpDelegate;
	}
}
