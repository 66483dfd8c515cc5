/*
 * Pages through a list of Variations in a ViewPager with a circle indicator and shows the
 * temperature and duration of the page in view. afterViews needs viewPager and circleIndicator to
 * be set; it attaches an adapter and a page listener. bind then hands the list to that adapter and
 * fills the labels for the current page. Each page change, whether from a swipe or from
 * setCurrentItem, refreshes the labels from the stored list and is forwarded to the optional
 * PositionListener.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.adapter.VariationsPageAdapter;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.merge.Variation;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.Logger;

import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

public class SlideImagesView extends RelativeLayout {

    private static final String TAG = SlideImagesView.class.getSimpleName();
    /**
     * Optional; every call site checks it for null.
     */
    private PositionListener positionListener;
    /**
     * Kept for showDataByPosition, which indexes it by page position. It is null until bind runs.
     */
    private List<Variation> variations;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView variationTemp;

    protected ViewPager viewPager;

    protected CircleIndicator circleIndicator;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected TextView variationFor;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView variationTime;

    private VariationsPageAdapter variationsPageAdapter;

    public interface PositionListener {

        void onPositionSelected(int position);
    }

    public SlideImagesView(Context context) {
        super(context);
    }

    public SlideImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlideImagesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    protected void afterViews() {
        setHorizontalGravity(Gravity.START);
        setVerticalGravity(Gravity.TOP);
        // The first constructor argument is null here; bind supplies the variations later through
        // setVariations.
        variationsPageAdapter = new VariationsPageAdapter(null, getContext());
        viewPager.setAdapter(variationsPageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.d(TAG, "onPageSelected position:" + position);
                // Labels are refreshed before the listener is told, so a listener that reads the
                // view sees the new page's data.
                showDataByPosition(position);
                if (positionListener != null) {
                    positionListener.onPositionSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        circleIndicator.setViewPager(viewPager);
    }

    public void setCurrentItem(int position) {
        Logger.d(TAG, "Position for default variation: " + position);
        // When the pager is already at position, nothing changes; only position 0 is reported to the listener.
        if (viewPager.getCurrentItem() != position) {
            // A real change is reported by the pager's onPageSelected callback. That callback
            // updates the labels and notifies the listener.
            viewPager.setCurrentItem(position);
        } else if (positionListener != null && position == 0) {
            positionListener.onPositionSelected(position);
        }
    }

    public void bind(List<Variation> variations) {
        this.variations = variations;
        VariationsPageAdapter variationsPageAdapter = (VariationsPageAdapter) viewPager.getAdapter();
        // Registering the indicator's observer a second time throws IllegalStateException.
        // Catching it lets bind be called repeatedly.
        try {
            variationsPageAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
        } catch (IllegalStateException ignored) {
            Logger.d(TAG, "Observer already registered");
        }
        variationsPageAdapter.setVariations(variations);
        variationsPageAdapter.notifyDataSetChanged();
        if (variationsPageAdapter.getCount() == 1) {
            circleIndicator.setVisibility(GONE);
        }
        // bind does not move the pager, so no onPageSelected fires, and the labels are filled
        // directly for the current page. An empty list makes the get in showDataByPosition throw
        // IndexOutOfBoundsException.
        showDataByPosition(viewPager.getCurrentItem());
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    private void showDataByPosition(int position) {
        Variation variation = variations.get(position);
        TemperatureUnit temperatureUnit = extractTemperature();
        // For 176.5 with a unit whose short value is C, this gives 176.5°C. The decimal separator
        // follows the default locale, so some locales show 176,5°C instead.
        String temp = String.format(Locale.getDefault(), "%.01f\u00b0%s", extractTemp(variation, temperatureUnit), temperatureUnit.getShortValue());
        String time = Utils.convertVariationTime(variation.getDurationSecond());
        variationTemp.setText(temp);
        variationTime.setText(time);
    }

    private TemperatureUnit extractTemperature() {
        // Reads the stored unit by its short value and falls back to F when nothing is saved.
        String temperatureUnit = UserPrefs.getString(getContext(), "temperature_unit", "F");
        return TemperatureUnit.fromShortValue(temperatureUnit);
    }

    private float extractTemp(Variation variation, TemperatureUnit temperatureUnit) {
        // Only FARENHEIT selects the Fahrenheit value; any other unit gets the Celsius value.
        return TemperatureUnit.FARENHEIT.equals(temperatureUnit) ? variation.getTemperatureFahrenheit() : variation.getTemperatureCelcius();
    }
}
