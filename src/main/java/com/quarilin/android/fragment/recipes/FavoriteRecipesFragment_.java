/*
 * Binds views and builds instances of FavoriteRecipesFragment. onCreate temporarily installs this
 * fragment's notifier so that init_ registers the fragment as its listener, then puts the previous
 * notifier back. onCreateView inflates fragment_base_list when the base class returns no view.
 * onViewCreated then fires the notifier, which calls onViewChanged to look up recyclerView,
 * relativeLayout and message in contentView_, so these are set before onActivityCreated uses them.
 * onDestroyView clears them again, and builder creates instances carrying arguments.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteRecipesFragment_
  extends FavoriteRecipesFragment
  implements HasViews, OnViewChangedListener
{

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaced, which is restored after super.onCreate so
    // registrations elsewhere are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to this layout only when the base class supplies no view of its own.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_base_list, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the view references lets the destroyed view hierarchy be released while the
    // fragment instance lives on.
    contentView_ = null;
    recyclerView = null;
    relativeLayout = null;
    message = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run after super.onViewCreated and after contentView_ is set, or the lookups in
    // onViewChanged would return null.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView has run and after onDestroyView, so lookups outside the
    // view's lifetime yield null fields.
    return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
  }

  /**
   * A static helper to build the FavoriteRecipesFragment_ instance.
   */
  public static FavoriteRecipesFragment_.FragmentBuilder_ builder() {
    return new FavoriteRecipesFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    relativeLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.main_container));
    message = ((TextView) hasViews.internalFindViewById(R.id.large_progress_text));
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, FavoriteRecipesFragment> {


    @Override
    public FavoriteRecipesFragment build() {
      FavoriteRecipesFragment_ fragment_ = new FavoriteRecipesFragment_();
      // args are the arguments gathered by the builder; they become the fragment's arguments.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
