/*
 * Stateless helpers shared across the app: toasts and local broadcasts through the application
 * instance, dp-to-pixel and string lookups through cached Resources, parsing and formatting of
 * times and temperatures, Celsius/Fahrenheit conversion, temperature range checks and small view
 * and subscription chores. The only shared state is the weakly held Resources that getAppRes fills
 * and dpiToPixels and getString read. Most parsers and lookups swallow their failures and return 0
 * or null instead of throwing.
 */
package com.quarilin.android.common;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.device.TemperatureUnit;

import rx.Subscription;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Locale;

public final class Utils {
    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Weak so the cached Resources do not keep them alive; getAppRes refills it whenever it has
     * been cleared.
     */
    private static WeakReference<Resources> appResources;

    public static void showToast(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId, int duration) {
        Toast.makeText(AnovaApplication_.getInstance(), resId, duration).show();
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int duration) {
        Toast.makeText(AnovaApplication_.getInstance(), text, duration).show();
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        LocalBroadcastManager.getInstance(AnovaApplication_.getInstance()).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(AnovaApplication_.getInstance()).unregisterReceiver(receiver);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
     * density 2.625 gives 26.25 + 0.5 = 26.75, so 26. Returns 0 when Resources or metrics are
     * unavailable or any exception occurs.
     */
    public static int dpiToPixels(float dpi) {
        try {
            Resources resources = getAppRes();

            DisplayMetrics metrics;
            if (resources != null) {
                metrics = resources.getDisplayMetrics();
            } else {
                metrics = null;
            }

            if (metrics != null) {
                return (int) (dpi * metrics.density + 0.5f);
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Returns null when Resources cannot be obtained or the id lookup throws, so callers must
     * handle null.
     */
    public static String getString(int stringResId) {
        Resources res = getAppRes();
        if (res != null) {
            try {
                return res.getString(stringResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the cache first and only asks the application instance when the weak reference is
     * unset or cleared, storing the fresh Resources back into the cache.
     */
    public static Resources getAppRes() {
        Resources resources;
        if (appResources != null) {
            resources = appResources.get();
        } else {
            resources = null;
        }

        if (resources == null) {
            try {
                resources = AnovaApplication_.getInstance().getResources();
                appResources = new WeakReference<>(resources);
            } catch (Exception e) {
                e.printStackTrace();
                resources = null;
            }
        }
        return resources;
    }

    /**
     * True only for a non-null Boolean holding true; any other type, including the string "true",
     * gives false.
     */
    public static boolean objToBoolean(Object o) {
        return o != null && o instanceof Boolean && ((Boolean) o);
    }

    /**
     * Takes the first two characters as hours and everything from index 3 as minutes, skipping the
     * separator: "01:30" gives 1 * 60 + 30 = 90. A NumberFormatException yields 0, even when the
     * hours parsed, because minutes is assigned only after both parses.
     */
    public static int extractTimeFromString(String value) {
        int minutes = 0;
        try {
            final int hours = Integer.valueOf(value.substring(0, 2));
            final int min = Integer.valueOf(value.substring(3, value.length()));
            minutes = hours * 60 + min;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return minutes;
    }

    /**
     * Unparseable text returns 0, which is indistinguishable from a real reading of 0.
     */
    public static float extractTempFromString(String value) {
        float convValue = 0;
        try {
            convValue = Float.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return convValue;
    }

    /**
     * Seconds left over are dropped: 3725 s is 1 h 2 min 5 s and formats as "01:02".
     */
    public static String formatCookTime(int totalSeconds) {
        final int hours = totalSeconds / 3600;
        final int minutes = (totalSeconds % 3600) / 60;
        return String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
    }

    /**
     * 5400 gives "1h 30m", 3600 gives "1h", 600 gives "10m"; anything under a minute, and any
     * negative value, gives "".
     */
    public static String convertVariationTime(int cookingTime) {
        final int hours = cookingTime / 3600;
        final int minutes = (cookingTime % 3600) / 60;
        if (hours > 0 && minutes > 0) {
            return String.format(Locale.getDefault(), "%dh %dm",
                    hours, minutes);
        } else if (hours > 0 && minutes <= 0) {
            return String.format(Locale.getDefault(), "%dh", hours);
        } else if (hours <= 0 && minutes > 0) {
            return String.format(Locale.getDefault(), "%dm", minutes);
        }
        return "";
    }

    /**
     * The float result is wrapped in a BigDecimal and rounded half-even to one decimal: 37 C gives
     * 98.6 F.
     */
    public static float convertCelsiusToFahrenheit(float temperatureC) {
        return new BigDecimal((9.f * temperatureC) / 5.f + 32).setScale(1, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * 100 F gives 68 * 5 / 9 = 37.777..., rounded half-even to one decimal, so 37.8.
     */
    public static float convertFahrenheitToCelsius(float temperatureF) {
        return new BigDecimal((temperatureF - 32) * 5.f / 9.f).setScale(1, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Integer division truncates, so 119 gives 1; the zero branch returns 0 just as the division
     * would.
     */
    public static int secondsToMinutes(int secondsQuantity) {
        return (secondsQuantity != 0)
                ? (secondsQuantity / 60)
                : secondsQuantity;
    }

    /**
     * Converts the old Fahrenheit value to Celsius, applies the Celsius offset, converts back and
     * returns the Fahrenheit difference: 212 F with 1 C becomes 100 C, then 101 C, then 213.8 F,
     * so 1.8. The result is unrounded float arithmetic.
     */
    public static float countCalibrationFactorF(float oldTemperatureF, float calibrationFactorC) {
        float oldTemperatureC = (oldTemperatureF - 32) * 5.f/9.f;
        float newTemperatureC = oldTemperatureC + calibrationFactorC;
        float newTemperatureF = 9.f * newTemperatureC / 5.f + 32;

        float calibrationFactorF = newTemperatureF - oldTemperatureF;
        return calibrationFactorF;
    }

    public static int minutesToSeconds(int minutesQuantity) {
        return (minutesQuantity * 60);
    }

    /**
     * Null views, and a null array, are skipped without error.
     */
    public static void setViewsVisibility(int visibility, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Only subscriptions that are non-null and still active are unsubscribed, so repeated calls
     * with the same ones are harmless.
     */
    public static void unsubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Needs at least one character: "" makes substring(0, 1) throw. "oven" gives "Oven".
     */
    public static String capitalizeFirstLetter(String input) {
        return input.substring(0, 1).toUpperCase() +
                (input.length() > 1 ? input.substring(1) : "");
    }

    /**
     * Celsius accepts 0 to 99.5 and Fahrenheit 32 to 211.5, both ends inclusive. Any unit other
     * than CELCIUS, including null, is checked against the Fahrenheit range.
     */
    public static LimitType checkTempLimit(float temp, TemperatureUnit currentUnit) {
        if (TemperatureUnit.CELCIUS.equals(currentUnit)) {
            if (temp < 0.0f) {
                return LimitType.MIN_LIMIT;
            } else if (temp > 99.5f) {
                return LimitType.MAX_LIMIT;
            }
        } else {
            if (temp < 32.0f) {
                return LimitType.MIN_LIMIT;
            } else if (temp > 211.5f) {
                return LimitType.MAX_LIMIT;
            }
        }
        return LimitType.NONE;
    }

    /**
     * Same shape as checkTempLimit with narrower ceilings: 92 C or 197 F.
     */
    public static LimitType checkNanoTempLimit(float temp, TemperatureUnit currentUnit) {
        if (TemperatureUnit.CELCIUS.equals(currentUnit)) {
            if (temp < 0.0f) {
                return LimitType.MIN_LIMIT;
            } else if (temp > 92.0f) {
                return LimitType.MAX_LIMIT;
            }
        } else {
            if (temp < 32.0f) {
                return LimitType.MIN_LIMIT;
            } else if (temp > 197.0f) {
                return LimitType.MAX_LIMIT;
            }
        }
        return LimitType.NONE;
    }

    public enum LimitType {
        NONE, MAX_LIMIT, MIN_LIMIT
    }

    public static TranslateAnimation shakeErrorAnimation() {
        // Moves the view 10 pixels right of its position and back; CycleInterpolator(2) runs that
        // swing twice within the 200 ms, giving the shake.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new CycleInterpolator(2));
        return translateAnimation;
    }

    public static String flattenData(String data) {
        // Drops every non-digit, then leading zeros: "A-007x12" becomes "00712", then "712".
        // All-zero input such as "000" ends as "", and null passes through as null.
        return data == null ? null : data.replaceAll("\\D*", "").replaceAll("^0*", "");
    }

    public static String toSnakeCase(String input){
        // Only plain spaces become underscores, and lowercasing uses the default locale: "Sous
        // Vide" gives "sous_vide".
        return input.replaceAll(" ", "_").toLowerCase();
    }

}
