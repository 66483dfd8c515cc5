/*
 * Binds the layout to IcebathNotificationsFragment. It inflates fragment_icebath_notification when
 * the superclass supplies no view. After onViewCreated it looks up the switch, the learn-more text
 * and the background, and passes the switch and the text through FontsAspect with a field-set join
 * point. It then wires the switch click and calls afterViews. onDestroyView reverses this by
 * clearing the view fields. FragmentBuilder_ creates this subclass, so the binding runs.
 */
package com.quarilin.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class IcebathNotificationsFragment_ extends IcebathNotificationsFragment
    implements HasViews, OnViewChangedListener {

  /**
   * Root view from onCreateView. It is null before that call and after onDestroyView, and
   * internalFindViewById then returns null.
   */
  private View contentView_;

  /**
   * Notifier private to this instance; the fragment registers itself on it during onCreate and is
   * called back once per onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's own notifier is installed only while init_ and super.onCreate run, so
    // registerOnViewChangedListener attaches to it. The previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the caller's target type must match the view's real class, or a
    // ClassCastException follows at the assignment.
    return contentView_ == null? null : (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // The framework attaches the view later, hence false for attachToRoot.
      contentView_ = inflater.inflate(R.layout.fragment_icebath_notification, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // super.onDestroyView runs while the view fields are still set. Each font field is then
    // cleared after FontsAspect receives a null value and a field-set join point for it.
    super.onDestroyView();
    contentView_ = null;
    JoinPoint joinPoint = Factory.makeJP(switchFieldSetPart, this, this, (Object) null);
    FontsAspect.aspectOf().onSwitchFont(null, joinPoint);
    this.iceBathNotification = null;
    joinPoint = Factory.makeJP(learnMoreFieldSetPart, this, this, (Object) null);
    FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
    this.learnMoreTextView = null;
    this.screenBg = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding happens after super.onViewCreated, whose injection has by then set the fields that
    // afterViews uses.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    android.widget.Switch notificationSwitch;
// Each lookup returns null if the id is absent from the layout; FontsAspect gets the found view
// before the field is assigned.
notificationSwitch = (android.widget.Switch) hasViews.internalFindViewById(R.id.location_icebath_notification);
JoinPoint joinPoint = Factory.makeJP(switchFieldSetPart$1, this, this, notificationSwitch);
FontsAspect.aspectOf().onSwitchFont(notificationSwitch, joinPoint);
this.iceBathNotification = notificationSwitch; 
    android.widget.TextView learnMoreView;
learnMoreView = (android.widget.TextView) hasViews.internalFindViewById(R.id.icebath_notification_learn_more);
joinPoint = Factory.makeJP(learnMoreFieldSetPart$1, this, this, learnMoreView);
FontsAspect.aspectOf().onTextViewFont(learnMoreView, joinPoint);
this.learnMoreTextView = learnMoreView; 
    this.screenBg = (android.view.View) hasViews.internalFindViewById(R.id.ice_bath_bg); 
    // The listener is set only when the switch was found.
    if (iceBathNotification != null) {
      iceBathNotification.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            IcebathNotificationsFragment_.this.onIcebathNotificationClicked();
          }
      });
    }
    // Called last, after all three view fields are assigned.
    afterViews();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, IcebathNotificationsFragment> {

    @Override
    public IcebathNotificationsFragment build() {
      IcebathNotificationsFragment_ fragment_ = new IcebathNotificationsFragment_();
      // args holds whatever was set on the builder. build always returns the binding subclass, not
      // the plain fragment.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  private static JoinPoint.StaticPart switchFieldSetPart;
  private static JoinPoint.StaticPart switchFieldSetPart$1;
private static JoinPoint.StaticPart learnMoreFieldSetPart;
  private static JoinPoint.StaticPart learnMoreFieldSetPart$1;
  static {
    // Two field-set parts exist per field: the $1 parts describe the assignments in onViewChanged,
    // and the others the null assignments in onDestroyView.
    Factory joinPointFactory = new Factory("IcebathNotificationsFragment_.java", IcebathNotificationsFragment_.class);
    switchFieldSetPart = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "iceBathNotification", "com.quarilin.android.fragment.IcebathNotificationsFragment", "android.widget.Switch"), 54);
learnMoreFieldSetPart = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "learnMoreTextView", "com.quarilin.android.fragment.IcebathNotificationsFragment", "android.widget.TextView"), 55);
switchFieldSetPart$1 = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "iceBathNotification", "com.quarilin.android.fragment.IcebathNotificationsFragment", "android.widget.Switch"), 75);
learnMoreFieldSetPart$1 = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "learnMoreTextView", "com.quarilin.android.fragment.IcebathNotificationsFragment", "android.widget.TextView"), 76);
}
}
