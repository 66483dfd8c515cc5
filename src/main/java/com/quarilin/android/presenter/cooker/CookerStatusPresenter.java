/*
 * Drives the cooker status screen by turning device broadcasts and user taps into view-state
 * commands. Broadcasts arrive through the observable subscribed in onFirstViewAttach and are
 * routed by action in onGetIntent to handlers such as onCookStatusChanged and onCookTimeChanged,
 * which read the live device snapshot and repaint the view. Tap handlers edit currentRecipeData,
 * send commands through the cook action sender and log analytics, sometimes going through a
 * confirmation dialog first. State shared across these paths is the recipe, the guide loaded
 * asynchronously from the DAO, the pending-send flag and the previous cook status. The constructor
 * must inject dependencies before the first attach, and onDestroy clears the subscriptions.
 */
package com.quarilin.android.presenter.cooker;

import android.content.Context;
import android.content.Intent;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.ActionNotifier;
import com.quarilin.android.common.TemperatureUtil;
import com.quarilin.android.common.TemperatureUtil.TemperatureState;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.factory.CookMessageFactory;
import com.quarilin.android.fragment.cooker.CookerStatusView;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

import rx.subscriptions.CompositeSubscription;

import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CookerStatusPresenter extends MvpPresenter<CookerStatusView> {
    /**
     * Each action is subscribed to in onFirstViewAttach and matched by its literal string in
     * onGetIntent, so a new action needs a branch there as well.
     */
    public static final String[] BROADCAST_ACTIONS = {
            "com.quarilin.android.BIA_TARGET_TEMP",
            "com.quarilin.android.BIA_CURRENT_TEMP",
            "com.quarilin.android.BIA_COOK_STATUS_CHANGED",
            "com.quarilin.android.BIA_COOK_TIME_CHANGED",
            "com.quarilin.android.BIA_PERCENT_OF_PREHEAT_CHANGED",
            "com.quarilin.android.BIA_DEVICE_STATUS_CHANGED",
            "com.quarilin.android.BIA_TEMP_UNIT_CHANGED",
            "com.quarilin.android.BIA_COMMAND_NOT_SENT"
    };
    private static final String TAG = CookerStatusPresenter.class.getSimpleName();
    /**
     * This field and the other collaborator fields below are filled by the app component's inject
     * call in the constructor.
     */
    GuideDao guideDao;
    CookActionSender cookActionSender;
    DeviceActionSender deviceActionSender;
    AnovaDeviceStatusWrapper deviceStatus;
    CookMessageFactory cookMessageFactory;
    AnalyticTracker analyticTracker;
    BroadcastReceiverObservable broadcastReceiverObservable;
    /**
     * Holds the broadcast subscription and every guide lookup; onDestroy clears it.
     */
    CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Set only by loadRecipeData and cleared when manual recipe data (guide type 3) arrives; while
     * it is non-null, target-temperature broadcasts are ignored and analytics report the guide.
     */
    Guide currentGuide;
    RecipeData currentRecipeData;
    /**
     * True from continueStartCook until a device-status update outside ice-bath modes or a
     * command-not-sent broadcast; while it is true and the cook is not STOPPED, onNewRecipeData
     * drops incoming recipes.
     */
    private boolean sendingRecipeData;
    /**
     * Holds the entered value between onSetTargetTemp and a later confirmation through
     * onSetTemperatureWithHotWater.
     */
    private float enteredTemperatureValue;
    /**
     * Argument of the last onCookStatusChanged call, used to detect the move out of ice-bath or
     * temp-monitor mode.
     */
    private CookStatus previousCookStatus;
    /**
     * Set when leaving ice-bath mode shows a disabled stop button; a later status update outside
     * ice-bath and STOPPED shows the button again and clears the flag.
     */
    private boolean waitForNextResponse;

    /**
     * onTargetTemperature fires this notifier, and onTempUnitChanged arms it with a callback that
     * disarms itself after one run.
     */
    private ActionNotifier targetTempUpdateNotifier = new ActionNotifier();

    /**
     * updateUserType only touches preferences, so it can run before injection; injection has to
     * come before any use of the sender, DAO or device-status fields.
     */
    public CookerStatusPresenter(RecipeData recipeData) {
        updateUserType();
        AnovaApplication.getAppComponent().inject(this);
        this.currentRecipeData = recipeData;
    }

    // Marks the user as returning once the first connect date is more than 30 days old.
    private void updateUserType() {
        Context context = AnovaApplication_.getInstance();
        if (UserPrefs.contains(context,"user_connect_date")){
            // The stored string was written with Date.toString, and the US-locale pattern below
            // reads it back.
            String oldFormat = UserPrefs.getString(context,"user_connect_date",null);
            Date today = new Date();
            // If parsing fails, connectDate stays today and the user is not switched to returning.
            Date connectDate = today;

            Calendar cal = new GregorianCalendar();
            cal.setTime(today);
            cal.add(Calendar.DAY_OF_MONTH, -30);
            Date daysAgo30 = cal.getTime();

            SimpleDateFormat df = new SimpleDateFormat("EEE MMM dd kk:mm:ss zzz yyyy", Locale.US);

            try {
                connectDate = df.parse(oldFormat);
            } catch (ParseException e) {
            }

            // Example: a date stored 40 days ago lies before daysAgo30, so compareTo is positive
            // and the type becomes ReturningUser; a date 10 days ago leaves the type unchanged.
            if (daysAgo30.compareTo(connectDate) > 0) {
                UserPrefs.remove(context, "user_type");
                UserPrefs.putString(context, "user_type", "ReturningUser");
            }
        }else {
            // On first run the user is recorded as NewUser, and the date is saved for later runs
            // to compare against.
            Date today = new Date();
            UserPrefs.putString(context, "user_type", "NewUser");
            UserPrefs.putString(context, "user_connect_date",today.toString());
        }
    }


    @Override
    protected void onFirstViewAttach() {
        // Each matching broadcast goes to onGetIntent; errors reach an empty handler.
        compositeSubscription.add(broadcastReceiverObservable
                .getObservable(BROADCAST_ACTIONS)
                .subscribe(new rx.functions.Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        onGetIntent(intent);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));
        // The initial view has the animation running and a blank timer shown, and then updateUi
        // paints the current device snapshot and recipe.
        getViewState().startTemperatureAnimation();
        setEmptyTimer();
        getViewState().showCookTimer();
        updateUi();

        // Asks the device for fresh data; the replies come back as broadcasts handled by
        // onGetIntent.
        deviceActionSender.readDeviceData();
    }

    public void onStartCookerClicked() {
        // In ice-bath or temp-monitor mode the user has to confirm first, and startCookingAnyway
        // then goes straight to continueStartCook, skipping the water-too-hot check in startCook.
        if (CookStatus.TEMP_MONITOR.equals(getDeviceStatus().getCurrentCookStatus()) || CookStatus.ICEBATH.equals(getDeviceStatus().getCurrentCookStatus())) {
            getViewState().showStartCookingOnIceBathDialog();
        } else {
            startCook();
        }
    }

    public void onNeedGuideClicked() {
        getViewState().notifyShowGuideClicked();
    }

    public void onVariationClicked() {
        getViewState().notifyVariationClicked(currentGuide);
    }

    public void onSetTimerClicked() {
        // Only manual recipes, or no recipe, allow editing the time. While cooking or maintaining,
        // the dialog starts from the device's current time value; otherwise it starts from the
        // recipe duration.
        if (isCurrentGuideManual()) {
            final int time;
            if (CookStatus.COOKING.equals(getDeviceStatus().getCurrentCookStatus()) || CookStatus.MAINTAINING.equals(getDeviceStatus().getCurrentCookStatus())) {
                time = getDeviceStatus().getCurrentTime();
            } else {
                time = currentRecipeData.getDuration();
            }

            getViewState().showSetTimerDialog(time);
        }
    }

    public void onSetTime(String timeStr) {
        final int minutes = Utils.extractTimeFromString(timeStr);
        int seconds = Utils.minutesToSeconds(minutes);

        // Whether the event is "entered" or "edited" depends on whether the manual duration was
        // empty before this change.
        if(isDurationEmpty()){
            analyticTracker.timeEntered(seconds);
        }else {
            analyticTracker.timeEdited(seconds);
        }

        if (DeviceStatus.RUNNING.equals(getDeviceStatus().getCurrentDeviceStatus())) trackCookState("CookEdited");

        // The recipe is updated before onCookTimeChanged so that its empty-timer checks see the
        // new duration.
        currentRecipeData.setDuration(seconds);
        onCookTimeChanged(seconds, 0);
        cookActionSender.changeCookTime(seconds);
        switchTimeModeForButton();
    }

    public void onSetTemperatureClicked() {
        // Applies the same manual-only rule as onSetTimerClicked.
        if (isCurrentGuideManual()) {
            if (deviceStatus.get().isNanoDevice()) {
                getViewState().showNanoSetTemperatureDialog();
            } else {
                getViewState().showSetTemperatureDialog();
            }
        }
    }

    public void onSlideToTop() {
        getViewState().hideHeaderView();
    }

    public void onSlideToBottom() {
        getViewState().showHeaderView();
    }

    /**
     * Guide type 3 marks manual recipe data here and in showRecipeData, onNewRecipeData and
     * isDurationEmpty; a null recipe counts as manual.
     */
    private boolean isCurrentGuideManual() {
        return currentRecipeData == null || 3 == currentRecipeData.getGuideType();
    }

    public void onSetTargetTemp(final float temp) {
        // The value is saved before any dialog so that continueSetTemperature can still use it
        // after the user confirms. The warning appears only while the device runs and the water is
        // already above the new target.
        enteredTemperatureValue = temp;
        TemperatureState currentTemperatureState = TemperatureUtil.getTemperatureState(getDeviceStatus().getCurrentTemperature(), temp, getDeviceStatus().getCurrentUnit());
        if (DeviceStatus.RUNNING.equals(getDeviceStatus().getCurrentDeviceStatus()) && TemperatureState.ABOVE_TARGET.equals(currentTemperatureState)) {
            getViewState().showWaterIsToHotDialogOnEditTemp();
        } else {
            continueSetTemperature();
        }
    }

    public void startCookingAnyway() {
        continueStartCook();
    }

    public void onSetTemperatureWithHotWater() {
        continueSetTemperature();
    }

    /**
     * Updates the view, stores the value in the recipe field matching the device unit, sends it to
     * the device, and then logs an edit if the device is running or an entry if it is not.
     */
    private void continueSetTemperature() {
        getViewState().setTargetTemperature(enteredTemperatureValue);
        if (getDeviceStatus().getCurrentUnit() == TemperatureUnit.CELCIUS) {
            currentRecipeData.setCookingTemperatureCelcius(enteredTemperatureValue);
        } else {
            currentRecipeData.setCookingTemperatureFahrenheit(enteredTemperatureValue);
        }

        cookActionSender.changeTargetTemperature(enteredTemperatureValue);

        if(DeviceStatus.RUNNING.equals(getDeviceStatus().getCurrentDeviceStatus())){
            analyticTracker.tempEdited(enteredTemperatureValue,currentRecipeData.getTemperatureUnit());
            trackCookState("CookEdited");
        }else {
            analyticTracker.tempEntered(enteredTemperatureValue,currentRecipeData.getTemperatureUnit());
        }
    }


    public void onCookStopCancel() {
        getViewState().showStopCookingButton();
    }

    public void onStopCookerClicked() {
        getViewState().showStopCookerDialog();
    }

    public void onCookerStopped() {
        // The time-stopped event fires only when the status is COOKING and the duration is not an
        // empty manual timer.
        if((CookStatus.COOKING.equals(getDeviceStatus().getCurrentCookStatus()) && !isDurationEmpty())){
            analyticTracker.timeStopped(currentRecipeData.getDuration());
        }

        trackCookState("CookStopped");
        cookActionSender.stopCook();
        // The stop button stays disabled until later status updates redraw the buttons.
        getViewState().disableStopCookButton();
        getViewState().stopTimerAnimation();
    }

    private void trackCookState(String state) {
        // Guide cooks are logged with the guide and the device unit; all other cooks are logged
        // with the recipe data.
        if(currentGuide != null) {
            analyticTracker.trackCook(state, currentGuide, getDeviceStatus().getCurrentUnit());
        }else {
            analyticTracker.trackCook(state, currentRecipeData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes the broadcast listener and any pending guide lookup, so no
        // callback reaches the view after destruction.
        compositeSubscription.clear();
    }

    void startCook() {
        RecipeData recipeData = getRecipeDataForCook();
        // A zero Fahrenheit target is filled from the device's current target. With a guide,
        // getRecipeDataForCook builds a fresh object, so the filled value is used only for the
        // comparison below.
        if(recipeData.getCookingTemperatureFahrenheit() == 0){
            recipeData.setCookingTemperatureFahrenheit(getDeviceStatus().getCurrentTargetTemperature());
        }

        // Compares the current water temperature with the recipe target in the device unit; water
        // above the target requires confirmation through onStartCookWithWaterHot.
        TemperatureState currentTemperatureState = TemperatureUtil.getTemperatureState(
                getDeviceStatus().getCurrentTemperature(),
                Temperature.create(recipeData.getCookingTemperatureCelcius(),
                        recipeData.getCookingTemperatureFahrenheit(),
                        getDeviceStatus().getCurrentUnit()).getValue(),
                getDeviceStatus().getCurrentUnit());
        if (TemperatureState.ABOVE_TARGET.equals(currentTemperatureState)) {
            getViewState().showWaterIsToHotDialog();
        } else {
            continueStartCook();
        }
    }

    /**
     * Reached from startCook, startCookingAnyway or onStartCookWithWaterHot.
     */
    void continueStartCook() {
        getViewState().showRateUsDialog();
        // This has to run before the send, because for manual cooks getRecipeDataForCook returns
        // currentRecipeData itself and that object must carry an id.
        setRecipeIdIfManualCooking();
        cookActionSender.startCook(getRecipeDataForCook());

        if(currentGuide != null) {
            analyticTracker.trackCook("CookStarted", currentGuide, getDeviceStatus().getCurrentUnit());
        }else {
            analyticTracker.trackCook("CookStarted", currentRecipeData);
        }

        // Makes onNewRecipeData ignore incoming recipes until the device reports a status change
        // or a failed command.
        sendingRecipeData = true;
        getViewState().hideGuideButton();
        getViewState().disableStartCookButton();
    }

    private void setRecipeIdIfManualCooking() {
        String currentItemId = currentRecipeData.getItemId();
        if (currentItemId == null) {
            // The id becomes the current epoch-millisecond count written as a decimal string.
            currentRecipeData.setItemId(String.valueOf(System.currentTimeMillis()));
        }
    }

    public void onStartCookWithWaterHot() {
        continueStartCook();
    }

    private RecipeData getRecipeDataForCook() {
        // With a guide whose chosen variation exists, a new RecipeData is built in the current unit
        // on every call.
        return extractVariation(currentGuide) != null ? currentGuide.buildRecipeData(getDeviceStatus().getCurrentUnit()) : currentRecipeData;
    }

    /**
     * Repaints everything from the device snapshot in a fixed order: temperatures, cook status,
     * icon, device status, time, then recipe or guide details, which can overwrite the target and
     * time painted earlier.
     */
    void updateUi() {
        onCurrentTemperature(getDeviceStatus().getCurrentTemperature());
        onTargetTemperature(getDeviceStatus().getCurrentTargetTemperature());
        onCookStatusChanged(getDeviceStatus().getCurrentCookStatus());
        showDeviceTypeIcon(getDeviceStatus().getDeviceType());
        onDeviceStatusChange(getDeviceStatus().getCurrentDeviceStatus());
        onCookTimeChanged(getDeviceStatus().getCurrentTime(), 0);
        showRecipeData();
    }

    private void showRecipeData() {
        // Non-manual recipes are resolved into a guide asynchronously; manual ones are painted
        // right away.
        if(currentRecipeData!=null) {
            if(currentRecipeData.getGuideType() != 3) {
                loadRecipeData(currentRecipeData);
            } else{
                showManualRecipe(currentRecipeData);
            }
        }
    }

    void onDeviceStatusChange(DeviceStatus deviceStatus) {
        Logger.d(TAG, "onDeviceStatusChange: " + deviceStatus + " cookStatus: " + getDeviceStatus().getCurrentCookStatus());
        // In ice-bath or temp-monitor mode only the header changes and sendingRecipeData is left
        // as it is.
        if (isIceBathStatus(getDeviceStatus().getCurrentCookStatus())) {
            updateHeaderTitle();
        } else {
            // Any other device update means the earlier start command was answered, so the pending
            // flag is cleared.
            sendingRecipeData = false;
            if (DeviceStatus.RUNNING == deviceStatus) {
                getViewState().showStopCookingButton();
                getViewState().switchTempToEditMode();
                getViewState().hideGuideButton();
            } else {
                getViewState().showStartCookingButton();
                getViewState().switchTempToSetMode();
                // The guide button and the time and temperature buttons come back only when no
                // guide is loaded.
                if (currentGuide == null) {
                    getViewState().showGuideButton();
                    getViewState().showSetTimeTempButtons();
                }
            }
            switchTimeModeForButton();
        }
    }

    void switchTimeModeForButton() {
        // Example: a running device with a 3600-second duration gives edit mode; a running manual
        // recipe with duration 0 gives set mode.
        if (getDeviceStatus().isRunning() && !isDurationEmpty()) {
            getViewState().switchTimeToEditMode();
        } else {
            getViewState().switchTimeToSetMode();
        }
    }

    private void onGetIntent(Intent intent) {
        // Missing numeric extras default to 0, and missing status extras reach the handlers as
        // null.
        if ("com.quarilin.android.BIA_CURRENT_TEMP".equals(intent.getAction())) {
            onCurrentTemperature(intent.getFloatExtra("EXTRA_CURRENT_TEMP", 0f));
        } else if ("com.quarilin.android.BIA_TARGET_TEMP".equals(intent.getAction())) {
            if (currentGuide == null) {  // we don't set target temps from guides!
                onTargetTemperature(intent.getFloatExtra("EXTRA_TARGET_TEMP", 0f));
            }
        } else if ("com.quarilin.android.BIA_COOK_STATUS_CHANGED".equals(intent.getAction())) {
            onCookStatusChanged((CookStatus) intent.getSerializableExtra("EXTRA_COOK_STATUS"));
        } else if ("com.quarilin.android.BIA_COOK_TIME_CHANGED".equals(intent.getAction())) {
            onCookTimeChanged(intent.getIntExtra("EXTRA_COOK_TIME", 0), intent.getIntExtra("EXTRA_PERCENTS", 0));
        } else if ("com.quarilin.android.BIA_PERCENT_OF_PREHEAT_CHANGED".equals(intent.getAction())) {
            final int percents = intent.getIntExtra("EXTRA_PERCENTS", 0);
            onPercentOfPreheatChanged(percents);
        } else if ("com.quarilin.android.BIA_COMMAND_NOT_SENT".equals(intent.getAction())) {
            // The hosting CookerModalPresenter already shows the error toast for this broadcast.
            updateUi();
            // Clearing the flag lets onNewRecipeData accept recipes again after a failed send.
            sendingRecipeData = false;
        } else if ("com.quarilin.android.BIA_DEVICE_STATUS_CHANGED".equals(intent.getAction())) {
            onDeviceStatusChange((DeviceStatus) intent.getSerializableExtra("EXTRA_DEVICE_STATUS"));
        } else if ("com.quarilin.android.BIA_TEMP_UNIT_CHANGED".equals(intent.getAction())) {
            String unitShortValue = intent.getStringExtra("EXTRA_TEMP_UNIT");
            // TemperatureUnit.fromShortValue maps the broadcast's short string to the enum.
            TemperatureUnit unit = TemperatureUnit.fromShortValue(unitShortValue);
            onTempUnitChanged(unit);
        }
    }

    /**
     * The recipe's stored value for the new unit is refreshed from the device's target only at the
     * next target-temperature update, when the armed callback runs once and disarms itself.
     */
    private void onTempUnitChanged(final TemperatureUnit temperatureUnit) {
        getViewState().updateTempUnit(temperatureUnit);
        currentRecipeData.setTemperatureUnit(temperatureUnit);
        targetTempUpdateNotifier.setCallback(new Runnable() {
            @Override
            public void run() {
                targetTempUpdateNotifier.setCallback(null);
                if (TemperatureUnit.FARENHEIT.equals(temperatureUnit)){
                    currentRecipeData.setCookingTemperatureFahrenheit(getDeviceStatus().getCurrentTargetTemperature());
                }else if(TemperatureUnit.CELCIUS.equals(temperatureUnit)){
                    currentRecipeData.setCookingTemperatureCelcius(getDeviceStatus().getCurrentTargetTemperature());
                }
            }
        });
    }

    public void onNewRecipeData(RecipeData recipeData) {
        Logger.d(TAG,"onNewRecipeData: "+recipeData);
        // A recipe is accepted when the cook is STOPPED or no start command is pending. A manual
        // recipe clears any loaded guide, so updateUi shows no stale variation.
        if (CookStatus.STOPPED.equals(deviceStatus.get().getCurrentCookStatus()) || !sendingRecipeData){
            currentRecipeData = recipeData;
            if(currentRecipeData!=null&&currentRecipeData.getGuideType()==3){
                currentGuide = null;
            }
            updateUi();
        }
    }

    void showManualRecipe(RecipeData recipeData) {
        getViewState().showSetTimeTempButtons();
        getViewState().hideVariation();
        if (getDeviceStatus().isRunning()) {
            getViewState().hideGuideButton();
        } else {
            getViewState().showGuideButton();
        }

        // The time is reset from the recipe only when the cook is stopped, so a running countdown
        // is not overwritten.
        if (CookStatus.STOPPED.equals(getDeviceStatus().getCurrentCookStatus())) {
            onCookTimeChanged(recipeData.getDuration(), 0);
        }
        // The target uses the recipe's own unit rather than the device unit.
        onTargetTemperature(Temperature.create(recipeData.getCookingTemperatureCelcius(), recipeData.getCookingTemperatureFahrenheit(), recipeData.getTemperatureUnit()).getValue());
        updateHeaderTitle();
    }

    void loadRecipeData(final RecipeData recipeData) {
        // take(1) uses only the first guide emitted. The chosen variation is set from the recipe's
        // variation id before currentGuide is assigned, so extractVariation resolves it. A lookup
        // error leaves the previous guide in place.
        compositeSubscription.add(guideDao.findGuideById(recipeData.getItemId()).take(1).subscribe(new rx.functions.Action1<Guide>() {
            @Override
            public void call(Guide guide) {
                guide.setChosenVariationPosition(guide.variationPosition(recipeData.getVariationId()));
                currentGuide = guide;
                onNewGuide(guide);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
    }

    void onNewGuide(Guide guide) {
        final Variation variation = extractVariation(guide);
        // An out-of-range variation position leaves the view unchanged. Otherwise the variation's
        // target and time overwrite what updateUi painted, and onCookStatusChanged runs again so
        // the titles include the guide.
        if (variation != null) {
            getViewState().showVariation(variation, guide.getTitle(), guide.getType());
            final float targetTemperature = Temperature.create(variation.getTemperatureCelcius(), variation.getTemperatureFahrenheit(), getDeviceStatus().getCurrentUnit()).getValue();
            onTargetTemperature(targetTemperature);
            onCookTimeChanged(variation.getDurationSecond(), 0);
            onCookStatusChanged(getDeviceStatus().getCurrentCookStatus());
            getViewState().hideGuideButton();
            getViewState().hideSetTimeTempButtons();
            updateHeaderTitle();
        }
    }

    void showDeviceTypeIcon(DeviceType deviceType) {
        // Other device types leave the icon as it is.
        if (DeviceType.WIFI.equals(deviceType)) {
            getViewState().showWifiTypeIcon();
        } else if (DeviceType.BLUETOOTH.equals(deviceType) || DeviceType.NANO.equals(deviceType)) {
            getViewState().showBtTypeIcon();
        }
    }

    void onCurrentTemperature(float temp) {
        getViewState().setCurrentTemperature(temp);
        AnovaDeviceStatus deviceStatus = this.deviceStatus.get();
        // While cooking or maintaining, the animation runs only when the reading differs exactly
        // from the target: 56.9 against 57.0 animates, while 57.0 against 57.0 stops it. In any
        // other status it always runs.
        if (CookStatus.MAINTAINING.equals(deviceStatus.getCurrentCookStatus())
                || CookStatus.COOKING.equals(deviceStatus.getCurrentCookStatus())) {
            if (temp != deviceStatus.getCurrentTargetTemperature()){
                getViewState().startTemperatureAnimation();
            } else {
                getViewState().stopTemperatureAnimation();
            }
        } else {
            getViewState().startTemperatureAnimation();

        }
    }

    void onTargetTemperature(float targetTemp) {
        getViewState().setTargetTemperature(targetTemp);
        // Every target update also fires the unit-change callback if one is armed.
        targetTempUpdateNotifier.action();
    }

    void onCookStatusChanged(CookStatus cookStatus) {
        getViewState().showCookingTitle(getCookTitle(cookStatus));
        updateHeaderTitle();
        getViewState().changeProgressColor(cookStatus);
        getViewState().changeHeaderViewColor(cookStatus);
        if (needResetProgress(cookStatus)) {
            getViewState().setCookingProgress(0);
        }

        // This check runs before the one that sets waitForNextResponse, so the re-shown button
        // comes on a later call and never in the call that disabled it.
        if (!isIceBathStatus(getDeviceStatus().getCurrentCookStatus()) && !CookStatus.STOPPED.equals(getDeviceStatus().getCurrentCookStatus())) {
            if (waitForNextResponse) {
                getViewState().showStopCookingButton();
                waitForNextResponse = false;
            }
        }

        // Compares the previous argument with the device's current status, not with this call's
        // argument, to detect leaving ice-bath mode.
        if (isIceBathStatus(previousCookStatus) && !isIceBathStatus(getDeviceStatus().getCurrentCookStatus()) && !CookStatus.STOPPED.equals(getDeviceStatus().getCurrentCookStatus())) {
            getViewState().showStopCookingButton();
            getViewState().disableStopCookButton();
            waitForNextResponse = true;
        }

        // The timer animation and time-started event need a non-empty duration; MAINTAINING marks
        // completion by filling the progress to 100.
        if (CookStatus.COOKING.equals(cookStatus)) {
            if(!isDurationEmpty()){
                analyticTracker.timeStarted(currentRecipeData.getDuration());
                getViewState().startTimerAnimation();
            }
        } else if (CookStatus.PREHEAT.equals(cookStatus)) {
            getViewState().startTemperatureAnimation();
        } else if (CookStatus.MAINTAINING.equals(cookStatus)) {
            if(!isDurationEmpty()){
                analyticTracker.timeCompleted(currentRecipeData.getDuration());
            }
            getViewState().stopTimerAnimation();
            getViewState().setCookingProgress(100);
            getViewState().startTemperatureAnimation();
        }
        // Recorded last so that the next call sees this call's status.
        previousCookStatus = cookStatus;
    }

    private boolean isDurationEmpty() {
        // True only for manual recipes with zero duration; a guide recipe with zero duration and a
        // null recipe both give false.
        return currentRecipeData!=null&&currentRecipeData.getDuration()==0&&currentRecipeData.getGuideType()==3;
    }

    void onCookTimeChanged(int seconds, int percentOfCookTime) {
        // The timer is blank when an empty manual duration is entered as 0 again, or when a
        // running device reports seconds while the recipe duration is 0. While maintaining, the
        // time shows 0.
        if (checkEnteredEmptyTimerAgain(seconds) ||ignoreTimeIfTimerUpdatedOnDevice(seconds)) {
            setEmptyTimer();
        } else {
            if (!CookStatus.MAINTAINING.equals(getDeviceStatus().getCurrentCookStatus())) {
                getViewState().setCookTime(Utils.formatCookTime(seconds));
            } else {
                getViewState().setCookTime(Utils.formatCookTime(0));
            }
        }

        final int percents;
        // Example: while cooking with a duration, a reported 0 percent becomes 1 so the bar is not
        // empty; maintaining always gives 100; otherwise the passed value is used, such as 0 from
        // updateUi.
        if (CookStatus.COOKING.equals(getDeviceStatus().getCurrentCookStatus()) && ! isDurationEmpty()) {
            if (percentOfCookTime > 0) {
                percents = percentOfCookTime;
            } else {
                percents = 1;
            }
        } else if (CookStatus.MAINTAINING.equals(getDeviceStatus().getCurrentCookStatus())) {
            percents = 100;
        } else {
            percents = percentOfCookTime;
        }
        getViewState().setCookingProgress(percents);
    }
    private boolean ignoreTimeIfTimerUpdatedOnDevice(int seconds) {
        // Unlike isDurationEmpty, this applies to any guide type: a recipe duration of 0 on a
        // running device hides the device-reported time.
        return seconds>0&&currentRecipeData.getDuration()==0&&DeviceStatus.RUNNING.equals(getDeviceStatus().getCurrentDeviceStatus());
    }

    private boolean checkEnteredEmptyTimerAgain(int seconds) {
        return seconds == 0&&isDurationEmpty();
    }

    private void setEmptyTimer() {
        getViewState().stopTimerAnimation();
        getViewState().setEmptyTimer();
    }

    private void onPercentOfPreheatChanged(int percents) {
        getViewState().setCookingProgress(percents);
    }

    private void updateHeaderTitle() {
        // The header shows the guide and variation titles when present, plus the current water
        // temperature, for example 56.5 followed by a degree sign and the unit's short value.
        String guideTitle = currentGuide==null? null : currentGuide.getTitle();
        Variation chosenVariation = extractVariation(currentGuide);
        String variationTitle = chosenVariation==null? null : chosenVariation.getTitle();
        getViewState().updateHeaderCookTitle(guideTitle,variationTitle, deviceStatus.get().getCurrentCookStatus(), String.format("%s\u00b0%s",getDeviceStatus().getCurrentTemperature(),getDeviceStatus().getCurrentUnit().getShortValue()));
    }

    private int getCookTitle(CookStatus cookStatus) {
        // A status not listed here, or null, maps to 0.
        return CookStatus.STOPPED.equals(cookStatus)
                ? cookMessageFactory.startCookingTitle() : CookStatus.COOKING.equals(cookStatus)
                ? cookMessageFactory.cookingTitle() : CookStatus.PREHEAT.equals(cookStatus)
                ? cookMessageFactory.preheatTitle() : CookStatus.MAINTAINING.equals(cookStatus)
                ? cookMessageFactory.foodReadyTitle() : CookStatus.ICEBATH.equals(cookStatus)
                ? cookMessageFactory.icebathCheckingTitle() : CookStatus.TEMP_MONITOR.equals(cookStatus)
                ? cookMessageFactory.monitoringTempTitle() : 0;
    }

    /**
     * Returns null for a null guide or an out-of-range position such as -1; getRecipeDataForCook,
     * onNewGuide and updateHeaderTitle treat that as having no guide variation.
     */
    private Variation extractVariation(Guide guide) {
        Variation variation = null;
        if (guide != null) {
            RealmList<Variation> variations = guide.getVariations();
            int varPosition = guide.getChosenVariationPosition();
            if (varPosition >= 0 && varPosition < variations.size()) {
                variation = variations.get(varPosition);
            }
        }
        return variation;
    }

    private boolean needResetProgress(CookStatus cookStatus) {
        return CookStatus.STOPPED.equals(cookStatus) || CookStatus.PREHEAT.equals(cookStatus);
    }

    /**
     * Calls the wrapper's get each time instead of keeping a status object.
     */
    private AnovaDeviceStatus getDeviceStatus() {
        return deviceStatus.get();
    }

    /**
     * Ice-bath and temp-monitor are treated as one mode, which changes the start flow and skips
     * the normal button handling.
     */
    private boolean isIceBathStatus(CookStatus cookStatus) {
        return CookStatus.ICEBATH.equals(cookStatus) || CookStatus.TEMP_MONITOR.equals(cookStatus);
    }
}
