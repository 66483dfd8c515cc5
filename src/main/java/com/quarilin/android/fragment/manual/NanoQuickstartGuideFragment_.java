/*
 * Fragment subclass that shows layout fragment_nano_qsg, unless the superclass supplies a view.
 * Once the view exists it binds the pager, tabs, toolbar and toolbar title, wires the back button
 * to goBackClick, and then runs afterViews. onCreate registers the instance on its own
 * OnViewChangedNotifier, and onViewCreated fires it so that onViewChanged looks the views up
 * through internalFindViewById. Each assignment and clearing of the title TextView is preceded by
 * a FontsAspect.onTextViewFont call with the value and a join point.
 */
package com.quarilin.android.fragment.manual;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NanoQuickstartGuideFragment_
  extends NanoQuickstartGuideFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * tjp_0 is used when toolbarTitle is cleared in onDestroyView, and tjp_1 when it is bound in
   * onViewChanged.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_1 = null;
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  static
  {
    ajc$preClinit();
  }
  
  // Static parts for the field-set join points advised by FontsAspect
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("NanoQuickstartGuideFragment_.java", NanoQuickstartGuideFragment_.class);
    ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("0", "toolbarTitle", "com.quarilin.android.fragment.manual.NanoQuickstartGuideFragment", "android.widget.TextView"), 57);
    ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("0", "toolbarTitle", "com.quarilin.android.fragment.manual.NanoQuickstartGuideFragment", "android.widget.TextView"), 79);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Null before onCreateView and after onDestroyView, so lookups made then return null.
    if (this.contentView_ == null) {
      return null;
    }
    return (T)this.contentView_.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The temporary swap makes init_ register on onViewChangedNotifier_. Restoring the previous
    // notifier afterwards limits the swap to this call.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      // Not attached here, because the fragment manager adds the returned view to the container.
      this.contentView_ = inflater.inflate(R.layout.fragment_nano_qsg, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // All view references are released so the destroyed hierarchy is not kept alive. toolbarTitle
    // is cleared through FontsAspect with null.
    this.contentView_ = null;
    this.viewPager = null;
    this.tabLayout = null;
    this.toolbar = null;
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.toolbarTitle = null;
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.viewPager = ((ViewPager)hasViews.internalFindViewById(R.id.nano_qsg_view_pager));
    this.tabLayout = ((TabLayout)hasViews.internalFindViewById(R.id.nano_qsg_tabs));
    this.toolbar = ((Toolbar)hasViews.internalFindViewById(R.id.toolbar));
    TextView titleView = (TextView)hasViews.internalFindViewById(R.id.nano_qsg_toolbar_title);
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, titleView);
    FontsAspect.aspectOf().onTextViewFont(titleView, joinPoint);
    this.toolbarTitle = titleView;
    // The back button is optional: without it no listener is set, and goBackClick is never reached
    // from this view.
    View goBackView = hasViews.internalFindViewById(R.id.go_back_imageview);
    if (goBackView != null) {
      goBackView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          NanoQuickstartGuideFragment_.this.goBackClick();
        }
      });
    }
    // Must stay last, because afterViews dereferences the viewPager and tabLayout bound above. A
    // layout missing either one makes it throw NullPointerException.
    afterViews();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires after contentView_ is set, so onViewChanged resolves ids against the new root.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, NanoQuickstartGuideFragment>
  {
    @Override
    public NanoQuickstartGuideFragment build()
    {
      NanoQuickstartGuideFragment_ fragment = new NanoQuickstartGuideFragment_();
      // The new fragment gets the builder's accumulated args bundle.
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
