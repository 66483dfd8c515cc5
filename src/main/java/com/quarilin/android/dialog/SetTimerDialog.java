/*
 * Shows a dialog for entering a time on a numeric keypad and reports the entered value to a target
 * fragment. getInstance stores the starting time in the arguments, and provideSetTimerPresenter
 * reads it back to create SetTimerPresenter. onCreateDialog inflates the layout, stores the
 * widgets and forwards the close and set clicks to the presenter. The presenter drives the rest
 * through SetTimerView: initInputObservable gives it a stream of keypad presses fitted to the
 * masked input, and the other methods change the limit message, highlight, vibration, shown time
 * or dialog state.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Constants;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.observables.NumpadToMaskedObservableTransformer;
import com.quarilin.android.presenter.cooker.SetTimerPresenter;
import com.quarilin.android.view.MaskedEditText;
import com.quarilin.android.view.NumPadView;
import com.velvetro.aspects.FontsAspect;
import com.velvetro.aspects.annotations.ACustomFont;

import rx.functions.Func1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetTimerDialog
   extends BaseMvpDialog
   implements SetTimerView
{
  /**
   * The same key names both the int starting time in the arguments and the String result extra in
   * returnResult; the methods below use the literal rather than this constant.
   */
  public static final String ARG_TIME = "arg_time";
  /**
   * Static join-point descriptions for the assignments of setTimer, errorMessageView and title,
   * filled once by ajc$preClinit when the class is initialised.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_1 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  @ACustomFont(R.string.font_proxima_nova_semibold)
  protected TextView errorMessageView;
  protected NumPadView numPadView;
  @ACustomFont(R.string.font_proxima_nova_bold)
  protected Button setTimer;
  /**
   * Package-private so SetTimerDialog$$PresentersBinder can assign it; it has no initializer, and
   * both click listeners and initInputObservable dereference it.
   */
  SetTimerPresenter setTimerPresenter;
  protected MaskedEditText timerView;
  @ACustomFont(R.string.font_proxima_nova_regular)
  protected TextView title;
  /**
   * Obtained in onCreateDialog; runHapticFeedback relies on that having happened.
   */
  private Vibrator vibrator;
  
  static {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("SetTimerDialog.java", SetTimerDialog.class);
    ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "setTimer", "com.quarilin.android.dialog.SetTimerDialog", "android.widget.Button"), 66);
    ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "errorMessageView", "com.quarilin.android.dialog.SetTimerDialog", "android.widget.TextView"), 68);
    ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "title", "com.quarilin.android.dialog.SetTimerDialog", "android.widget.TextView"), 69);
  }
  
  /**
   * This factory sets the arguments that provideSetTimerPresenter reads; a dialog built with the
   * plain constructor has no arguments bundle.
   */
  public static SetTimerDialog getInstance(int initialTime)
  {
    SetTimerDialog timerDialog = new SetTimerDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("arg_time", initialTime);
    timerDialog.setArguments(bundle);
    return timerDialog;
  }
  
  public void closeDialog()
  {
    // Cancels rather than dismisses, and sends nothing to the target fragment.
    getDialog().cancel();
  }
  
  public void hideLimitMessage()
  {
    // 4 is View.INVISIBLE: the message is hidden but keeps its space in the layout.
    this.errorMessageView.setVisibility(4);
  }
  
  public void highLightInput()
  {
    this.timerView.highlightInput();
  }
  
  public void initInputObservable(String cookTime)
  {
    // Each keypad press is mapped to one or two presses before the transformer sees them; the
    // result, fitted to the mask count of timerView and the cookTime string, is handed to the
    // presenter.
    this.setTimerPresenter.setDataObservable(this.numPadView.getObservable().flatMap(new Func1<NumPadView.NumPadButton, rx.Observable<NumPadView.NumPadButton>>()
    {
      public rx.Observable<NumPadView.NumPadButton> call(NumPadView.NumPadButton numPadButton)
      {
        rx.Observable<NumPadView.NumPadButton> buttons;
        // While the input is highlighted, any key first clears it; a number then starts new input
        if (SetTimerDialog.this.timerView.isHighlighted()) {
          // Compared by getValue and checked before the category test, so backspace while
          // highlighted becomes a single BACKSPACE_LONG.
          if (numPadButton.getValue() == NumPadView.NumPadButton.BACKSPACE.getValue()) {
            buttons = rx.Observable.just(NumPadView.NumPadButton.BACKSPACE_LONG);
          } else if (numPadButton.getCategory() == NumPadView.NumPadButtonCategory.NUMBER) {
            // Example: pressing 5 while highlighted emits BACKSPACE_LONG followed by the 5 key, in
            // that order.
            buttons = rx.Observable.just(NumPadView.NumPadButton.BACKSPACE_LONG, numPadButton);
          } else {
            // Any other key while highlighted yields BACKSPACE_LONG alone, so the key itself is
            // dropped.
            buttons = rx.Observable.just(NumPadView.NumPadButton.BACKSPACE_LONG);
          }
        } else {
          // The highlight is checked on every press, not once at subscription, so presses to an
          // unhighlighted input pass through unchanged.
          buttons = rx.Observable.just(numPadButton);
        }
        return buttons;
      }
    }).compose(new NumpadToMaskedObservableTransformer(this.timerView.getMaskCount(), cookTime)));
  }
  
  public SetTimerPresenter provideSetTimerPresenter()
  {
    // Bundle.getInt returns 0 when the key is absent.
    return new SetTimerPresenter(getArguments().getInt("arg_time"));
  }
  
  public void returnResult()
  {
    Intent intent = new Intent();
    intent.putExtra("arg_time", this.timerView.getResult().getData().toString());
    // Delivers the result by calling the target fragment directly with -1, which is
    // Activity.RESULT_OK, and this dialog's target request code.
    getTargetFragment().onActivityResult(getTargetRequestCode(), -1, intent);
    getDialog().dismiss();
  }
  
  public void runHapticFeedback()
  {
    // Plays the pattern once; -1 as the repeat index means the pattern does not loop.
    this.vibrator.vibrate(Constants.ERROR_HAPTIC_FEEDBACK_PATTERN, -1);
  }
  
  public void setTimerData(String data)
  {
    this.timerView.setData(data);
  }
  
  public void showLimitMessage()
  {
    // 0 is View.VISIBLE; the shake animation starts on every call, even if the message is already
    // shown.
    this.errorMessageView.setVisibility(0);
    this.errorMessageView.startAnimation(Utils.shakeErrorAnimation());
  }
  
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_set_timer, null);
    ImageButton closeButton = (ImageButton)view.findViewById(R.id.close_dialog);
    this.timerView = ((MaskedEditText)view.findViewById(R.id.timer));
    Button button = (Button)view.findViewById(R.id.set_timer);
    // Each of the three annotated widgets is passed to FontsAspect with a join point for its field
    // assignment before the field is set; timerView and numPadView are assigned without this.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, button);
    FontsAspect.aspectOf().onButtonFont(button, joinPoint);
    this.setTimer = button;
    this.numPadView = ((NumPadView)view.findViewById(R.id.num_pad));
    TextView errorText = (TextView)view.findViewById(R.id.error_message);
    JoinPoint joinPoint1 = Factory.makeJP(ajc$tjp_1, this, this, errorText);
    FontsAspect.aspectOf().onTextViewFont(errorText, joinPoint1);
    this.errorMessageView = errorText;
    TextView titleText = (TextView)view.findViewById(R.id.title);
    JoinPoint joinPoint2 = Factory.makeJP(ajc$tjp_2, this, this, titleText);
    FontsAspect.aspectOf().onTextViewFont(titleText, joinPoint2);
    this.title = titleText;
    this.vibrator = ((Vibrator)getContext().getSystemService("vibrator"));
    this.numPadView.hideDot();
    closeButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        SetTimerDialog.this.setTimerPresenter.onCloseClicked();
      }
    });
    this.setTimer.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        SetTimerDialog.this.setTimerPresenter.onSetTimerClicked();
      }
    });
    // The widget fields and vibrator are set only here, so the view methods above need this to
    // have run first.
    return new AlertDialog.Builder(getContext()).setView(view).create();
  }
}
