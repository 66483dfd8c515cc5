/*
 * Shows a titled temperature field. The title text comes from the TemperatureView_ styleable in
 * XML and is copied into the title view by afterViews. The value is written as text with one
 * decimal place. Clicks set on the layout are forwarded to the edit field as well.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.Logger;

import java.util.Locale;

public class TemperatureView extends LinearLayout {

    private static final String TAG = TemperatureView.class.getSimpleName();

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView temperatureTitle;

    /**
     * Null unless a constructor with attributes found the title attribute; the single-argument
     * constructor never sets it.
     */
    private String temperatureTitleStr;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected EditText temperatureValue;

    public TemperatureView(Context context) {
        super(context);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttr(context, attrs);
    }

    public TemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttr(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TemperatureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        extractAttr(context, attrs);
    }

    private void extractAttr(Context context, AttributeSet attrs) {
        // Without a context or attributes, the title stays null. The TypedArray is recycled as
        // soon as it has been read.
        if(context != null && attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemperatureView_);
            // first attribute of the styleable holds the title text
            temperatureTitleStr = typedArray.getString(0);
            typedArray.recycle();
        }
    }

    public void setListener(OnClickListener listener){
        // Only the edit field gets this listener, unlike setOnClickListener, which sets it on the
        // layout too.
        temperatureValue.setOnClickListener(listener);
    }

    public void setMaxValueLength(int length){
        InputFilter lengthFilter = new InputFilter.LengthFilter(length);
        // setFilters replaces any filters the field already had, leaving only this length limit.
        temperatureValue.setFilters(new InputFilter[]{lengthFilter});
    }

    protected void afterViews(){
        // Requires temperatureTitle to be bound. A null title string leaves the title empty.
        temperatureTitle.setText(temperatureTitleStr);
    }

    public void setTemperatureValue(float temperatureValue){
        // The # flag always keeps the decimal point, so 72 becomes 72.0 and 98.64 becomes 98.6.
        // The separator follows the default locale.
        String temp = String.format(Locale.getDefault(), "%#.01f", temperatureValue);
        Logger.d(TAG, "Temperature value: " + temp);
        this.temperatureValue.setText(temp);
    }

    public void showTitle(){
        temperatureTitle.setVisibility(VISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // The layout and the edit field receive the same listener, so a tap on either one triggers
        // it.
        temperatureValue.setOnClickListener(l);
    }
}
