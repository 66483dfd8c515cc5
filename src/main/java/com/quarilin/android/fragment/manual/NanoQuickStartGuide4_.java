/*
 * Fragment subclass that shows layout fragment_nano_qsg_4, unless the superclass supplies a view,
 * and binds a single heading TextView. onCreate registers the instance on its own notifier and
 * onViewCreated fires it. onViewChanged then finds the heading through internalFindViewById and
 * passes the value and a join point to FontsAspect.onTextViewFont before assigning it.
 * onDestroyView does the same with null.
 */
package com.quarilin.android.fragment.manual;

import android.os.Bundle;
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

public final class NanoQuickStartGuide4_
  extends NanoQuickStartGuide4
  implements HasViews, OnViewChangedListener
{
  /**
   * tjp_0 is for the clear in onDestroyView and tjp_1 for the binding in onViewChanged.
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
    Factory factory = new Factory("NanoQuickStartGuide4_.java", NanoQuickStartGuide4_.class);
    ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide4", "android.widget.TextView"), 53);
    ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide4", "android.widget.TextView"), 72);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // contentView_ is null until onCreateView stores a root and again after onDestroyView, so
    // lookups in those windows return null.
    if (this.contentView_ == null) {
      return null;
    }
    return (T)this.contentView_.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in onViewChangedNotifier_ makes init_ register this fragment on its own notifier.
    // The previous notifier is restored after super.onCreate so the swap does not outlast this
    // call.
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
      // Fallback for when the superclass returns no view. It is not attached here, because the
      // fragment manager adds it to the container.
      this.contentView_ = inflater.inflate(R.layout.fragment_nano_qsg_4, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    // Clearing goes through FontsAspect just as binding does, with a null value.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.heading = null;
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // If the layout lacks this id, the heading stays null after FontsAspect receives null.
    TextView view = (TextView)hasViews.internalFindViewById(R.id.text_qsg_heading);
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
    FontsAspect.aspectOf().onTextViewFont(view, joinPoint);
    this.heading = view;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires after contentView_ is set, so onViewChanged resolves ids against the new root.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, NanoQuickStartGuide4>
  {
    @Override
    public NanoQuickStartGuide4 build()
    {
      NanoQuickStartGuide4_ fragment = new NanoQuickStartGuide4_();
      // The new instance receives the builder's accumulated args bundle.
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
