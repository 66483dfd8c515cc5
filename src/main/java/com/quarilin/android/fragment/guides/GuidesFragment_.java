/*
 * Subclass that wires view lookup and lifecycle for GuidesFragment. During onCreate it installs
 * its own OnViewChangedNotifier, registers itself on it, then restores the previous one.
 * onCreateView falls back to inflating fragment_base_list if the superclass returns no view.
 * onViewCreated fires the notifier, which calls onViewChanged to find the recycler view and run
 * afterViews. FragmentBuilder_ makes instances of this subclass with the builder's arguments
 * attached.
 */
package com.quarilin.android.fragment.guides;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class GuidesFragment_
		extends
		GuidesFragment
		implements
		org.androidannotations.api.view.HasViews,
		org.androidannotations.api.view.OnViewChangedListener {

	private View contentView_;

	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped so that the registration in init_ lands on this
		// fragment's own notifier; the old one is put back afterwards so other components'
		// registrations are unaffected.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView or after onDestroyView, since contentView_ is only set
		// in between.
		return (contentView_ == null ? null : (T) contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		// A view from the superclass takes precedence; fragment_base_list is inflated only when it
		// returns null.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_base_list, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both references are dropped so the fragment does not keep the destroyed view hierarchy
		// alive.
		contentView_ = null;
		recyclerView = null;
	}

	private void init_(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	public static GuidesFragment_.FragmentBuilder_ builder() {
		return new GuidesFragment_.FragmentBuilder_();
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		// recyclerView is assigned before afterViews runs, so that method and the superclass can
		// use it.
		recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
		afterViews();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<GuidesFragment_.FragmentBuilder_, GuidesFragment> {

		@Override
		public GuidesFragment build() {
			// build always produces the GuidesFragment_ subclass, so the lifecycle wiring above
			// applies to every builder-made fragment.
			GuidesFragment_ fragment_ = new GuidesFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
