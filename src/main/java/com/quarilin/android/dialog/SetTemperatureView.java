/*
 * Declares the calls a presenter makes on the set-temperature screen; SetTemperatureView$$State
 * implements each one and records it as a command for replay.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.device.TemperatureUnit;
import com.arellomobile.mvp.MvpView;

public interface SetTemperatureView extends MvpView {

    void setCurrentTemperature(String temperature);

    void setTargetTemperature(String temperature);

    void returnResult();

    void initInputObservable(String data);

    void highlightInput();

    void showLimitMessage(float bottomLimit, float upperLimit, TemperatureUnit unit);

    void hideLimitMessage();

    void runHapticFeedback();

}
