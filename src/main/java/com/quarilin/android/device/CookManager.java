/*
 * Tracks one cooker's cook from start to finish. It holds the current recipe, the cook status, the
 * last job seen and the temperature at which preheating began. Commands go out through the device
 * object. Status, recipe and progress go back through the callback, and user-facing events go
 * through the local notifier. Temperature readings drive preheat progress and, on Bluetooth and
 * Nano devices, the switch to cooking. Timer readings drive cook progress and the end of the cook,
 * and job updates drive status through stage changes. init must run first, and the recipe is saved
 * through the DAO so restoreCookState can reload it.
 */
package com.quarilin.android.device;

import android.text.TextUtils;

import com.quarilin.android.common.TemperatureUtil;
import com.quarilin.android.dao.RecipeDataDao;
import com.quarilin.android.pojo.CookingData;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.commands.wifi.Job;
import com.quarilin.android.pojo.commands.wifi.JobInfo;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.common.Logger;

public class CookManager {
    private static final String TAG = CookManager.class.getSimpleName();

    /**
     * Job stage strings. The helpers match them case-insensitively, except MAINTAINING_STAGE,
     * which isMaintaining(String) matches exactly.
     */
    private static final String PREHEATING_STAGE = "preheating";
    private static final String COOKING_STAGE = "cooking";
    private static final String MAINTAINING_STAGE = "maintaining";
    /**
     * Both the ice bath test and the temperature monitor jobs use this stage, so the job type is
     * what tells them apart.
     */
    private static final String ICEBATH_STAGE = "checking_temperature";
    private static final String TEMP_MONITOR_STAGE = "monitoring";

    private AnovaDevice anovaDevice;
    private AnovaCallback anovaCallback;
    private LocalEventNotifier localEventNotifier;
    private RecipeDataDao recipeDataDao;

    /**
     * Shared live state read on every event for device kind, reading, unit and timer; only init
     * assigns it.
     */
    private AnovaDeviceStatus deviceStatus;

    /**
     * Inside this class it changes only through updateCookStatus, so the callback and notifier
     * always hear of each change.
     */
    CookStatus cookStatus = CookStatus.STOPPED;
    /**
     * Null when no cook is loaded; the target temperature and duration derived from it then fall
     * back to 0.
     */
    RecipeData currentCookingData;
    /**
     * Baseline for the preheat percentage. It is set when preheat starts, lowered if the water
     * cools further, and cleared by clearCookData.
     */
    Temperature initialPreheatTemperature;
    /**
     * Previous job, compared with each new one to detect stage changes; also the source of the id
     * that stopCook sends.
     */
    Job currentJob;
    /**
     * Latch so a zero timer ends the cook only once; it is re-armed when the timer shows time
     * again.
     */
    boolean isTimeEnded;

    /**
     * Must be called before any other method, since they all dereference these collaborators
     * without null checks.
     */
    public void init(AnovaDevice anovaDevice, AnovaCallback anovaCallback, AnovaDeviceStatus deviceStatus,
                            LocalEventNotifier localEventNotifier, RecipeDataDao recipeDataDao) {
        this.anovaDevice = anovaDevice;
        this.anovaCallback = anovaCallback;
        this.deviceStatus = deviceStatus;
        this.localEventNotifier = localEventNotifier;
        this.recipeDataDao = recipeDataDao;
    }

    public void startCook(RecipeData recipeData) {
        Logger.d(TAG, "Start cook: " + recipeData);
        // The recipe is recorded first because the start commands and extractVariationTemp below
        // read currentCookingData.
        updateCurrentRecipeData(recipeData);

        if (getDeviceStatus().isBluetoothDevice()) {
            // A LOW_WATER status is reset before a Bluetooth preheat; Nano devices take the same
            // preheat path without this reset.
            if (DeviceStatus.LOW_WATER.equals(getDeviceStatus().getCurrentDeviceStatus())) {
                getDeviceStatus().resetDeviceStatus();
            }
            startCookViaBluetooth();
        } else if (getDeviceStatus().isNanoDevice()) {
            startCookViaBluetooth();
        } else {
            // Other devices receive the whole cook at once, while Bluetooth and Nano only preheat
            // and start cooking later through startOnBtCook.
            startCookViaWifi();
        }

        // Checked against the new recipe's target in the device's unit; preheatStarted fires only
        // when the water is below it.
        TemperatureUtil.TemperatureState state = TemperatureUtil.getTemperatureState(
                getDeviceStatus().getCurrentTemperature(), extractVariationTemp(), getDeviceStatus().getCurrentUnit());

        if (TemperatureUtil.TemperatureState.BELOW_TARGET.equals(state)) {
            localEventNotifier.preheatStarted();
        }

        // Saved after starting so restoreCookState can find it later.
        saveCurrentRecipeDataToPref();
    }

    public void startIceBath() {
        startIcebathViaWifi();
    }

    private void saveCurrentRecipeDataToPref() {
        recipeDataDao.save(currentCookingData);
    }

    public void stopCook() {
        // Uses the last job's id, which is null if no job has arrived yet.
        anovaDevice.stopCooking(getCurrentJobId());
        clearCookData();
        updateCookStatus(CookStatus.STOPPED);
    }

    public void clearCookData() {
        // The null recipe is also pushed to the callback by updateCurrentRecipeData.
        initialPreheatTemperature = null;
        updateCurrentRecipeData(null);
    }

    public void ingredientsWasPlaced() {
        // Sends the stored recipe as a cook command and moves to COOKING; this does nothing when
        // no recipe is loaded.
        startOnBtCook();
    }

    /**
     * The parameter feeds only the percentage; the reached/above checks read the device status. A
     * Bluetooth device at target reports 100% and waits for ingredientsWasPlaced, but above target
     * it starts cooking at once. A Nano device at or above target reports 100% and starts cooking
     * straight away.
     */
    public void onCurrentTemperatureUpdated(float currentTemperature) {
        if (getDeviceStatus().isBluetoothDevice() && isPreheat() && (isTempReached() || isTempAbove())) {
            if(!isTempAbove()) {
                localEventNotifier.preheatEnded(DeviceType.BLUETOOTH);
                anovaCallback.onUpdatePercentOfPreheat(100);
            } else {
                startOnBtCook();
            }
        } else if (getDeviceStatus().isNanoDevice() && isPreheat() && (isTempReached() || isTempAbove())) {
            localEventNotifier.preheatEnded(DeviceType.NANO);
            anovaCallback.onUpdatePercentOfPreheat(100);
            startOnBtCook();
        } else if (isPreheat()) {
            countPercentOfPreheat(currentTemperature);
        }
    }

    public void onTargetTemperatureUpdated(float targetTemperature, TemperatureUnit temperatureUnit) {
        // A target can arrive before any recipe, so a blank one is built in the reported unit.
        if (currentCookingData == null) {
            currentCookingData = new CookingData.Builder(temperatureUnit).build();
        }
        Temperature newTemperature = Temperature.create(targetTemperature, temperatureUnit);
        // Both scales are stored so extractVariationTemp can read whichever unit the device uses
        // later; nothing is saved here.
        currentCookingData.setCookingTemperatureFahrenheit(newTemperature.getTemperatureFahrenheit());
        currentCookingData.setCookingTemperatureCelcius(newTemperature.getTemperatureCelsius());
    }

    public void updateTargetTemperature(float targetTemperature, TemperatureUnit temperatureUnit) {
        onTargetTemperatureUpdated(targetTemperature, temperatureUnit);
        saveCurrentRecipeDataToPref();
    }

    /**
     * seconds is the remaining time. For example, a duration of 3600 with 900 left gives 2700
     * passed and 75% in integer math.
     */
    public void onTimerStatusUpdated(int seconds) {
        if (isCooking()) {
            int totalTime = extractCookingDuration();

            // A zero reading ends the cook only when the recipe has a duration; with a duration of
            // 0, zero is ignored. Only Bluetooth devices switch to MAINTAINING here, while other
            // devices move on through job stages.
            if (seconds == 0 && !isTimeEnded) {
                if(totalTime > 0) {
                    isTimeEnded = true;
                    if (getDeviceStatus().isBluetoothDevice()) {
                        onBtTimeEnded();
                    }
                }
            } else if (seconds > 0){
                if(isTimeEnded) {
                    isTimeEnded = false;
                }
                int timePassed = totalTime - seconds;
                int percentOfCooking = 0;
                if (totalTime > 0) {
                    percentOfCooking = (timePassed * 100) / totalTime;
                }
                Logger.d(TAG, "Cooking time: " + totalTime + " current seconds: " + seconds);
                anovaCallback.onUpdateCookTime(seconds, percentOfCooking);
            } else {
                anovaCallback.onUpdateCookTime(seconds, 0);
            }
        } else if (getDeviceStatus().isBluetoothDevice() && isMaintaining() && seconds > 0) {
            updateCookStatusToCooking();
            isTimeEnded = false;
        }
    }

    private void updateCookStatusToCooking() {
        updateCookStatus(CookStatus.COOKING);
        // Reports the full duration as remaining, at 0%.
        anovaCallback.onUpdateCookTime(extractCookingDuration(), 0);
    }

    public void onVariationTimeUpdated(int time) {
        // The duration is compared with the timer readings in onTimerStatusUpdated, so it uses the
        // same unit; nothing is saved here.
        if (currentCookingData != null) {
            currentCookingData.setDuration(time);
        } else {
            currentCookingData = new CookingData.Builder(getDeviceStatus().getCurrentUnit()).duration(time).build();
        }
    }

    public void updateVariationTime(int time) {
        onVariationTimeUpdated(time);
        saveCurrentRecipeDataToPref();
    }

    /**
     * Rebuilds status from the live device state. If it is running and at target with the timer at
     * 0, the cook is finished. If it is at target with time left, it is COOKING, and if it is
     * running otherwise, it is PREHEAT. When the device is not running, the status stays as it is.
     */
    public void restoreCookState() {
        boolean timeIsUp = getDeviceStatus().getCurrentTime() == 0;

        if (isTempReached() && getDeviceStatus().isRunning() && timeIsUp) {
            onBtTimeEnded();
        } else if (isTempReached() && getDeviceStatus().isRunning() && !timeIsUp) {
            updateCookStatus(CookStatus.COOKING);
        } else if (getDeviceStatus().isRunning()) {
            updateCookStatus(CookStatus.PREHEAT);
        }

        if (getDeviceStatus().isRunning()) {
            // The saved recipe is compared with the current target, so currentCookingData must
            // already be set when a saved recipe exists.
            restorePreviousRecipe();
            // The callback is told even if the saved recipe was rejected, and gets whatever data
            // is current.
            anovaCallback.onNewRecipeData(currentCookingData);
        }

        Logger.d(TAG, "Current cook data: " + currentCookingData);
    }

    private void restorePreviousRecipe() {
        CookingData recipeData = (CookingData) recipeDataDao.getRecipeDataForCurrentDevice();

        if (recipeData != null) {
            boolean isRecipeCurrent = checkIfSavedRecipeIsCurrent(recipeData);
            if (isRecipeCurrent) {
                currentCookingData = recipeData;
            }
        }
    }

    private boolean checkIfSavedRecipeIsCurrent(RecipeData previousRecipeData) {
        float precisionLevel = 0.0001f;
        // Only the Celsius target is compared. For example, 56.0 and 56.00005 match, but 56.0 and
        // 56.5 do not.
        return Math.abs(currentCookingData.getCookingTemperatureCelcius() - previousRecipeData.getCookingTemperatureCelcius()) < precisionLevel;
    }

    public void onJobUpdated(Job job) {
        Logger.d(TAG, "onJobUpdated: " + job);
        // The job's info becomes the recipe unless the same item and variation is already loaded,
        // and the timer is refreshed to match.
        if (job != null && job.getJobInfo() != null) {
            if (!isDataCooking(job)) {
                Logger.d(TAG, "Set current cooking data: " + job);
                updateCurrentRecipeData(new CookingData(job.getJobInfo()));
                onTimerStatusUpdated(getDeviceStatus().getCurrentTime());
            }
        }
        // Only the first matching stage change below fires. For example, "preheating" to "cooking"
        // at target gives preheatEnded, then COOKING, then a timer refresh.
        String prevJobStage = extractJobStage(currentJob);
        String newJobStage = extractJobStage(job);
        if (!isPreheatingStage(prevJobStage) && isPreheatingStage(newJobStage)) {
            updateCookStatus(CookStatus.PREHEAT);
        } else if (!isCookingStage(prevJobStage) && isCookingStage(newJobStage)) {
            if (isPreheatingStage(prevJobStage) && isTempReached()) {
                localEventNotifier.preheatEnded(DeviceType.WIFI);
            }
            updateCookStatus(CookStatus.COOKING);
            onTimerStatusUpdated(getDeviceStatus().getCurrentTime());
        } else if (!isMaintaining(prevJobStage) && isMaintaining(newJobStage)) {
            // Entering the maintaining stage uses the same end routine as a Bluetooth timer
            // reaching zero.
            onBtTimeEnded();
        } else if (isIceBathStage(prevJobStage, extractJobType(currentJob)) && !isIceBathStage(newJobStage, extractJobType(job))) {
            Logger.d(TAG, "Check ice bath result");
            // currentJob still holds the previous job here, because it is replaced only at the end
            // of this method.
            String jobId = currentJob.getJobId();
            anovaDevice.checkIceBathResult(jobId);
        } else if (!isTempMonitorStage(prevJobStage) && isTempMonitorStage(newJobStage, extractJobType(job))) {
            updateCookStatus(CookStatus.TEMP_MONITOR);
        } else if (isTempMonitorStage(prevJobStage, extractJobType(currentJob)) && job == null) {
            clearCookData();
            updateCookStatus(CookStatus.STOPPED);
            anovaCallback.tempMonitorFinished();
        }
        // Stored last, even when null, so the next call compares against this job.
        currentJob = job;
    }


    public void onTemperatureUnitUpdated(TemperatureUnit temperatureUnit) {
        // Keeps the baseline's unit in step with the device, because countPercentOfPreheat skips
        // reporting while the units differ.
        if (initialPreheatTemperature != null
                && !initialPreheatTemperature.getTemperatureUnit().equals(temperatureUnit)) {
            initialPreheatTemperature.setTemperatureUnit(temperatureUnit);
        }
    }

    public void onUpdateDeviceStatus(DeviceStatus status) {
        // An ice bath or temperature monitor is not cleared on STOPPED; those end through job
        // updates or iceBathFailed.
        if(DeviceStatus.STOPPED.equals(status)
                && !CookStatus.ICEBATH.equals(cookStatus)
                && !CookStatus.TEMP_MONITOR.equals(cookStatus)) {
            clearCookData();
            updateCookStatus(CookStatus.STOPPED);
        } else if (DeviceStatus.LOW_WATER.equals(status)
                || DeviceStatus.HEATER_ERROR.equals(status)
                || DeviceStatus.POWER_INTERRUPT_ERROR.equals(status)) {
            // Error statuses stop the cook but keep the recipe data.
            updateCookStatus(CookStatus.STOPPED);
        }
    }

    public void startTemperatureMonitor() {
        anovaDevice.startTempMonitor(getDeviceStatus().getCurrentUnit());
        updateCookStatus(CookStatus.TEMP_MONITOR);
    }

    private void startOnBtCook() {
        // Without a recipe this does nothing, so the status stays as it was.
        if (currentCookingData != null) {
            anovaDevice.startCooking(currentCookingData);
            updateCookStatusToCooking();
        }
    }

    private void startCookViaBluetooth() {
        startPreheat();
    }

    private void startCookViaWifi() {
        anovaDevice.startCooking(currentCookingData);
        updateCookStatus(CookStatus.PREHEAT);
        // The baseline is taken from the device reading right after the command is sent.
        initialPreheatTemperature = Temperature.create(getDeviceStatus().getCurrentTemperature(), getDeviceStatus().getCurrentUnit());
    }

    private void startIcebathViaWifi() {
        anovaDevice.startIceBathTest(getDeviceStatus().getCurrentUnit());
        updateCookStatus(CookStatus.ICEBATH);
    }

    private void onBtTimeEnded() {
        // Shared by the Bluetooth timer end, restoreCookState and the job maintaining stage; it
        // reports 0 seconds left at 100%.
        localEventNotifier.cookFinished(getDeviceStatus().getDeviceType());
        anovaCallback.onUpdateCookTime(0, 100);
        updateCookStatus(CookStatus.MAINTAINING);
    }

    public void iceBathFailed() {
        clearCookData();
        updateCookStatus(CookStatus.STOPPED);
    }

    private void startPreheat() {
        anovaDevice.startPreheat(currentCookingData);
        updateCookStatus(CookStatus.PREHEAT);
        initialPreheatTemperature = Temperature.create(getDeviceStatus().getCurrentTemperature(), getDeviceStatus().getCurrentUnit());
    }

    /**
     * This only reports when the baseline unit matches the device unit. For example, with a
     * baseline of 20, a target of 60 and a reading of 50, gone is 30 and full is 40, which gives
     * 75%.
     */
    private void countPercentOfPreheat(float currentTemperature) {
        float percentOfPreheat = 0f;
        if (initialPreheatTemperature == null || initialPreheatTemperature.getTemperatureUnit().equals(getDeviceStatus().getCurrentUnit())) {
            if (initialPreheatTemperature == null) {
                initialPreheatTemperature = Temperature.create(currentTemperature, getDeviceStatus().getCurrentUnit());
            }

            // The baseline follows the lowest reading, so the progress starts from where heating
            // actually began.
            if (initialPreheatTemperature.getValue() > currentTemperature) {
                initialPreheatTemperature.setValue(currentTemperature);
            }

            float gone = currentTemperature - initialPreheatTemperature.getValue();
            float full = extractVariationTemp() - initialPreheatTemperature.getValue();
            if (gone >= 0) {
                // A target at or below the baseline leaves the result at 0% instead of dividing by
                // zero or a negative.
                if (full > 0) {
                    percentOfPreheat = (100 * gone) / full;
                }
                anovaCallback.onUpdatePercentOfPreheat(Math.round(percentOfPreheat));
            } else {
                anovaCallback.onUpdatePercentOfPreheat(0);
            }
        }
    }

    private boolean isDataCooking(Job job) {
        boolean isCooking = false;
        if (currentCookingData != null && job != null) {
            // A match needs a non-empty item id. TextUtils.equals counts two nulls as equal, so a
            // null variation on both sides matches; callers have already checked that jobInfo is
            // not null.
            if (!TextUtils.isEmpty(currentCookingData.getItemId())) {
                JobInfo jobInfo = job.getJobInfo();
                if (TextUtils.equals(jobInfo.getItemId(), currentCookingData.getItemId()) &&
                        TextUtils.equals(jobInfo.getVariationId(), currentCookingData.getVariationId())) {
                    isCooking = true;
                }
            }
        }
        return isCooking;
    }

    private void updateCookStatus(CookStatus cookStatus) {
        // The field is set before the callbacks so listeners that query state see the new value.
        this.cookStatus = cookStatus;
        anovaCallback.onUpdatedCookStatus(cookStatus);
        // Passes the new status and device type to the notifier.
        localEventNotifier.removePreviousNotification(cookStatus, getDeviceStatus().getDeviceType());
    }

    private void updateCurrentRecipeData(RecipeData recipeData) {
        this.currentCookingData = recipeData;
        // Every change, including clearing to null, is pushed to the callback.
        anovaCallback.onNewRecipeData(recipeData);
    }

    boolean isTempReached() {
        return TemperatureUtil.TemperatureState.READY_FOR_COOKING.equals(getCurrentTempStatus());
    }

    private boolean isTempAbove() {
        return TemperatureUtil.TemperatureState.ABOVE_TARGET.equals(getCurrentTempStatus());
    }

    /**
     * The reading and target are both taken in the device's current unit before TemperatureUtil
     * classifies them.
     */
    private TemperatureUtil.TemperatureState getCurrentTempStatus() {
        float currentTemperature = getDeviceStatus().getCurrentTemperature();
        float targetTemperature = extractVariationTemp();
        return TemperatureUtil.getTemperatureState(currentTemperature, targetTemperature, getDeviceStatus().getCurrentUnit());
    }

    private float extractVariationTemp() {
        float targetTemperature = 0;
        if (currentCookingData != null) {
            // For example, a device in Fahrenheit with a recipe of 56 °C / 132.8 °F yields 132.8.
            // With no recipe it yields 0.
            targetTemperature = getDeviceStatus().isFahrenheitUnit()
                    ? currentCookingData.getCookingTemperatureFahrenheit()
                    : currentCookingData.getCookingTemperatureCelcius();
        }
        return targetTemperature;
    }

    private int extractCookingDuration() {
        return currentCookingData != null ? currentCookingData.getDuration() : 0;
    }

    private String extractJobStage(Job job) {
        return job != null ? job.getJobStage() : null;
    }

    private String extractJobType(Job job) {
        return job != null ? job.getJobType() : null;
    }

    private boolean isIceBathStage(String jobState, String jobType) {
        // Needs both the stage and the exact type "ice_bath_test".
        return ICEBATH_STAGE.equalsIgnoreCase(jobState) && "ice_bath_test".equals(jobType);
    }

    private boolean isTempMonitorStage(String jobStage) {
        // Accepts either stage without a type check; used only for the previous job.
        return TEMP_MONITOR_STAGE.equalsIgnoreCase(jobStage) || ICEBATH_STAGE.equalsIgnoreCase(jobStage);
    }

    private boolean isTempMonitorStage(String jobStage, String jobType) {
        return (TEMP_MONITOR_STAGE.equalsIgnoreCase(jobStage) || ICEBATH_STAGE.equalsIgnoreCase(jobStage)) &&
                "temperature_monitor".equals(jobType);
    }

    private boolean isPreheatingStage(String jobState) {
        return PREHEATING_STAGE.equalsIgnoreCase(jobState);
    }

    private boolean isCookingStage(String jobState) {
        return COOKING_STAGE.equalsIgnoreCase(jobState);
    }

    private boolean isMaintaining(String jobState) {
        return MAINTAINING_STAGE.equals(jobState);
    }

    public String getCurrentJobId() {
        // Null before the first job and after a null job.
        return currentJob != null ? currentJob.getJobId() : null;
    }

    private boolean isPreheat() {
        return CookStatus.PREHEAT.equals(cookStatus);
    }

    private boolean isCooking() {
        Logger.e(TAG, "Cook status: " + cookStatus);
        return CookStatus.COOKING.equals(cookStatus);
    }

    private boolean isMaintaining() {
        return CookStatus.MAINTAINING.equals(cookStatus);
    }

    private AnovaDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }
}
