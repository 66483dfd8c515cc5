/*
 * Input view for a recipe step that edits either a temperature or a timer value, chosen by an
 * integer mode read from the layout attributes at construction. After its child views are bound,
 * init switches the layout to that mode. Temperature mode shows a C or F unit taken from the
 * user's preference. Timer mode hides the unit, centers the text, shows the timer labels and
 * installs a TimerMask. getResult and setData then read and write the text according to the same
 * mode.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.mask.Mask;
import com.quarilin.android.common.mask.TimerMask;
import com.quarilin.android.device.TemperatureUnit;
import com.velvetro.aspects.annotations.ACustomFont;

/**
 * Presents timer/temperature step. Two input modes are supported: {@link #MODE_TIMER} and {@link #MODE_TEMPERATURE}.
 *
 * For temperature mode user should specify temperature value as {@link String} with numbers.
 *
 * For Timer mode the value is formatted with a {@link TimerMask}.
 */
public class MaskedEditText extends RelativeLayout {

    public static final int MODE_TEMPERATURE = 0;
    public static final int MODE_TIMER = 1;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected EditText value;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView unit;

    protected LinearLayout timerLabels;

    @ACustomFont(R.string.font_proxima_nova_regular)
    protected TextView hours;

    @ACustomFont(R.string.font_proxima_nova_regular)
    protected TextView mins;

    private Mask mask;

    /**
     * Defaults to MODE_TEMPERATURE (0) when no attributes are given, as with the single-argument
     * constructor.
     */
    private int currentMode;

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
    }

    /**
     * @return whether the selection of the input ends after its start
     */
    public boolean isHighlighted() {
        // Only a selected range counts; a bare caret does not.
        return value.getSelectionEnd() > value.getSelectionStart();
    }

    /**
     * Must run after the child views are bound. A mode from the layout attributes that is neither
     * constant fails here.
     */
    protected void init() {
        if (MODE_TEMPERATURE == currentMode) {
            switchToTemperatureMode();
        } else if (MODE_TIMER == currentMode) {
            switchToTimerMode();
        } else {
            throw new IllegalArgumentException("Use MODE_TEMPERATURE or MODE_TIMER");
        }
    }

    /**
     * Returns data based on current {@link com.quarilin.android.view.MaskedEditText.Result#mode}
     * @return {@link com.quarilin.android.view.MaskedEditText.Result}
     */
    public Result getResult() {
        switch (currentMode) {
            case MODE_TEMPERATURE:
                try {
                    // Example: text "180" gives the Float 180.0, while empty or non-numeric text
                    // such as "" gives a Result with null data instead of an exception.
                    float temp = Float.parseFloat(value.getText().toString());
                    return new Result(currentMode, temp);
                } catch (NumberFormatException e) {
                    return new Result(currentMode, null);
                }
            case MODE_TIMER:
                // Timer text is returned unparsed, as a String.
                return new Result(currentMode, value.getText().toString());
        }
        throw new IllegalStateException("Invalid view mode");
    }

    /**
     * @return count of the current mask, or 0 when no mask is set
     */
    public int getMaskCount() {
        return mask == null ? 0 : mask.getMasksCount();
    }

    public void setData(String data){
      if(currentMode == MODE_TEMPERATURE){
        value.setText(data);
      }else{
        // Any mode other than temperature goes through the mask, which only switchToTimerMode
        // sets, so this branch requires init to have run in timer mode.
        value.setText(mask.apply(data));
      }
    }

    public void highlightInput() {
        // Selects the whole text, so isHighlighted becomes true unless the text is empty; for
        // empty text the range is 0 to 0, which counts as no selection.
        value.setSelection(0, value.getText().length());
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MaskedEditText_);
            // Reads the first attribute of the styleable with a default of 0, which is
            // MODE_TEMPERATURE. recycle returns the array for reuse and must come after the read.
            currentMode = array.getInteger(0, 0);
            array.recycle();
        }
    }

    private void switchToTimerMode() {
        mask = new TimerMask();
        unit.setVisibility(GONE);

        value.setTextAlignment(TEXT_ALIGNMENT_CENTER);

        value.setTextAppearance(getContext(), R.style.MaskedEditTextTimerAppearance);

        timerLabels.setVisibility(VISIBLE);
    }

    /**
     * Sets up view to show temperature step.
     */
    private void switchToTemperatureMode() {
        TemperatureUnit temperatureUnit = extractTemperature();
        unit.setVisibility(VISIBLE);

        // If the stored preference maps to neither unit, no branch sets the text and the unit
        // label keeps its previous text.
        if (TemperatureUnit.CELCIUS.equals(temperatureUnit)) {
            unit.setText(R.string.view_c_unit);
        } else if (TemperatureUnit.FARENHEIT.equals(temperatureUnit)) {
            unit.setText(R.string.view_f_unit);
        }

        value.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);

        value.setTextAppearance(getContext(), R.style.MaskedEditTextTemperatureAppearance);

        timerLabels.setVisibility(GONE);
    }

    private TemperatureUnit extractTemperature() {
        // Falls back to "F" when the preference is unset.
        String unitShortValue = UserPrefs.getString(getContext(), "temperature_unit", "F");
        return TemperatureUnit.fromShortValue(unitShortValue);
    }

    /**
     * Immutable pair of a mode and its value. The value is a Float or null in temperature mode and
     * a String in timer mode. The private constructor means only getResult creates one.
     */
    public static class Result {

        private final int mode;
        private final Object data;

        private Result(int mode, Object data){
            this.mode = mode;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public int getMode(){
            return mode;
        }
    }
}
