package com.quarilin.android.fragment.cooker;

import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.arellomobile.mvp.MvpView;

/**
 * Cooker status interface
 */
public interface CookerStatusView extends MvpView {

    /**
     * Switch temperature to set mode
     */
    void switchTempToSetMode();

    /**
     * Switch temperature to edit mode
     */
    void switchTempToEditMode();

    /**
     * Switch time to set mode
     */
    void switchTimeToSetMode();

    /**
     * Switch time to edit mode
     */
    void switchTimeToEditMode();

    /**
     * Start temp animation
     */
    void startTemperatureAnimation();

    /**
     * Stop temp animation
     */
    void stopTemperatureAnimation();

    /**
     * Start timer animation
     */
    void startTimerAnimation();

    /**
     * Stop timer animation
     */
    void stopTimerAnimation();

    /**
     * Sets empty cook timer
     */
    void setEmptyTimer();

    /**
     * Set current temperature
     *
     * @param currentTemperature float
     */
    void setCurrentTemperature(float currentTemperature);

    /**
     * Set target temperature
     *
     * @param targetTemperature float
     */
    void setTargetTemperature(float targetTemperature);

    /**
     * Display cooking title by int res as status
     *
     * @param cookingTitle int
     */
    void showCookingTitle(int cookingTitle);

    /**
     * Show cooker temperature
     *
     * @param temperature Temperature
     */
    void updateCookTemperature(Temperature temperature);

    /**
     * Set cooking progress
     *
     * @param progress int
     */
    void setCookingProgress(int progress);

    /**
     * Change progress bar color
     *
     * @param cookStatus one of cooker states
     */
    void changeProgressColor(CookStatus cookStatus);

    /**
     * Change header view color
     *
     * @param cookStatus one of cooker states
     */
    void changeHeaderViewColor(CookStatus cookStatus);

    /**
     * Set cook time
     *
     * @param time String
     */
    void setCookTime(String time);

    /**
     * Show selected variation
     *
     * @param variation Variation
     * @param title     String
     * @param guideType int
     */
    void showVariation(Variation variation, String title, int guideType);

    /**
     * Hide selected variation
     */
    void hideVariation();

    /**
     * show start cooking button
     */
    void showStartCookingButton();

    /**
     * show stop cooking button
     */
    void showStopCookingButton();

    /**
     * Show stop cooker dialog
     */
    void showStopCookerDialog();

    /**
     * Disable the start cook button. There is no JavaDoc here, and the interface has no matching
     * enable method. The state class still records this call, so a view attached after the call
     * can receive it through restoreState.
     */
    void disableStartCookButton();

    /**
     * Disable the stop cook button. It follows the same rules as disableStartCookButton: no
     * matching enable method is declared, and the call goes through the same recording path in the
     * state class.
     */
    void disableStopCookButton();

    /**
     * Show cook timer
     */
    void showCookTimer();

    /**
     * Hide Guide Button
     */
    void hideGuideButton();

    void showGuideButton();

    /**
     * Notify that show guide was clicked
     */
    void notifyShowGuideClicked();

    /**
     * Notify that variation was clicked
     *
     * @param guide Guide
     */
    void notifyVariationClicked(Guide guide);

    /**
     * Show dialog for timer set
     *
     * @param initialTime int
     */
    void showSetTimerDialog(int initialTime);

    /**
     * Show dialog for temperature set
     */
    void showSetTemperatureDialog();

    /**
     * Show set temperature nano dialog
     */
    void showNanoSetTemperatureDialog();

    /**
     * Show start cooking on ice bath dialog
     */
    void showStartCookingOnIceBathDialog();

    /**
     * Show set timer and temperature custom buttons
     */
    void showSetTimeTempButtons();

    /**
     * Hide set timer and temperature custom buttons
     */
    void hideSetTimeTempButtons();

    /**
     * Show command not send error
     */
    void showCommandNotSentError();


    /**
     * Update header cook title and temperature
     *
     * @param guideTitle     String
     * @param variationTitle String
     * @param cookStatus     CookStatus
     * @param currentTemp    String
     */
    void updateHeaderCookTitle(String guideTitle, String variationTitle, CookStatus cookStatus, String currentTemp);

    /**
     * Update temperature unit
     *
     * @param temperatureUnit TemperatureUnit
     */
    void updateTempUnit(TemperatureUnit temperatureUnit);

    /**
     * Show water is too hot dialog
     */
    void showWaterIsToHotDialog();

    /**
     * Show water is too hot dialog while editing temperature
     */
    void showWaterIsToHotDialogOnEditTemp();

    /**
     * Show header view
     */
    void showHeaderView();

    /**
     * Hide header view
     */
    void hideHeaderView();

    /**
     * Show rate us dialog
     */
    void showRateUsDialog();

    /**
     * Show bt type icon
     */
    void showBtTypeIcon();

    /**
     * Show wifi type icon
     */
    void showWifiTypeIcon();

}
