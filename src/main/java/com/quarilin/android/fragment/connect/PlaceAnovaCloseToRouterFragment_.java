/*
 * Adds view binding, click wiring and font handling on top of PlaceAnovaCloseToRouterFragment by
 * subclassing it. onCreate installs this instance's OnViewChangedNotifier and registers the
 * fragment as its listener. onCreateView inflates the layout, and onViewCreated fires the notifier
 * so that onViewChanged can look up each view, pass it to FontsAspect together with a field-set
 * join point, store it in the inherited field, attach click listeners and finally call afterViews.
 * onDestroyView reverses the binding by clearing the stored views through the same aspect.
 * FragmentBuilder_ builds instances with their argument Bundle attached.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.View;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;

public final class PlaceAnovaCloseToRouterFragment_
  extends PlaceAnovaCloseToRouterFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier; only listeners registered while it is installed as the current notifier
   * in onCreate receive the notifyViewChanged call from onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Root view of the inflated layout, held from onCreateView until onDestroyView; while it is
   * null, view lookups return null.
   */
  private View contentView_;
  /**
   * Static join-point descriptors, one for each field assignment, shared by all instances and
   * filled once by initJoinPoints. Indices 0 to 6 describe the clearing assignments in
   * onDestroyView, and indices 7 to 13 describe the binding assignments in onViewChanged, in the
   * same field order.
   */
  private static JoinPoint.StaticPart fieldSetJoinPoint0 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint1 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint2 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint3 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint4 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint5 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint6 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint7 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint8 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint9 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint10 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint11 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint12 = null;
  private static JoinPoint.StaticPart fieldSetJoinPoint13 = null;

  static {
    // Runs at class load, so every descriptor is set before any instance can reach onViewChanged
    // or onDestroyView.
    initJoinPoints();
  }

  private static void initJoinPoints() {
    // The Factory records this class and a source name, which the static parts carry so that
    // FontsAspect can identify where each assignment happens.
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PlaceAnovaCloseToRouterFragment_.java", com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment_.class);
    // Each descriptor names the target field, its declaring class and its view type; Button is
    // used for nextButton and TextView for every other field.
    fieldSetJoinPoint0 = factory.makeSJP("field-set",factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 54);
    fieldSetJoinPoint1 = factory.makeSJP("field-set",factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 55);
    fieldSetJoinPoint2 = factory.makeSJP("field-set",factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 56);
    fieldSetJoinPoint3 = factory.makeSJP("field-set",factory.makeFieldSig("4", "nextButton", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.Button"), 57);
    fieldSetJoinPoint4 = factory.makeSJP("field-set",factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 58);
    fieldSetJoinPoint5 = factory.makeSJP("field-set",factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 59);
    fieldSetJoinPoint6 = factory.makeSJP("field-set",factory.makeFieldSig("4", "back", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 60);
    // The second group repeats the same seven fields in the same order, for the assignments that
    // bind them to views.
    fieldSetJoinPoint7 = factory.makeSJP("field-set",factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 79);
    fieldSetJoinPoint8 = factory.makeSJP("field-set",factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 80);
    fieldSetJoinPoint9 = factory.makeSJP("field-set",factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 81);
    fieldSetJoinPoint10 = factory.makeSJP("field-set",factory.makeFieldSig("4", "nextButton", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.Button"), 82);
    fieldSetJoinPoint11 = factory.makeSJP("field-set",factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 83);
    fieldSetJoinPoint12 = factory.makeSJP("field-set",factory.makeFieldSig("4", "skip", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 84);
    fieldSetJoinPoint13 = factory.makeSJP("field-set",factory.makeFieldSig("4", "back", "com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment", "android.widget.TextView"), 85);
  }

  @Override
  public<T extends android.view.View> T internalFindViewById(int id) {
    // The cast to T is unchecked, so a wrong view type for an id only fails at the caller's own
    // cast, as in onViewChanged.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  /**
   * Takes the View returned by super.onCreateView() and inflates the fragment's layout when that is null, then returns contentView_.
   */
  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      contentView_ = inflater.inflate(R.layout.fragment_place_anova_close_to_router, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared first, so any lookup made after this point yields null instead of reaching the
    // destroyed hierarchy.
    contentView_ = null;
    /** Aspect call **/
    org.aspectj.lang.JoinPoint j = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint0, this, this, ((android.widget.TextView) null));
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(((android.widget.TextView) null) , j);
    screenTitle = null;
    /** Aspect call **/
    org.aspectj.lang.JoinPoint j1 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint1, this, this, ((android.widget.TextView) null));
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(((android.widget.TextView) null) , j1);
    screenMessage = null;
    /** Aspect call **/
    org.aspectj.lang.JoinPoint j2 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint2, this, this, ((android.widget.TextView) null));
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(((android.widget.TextView) null) , j2);
    bottomConnectionBar = null;
    /** Aspect call **/
    org.aspectj.lang.JoinPoint j3 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint3, this, this, ((android.widget.Button) null));
    // nextButton is a Button, so it goes through onButtonFont; the other six fields use
    // onTextViewFont.
    com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(((android.widget.Button) null) , j3);
    nextButton = null;
    /** Aspect call **/
    org.aspectj.lang.JoinPoint j4 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint4, this, this, ((android.widget.TextView) null));
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(((android.widget.TextView) null) , j4);
    needHelpText = null;
    /** Aspect call **/
    org.aspectj.lang.JoinPoint j5 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint5, this, this, ((android.widget.TextView) null));
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(((android.widget.TextView) null) , j5);
    skip = null;
    /** Aspect call **/
    org.aspectj.lang.JoinPoint j6 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint6, this, this, ((android.widget.TextView) null));
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(((android.widget.TextView) null) , j6);
    back = null;
  }

  /**
   * Registers this fragment as view-change listener with its own notifier before super.onCreate(), then restores the previous notifier.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((onViewChangedNotifier_));
    // init_ must run while onViewChangedNotifier_ is the current notifier, otherwise the
    // registration would go to whichever notifier was installed before.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restoring the previous notifier keeps later registrations made elsewhere from attaching to
    // this fragment's notifier.
    OnViewChangedNotifier.replaceNotifier((previousNotifier));
  }

  private void init_(Bundle savedInstanceState) {
    // Adds this fragment to the currently installed notifier, which at this point is
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);  }

  @Override
  public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged on this fragment only after the base class has handled the new view,
    // so the bound fields are set once per created view.
    onViewChangedNotifier_.notifyViewChanged(this);  }

  /**
   * Creates a builder for this fragment.
   */
  public static com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment_ .FragmentBuilder_ builder() {
    return new com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment_ .FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    /** Aspect call **/
    android.widget.TextView screenTitleAspect = ((android.widget.TextView) hasViews.internalFindViewById(R.id.screen_title));
    org.aspectj.lang.JoinPoint j = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint7, this, this, screenTitleAspect);
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(screenTitleAspect, j);
    screenTitle = screenTitleAspect;
    /** Aspect call **/
    android.widget.TextView screenMessageAspect = ((android.widget.TextView) hasViews.internalFindViewById(R.id.screen_message));
    org.aspectj.lang.JoinPoint j1 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint8, this, this, screenMessageAspect);
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(screenMessageAspect, j1);
    screenMessage = screenMessageAspect;
    /** Aspect call **/
    android.widget.TextView bottomConnectionBarAspect = ((android.widget.TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar));
    org.aspectj.lang.JoinPoint j2 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint9, this, this, bottomConnectionBarAspect);
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(bottomConnectionBarAspect, j2);
    bottomConnectionBar = bottomConnectionBarAspect;
    /** Aspect call **/
    android.widget.Button nextButtonAspect = ((android.widget.Button) hasViews.internalFindViewById(R.id.next_button));
    org.aspectj.lang.JoinPoint j3 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint10, this, this, nextButtonAspect);
    com.velvetro.aspects.FontsAspect.aspectOf().onButtonFont(nextButtonAspect, j3);
    nextButton = nextButtonAspect;
    /** Aspect call **/
    android.widget.TextView needHelpTextAspect = ((android.widget.TextView) hasViews.internalFindViewById(R.id.need_help_text));
    org.aspectj.lang.JoinPoint j4 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint11, this, this, needHelpTextAspect);
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(needHelpTextAspect, j4);
    needHelpText = needHelpTextAspect;
    /** Aspect call **/
    android.widget.TextView skipAspect = ((android.widget.TextView) hasViews.internalFindViewById(R.id.skip));
    org.aspectj.lang.JoinPoint j5 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint12, this, this, skipAspect);
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(skipAspect, j5);
    skip = skipAspect;
    /** Aspect call **/
    android.widget.TextView backAspect = ((android.widget.TextView) hasViews.internalFindViewById(R.id.back));
    org.aspectj.lang.JoinPoint j6 = org.aspectj.runtime.reflect.Factory.makeJP(fieldSetJoinPoint13, this, this, backAspect);
    com.velvetro.aspects.FontsAspect.aspectOf().onTextViewFont(backAspect, j6);
    back = backAspect;
    // A lookup returns null when the layout lacks the id or contentView_ is null, so a listener is
    // attached only to views that were found.
    if (needHelpText!= null) {
      // The listener forwards to the base-class handler through the outer instance, so a subclass
      // override of onNeedHelpClicked is the one that runs.
      needHelpText.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(android.view.View view) {
          PlaceAnovaCloseToRouterFragment_.this.onNeedHelpClicked();
        }

      }
      );
    }
    if (nextButton!= null) {
      // A tap on nextButton calls onNextButtonClicked.
      nextButton.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(android.view.View view) {
          PlaceAnovaCloseToRouterFragment_.this.onNextButtonClicked();
        }

      }
      );
    }
    if (back!= null) {
      // A tap on back calls onBackClicked.
      back.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(android.view.View view) {
          PlaceAnovaCloseToRouterFragment_.this.onBackClicked();
        }

      }
      );
    }
    if (skip!= null) {
      // A tap on skip calls onSkipClicked.
      skip.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(android.view.View view) {
          PlaceAnovaCloseToRouterFragment_.this.onSkipClicked();
        }

      }
      );
    }
    if (bottomConnectionBar!= null) {
      // A tap on the bottom connection bar calls onBottomBarClicked.
      bottomConnectionBar.setOnClickListener(new android.view.View.OnClickListener() {


        @Override
        public void onClick(android.view.View view) {
          PlaceAnovaCloseToRouterFragment_.this.onBottomBarClicked();
        }

      }
      );
    }
    // Called last, so afterViews sees every field bound and every listener attached.
    afterViews();
  }

  /**
   * Builder whose args Bundle, inherited from FragmentBuilder, collects arguments before build;
   * the first type parameter lets the chained setters return this builder type.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment_ .FragmentBuilder_, com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment>
  {


    @Override
    public com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment build() {
      // Instantiates the subclass rather than the base class, because only the subclass performs
      // the inflation and binding described above.
      com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment_ fragment_ = new com.quarilin.android.fragment.connect.PlaceAnovaCloseToRouterFragment_();
      // Arguments are set before the fragment is handed out, and the fragment framework keeps them
      // across re-creation.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
