/*
 * Table of numeric keys whose clicks are turned into NumPadButton values and handed to a single
 * listener. The per-key handler methods each forward a fixed enum constant to onButtonClicked,
 * which drops the click when no listener is set. getObservable is the way a listener gets
 * installed: subscribing replaces the listener with one that emits each key to that subscriber.
 * Each NumPadButton carries a digit value or a negative action code, plus a category that tells
 * digits from actions.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

import rx.Observable;
import rx.Subscriber;

/**
 * Custom view for numeric input functionality.
 *
 * {@link NumPadButtonCategory} tells whether a button is a number or an action like <i>backspace</i>,
 * <i>dot</i>, <i>long backspace</i>.
 *
 * All actions are held in {@link NumPadButton} enum. Input behavior is handled in {@link NumPadListener#onNumPadClick(NumPadButton)}.
 *
 * 10 number keys are available, 3 "action keys".
 *
 */
public class NumPadView extends TableLayout {

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonZero;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonOne;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonTwo;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonThree;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonFour;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonFive;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonSix;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonSeven;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonEight;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonNine;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected ImageButton buttonBackspace;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected Button buttonDot;

    /**
     * Set only by subscribing to getObservable; it stays null until then, so clicks before that
     * are ignored.
     */
    private NumPadListener listener;

    public NumPadView(Context context) {
        super(context);
    }

    public NumPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Observable<NumPadButton> getObservable(){
        // Nothing happens until someone subscribes. Each new subscriber overwrites the listener,
        // so only the most recent one receives keys, and this code never calls onCompleted.
        return Observable.create(new Observable.OnSubscribe<NumPadButton>() {
            @Override
            public void call(final Subscriber<? super NumPadButton> subscriber) {
                listener = new NumPadListener() {
                    @Override
                    public void onNumPadClick(NumPadButton button) {
                        subscriber.onNext(button);
                    }
                };
            }
        });
    }

    public void afterViews(){

    }

    protected void onOneButtonClicked(){
        onButtonClicked(NumPadButton.ONE);
    }

    protected void onTwoButtonClicked(){
        onButtonClicked(NumPadButton.TWO);
    }

    protected void onThreeButtonClicked(){
        onButtonClicked(NumPadButton.THREE);
    }

    protected void onFourButtonClicked(){
        onButtonClicked(NumPadButton.FOUR);
    }

    protected void onFiveButtonClicked(){
        onButtonClicked(NumPadButton.FIVE);
    }

    protected void onSixButtonClicked(){
        onButtonClicked(NumPadButton.SIX);
    }

    protected void onSevenButtonClicked(){
        onButtonClicked(NumPadButton.SEVEN);
    }

    protected void onEightButtonClicked(){
        onButtonClicked(NumPadButton.EIGHT);
    }

    protected void onNineButtonClicked(){
        onButtonClicked(NumPadButton.NINE);
    }

    protected void onZeroButtonClicked(){
        onButtonClicked(NumPadButton.ZERO);
    }

    protected void onBackspaceButtonClicked(){
        onButtonClicked(NumPadButton.BACKSPACE);
    }

    protected void onBackspaceButtonLongClicked(){
        // Long and short presses on the same backspace button map to different constants.
        onButtonClicked(NumPadButton.BACKSPACE_LONG);
    }

    protected void onDotClicked(){
        onButtonClicked(NumPadButton.DOT);
    }

    private void onButtonClicked(NumPadButton button) {
        if(listener != null){
            listener.onNumPadClick(button);
        }
    }

    public void hideDot() {
        // INVISIBLE rather than GONE keeps the key's cell, so the other keys in the table stay in
        // place.
        buttonDot.setVisibility(INVISIBLE);
    }

    public interface NumPadListener {

        /**
         * Called when a numpad key is clicked.
         * @param button NumPad key that is clicked
         */
        void onNumPadClick(NumPadButton button);
    }

    public enum NumPadButton {
        ONE(1, NumPadButtonCategory.NUMBER),
        TWO(2, NumPadButtonCategory.NUMBER),
        THREE(3, NumPadButtonCategory.NUMBER),
        FOUR(4, NumPadButtonCategory.NUMBER),
        FIVE(5,NumPadButtonCategory.NUMBER),
        SIX(6,NumPadButtonCategory.NUMBER),
        SEVEN(7, NumPadButtonCategory.NUMBER),
        EIGHT(8,NumPadButtonCategory.NUMBER),
        NINE(9,NumPadButtonCategory.NUMBER),
        ZERO(0, NumPadButtonCategory.NUMBER),
        /**
         * Action keys use negative values so they cannot be mistaken for the digits 0 through 9;
         * to tell them apart, check the category rather than the sign.
         */
        BACKSPACE(-1, NumPadButtonCategory.ACTION),
        BACKSPACE_LONG(-2, NumPadButtonCategory.ACTION),
        DOT(-3, NumPadButtonCategory.ACTION);

        /**
         * Holds the digit for NUMBER keys, for example FIVE gives 5, and a negative code for
         * ACTION keys.
         */
        private int value;
        private NumPadButtonCategory category;

        NumPadButton(int value, NumPadButtonCategory category){
            this.value = value;
            this.category = category;
        }

        public int getValue() {
            return value;
        }

        public NumPadButtonCategory getCategory() {
            return category;
        }
    }

    /**
     * NUMBER covers the ten digit keys, and ACTION covers the three others.
     */
    public enum NumPadButtonCategory {
        NUMBER,
        ACTION
    }
}
