/*
 * Fragment subclass that shows layout fragment_nano_qsg_3, unless the superclass supplies a view,
 * and binds five TextView fields to it. onCreate registers this instance on its own
 * OnViewChangedNotifier, onCreateView keeps the root in contentView_, and onViewCreated fires the
 * notifier so onViewChanged looks each view up through internalFindViewById. Before every
 * assignment of those fields, both when binding and when clearing in onDestroyView, the new value
 * and a join point go to FontsAspect.onTextViewFont.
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

public final class NanoQuickStartGuide3_
  extends NanoQuickStartGuide3
  implements HasViews, OnViewChangedListener
{
  /**
   * One static join-point part per field assignment: tjp_0 to tjp_4 are for the clears in
   * onDestroyView and tjp_5 to tjp_9 for the bindings in onViewChanged, each run in the order
   * heading, instruction1 to instruction4.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_1 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;
  private static JoinPoint.StaticPart ajc$tjp_4 = null;
  private static JoinPoint.StaticPart ajc$tjp_5 = null;
  private static JoinPoint.StaticPart ajc$tjp_6 = null;
  private static JoinPoint.StaticPart ajc$tjp_7 = null;
  private static JoinPoint.StaticPart ajc$tjp_8 = null;
  private static JoinPoint.StaticPart ajc$tjp_9 = null;
  /**
   * Null before onCreateView runs and again after onDestroyView, which makes internalFindViewById
   * return null in those windows.
   */
  private View contentView_;
  /**
   * Per-instance notifier; it reaches only the listeners registered while it is the current
   * notifier, which happens during onCreate.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  static
  {
    // Runs in the class initializer so the static parts exist before any instance builds a join
    // point from them.
    ajc$preClinit();
  }
  
  // Static parts for the field-set join points advised by FontsAspect
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("NanoQuickStartGuide3_.java", NanoQuickStartGuide3_.class);
    ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 53);
    ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction1", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 54);
    ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction2", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 55);
    ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction3", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 56);
    ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction4", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 57);
    ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 76);
    ajc$tjp_6 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction1", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 77);
    ajc$tjp_7 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction2", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 78);
    ajc$tjp_8 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction3", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 79);
    ajc$tjp_9 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction4", "com.quarilin.android.fragment.manual.NanoQuickStartGuide3", "android.widget.TextView"), 80);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Lookups made before the view exists or after it is destroyed yield null instead of throwing.
    if (this.contentView_ == null) {
      return null;
    }
    return (T)this.contentView_.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier makes this fragment's notifier the current one and returns the previous one,
    // so the registration in init_ lands on onViewChangedNotifier_.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Putting the previous notifier back keeps the swap from reaching anything created after this
    // call.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    // Registers on whichever notifier is current, so this only works inside the swap in onCreate.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      this.contentView_ = inflater.inflate(R.layout.fragment_nano_qsg_3, container, false);
    }
    return this.contentView_;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Releasing view references after super.onDestroyView keeps the destroyed hierarchy from being
    // held by the fragment.
    this.contentView_ = null;
    // Each clear follows the same path as binding: FontsAspect receives a null value with the
    // field's join point before the field is nulled.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.heading = null;
    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.instruction1 = null;
    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.instruction2 = null;
    joinPoint = Factory.makeJP(ajc$tjp_3, this, this, null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.instruction3 = null;
    joinPoint = Factory.makeJP(ajc$tjp_4, this, this, null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.instruction4 = null;
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Runs on each notifyViewChanged. An id missing from the layout leaves its field null after
    // FontsAspect receives null.
    TextView view = (TextView)hasViews.internalFindViewById(R.id.text_qsg_heading);
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, view);
    FontsAspect.aspectOf().onTextViewFont(view, joinPoint);
    this.heading = view;
    view = (TextView)hasViews.internalFindViewById(R.id.text_qsg_3_ins_1);
    joinPoint = Factory.makeJP(ajc$tjp_6, this, this, view);
    FontsAspect.aspectOf().onTextViewFont(view, joinPoint);
    this.instruction1 = view;
    view = (TextView)hasViews.internalFindViewById(R.id.text_qsg_3_ins2);
    joinPoint = Factory.makeJP(ajc$tjp_7, this, this, view);
    FontsAspect.aspectOf().onTextViewFont(view, joinPoint);
    this.instruction2 = view;
    view = (TextView)hasViews.internalFindViewById(R.id.text_qsg_3_ins_3);
    joinPoint = Factory.makeJP(ajc$tjp_8, this, this, view);
    FontsAspect.aspectOf().onTextViewFont(view, joinPoint);
    this.instruction3 = view;
    view = (TextView)hasViews.internalFindViewById(R.id.text_qsg_3_enjoy);
    joinPoint = Factory.makeJP(ajc$tjp_9, this, this, view);
    FontsAspect.aspectOf().onTextViewFont(view, joinPoint);
    this.instruction4 = view;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires after contentView_ is set, so onViewChanged resolves ids against the new root.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, NanoQuickStartGuide3>
  {
    @Override
    public NanoQuickStartGuide3 build()
    {
      NanoQuickStartGuide3_ fragment = new NanoQuickStartGuide3_();
      // The new instance receives the builder's accumulated args bundle.
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
