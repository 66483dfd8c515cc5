/*
 * Offers calibration factor values for one temperature unit and reports the user's choice. On
 * first view attach it injects its dependencies and picks the Celsius or Fahrenheit calibration
 * service. It then shows the values derived from the device's current temperature, together with
 * the index of the current factor. A chosen index is mapped back to a value, which is returned
 * only if it changed.
 */
package com.quarilin.android.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.dialog.CalibrationFactorView;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.service.layer.CalibrationService;
import com.arellomobile.mvp.MvpPresenter;

import dagger.Lazy;

public class CalibrationFactorPresenter extends MvpPresenter<CalibrationFactorView> {

    /**
     * Lazy wrappers, so only the service matching temperatureUnit is actually obtained, in
     * injectDataSource.
     */
    Lazy<CalibrationService> celsiusCalibrationFactorDataSource;

    Lazy<CalibrationService> fahrenheitCalibrationFactorDataSource;

    Context context;

    private CalibrationService calibrationService;
    private TemperatureUnit temperatureUnit;
    private AnovaDeviceStatus anovaDeviceStatus;
    private String currentCalibrationFactor;

    public CalibrationFactorPresenter(TemperatureUnit temperatureUnit, AnovaDeviceStatus anovaDeviceStatus,
                                      String currentCalibrationFactor) {
        this.temperatureUnit = temperatureUnit;
        this.anovaDeviceStatus = anovaDeviceStatus;
        this.currentCalibrationFactor  = currentCalibrationFactor;
    }

    @Override
    protected void onFirstViewAttach() {
        // Injection happens here rather than in the constructor. It must run before
        // injectDataSource, which reads the Lazy fields it sets.
        AnovaApplication.getAppComponent().inject(this);
        injectDataSource();
        getViewState().showValues(
                calibrationService.provideValues(anovaDeviceStatus.getCurrentTemperature()),
                calibrationService.getIndexByValue(currentCalibrationFactor)
        );
    }

    public void onCalibrationIndexChosen(int index) {
        // Depends on calibrationService, which is set only in onFirstViewAttach; before that it is
        // null, and this line throws a NullPointerException.
        final String chosenValue = calibrationService.getValueByIndex(index);
        // only return a result when the chosen value differs from the one currently displayed
        if (!TextUtils.equals(chosenValue, currentCalibrationFactor)) {
            getViewState().returnResult(chosenValue);
        }
    }

    private void injectDataSource() {
        // Any unit other than CELCIUS, including null, selects the Fahrenheit service.
        if (TemperatureUnit.CELCIUS.equals(temperatureUnit)) {
            calibrationService = celsiusCalibrationFactorDataSource.get();
        } else {
            calibrationService = fahrenheitCalibrationFactorDataSource.get();
        }
    }

}
