/*
 * Shows a recipe variation's temperature and duration in child TextViews, whose fonts are chosen
 * by the @ACustomFont annotations and which a subclass assigns after inflation. bind(Variation,
 * TemperatureUnit) picks the Fahrenheit or Celsius value by unit and forwards to the overload that
 * formats and sets the text.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.merge.Variation;
import com.velvetro.aspects.annotations.ACustomFont;

import java.util.Locale;

public class RecipeTemperatureView extends LinearLayout {

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView variationTemp;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected TextView variationFor;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView variationTime;

    public RecipeTemperatureView(Context context) {
        super(context);
    }

    public RecipeTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecipeTemperatureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null variation leaves the view unchanged. Any unit other than TemperatureUnit.FARENHEIT
     * selects the Celsius value, and the duration is passed on in seconds.
     */
    public void bind(Variation variation, TemperatureUnit temperatureUnit) {
        if (variation != null)
            bind(TemperatureUnit.FARENHEIT.equals(temperatureUnit)
                            ? variation.getTemperatureFahrenheit()
                            : variation.getTemperatureCelcius(),
                    temperatureUnit, variation.getDurationSecond());
    }

    public void bind(float temperature, TemperatureUnit temperatureUnit, int timeInSeconds) {
        // Formats the value with one decimal in the default locale, then a degree sign and the
        // unit's short value. For example, 180 with a short value of C gives 180.0°C where the
        // locale uses a dot; other locales may use a comma instead.
        String temp = String.format(Locale.getDefault(), "%.01f°%s",
                temperature, temperatureUnit.getShortValue());

        String time = Utils.convertVariationTime(timeInSeconds);

        // Both texts are set together, and only when both are non-empty; otherwise the views keep
        // their earlier text. variationFor is never written by either bind overload.
        if (!TextUtils.isEmpty(temp) && !TextUtils.isEmpty(time)) {
            variationTemp.setText(temp);
            variationTime.setText(time);
        }
    }
}
