/*
 * Subclass of NumPadView that inflates the view_num_pad layout into itself, looks up eleven
 * Buttons and one backspace ImageButton, and wires their clicks to the parent's handler methods.
 * Each constructor registers the instance with its own OnViewChangedNotifier. The first
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged. There
 * each Button passes through FontsAspect with a field-set join point before it is stored in the
 * inherited field. Listeners are then attached to whichever views were found, and afterViews runs
 * last. The static join-point descriptors are built once in the class initializer and shared by
 * every instance.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NumPadView_
    extends NumPadView
    implements HasViews, OnViewChangedListener
{

    /**
     * Static descriptors of the assignment to each inherited button field. initJoinPoints fills
     * them once, and onViewChanged combines each with per-call values to build the JoinPoint
     * handed to FontsAspect.
     */
    private static JoinPoint.StaticPart buttonOneSetPart = null;
    private static JoinPoint.StaticPart buttonTwoSetPart = null;
    private static JoinPoint.StaticPart buttonDotSetPart = null;
    private static JoinPoint.StaticPart buttonThreeSetPart = null;
    private static JoinPoint.StaticPart buttonFourSetPart = null;
    private static JoinPoint.StaticPart buttonFiveSetPart = null;
    private static JoinPoint.StaticPart buttonSixSetPart = null;
    private static JoinPoint.StaticPart buttonSevenSetPart = null;
    private static JoinPoint.StaticPart buttonEightSetPart = null;
    private static JoinPoint.StaticPart buttonNineSetPart = null;
    private static JoinPoint.StaticPart buttonZeroSetPart = null;
    /**
     * Set on the first onFinishInflate. Repeated calls then neither inflate the layout again,
     * which would attach a second copy of the buttons, nor re-run onViewChanged.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier that holds the listener registered in init_. Calling notifyViewChanged
     * on it is what drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        // Runs once at class initialization, so the static parts are set before any constructor
        // can reach onViewChanged.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The Factory ties each descriptor to this class. Every descriptor records a field-set of
        // a Button field declared on NumPadView.
        Factory jpf = new Factory("NumPadView_.java", NumPadView_.class);
        buttonOneSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonOne", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 86);
		buttonTwoSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonTwo", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 87);
        buttonDotSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonDot", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 97);
		buttonThreeSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonThree", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 88);
		buttonFourSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonFour", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 89);
        buttonFiveSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonFive", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 90);
		buttonSixSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonSix", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 91);
		buttonSevenSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonSeven", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 92);
		buttonEightSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonEight", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 93);
		buttonNineSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonNine", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 94);
		buttonZeroSetPart = jpf.makeSJP("field-set", jpf.makeFieldSig("4", "buttonZero", "com.quarilin.android.view.NumPadView", "android.widget.Button"), 95);
    }

    /**
     * Code-only constructor: the layout is not inflated until onFinishInflate is called, which
     * build does.
     */
    public NumPadView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Constructor used when the view is inflated from XML with attributes. The framework calls
     * onFinishInflate afterwards, and that call triggers layout inflation and view binding.
     */
    public NumPadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * No LayoutInflater will call onFinishInflate on an instance created in code, so it is invoked
     * here and the returned view already has its buttons bound.
     */
    public static NumPadView build(Context context) {
        NumPadView_ instance = new NumPadView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Public so that build can call it. The guard makes inflate-and-notify happen at most once per
     * instance, while super.onFinishInflate still runs on every call.
     */
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this view, so findViewById on this finds
            // the buttons. It must come before the notify call, because onViewChanged looks the
            // buttons up.
            inflate(getContext(), R.layout.view_num_pad, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier installs this instance's notifier as the static current one and returns
        // the old one. Registering in between binds this listener to onViewChangedNotifier_, and
        // restoring afterwards leaves the previous notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked generic cast: a view of the wrong type surfaces as a ClassCastException at the
     * caller's explicit cast, and an id that is not found yields null.
     */
    public<T extends View> T internalFindViewById(int Id) {
        return (T)findViewById(Id);
    }

    public static NumPadView build(Context context, AttributeSet attrs) {
        NumPadView_ instance = new NumPadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
		// Every Button goes through the same steps. It is looked up, then a field-set JoinPoint is
		// built from its static part, with this as both this and target and the found view as the
		// value. FontsAspect.onButtonFont receives the button and that join point, and the button
		// is then stored in the inherited field. The lookup result is passed on even when it is
		// null.
		Button buttonOnePojo = ((Button) hasViews.internalFindViewById(R.id.num_one));
		JoinPoint buttonOnePart = Factory.makeJP(buttonOneSetPart, this ,this, buttonOnePojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonOnePojo, buttonOnePart);
        this.buttonOne = buttonOnePojo;

		Button buttonTwoPojo = ((Button) hasViews.internalFindViewById(R.id.num_two));
		JoinPoint buttonTwoPart = Factory.makeJP(buttonTwoSetPart, this ,this, buttonTwoPojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonTwoPojo, buttonTwoPart);
        this.buttonTwo = buttonTwoPojo;

		Button buttonThreePojo = ((Button) hasViews.internalFindViewById(R.id.num_three));
		JoinPoint buttonThreePart = Factory.makeJP(buttonThreeSetPart, this ,this, buttonThreePojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonThreePojo, buttonThreePart);
        this.buttonThree = buttonThreePojo;

		Button buttonFourPojo = ((Button) hasViews.internalFindViewById(R.id.num_four));
		JoinPoint buttonFourPart = Factory.makeJP(buttonFourSetPart, this ,this, buttonFourPojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonFourPojo, buttonFourPart);
        this.buttonFour = buttonFourPojo;

		Button buttonFivePojo = ((Button) hasViews.internalFindViewById(R.id.num_five));
		JoinPoint buttonFivePart = Factory.makeJP(buttonFiveSetPart, this ,this, buttonFivePojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonFivePojo, buttonFivePart);
        this.buttonFive = buttonFivePojo;

		Button buttonSixPojo = ((Button) hasViews.internalFindViewById(R.id.num_six));
		JoinPoint buttonSixPart = Factory.makeJP(buttonSixSetPart, this ,this, buttonSixPojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonSixPojo, buttonSixPart);
        this.buttonSix = buttonSixPojo;

		Button buttonSevenPojo = ((Button) hasViews.internalFindViewById(R.id.num_seven));
		JoinPoint buttonSevenPart = Factory.makeJP(buttonSevenSetPart, this ,this, buttonSevenPojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonSevenPojo, buttonSevenPart);
        this.buttonSeven = buttonSevenPojo;

		Button buttonEightPojo = ((Button) hasViews.internalFindViewById(R.id.num_eight));
		JoinPoint buttonEightPart = Factory.makeJP(buttonEightSetPart, this ,this, buttonEightPojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonEightPojo, buttonEightPart);
        this.buttonEight = buttonEightPojo;

		Button buttonNinePojo = ((Button) hasViews.internalFindViewById(R.id.num_nine));
		JoinPoint buttonNinePart = Factory.makeJP(buttonNineSetPart, this ,this, buttonNinePojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonNinePojo, buttonNinePart);
        this.buttonNine = buttonNinePojo;

		Button buttonZeroPojo = ((Button) hasViews.internalFindViewById(R.id.num_zero));
		JoinPoint buttonZeroPart = Factory.makeJP(buttonZeroSetPart, this ,this, buttonZeroPojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonZeroPojo, buttonZeroPart);
        this.buttonZero = buttonZeroPojo;

        // The backspace is an ImageButton and is stored directly, without the FontsAspect step.
        this.buttonBackspace = ((ImageButton) hasViews.internalFindViewById(R.id.backspace));

		Button buttonDotPojo = ((Button) hasViews.internalFindViewById(R.id.dot));
		JoinPoint buttonDotPart = Factory.makeJP(buttonDotSetPart, this ,this, buttonDotPojo);
		FontsAspect.aspectOf().onButtonFont((Button) buttonDotPojo, buttonDotPart);
        this.buttonDot = buttonDotPojo;

        // Each listener is attached only if its view was found. A layout without a given id leaves
        // that field null and skips its handler instead of throwing.
        if (buttonOne != null) {
            buttonOne.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onOneButtonClicked();
                }

            });
        }
        if (buttonTwo != null) {
            buttonTwo.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onTwoButtonClicked();
                }

            });
        }
        if (buttonThree != null) {
            buttonThree.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onThreeButtonClicked();
                }

            });
        }
        if (buttonFour != null) {
            buttonFour.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onFourButtonClicked();
                }

            });
        }
        if (buttonFive != null) {
            buttonFive.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onFiveButtonClicked();
                }

            });
        }
        if (buttonSix != null) {
            buttonSix.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onSixButtonClicked();
                }

            });
        }
        if (buttonSeven != null) {
            buttonSeven.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onSevenButtonClicked();
                }

            });
        }
        if (buttonEight != null) {
            buttonEight.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onEightButtonClicked();
                }

            });
        }
        if (buttonNine != null) {
            buttonNine.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onNineButtonClicked();
                }

            });
        }
        if (buttonZero != null) {
            buttonZero.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onZeroButtonClicked();
                }

            });
        }
        if (buttonBackspace != null) {
            buttonBackspace.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onBackspaceButtonClicked();
                }

            });
            // Returning true marks the long press as consumed, so Android does not also deliver an
            // ordinary click to onBackspaceButtonClicked when the press is released.
            buttonBackspace.setOnLongClickListener(new View.OnLongClickListener() {


                public boolean onLongClick(View view) {
                    NumPadView_.this.onBackspaceButtonLongClicked();
                    return true;
                }

            });
        }
        if (buttonDot != null) {
            buttonDot.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    NumPadView_.this.onDotClicked();
                }

            });
        }
        // Runs last, so the parent's afterViews sees every field assigned and every listener in
        // place.
        afterViews();
    }

}
