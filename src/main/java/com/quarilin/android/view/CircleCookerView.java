/*
 * Shows a cooker's target and current temperature, a cook timer, a connection icon and a one-arc
 * progress ring, all as child views of this layout. The child fields are assigned from outside,
 * and afterViews must then run: it fills the scheduler fields and builds the single progress model
 * that changeProgressColor and showProgress act on. The temperature display loops between target
 * and current through two animator sets that start each other when they end. The timer colon
 * blinks through an Rx interval that adds or removes a transparent span. onDetachedFromWindow
 * stops both loops.
 */
package com.quarilin.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.TemperatureUnit;
import com.gigamole.library.ArcProgressStackView;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CircleCookerView extends RelativeLayout {

    /**
     * Assigned by CircleCookerView_.onViewChanged, like the other child view fields, before
     * afterViews runs.
     */
    public TemperatureView targetTemp;

    @ACustomFont(value = R.string.font_proxima_nova_a_regular)
    public TextView targetTemperatureWithoutTitle;

    protected ArcProgressStackView circleProgress;

    @ACustomFont(value = R.string.font_proxima_nova_light)
    protected TextView temperatureUnit;

    protected TemperatureView currentTemp;

    protected ImageView connectionType;

    @ACustomFont(value = R.string.font_proxima_nova_semibold)
    protected TextView cookTime;

    /**
     * Created in afterViews and only unsubscribed in onDetachedFromWindow, so a detach before
     * afterViews has run would find it null.
     */
    protected CompositeSubscription compositeSubscription;
    /**
     * Both sets are built lazily by startTempValueAnimation and reused on every later start. While
     * running, each one starts the other when it ends through a NextAnimationListener.
     */
    private AnimatorSet forwardAnimatorSet;
    private AnimatorSet backwardAnimatorSet;
    /**
     * Non-null exactly while the colon is hidden, so it holds both the span that is applied and
     * the current blink phase.
     */
    private CharacterStyle characterStyle;
    /**
     * Non-null while the blink is running, which stops startTimerAnimation from subscribing twice.
     */
    private Subscription timerAnimationSubscription;
    /**
     * Both schedulers are filled by CircleCookerView_MembersInjector when afterViews calls inject.
     */
    Scheduler uiScheduler;
    Scheduler ioScheduler;
    /**
     * Read from color resources in CircleCookerView_.init_, which runs in the constructor and
     * therefore before afterViews needs cookProgressColor.
     */
    public int cookProgressColor;
    public int preheatProgressColor;
    /**
     * The only model on circleProgress, and null until afterViews has run.
     */
    private ArcProgressStackView.Model progressModel;
    private static final String TAG = CircleCookerView.class.getSimpleName();

    public CircleCookerView(Context context) {
        super(context);
    }

    public CircleCookerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCookerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleCookerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must run after every child view field is set, because it calls circleProgress.setModels.
     * Injection comes first so that uiScheduler and ioScheduler are ready before any call to
     * startTimerAnimation.
     */
    protected void afterViews() {
        AnovaApplication.getAppComponent().inject(this);
        compositeSubscription = new CompositeSubscription();
        ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        // The model starts with an empty title, progress 0, -1 as its third argument and
        // cookProgressColor as its color.
        progressModel = new ArcProgressStackView.Model("", 0f, -1, cookProgressColor);
        models.add(progressModel);
        circleProgress.setModels(models);
    }

    public void setTempClickListener(OnClickListener listener) {
        targetTemp.setListener(listener);
        currentTemp.setListener(listener);
    }

    /**
     * In each cycle the forward set waits 3000 ms and then cross-fades from target to current over
     * 600 ms. The backward set then waits 3000 ms and fades back. One full loop therefore takes 2
     * × (3000 + 600) = 7200 ms. A set counts as started during its start delay too.
     */
    public void startTempValueAnimation() {
        Logger.d(TAG, "Start temperature animation");
        if (forwardAnimatorSet == null) {
            forwardAnimatorSet = new AnimatorSet();
            final ObjectAnimator targetAnimatorForward = ObjectAnimator.ofFloat(targetTemp, "alpha", 1f, 0f);
            final ObjectAnimator currentAnimatorForward = ObjectAnimator.ofFloat(currentTemp, "alpha", 0f, 1f);
            forwardAnimatorSet
                    .setDuration(600)
                    .playTogether(targetAnimatorForward, currentAnimatorForward);
            forwardAnimatorSet.setStartDelay(3000);
        }

        if (backwardAnimatorSet == null) {
            backwardAnimatorSet = new AnimatorSet();
            final ObjectAnimator targetAnimatorBackward = ObjectAnimator.ofFloat(targetTemp, "alpha", 0f, 1f);
            final ObjectAnimator currentAnimatorBackward = ObjectAnimator.ofFloat(currentTemp, "alpha", 1f, 0f);
            backwardAnimatorSet
                    .setDuration(600)
                    .playTogether(targetAnimatorBackward, currentAnimatorBackward);
            backwardAnimatorSet.setStartDelay(3000);
        }

        // Runs only when neither set is running, so calling this again while the loop is active
        // neither restarts it nor adds listeners. Visibility and alpha are reset to the state the
        // forward fade begins from.
        if (!forwardAnimatorSet.isStarted() && !backwardAnimatorSet.isStarted()) {
            targetTemp.setVisibility(View.VISIBLE);
            currentTemp.setVisibility(View.VISIBLE);

            currentTemp.setAlpha(0f);
            targetTemp.setAlpha(1f);

            // stopTempValueAnimation strips listeners only from a set that is running. Clearing
            // both sets here keeps the listeners from doubling, which would make each set start
            // its partner twice.
            forwardAnimatorSet.removeAllListeners();
            backwardAnimatorSet.removeAllListeners();

            forwardAnimatorSet.addListener(new NextAnimationListener(backwardAnimatorSet));
            backwardAnimatorSet.addListener(new NextAnimationListener(forwardAnimatorSet));

            forwardAnimatorSet.start();
        }
    }

    public void startTimerAnimation() {
        if (timerAnimationSubscription == null) {
            Logger.d(TAG, "Start timer animation");
            // Every second the colon of the timer is toggled between hidden and visible
            timerAnimationSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(uiScheduler)
                    .subscribeOn(ioScheduler)
                    .subscribe(new Action1<Long>() {
                                   @Override
                                   public void call(Long aLong) {
                                       // toString drops any span already on the text, so each tick
                                       // starts from the plain timer string.
                                       String timerValue = cookTime.getText().toString();
                                       Spannable timer = new SpannableStringBuilder(timerValue);
                                       if (characterStyle == null) {
                                           // The text is expected to contain ':'. The transparent
                                           // foreground span covers exactly that one character,
                                           // which hides the colon without shifting the digits.
                                           // For "01:23" the span covers index 2 to 3.
                                           int colonPosition = timerValue.indexOf(':');
                                           characterStyle = new ForegroundColorSpan(ContextCompat.getColor(getContext(), android.R.color.transparent));
                                           timer.setSpan(characterStyle, colonPosition, colonPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                           cookTime.setText(timer);
                                       } else {
                                           timer.removeSpan(characterStyle);
                                           characterStyle = null;
                                           cookTime.setText(timer);
                                       }
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            }
                    );
        }
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet also reports
     * onAnimationEnd. NextAnimationListener would then start the partner set and the loop would
     * carry on.
     */
    public void stopTempValueAnimation() {
        Logger.d(TAG, "Stop temperature animation");
        if (forwardAnimatorSet != null && forwardAnimatorSet.isStarted()) {
            Logger.d(TAG, "Stop forwardAnimatorSet animation");
            forwardAnimatorSet.removeAllListeners();
            forwardAnimatorSet.cancel();
            showCurrentTemp();
        }
        if (backwardAnimatorSet != null && backwardAnimatorSet.isStarted()) {
            Logger.d(TAG, "Stop backwardAnimatorSet animation");
            backwardAnimatorSet.removeAllListeners();
            backwardAnimatorSet.cancel();
            showCurrentTemp();
        }
    }

    /**
     * The span is cleared first so the colon is left visible. Nulling the field lets a later
     * startTimerAnimation subscribe again.
     */
    public void stopTimerAnimation() {
        Logger.d(TAG, "Stop timer animation");
        removeTimerSpannable();
        Utils.unsubscribe(timerAnimationSubscription);
        timerAnimationSubscription = null;
    }

    private void removeTimerSpannable() {
        if (characterStyle != null) {
            Spannable timer = new SpannableStringBuilder(cookTime.getText().toString());
            timer.removeSpan(characterStyle);
            cookTime.setText(timer);
            characterStyle = null;
        }
    }

    /**
     * The resting state after a cancel: the target is hidden and the current value is shown fully
     * opaque, even if the fade stopped halfway.
     */
    private void showCurrentTemp() {
        targetTemp.setVisibility(View.INVISIBLE);
        currentTemp.setVisibility(View.VISIBLE);
        currentTemp.setAlpha(1f);
    }

    public void setCurrentTemp(float value) {
        currentTemp.setTemperatureValue(value);
    }

    public void setTargetTemp(float value) {
        targetTemp.setTemperatureValue(value);
        // Formats the value with one decimal in the default locale, for example 56.25f as "56.3",
        // or "56,3" in a locale that uses a decimal comma.
        targetTemperatureWithoutTitle.setText(String.format(Locale.getDefault(), "%#.01f", value));
    }

    public void updateTemperatureUnit(TemperatureUnit unit) {
        temperatureUnit.setText("\u00b0" + unit.getShortValue());
        targetTemp.setMaxValueLength(TemperatureUnit.FARENHEIT.equals(unit) ? 5 : 4);
    }

    /**
     * While the colon is hidden, the same span is put back on the new text so that updates don't
     * break the blink phase. Here the colon is taken to be at index 2, as in "01:30", while the
     * tick handler finds it with indexOf.
     */
    public void setCookTime(String cookTime) {
        if (characterStyle == null) {
            this.cookTime.setText(cookTime);
        } else {
            Spannable timer = new SpannableStringBuilder(cookTime);
            timer.setSpan(characterStyle, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.cookTime.setText(timer);
        }
    }

    public void setEmptyCookTime() {
        cookTime.setText(R.string.view_circle_cooker_empty_time_value);
    }

    /**
     * Before afterViews, progressModel is null and the call does nothing.
     */
    public void changeProgressColor(int progressColor) {
        // Skip the call when progressModel.getColor() already equals the requested color.
        if (progressModel != null && progressModel.getColor() != progressColor) {
            progressModel.setColor(progressColor);
        }
    }

    /**
     * Does nothing before afterViews. The int is widened to float for the model, and requestLayout
     * asks the ring to update with the new value.
     */
    public void showProgress(int progress) {
        Logger.d(TAG, "Show progress: " + progress);
        if (progressModel != null) {
            progressModel.setProgress((float) progress);
            circleProgress.requestLayout();
        }
    }

    public void setTimerClickListener(OnClickListener onClickListener) {
        this.cookTime.setOnClickListener(onClickListener);
    }

    public void showTimer() {
        cookTime.setVisibility(VISIBLE);
    }

    public void setConnectionTypeIcon(int iconRes) {
        connectionType.setImageResource(iconRes);
    }

    /**
     * Both connect layouts hide the connection icon but keep its space, and remove targetTemp from
     * the layout. They differ only in whether targetTemperatureWithoutTitle is shown.
     */
    public void setAsCookerViewAtConnect(){
        connectionType.setVisibility(INVISIBLE);
        targetTemp.setVisibility(GONE);
        targetTemperatureWithoutTitle.setVisibility(VISIBLE);
    }

    public void setAsCookerViewAtConnectNano(){
        connectionType.setVisibility(INVISIBLE);
        targetTemp.setVisibility(GONE);
        targetTemperatureWithoutTitle.setVisibility(GONE);
    }

    /**
     * The loops are stopped before super so that no listener or tick touches the views after
     * detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopTempValueAnimation();
        stopTimerAnimation();
        compositeSubscription.unsubscribe();
        super.onDetachedFromWindow();
    }

    /**
     * Only onAnimationEnd acts. It starts the partner animator given at construction.
     */
    private class NextAnimationListener implements Animator.AnimatorListener {

        private final Animator animator;

        public NextAnimationListener(Animator animator) {
            this.animator = animator;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // This call closes the endless loop between the two sets, so cancelling without first
            // removing the listeners would restart the partner.
            animator.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
