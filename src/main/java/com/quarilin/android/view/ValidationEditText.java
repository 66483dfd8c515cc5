/*
 * Extends an app-compat text field with a validation state that decides which icon sits at its
 * right edge: a success icon, an error icon, or none. updateState stores the state and redraws the
 * icon. Typing non-empty text, or gaining focus while text is present, hides the icon without
 * changing the stored state, and losing focus restores it. onInit must run before use: it wires
 * the text and touch listeners and builds the focus stream, which stays null until then.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quarilin.android.R;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.functions.Action1;

public class ValidationEditText extends AppCompatEditText implements TextWatcher, View.OnTouchListener {

    public static final int STATE_DEFAULT = 0;
    public static final int STATE_FOCUSED = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;

    /**
     * Read from styled attributes; left null when the view is built from a Context alone, in which
     * case no right icon ever shows.
     */
    protected Drawable successIcon;
    protected Drawable errorIcon;
    private int currentState = STATE_DEFAULT;
    private OnTouchListener touchListener;
    private Observable<Boolean> focusObservable;

    public ValidationEditText(Context context) {
        super(context);
    }

    public ValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractValue(context, attrs);
    }

    public ValidationEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        extractValue(context, attrs);
    }

    public void updateState(int state) {
        currentState = state;
        setIconVisible(currentState);
    }

    public int getCurrentState() {
        return currentState;
    }

    public Observable<Boolean> getFocusObservable(){
        return focusObservable;
    }

    protected void onInit() {
        super.setOnTouchListener(this);
        addTextChangedListener(this);
        updateState(STATE_DEFAULT);

        // Nothing is observed until something subscribes to this stream; cache shares that one
        // subscription among all later subscribers and replays earlier focus events to them.
        focusObservable = RxView.focusChanges(this)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean viewFocused) {

                        // Example: after updateState(STATE_ERROR), gaining focus with "12" typed
                        // hides the icon, and losing focus shows the error icon again.
                        if (viewFocused && !TextUtils.isEmpty(getText())) {
                            setIconVisible(STATE_FOCUSED);
                        } else {
                            setIconVisible(getCurrentState());
                        }
                    }
                })
                .cache();

    }

    private void setIconVisible(int state) {
        // Only the right drawable is replaced; the left, top and bottom drawables are kept as they
        // are.
        Drawable drawableRight = getCurrentIcon(state);
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], drawableRight,
                getCompoundDrawables()[3]);
    }

    private Drawable getCurrentIcon(int state) {
        Drawable drawableRight = null;
        // STATE_DEFAULT, STATE_FOCUSED and any other value map to null, which clears the right
        // icon.
        if (STATE_SUCCESS == state) {
            drawableRight = successIcon;
        } else if (STATE_ERROR == state) {
            drawableRight = errorIcon;
        }
        return drawableRight;
    }

    private void extractValue(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ClearableEditText_);

            successIcon = typedArray.getDrawable(2);
            prepareIcon(successIcon);
            errorIcon = typedArray.getDrawable(1);
            prepareIcon(errorIcon);
            // Recycling returns the attribute array for reuse, so it must come after both
            // drawables are read.
            typedArray.recycle();
        }
    }

    private void prepareIcon(Drawable icon) {
        // Bounds are set here because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // draws each drawable with the bounds it already has.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    // This view stays registered as the real touch listener; the external one is called from onTouch.
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getCompoundDrawables()[2] != null && isFocused()) {
            final Rect bounds = new Rect();
            v.getGlobalVisibleRect(bounds);
        }

        // Returning false when no outer listener is set lets the text field handle the touch as
        // usual.
        return touchListener != null ? touchListener.onTouch(v, event) : false;
    }

    private static final int DRAWABLE_RIGHT = 2;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the focused state, which has no icon, while text is present; the stored state stays
        // as it was.
        if (!TextUtils.isEmpty(s)) {
            setIconVisible(STATE_FOCUSED);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
