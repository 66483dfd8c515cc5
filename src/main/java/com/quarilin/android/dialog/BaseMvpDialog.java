/*
 * Ties a Moxy MvpDelegate to the dialog fragment's lifecycle. It creates the delegate in onCreate,
 * attaches views in onResume, and detaches them on save, stop and view destruction. Presenters are
 * destroyed only when the dialog is really going away.
 */
package com.quarilin.android.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

public class BaseMvpDialog extends BaseDialog {

	private boolean mIsStateSaved;
	private MvpDelegate<? extends BaseMvpDialog> mMvpDelegate;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getMvpDelegate().onCreate(savedInstanceState);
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

		// Marks that state was saved, so the following onDestroy keeps presenters alive for the
		// recreated dialog.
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

		// Destroy call MvpPresenter only if screen destroyed permanently
		if (mIsStateSaved) {
			mIsStateSaved = false;
		} else {
			// Walks up the parent chain, so a dialog nested inside a fragment that is being
			// removed still releases its presenters.
			boolean anyParentIsRemoving = false;
			Fragment parent = getParentFragment();

			while (!anyParentIsRemoving && parent != null) {
				anyParentIsRemoving = parent.isRemoving();
				parent = parent.getParentFragment();
			}

			if (isRemoving() || anyParentIsRemoving || getActivity().isFinishing()) {
				getMvpDelegate().onDestroy();
			}
		}
	}

	public MvpDelegate getMvpDelegate() {

		// Created lazily on first use and reused afterwards, so every lifecycle callback talks to
		// the same delegate.
		if (mMvpDelegate == null) {
			mMvpDelegate = new MvpDelegate<>(this);
		}
		return mMvpDelegate;
	}
}
