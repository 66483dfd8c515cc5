/*
 * Shows a cooker's live status (current and target temperature, timer, progress ring and a
 * collapsible header with start and stop buttons) and acts as the passive view for
 * CookerStatusPresenter. Clicks on the circle view, the header and the buttons are forwarded to
 * the presenter. The presenter calls back through the CookerStatusView methods to change widgets
 * or open dialogs. Each dialog opens with its own request code, and onActivityResult maps that
 * code and the result back to one presenter call. The fragment must be nested in a parent fragment
 * that implements CookingViewController, inside an activity that implements SlidingUpView.
 */
package com.quarilin.android.fragment.cooker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.statusbar.StatusBarEvent;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.dialog.DeveloperOptionsDialog;
import com.quarilin.android.dialog.RateAndReview;
import com.quarilin.android.fragment.recipes.BaseMvpFragment;
import com.quarilin.android.manager.CookerModalNavigationManager;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.presenter.cooker.CookerStatusPresenter;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.CookingStatusHeaderView;
import com.quarilin.android.view.CookingVariationView;
import com.quarilin.android.view.SlidingUpView;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class CookerStatusFragment extends BaseMvpFragment implements CookerStatusView {

  private static final String TAG = CookerStatusFragment.class.getSimpleName();

  /**
   * These request codes route dialog results in onActivityResult. They must stay distinct, because
   * the two water-is-hot dialogs differ only by code.
   */
  private static final int REQUEST_CANCEL_COOK = 101;
  private static final int REQUEST_SET_COOK_TIME = 102;
  private static final int REQUEST_SET_TEMPERATURE = 103;
  private static final int REQUEST_SET_NANO_TEMPERATURE = 107;
  private static final int REQUEST_WATER_IS_HOT_DIALOG = 104;
  private static final int REQUEST_WATER_IS_HOT_DIALOG_ON_EDIT_TEMP = 105;
  private static final int REQUEST_START_COOKING_ON_ICE_BATH = 106;

  /**
   * Set as the positive button's tag each time the button is put into start mode.
   */
  private static final int TAG_START_COOK_BUTTON = 1;

  /**
   * Passed to the presenter's constructor by providePresenter. Later recipe changes reach the
   * presenter through notify, not through this field.
   */
  protected RecipeData recipeData;

  protected CookingStatusHeaderView cookingStatusHeaderView;
  protected CircleCookerView circleCookerView;
  protected CookingVariationView cookingVariationView;
  protected LinearLayout setTempTimeHolder;
  @ACustomFont(R.string.font_proxima_nova_bold)
  protected Button positiveButton;
  @ACustomFont(R.string.font_proxima_nova_bold)
  protected Button stopCooker;
  @ACustomFont(R.string.font_proxima_nova_bold)
  protected TextView cookingTitle;
  @ACustomFont(R.string.font_proxima_nova_bold)
  protected Button setTimerButton;
  protected ImageButton collapsePanel;
  @ACustomFont(R.string.font_proxima_nova_bold)
  protected Button setTargetTempButton;
  @ACustomFont(R.string.font_proxima_nova_semibold)
  protected TextView needCookingGuideLink;

  /**
   * None of these is assigned in this class. statusBarEvent is first used in onActivityCreated,
   * which runs after the inject(this) call in onViewCreated.
   */
  CookActionSender cookActionSender;
  AnalyticTracker analyticTracker;
  StatusBarEvent statusBarEvent;
  RateAndReview rateAndReview;
  DeveloperOptionsDialog developerOptionsDialog;

  /**
   * Set by the presenter binder's bind(), which is why it is package-private. Every click handler
   * and dialog result goes through it.
   */
  CookerStatusPresenter cookerStatusModalPresenter;

  /**
   * The parent fragment, cast in onActivityCreated. Guide and variation clicks are passed up to
   * it.
   */
  private CookingViewController cookingViewController;

  /**
   * The host activity. It holds the listener registered in onActivityCreated until onDestroyView
   * removes it.
   */
  private SlidingUpView slidingUpView;
  /**
   * Kept only so that extractTemperature can update its unit. It stays null until the presenter
   * calls updateCookTemperature.
   */
  private Temperature cookTemperature;

  /**
   * Forwards panel slide events to the presenter; onStateChanged is ignored.
   */
  private SlidingUpView.Listener listener = new SlidingUpView.Listener() {

    @Override
    public void slideToTop() {
      cookerStatusModalPresenter.onSlideToTop();
    }

    @Override
    public void slideToBottom() {
      cookerStatusModalPresenter.onSlideToBottom();
    }

    @Override
    public void onStateChanged(int i) {
    }
  };

  private CookerModalNavigationManager navigationManager = new CookerModalNavigationManager();

  /**
   * Called through the binder whenever the library needs a new presenter, so it captures
   * recipeData as it is at that moment.
   */
  public CookerStatusPresenter providePresenter() {
    return new CookerStatusPresenter(recipeData);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    AnovaApplication.getAppComponent().inject(this);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // A parent that is not a CookingViewController fails here with a message naming the interface.
    // A null parent passes the cast and only fails on first use.
    try {
      cookingViewController = (CookingViewController) getParentFragment();
    } catch (ClassCastException e) {
      throw new ClassCastException("Parent fragment must implement "
          + CookingViewController.class.getCanonicalName());
    }

    // Reports the stopped state before the presenter sends any status update.
    statusBarEvent.updated("start_cooking");

    positiveButton.setTag(TAG_START_COOK_BUTTON);
    // Reads the saved unit short value, with "F" as the default.
    String string = UserPrefs.getString(CookerStatusFragment.this.getActivity(),
        "temperature_unit", "F");
    extractTemperature(string);

    // Right after the preference unit is applied, this overrides it on the circle view with the
    // unit from the cached device status, so the device unit wins when the two differ.
    circleCookerView.updateTemperatureUnit(getDeviceStatus().getCurrentUnit());

    circleCookerView.setTempClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSetTemperatureClicked();
      }
    });

    // The activity must implement SlidingUpView, or this cast throws ClassCastException.
    slidingUpView = (SlidingUpView) getActivity();
    slidingUpView.addListener(listener);

    // The compact header is visible only while the panel is collapsed, so an already expanded
    // panel starts with it hidden.
    if (!slidingUpView.isCollapsed()) {
      cookingStatusHeaderView.setVisibility(View.INVISIBLE);
    }

    circleCookerView.setTimerClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSetTimerClicked();
      }
    });

    // Start and stop in the header go to the same presenter calls as the main buttons. Expand goes
    // through onExpandPressed so that its notification is sent.
    cookingStatusHeaderView.setListener(new CookingStatusHeaderView.ClickListener() {
      @Override
      public void onExpandClicked() {
        onExpandPressed();
      }

      @Override
      public void onStartClicked() {
        onStartCookerClicked();
      }

      @Override
      public void onStopClicked() {
        onStopCookerClicked();
      }
    });
  }

  protected void onCollapseClicked() {
    onCollapsePressed();
  }

  protected void onStartCookerClicked() {
    cookerStatusModalPresenter.onStartCookerClicked();
  }

  protected void onStopCookerClicked() {
    cookerStatusModalPresenter.onStopCookerClicked();
  }

  @Override
  public void showStopCookerDialog() {
    DialogsManager.showCancelCookDialog(CookerStatusFragment.this,
        REQUEST_CANCEL_COOK);
  }

  protected void onNeedGuideClicked() {
    cookerStatusModalPresenter.onNeedGuideClicked();
  }

  protected void onSetTimerClicked() {
    cookerStatusModalPresenter.onSetTimerClicked();
  }

  protected void onSetTemperatureClicked() {
    cookerStatusModalPresenter.onSetTemperatureClicked();
  }

  /**
   * The presenter supplies the starting value. The chosen time returns in onActivityResult under
   * REQUEST_SET_COOK_TIME.
   */
  @Override
  public void showSetTimerDialog(int initialTime) {
    DialogsManager.showSetTimerDialog(CookerStatusFragment.this,
        REQUEST_SET_COOK_TIME, initialTime);
  }

  @Override
  public void showSetTemperatureDialog() {
    DialogsManager.showSetTemperatureDialog(CookerStatusFragment.this,
        REQUEST_SET_TEMPERATURE);
  }

  @Override
  public void showNanoSetTemperatureDialog() {
    // Uses a separate request code, but its result shares the temperature branch in
    // onActivityResult.
    DialogsManager.showNanoSetTemperatureDialog(CookerStatusFragment.this,
        REQUEST_SET_NANO_TEMPERATURE);
  }

  @Override
  public void showStartCookingOnIceBathDialog() {
    DialogsManager.showIcebathStartCookingDialog(CookerStatusFragment.this,
        REQUEST_START_COOKING_ON_ICE_BATH);
  }

  @Override
  public void showHeaderView() {
    cookingStatusHeaderView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideHeaderView() {
    cookingStatusHeaderView.setVisibility(View.INVISIBLE);
  }

  /**
   * Registers a started cook only while the fragment is attached. The weak reference keeps
   * rateAndReview from holding the activity strongly.
   */
  @Override
  public void showRateUsDialog() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      rateAndReview.registerCookStarted(new WeakReference<>(activity));
    }
  }

  @Override
  public void notifyShowGuideClicked() {
    cookingViewController.needCookingGuideClicked();
  }

  protected void onVariationClicked() {
    cookerStatusModalPresenter.onVariationClicked();
  }

  @Override
  public void notifyVariationClicked(Guide guide) {
    cookingViewController.variationClicked(guide);
  }

  @Override
  public void hideGuideButton() {
    needCookingGuideLink.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showGuideButton() {
    needCookingGuideLink.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideVariation() {
    cookingVariationView.setVisibility(View.GONE);
  }

  @Override
  public void updateCookTemperature(Temperature temperature) {
    cookTemperature = temperature;
  }

  @Override
  public void setCurrentTemperature(float currentTemperature) {
    Logger.d(TAG, "setCurrentTemperature: " + currentTemperature);
    circleCookerView.setCurrentTemp(currentTemperature);
  }

  /**
   * Results that arrive after the fragment is detached are dropped.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (!isAdded()) {
      return;
    }

    // On RESULT_OK each dialog's confirmation maps to one presenter action. The time and
    // temperature branches read their value from the result Intent.
    if (Activity.RESULT_OK == resultCode) {
      if (REQUEST_CANCEL_COOK == requestCode) {
        cookerStatusModalPresenter.onCookerStopped();
      } else if (REQUEST_SET_COOK_TIME == requestCode) {
        String time = data.getStringExtra("arg_time");
        cookerStatusModalPresenter.onSetTime(time);
      } else if (REQUEST_SET_TEMPERATURE == requestCode
          || REQUEST_SET_NANO_TEMPERATURE == requestCode) {
        // Both temperature dialogs return a string under "arg_temp", which
        // Utils.extractTempFromString turns into the float target.
        String temp = data.getStringExtra("arg_temp");
        float targetTemp = Utils.extractTempFromString(temp);
        cookerStatusModalPresenter.onSetTargetTemp(targetTemp);
      } else if (REQUEST_WATER_IS_HOT_DIALOG == requestCode) {
        cookerStatusModalPresenter.onStartCookWithWaterHot();
      } else if (REQUEST_WATER_IS_HOT_DIALOG_ON_EDIT_TEMP == requestCode) {
        cookerStatusModalPresenter.onSetTemperatureWithHotWater();
      } else if (REQUEST_START_COOKING_ON_ICE_BATH == requestCode) {
        cookerStatusModalPresenter.startCookingAnyway();
      }
    } else if (REQUEST_CANCEL_COOK == requestCode) {
      cookerStatusModalPresenter.onCookStopCancel();
    } else if (REQUEST_WATER_IS_HOT_DIALOG_ON_EDIT_TEMP == requestCode) {
      cookerStatusModalPresenter.onCookerStopped();
    }
  }

  /**
   * Shows and re-enables the stop button, undoing disableStopCookButton's alpha and clickable
   * changes, and hides the start button. The header mirrors the change.
   */
  @Override
  public void showStopCookingButton() {
    stopCooker.setVisibility(View.VISIBLE);
    stopCooker.setAlpha(1.0f);
    stopCooker.setClickable(true);
    positiveButton.setVisibility(View.INVISIBLE);
    cookingStatusHeaderView.showStopCookerButton();
  }

  @Override
  public void switchTempToEditMode() {
    setTargetTempButton.setText(R.string.common_edit_temp);
  }

  @Override
  public void switchTempToSetMode() {
    setTargetTempButton.setText(R.string.common_set_temp);
  }

  @Override
  public void switchTimeToEditMode() {
    setTimerButton.setText(R.string.common_edit_timer);
  }

  @Override
  public void switchTimeToSetMode() {
    setTimerButton.setText(R.string.common_set_timer);
  }

  /**
   * Restores start mode, undoing disableStartCookButton's alpha of 0.6 and its blocked clicks, and
   * re-tags the button.
   */
  @Override
  public void showStartCookingButton() {
    positiveButton.setVisibility(View.VISIBLE);

    positiveButton.setText(R.string.common_start_anova);
    positiveButton.setTag(TAG_START_COOK_BUTTON);
    positiveButton.setAlpha(1.0f);
    positiveButton.setClickable(true);
    stopCooker.setVisibility(View.INVISIBLE);
    cookingStatusHeaderView.showStartCookerButton();
  }

  /**
   * Stops the temperature animation and dismisses the dialogs opened by this fragment. onStart
   * restarts only the temperature animation, not the timer.
   */
  @Override
  public void onStop() {
    super.onStop();

    circleCookerView.stopTempValueAnimation();
    DialogsManager.dismissAllDialogsByFragment(this);
  }

  @Override
  public void onStart() {
    super.onStart();

    circleCookerView.startTempValueAnimation();
  }

  @Override
  protected CookerModalNavigationManager getNavigationManager() {
    return navigationManager;
  }

  /**
   * Gives the base class the parent's child fragment manager, so getParentFragment() must be
   * non-null here.
   */
  @Override
  protected FragmentManager provideFragmentManager() {
    return getParentFragment().getChildFragmentManager();
  }

  /**
   * Removes the slide listener before the view is torn down, so the activity stops calling into
   * this fragment. hide() sends the keyboard notification.
   */
  @Override
  public void onDestroyView() {
    slidingUpView.removeListener(listener);
    hide();
    super.onDestroyView();
  }

  @Override
  public void setTargetTemperature(float targetTemperature) {
    circleCookerView.setTargetTemp(targetTemperature);
  }

  @Override
  public void startTemperatureAnimation() {
    circleCookerView.startTempValueAnimation();
  }

  @Override
  public void startTimerAnimation() {
    circleCookerView.startTimerAnimation();
  }

  @Override
  public void stopTemperatureAnimation() {
    circleCookerView.stopTempValueAnimation();
  }

  @Override
  public void stopTimerAnimation() {
    circleCookerView.stopTimerAnimation();
  }

  @Override
  public void setEmptyTimer() {
    circleCookerView.setEmptyCookTime();
  }

  @Override
  public void updateTempUnit(TemperatureUnit temperatureUnit) {
    circleCookerView.updateTemperatureUnit(temperatureUnit);
  }

  /**
   * Both water-is-hot variants open the same dialog. Only the request code tells onActivityResult
   * whether to start a cook or continue a temperature edit.
   */
  @Override
  public void showWaterIsToHotDialog() {
    DialogsManager.showWaterIsHotDialog(CookerStatusFragment.this,
        REQUEST_WATER_IS_HOT_DIALOG);
  }

  @Override
  public void showWaterIsToHotDialogOnEditTemp() {
    DialogsManager.showWaterIsHotDialog(CookerStatusFragment.this,
        REQUEST_WATER_IS_HOT_DIALOG_ON_EDIT_TEMP);
  }

  @Override
  public void showCookingTitle(int i) {
    cookingTitle.setText(i);
  }

  @Override
  public void setCookingProgress(int progress) {
    circleCookerView.showProgress(progress);
  }

  @Override
  public void changeProgressColor(CookStatus cookStatus) {
    // getProgressColor turns the status into a colour. Any status it does not list gets 0.
    circleCookerView.changeProgressColor(getProgressColor(cookStatus));
  }

  @Override
  public void showBtTypeIcon() {
    circleCookerView.setConnectionTypeIcon(R.drawable.ic_bluetooth);
  }

  @Override
  public void showWifiTypeIcon() {
    circleCookerView.setConnectionTypeIcon(R.drawable.ic_wifi_connection);
  }

  @Override
  public void showCookTimer() {
    circleCookerView.showTimer();
  }

  @Override
  public void setCookTime(String time) {
    circleCookerView.setCookTime(time);
  }

  @Override
  public void showVariation(Variation variation, String title, int guideType) {
    cookingVariationView.bind(variation, title, guideType);
    cookingVariationView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCommandNotSentError() {
    Utils.showToast(R.string.connectivity_error_message_def);
  }

  @Override
  public Object notify(Bundle args) {
    final int action = args.getInt("EXTRA_ACTION");

    Object result = null;

    // Action 8 carries new recipe data for the presenter and returns TRUE. Every other action is
    // left to the base class.
    if (8 == action) {
      RecipeData newRecipeData =
          args.getParcelable("EXTRA_RECIPE_DATA");
      cookerStatusModalPresenter.onNewRecipeData(newRecipeData);
      result = Boolean.TRUE;
    } else {
      result = super.notify(args);
    }

    return result;
  }

  // Read through FieldAccessorAspect, which returns the cached device status object
  @AFieldAccessor(R.string.field_device_status) private Object deviceStatus;

  /**
   * Supplies the unit in onActivityCreated and the running check in updateHeaderCookTitle.
   */
  private AnovaDeviceStatus getDeviceStatus() {
    return (AnovaDeviceStatus) deviceStatus;
  }

  private void clearCookDataOnError() {
    cookActionSender.stopCook();
  }

  @Override
  public void disableStartCookButton() {
    positiveButton.setClickable(false);
    positiveButton.setAlpha(0.6f);
    cookingStatusHeaderView.onStartClicked();
    positiveButton.requestLayout();
  }

  @Override
  public void disableStopCookButton() {
    stopCooker.setClickable(false);
    stopCooker.setAlpha(0.6f);
    cookingStatusHeaderView.onStopClicked();
  }

  @Override
  public void updateHeaderCookTitle(String guideTitle,
                                    String variationTitle,
                                    CookStatus cookStatus,
                                    String currentTemp) {
    String recipeTitle = null;

    if (guideTitle != null) {
      recipeTitle = guideTitle;
      if (variationTitle != null) {
        recipeTitle =
            String.format(Locale.getDefault(), "%s, %s", recipeTitle, variationTitle);
      }
    }

    String title = null;

    String status = null;

    // Only STOPPED, COOKING and PREHEAT get an analytics status name. MAINTAINING, ICEBATH and
    // TEMP_MONITOR set only the title. Any other status leaves the title null.
    if (CookStatus.STOPPED.equals(cookStatus)) {
      title = getString(R.string.common_start_cooking);
      status = "start_cooking";
    } else if (CookStatus.COOKING.equals(cookStatus)) {
      title = getString(R.string.common_cooking);
      status = "now_cooking";
    } else if (CookStatus.PREHEAT.equals(cookStatus)) {
      title = getString(R.string.common_preheating);
      status = "preheating";
    } else if (CookStatus.MAINTAINING.equals(cookStatus)) {
      title = getString(R.string.common_your_food_is_ready);
    } else if (CookStatus.ICEBATH.equals(cookStatus)) {
      title = getString(R.string.common_icebath_checking);
    } else if (CookStatus.TEMP_MONITOR.equals(cookStatus)) {
      // While the device reports RUNNING, monitoring shows the ice-bath checking text with
      // progress. Otherwise it formats currentTemp into the monitoring string.
      if (DeviceStatus.RUNNING.equals(getDeviceStatus().getCurrentDeviceStatus())) {
        cookingStatusHeaderView.showProgress();
        title = getString(R.string.common_icebath_checking);
      } else {
        cookingStatusHeaderView.hideProgress();
        title = String.format(getString(R.string.common_monitoring_temp_with_temp), currentTemp);
      }
    }

    String finalTitle;
    if (recipeTitle != null) {
      finalTitle = String.format(Locale.getDefault(), "%s: %s", title, recipeTitle);
    } else {
      finalTitle = title;
    }

    // Appends "_recipe" when a recipe title exists, so COOKING with guide "Steak" reports
    // "now_cooking_recipe". Statuses without a name send no event.
    if (!TextUtils.isEmpty(status)) {
      status = status + (!TextUtils.isEmpty(recipeTitle) ? "_recipe" : "");
      statusBarEvent.updated(status);
    }

    cookingStatusHeaderView.setCookingStatusTitle(finalTitle);
  }

  @Override
  public void changeHeaderViewColor(CookStatus cookStatus) {
    // Monitoring and ice bath get a white header with blue accents, and ice bath also shows
    // progress. Every other status gets a transparent header, white accents, no progress and the
    // cook buttons.
    if (CookStatus.TEMP_MONITOR.equals(cookStatus)
        || CookStatus.ICEBATH.equals(cookStatus)) {
      cookingStatusHeaderView.setBackground(R.color.colorAnovaWhite);
      cookingStatusHeaderView.changePanelActionColor(R.color.colorAnovaBlue);
      cookingStatusHeaderView.changeTitleColor(R.color.colorAnovaBlue);

      if (CookStatus.ICEBATH.equals(cookStatus)) {
        cookingStatusHeaderView.showProgress();
      }
    } else {
      cookingStatusHeaderView.setBackground(android.R.color.transparent);
      cookingStatusHeaderView.changePanelActionColor(R.color.colorAnovaWhite);
      cookingStatusHeaderView.changeTitleColor(R.color.colorAnovaWhite);
      cookingStatusHeaderView.hideProgress();
      cookingStatusHeaderView.showCookButtons();
    }
  }

  @Override
  public void hideSetTimeTempButtons() {
    setTempTimeHolder.setVisibility(View.GONE);
  }

  @Override
  public void showSetTimeTempButtons() {
    setTempTimeHolder.setVisibility(View.VISIBLE);
  }

  /**
   * Converts a unit short value such as "F" into a TemperatureUnit. It applies the unit to the
   * circle view and, if already set, to the cook temperature.
   */
  private void extractTemperature(String shortValue) {
    TemperatureUnit unit = TemperatureUnit.fromShortValue(shortValue);
    circleCookerView.updateTemperatureUnit(unit);
    if (cookTemperature != null) {
      cookTemperature.setTemperatureUnit(unit);
    }
  }

  private int getProgressColor(CookStatus cookStatus) {
    // PREHEAT uses the circle view's preheat colour. MAINTAINING, COOKING, ICEBATH and
    // TEMP_MONITOR use its cook colour. Anything else, including STOPPED or null, gives 0.
    return CookStatus.PREHEAT.equals(cookStatus)
        ? circleCookerView.preheatProgressColor
        : (CookStatus.MAINTAINING.equals(cookStatus)
            || CookStatus.COOKING.equals(cookStatus)
            || CookStatus.ICEBATH.equals(cookStatus)
            || CookStatus.TEMP_MONITOR.equals(cookStatus)
            ? circleCookerView.cookProgressColor
            : 0);
  }

  // Notifications are sent by NotificationsAspect before these methods run
  @ANotify(R.string.receiver_cooking_header_view_action) private void onCollapsePressed(){}
  @ANotify(R.string.receiver_keyboard) private void hide(){}

  /**
   * After its notification is sent, passes the context through a weak reference to
   * developerOptionsDialog.checkAndShowDeveloperOptionsDialog.
   */
  @ANotify(R.string.receiver_cooking_header_view_action) private void onExpandPressed() {
    developerOptionsDialog.checkAndShowDeveloperOptionsDialog(new WeakReference<>(getContext()));
  }
}
