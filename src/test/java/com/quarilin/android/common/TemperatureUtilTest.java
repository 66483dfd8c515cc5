package com.quarilin.android.common;

import static org.junit.Assert.assertEquals;

import com.quarilin.android.common.TemperatureUtil.TemperatureState;
import com.quarilin.android.device.TemperatureUnit;

import org.junit.Test;

/** F3: the cooker panel's state of the water against the target, in each unit. */
public class TemperatureUtilTest {

    @Test
    public void stateFollowsTheRangeOfTheDeviceUnit() {
        assertEquals(TemperatureState.BELOW_TARGET, TemperatureUtil.getTemperatureState(59.4f, 60f, TemperatureUnit.CELCIUS));
        assertEquals(TemperatureState.READY_FOR_COOKING, TemperatureUtil.getTemperatureState(63f, 60f, TemperatureUnit.CELCIUS));
        assertEquals(TemperatureState.ABOVE_TARGET, TemperatureUtil.getTemperatureState(63.5f, 60f, TemperatureUnit.CELCIUS));
        // 3 °C above is still within the Fahrenheit range of 5.4 degrees.
        assertEquals(TemperatureState.READY_FOR_COOKING, TemperatureUtil.getTemperatureState(145f, 140f, TemperatureUnit.FARENHEIT));
        assertEquals(TemperatureState.ABOVE_TARGET, TemperatureUtil.getTemperatureState(145.5f, 140f, TemperatureUnit.FARENHEIT));
    }
}
