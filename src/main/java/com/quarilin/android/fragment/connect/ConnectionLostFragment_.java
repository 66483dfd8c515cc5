/*
 * Binds views, applies fonts, wires clicks and reads arguments for the lost-connection fragment.
 * In onCreate it installs its own notifier, registers itself and copies prevPage from the
 * arguments before the parent's onCreate runs. onCreateView keeps the root view, and onViewCreated
 * fires onViewChanged. That method looks up each view, passes each text view and button with a
 * field-set join point through FontsAspect, assigns the fields, attaches click listeners and
 * finally calls afterViews. onDestroyView clears the root and the view fields, again passing each
 * font-bearing field through the aspect, and FragmentBuilder_ creates the fragment with prevPage
 * placed in its arguments.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ConnectionLostFragment_
  extends ConnectionLostFragment
  implements HasViews, OnViewChangedListener
{

  /**
   * Argument key; the builder and injectFragmentArguments_ use the same literal, so all three must
   * stay equal.
   */
  public final static String PREV_PAGE_ARG = "prevPage";

  // Static parts of the field-set join points advised by FontsAspect
  private static JoinPoint.StaticPart fieldSetScreenTitleOnDestroy;
  private static JoinPoint.StaticPart fieldSetScreenMessageOnDestroy;
  private static JoinPoint.StaticPart fieldSetBottomConnectionBarOnDestroy;
  private static JoinPoint.StaticPart fieldSetFindAnovaOnDestroy;
  private static JoinPoint.StaticPart fieldSetNeedHelpTextOnDestroy;
  /**
   * The OnViewChanged parts describe assigning a found view to a field, while the OnDestroy parts
   * describe assigning null to the same field.
   */
  private static JoinPoint.StaticPart fieldSetScreenTitleOnViewChanged;
  private static JoinPoint.StaticPart fieldSetScreenMessageOnViewChanged;
  private static JoinPoint.StaticPart fieldSetBottomConnectionBarOnViewChanged;
  private static JoinPoint.StaticPart fieldSetFindAnovaOnViewChanged;
  private static JoinPoint.StaticPart fieldSetNeedHelpTextOnViewChanged;

  /**
   * Root view from onCreateView; it is null before that call and after onDestroyView, and in both
   * cases internalFindViewById returns null.
   */
  private View contentView_;
  /**
   * Notifier owned by this fragment; onViewCreated uses it to reach onViewChanged once the view
   * hierarchy exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  static {
    // The join point parts are built once when the class loads, before any instance can use them.
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ConnectionLostFragment_.java", ConnectionLostFragment_.class);
    // Each static part records a field set of one field of the parent class, together with the
    // field's declared type.
    fieldSetScreenTitleOnDestroy = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 55);
    fieldSetScreenMessageOnDestroy = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 56);
    fieldSetBottomConnectionBarOnDestroy = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 57);
    fieldSetFindAnovaOnDestroy = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "findAnova", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.Button"), 59);
    fieldSetNeedHelpTextOnDestroy = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 60);
    fieldSetScreenTitleOnViewChanged = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 81);
    fieldSetScreenMessageOnViewChanged = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 82);
    fieldSetBottomConnectionBarOnViewChanged = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 83);
    fieldSetFindAnovaOnViewChanged = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "findAnova", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.Button"), 85);
    fieldSetNeedHelpTextOnViewChanged = factory.makeSJP("field-set",
        factory.makeFieldSig("4", "needHelpText", "com.quarilin.android.fragment.connect.ConnectionLostFragment",
        "android.widget.TextView"), 86);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so that the registration inside init_ lands on it, and
    // puts the previous notifier back once onCreate finishes.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Arguments are read before super.onCreate, so prevPage is already set when the parent's
    // onCreate runs and later when afterViews runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The lookup yields null before the view is created or after it is destroyed; the cast to T is
    // unchecked.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A root returned by the parent is kept; only when the parent returns null is the layout
    // inflated, without attaching it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_connection_lost, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Each font-bearing field goes through the aspect with a null value before it is cleared,
    // mirroring the way onViewChanged passes the found view.
    contentView_ = null;
    JoinPoint screenTitleJoinPoint = Factory.makeJP(fieldSetScreenTitleOnDestroy, (Object) this, (Object) this, (Object) null);
    FontsAspect.aspectOf().onTextViewFont(null, screenTitleJoinPoint);
    screenTitle = null;
    JoinPoint screenMessageJoinPoint = Factory.makeJP(fieldSetScreenMessageOnDestroy, (Object) this, (Object) this, (Object) null);
    FontsAspect.aspectOf().onTextViewFont(null, screenMessageJoinPoint);
    screenMessage = null;
    JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(fieldSetBottomConnectionBarOnDestroy, (Object) this, (Object) this, (Object) null);
    FontsAspect.aspectOf().onTextViewFont(null, bottomConnectionBarJoinPoint);
    bottomConnectionBar = null;
    // The image view and the slide button carry no font, so they are cleared without going through
    // the aspect.
    cookerImage = null;
    JoinPoint findAnovaJoinPoint = Factory.makeJP(fieldSetFindAnovaOnDestroy, (Object) this, (Object) this, (Object) null);
    FontsAspect.aspectOf().onButtonFont(null, findAnovaJoinPoint);
    findAnova = null;
    JoinPoint needHelpTextJoinPoint = Factory.makeJP(fieldSetNeedHelpTextOnDestroy, (Object) this, (Object) this, (Object) null);
    FontsAspect.aspectOf().onTextViewFont(null, needHelpTextJoinPoint);
    needHelpText = null;
    slide = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Registers with the notifier installed in onCreate, so that notifyViewChanged in
    // onViewCreated reaches onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState) ;
    // Runs after the parent's onViewCreated, so the fields are bound and afterViews runs only once
    // the view hierarchy is complete.
    onViewChangedNotifier_.notifyViewChanged(this) ;
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any lookup may return null if the layout lacks the id; the aspect then receives that null,
    // and the listener wiring below checks for it.
    TextView screenTitleView = (TextView) hasViews.internalFindViewById(R.id.screen_title);
    // The join point describes setting screenTitle to this view, and the aspect receives both the
    // view and the join point before the field is assigned.
    JoinPoint screenTitleJoinPoint = Factory.makeJP(fieldSetScreenTitleOnViewChanged, this, this, screenTitleView);
    FontsAspect.aspectOf().onTextViewFont(screenTitleView, screenTitleJoinPoint);
    screenTitle = screenTitleView;
    TextView screenMessageView = (TextView) hasViews.internalFindViewById(R.id.screen_message);
    JoinPoint screenMessageJoinPoint = Factory.makeJP(fieldSetScreenMessageOnViewChanged, this, this, screenMessageView);
    FontsAspect.aspectOf().onTextViewFont(screenMessageView, screenMessageJoinPoint);
    screenMessage = screenMessageView;
    TextView bottomConnectionBarView = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
    JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(fieldSetBottomConnectionBarOnViewChanged, this, this, bottomConnectionBarView);
    FontsAspect.aspectOf().onTextViewFont(bottomConnectionBarView, bottomConnectionBarJoinPoint);
    bottomConnectionBar = bottomConnectionBarView;
    cookerImage = ((ImageView) hasViews.internalFindViewById(R.id.disconnected_cooker));
    Button findAnovaButton = (Button) hasViews.internalFindViewById(R.id.find_anova);
    JoinPoint findAnovaJoinPoint = Factory.makeJP(fieldSetFindAnovaOnViewChanged, this, this, findAnovaButton);
    FontsAspect.aspectOf().onButtonFont(findAnovaButton, findAnovaJoinPoint);
    findAnova = findAnovaButton;
    TextView needHelpTextView = (TextView) hasViews.internalFindViewById(R.id.need_help_text);
    JoinPoint needHelpTextJoinPoint = Factory.makeJP(fieldSetNeedHelpTextOnViewChanged, this, this, needHelpTextView);
    FontsAspect.aspectOf().onTextViewFont(needHelpTextView, needHelpTextJoinPoint);
    needHelpText = needHelpTextView;
    slide = ((ImageButton) hasViews.internalFindViewById(R.id.slide));
    // Listeners are attached only to views that were found, and each one forwards to the matching
    // handler in the parent class.
    if (findAnova!= null) {
      findAnova.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ConnectionLostFragment_.this.onTryAgainClicked();
        }

      }
      );
    }
    if (needHelpText!= null) {
      needHelpText.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ConnectionLostFragment_.this.onNeedHelpClicked();
        }

      }
      );
    }
    if (slide!= null) {
      slide.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ConnectionLostFragment_.this.onSlideClicked();
        }

      }
      );
    }
    // Tapping the collapsed bottom bar expands the panel through onBottomBarClicked.
    if (bottomConnectionBar!= null) {
      bottomConnectionBar.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ConnectionLostFragment_.this.onBottomBarClicked();
        }

      }
      );
    }
    // afterViews runs last, after every field is set and every listener is attached; it uses the
    // fields without null checks, so each view it touches must be in the layout.
    afterViews();
  }

  private void injectFragmentArguments_() {
    // Missing arguments or a missing key leave prevPage null, which later selects the Wi-Fi image
    // and makes try-again do nothing.
    Bundle args_ = getArguments();
    if (args_!= null) {
      if (args_.containsKey("prevPage")) {
        prevPage = args_.getString("prevPage");
      }
    }
  }

  /**
   * Builder whose argument bundle comes from FragmentBuilder; build always creates this subclass,
   * so the bindings above are present on the fragment it returns.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, ConnectionLostFragment>
  {


    @Override
    public ConnectionLostFragment build() {
      ConnectionLostFragment_ fragment_ = new ConnectionLostFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Stores the page name under the key that injectFragmentArguments_ reads; for example, passing
     * ReconnectBTFragment's simple class name leads to the Bluetooth image and to the Bluetooth
     * reconnect page on try-again.
     */
    public FragmentBuilder_ prevPage(String prevPage) {
      args.putString("prevPage", prevPage);
      return this;
    }

  }

}
