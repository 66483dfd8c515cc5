/*
 * An EditText with a right-hand state icon: a clear icon while focused with text, and success or
 * error icons for those states. It handles its own touches and text changes. A listener passed to
 * setOnTouchListener is stored and gets every event the clear tap doesn't use. The two- and
 * three-argument constructors load the icons from styled attributes. onInit must run afterwards to
 * attach the listeners and build focusObservable, which is null until then.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quarilin.android.R;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.functions.Action1;

public class ClearableEditText extends EditText implements TextWatcher, View.OnTouchListener {


    protected Drawable clearIcon;
    protected Drawable successIcon;
    protected Drawable errorIcon;
    /**
     * Index of the right-hand drawable in the left, top, right, bottom order of
     * getCompoundDrawables.
     */
    private static final int DRAWABLE_RIGHT = 2;
    /**
     * STATE_DEFAULT maps to no icon in getCurrentIcon.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_FOCUSED = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    private View.OnTouchListener touchListener;
    /**
     * Holds the last state set by updateState. Focus and typing can show the clear icon for a
     * while without changing it.
     */
    private int currentState = 0;
    private Observable<Boolean> focusObservable;

    /**
     * Reads no attributes, so all three icons stay null and no icon is ever shown.
     */
    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractValue(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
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

    public Observable<Boolean> getFocusObservable() {
        return focusObservable;
    }

    protected void onInit() {
        // Goes to super because this class's own setOnTouchListener only stores the outside
        // listener.
        super.setOnTouchListener(this);
        addTextChangedListener(this);
        updateState(STATE_DEFAULT);
        // cache shares one underlying focus subscription among all subscribers. The icon changes
        // in doOnNext happen only once something subscribes.
        focusObservable = RxView.focusChanges(this)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean viewFocused) {
                        // Focus with text shows the clear icon. Losing focus, or focus with empty
                        // text, brings back the icon for currentState, for example the error icon.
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
        Drawable drawableRight = getCurrentIcon(state);
        // setCompoundDrawables uses each drawable's existing bounds, which prepareIcon sets for
        // the three icons.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                drawableRight,
                getCompoundDrawables()[3]);
    }

    private Drawable getCurrentIcon(int state) {
        // For example, STATE_ERROR gives errorIcon, while STATE_DEFAULT or any other value gives
        // null.
        return (STATE_SUCCESS == state) ? successIcon : (STATE_ERROR == state) ? errorIcon : (STATE_FOCUSED == state) ? clearIcon : null;
    }

    private void extractValue(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            // Index 0 holds the clear icon, 1 the error icon and 2 the success icon. All three
            // attributes must be set, because prepareIcon dereferences each drawable.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText_);
            clearIcon = typedArray.getDrawable(0);
            prepareIcon(clearIcon);
            successIcon = typedArray.getDrawable(2);
            prepareIcon(successIcon);
            errorIcon = typedArray.getDrawable(1);
            prepareIcon(errorIcon);
            typedArray.recycle();
        }
    }

    private void prepareIcon(Drawable icon){
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        this.touchListener = l;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The hot zone is a strip at the right edge, in screen coordinates, as wide as the clear
        // icon, even when the success or error icon is shown. For a visible right edge of 1000 and
        // an icon 48 wide, rawX of 952 or more counts. Text is cleared only on ACTION_DOWN, but
        // every event in the strip is consumed, so the field doesn't handle it.
        boolean result = false;
        if (getCompoundDrawables()[DRAWABLE_RIGHT] != null && isFocused()) {
            Rect v2rect = new Rect();
            v.getGlobalVisibleRect(v2rect);
            boolean tappedX = getCurrentIcon(STATE_FOCUSED) != null ? event.getRawX() >= (v2rect.right - getCurrentIcon(STATE_FOCUSED).getBounds().width()) : false;
            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setText("");
                }
                result = true;
            }
        }
        // The outside listener sees only events that the clear tap didn't consume.
        if (!result && touchListener != null) {
            result = touchListener.onTouch(v, event);
        }
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text shows the clear icon, even without focus. Emptying the text doesn't
        // remove it here.
        if (!TextUtils.isEmpty(s)) {
            setIconVisible(STATE_FOCUSED);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
