package com.quarilin.android.fragment.cooker;

import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Set;

/**
 * View state for CookerStatusView. Every interface method becomes a command object that is handed
 * to viewCommands before any view is touched, so it can be replayed through restoreState. Each
 * view in mViews gets the call and has the command added to its own current-state set.
 */
public class CookerStatusView$$State extends a_2<CookerStatusView> implements CookerStatusView {

  /**
   * Replays recorded commands onto a view, together with that view's current-state set. The live
   * methods and each command's apply also add to getCurrentState for the view.
   */
  @Override
  public void restoreState(CookerStatusView mvpView, Set<b_2<CookerStatusView>> currentState) {
    // When viewCommands.a() returns true, nothing is replayed and the view keeps what it already
    // shows.
    if (viewCommands.a()) {
      return;
    }

    viewCommands.a(mvpView, currentState);
  }

  /**
   * A single instance is used for the life of this state object. Every public method hands its
   * command here first, and restoreState reads from it.
   */
  private c_2<CookerStatusView> viewCommands = new c_2<>();

  /**
   * Every method below follows the same pattern. It builds a command, passes it to viewCommands.a
   * and returns if no view is attached. Otherwise it records the command for each view, calls the
   * view, and finally passes the command to viewCommands.b.
   */
  @Override
  public void showBtTypeIcon() {
    ShowBtTypeIconCommand command = new ShowBtTypeIconCommand();
    // This runs before the view check, so the command reaches viewCommands even while no view is
    // attached. That is what gives restoreState something to replay.
    viewCommands.a(command);

    // A null or empty mViews ends the call here and viewCommands.b is skipped. Only viewCommands.a
    // has seen the command in that case.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      // The command is added to this view's state before the view method runs, so it stays
      // recorded even if the view call throws. In apply the order is reversed: view first, then
      // the state set.
      getCurrentState(view).add(command);
      view.showBtTypeIcon();
    }

    // This is reached only after every attached view got the call. The one command instance is
    // shared by all views and added to each view's state set.
    viewCommands.b(command);
  }

  @Override
  public void showWifiTypeIcon() {
    ShowWifiTypeIconCommand command = new ShowWifiTypeIconCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showWifiTypeIcon();
    }

    viewCommands.b(command);
  }

  /**
   * The float is copied into the command. A replay shows the value from this call, not whatever
   * the cooker reports later.
   */
  @Override
  public void setCurrentTemperature(float currentTemperature) {
    SetCurrentTemperatureCommand command = new SetCurrentTemperatureCommand(currentTemperature);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setCurrentTemperature(currentTemperature);
    }

    viewCommands.b(command);
  }

  @Override
  public void startTemperatureAnimation() {
    StartTemperatureAnimationCommand command = new StartTemperatureAnimationCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.startTemperatureAnimation();
    }

    viewCommands.b(command);
  }

  @Override
  public void stopTemperatureAnimation() {
    StopTemperatureAnimationCommand command = new StopTemperatureAnimationCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.stopTemperatureAnimation();
    }

    viewCommands.b(command);
  }

  @Override
  public void setTargetTemperature(float targetTemperature) {
    SetTargetTemperatureCommand command = new SetTargetTemperatureCommand(targetTemperature);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setTargetTemperature(targetTemperature);
    }

    viewCommands.b(command);
  }

  @Override
  public void showCookingTitle(int cookingTitle) {
    ShowCookingTitleCommand command = new ShowCookingTitleCommand(cookingTitle);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showCookingTitle(cookingTitle);
    }

    viewCommands.b(command);
  }

  @Override
  public void setCookingProgress(int progress) {
    SetCookingProgressCommand command = new SetCookingProgressCommand(progress);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setCookingProgress(progress);
    }

    viewCommands.b(command);
  }

  @Override
  public void changeProgressColor(CookStatus cookStatus) {
    ChangeProgressColorCommand command = new ChangeProgressColorCommand(cookStatus);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.changeProgressColor(cookStatus);
    }

    viewCommands.b(command);
  }

  @Override
  public void changeHeaderViewColor(CookStatus cookStatus) {
    ChangeHeaderViewColorCommand command = new ChangeHeaderViewColorCommand(cookStatus);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.changeHeaderViewColor(cookStatus);
    }

    viewCommands.b(command);
  }

  @Override
  public void setCookTime(String time) {
    SetCookTimeCommand command = new SetCookTimeCommand(time);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setCookTime(time);
    }

    viewCommands.b(command);
  }

  /**
   * The command holds the Variation reference itself, not a copy. Changes made to that object
   * after this call show up when the command is replayed. title and guideType are stored as
   * passed.
   */
  @Override
  public void showVariation(Variation variation, String title, int guideType) {
    ShowVariationCommand command = new ShowVariationCommand(variation, title, guideType);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showVariation(variation, title, guideType);
    }

    viewCommands.b(command);
  }

  @Override
  public void hideVariation() {
    HideVariationCommand command = new HideVariationCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideVariation();
    }

    viewCommands.b(command);
  }

  @Override
  public void showCommandNotSentError() {
    ShowCommandNotSentErrorCommand command = new ShowCommandNotSentErrorCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showCommandNotSentError();
    }

    viewCommands.b(command);
  }

  /**
   * The Temperature object is stored as is. A replay passes the very same object, with whatever
   * state it has by then.
   */
  @Override
  public void updateCookTemperature(Temperature temperature) {
    UpdateCookTemperatureCommand command = new UpdateCookTemperatureCommand(temperature);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.updateCookTemperature(temperature);
    }

    viewCommands.b(command);
  }

  @Override
  public void showStopCookingButton() {
    ShowStopCookingButtonCommand command = new ShowStopCookingButtonCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStopCookingButton();
    }

    viewCommands.b(command);
  }

  @Override
  public void showStartCookingButton() {
    ShowStartCookingButtonCommand command = new ShowStartCookingButtonCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStartCookingButton();
    }

    viewCommands.b(command);
  }

  @Override
  public void showStopCookerDialog() {
    ShowStopCookerDialogCommand command = new ShowStopCookerDialogCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStopCookerDialog();
    }

    viewCommands.b(command);
  }

  @Override
  public void disableStartCookButton() {
    DisableStartCookButtonCommand command = new DisableStartCookButtonCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.disableStartCookButton();
    }

    viewCommands.b(command);
  }

  @Override
  public void disableStopCookButton() {
    DisableStopCookButtonCommand command = new DisableStopCookButtonCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.disableStopCookButton();
    }

    viewCommands.b(command);
  }

  @Override
  public void showCookTimer() {
    ShowCookTimerCommand command = new ShowCookTimerCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showCookTimer();
    }

    viewCommands.b(command);
  }

  @Override
  public void hideGuideButton() {
    HideGuideButtonCommand command = new HideGuideButtonCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideGuideButton();
    }

    viewCommands.b(command);
  }

  @Override
  public void notifyShowGuideClicked() {
    NotifyShowGuideClickedCommand command = new NotifyShowGuideClickedCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.notifyShowGuideClicked();
    }

    viewCommands.b(command);
  }

  /**
   * Despite the notify name, this goes through the same recording path as the display calls. The
   * Guide reference is handed to viewCommands like any other argument.
   */
  @Override
  public void notifyVariationClicked(Guide guide) {
    NotifyVariationClickedCommand command = new NotifyVariationClickedCommand(guide);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.notifyVariationClicked(guide);
    }

    viewCommands.b(command);
  }

  /**
   * The int is copied into the command, so later changes to the caller's timer value do not alter
   * what a replay shows.
   */
  @Override
  public void showSetTimerDialog(int initialTime) {
    ShowSetTimerDialogCommand command = new ShowSetTimerDialogCommand(initialTime);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showSetTimerDialog(initialTime);
    }

    viewCommands.b(command);
  }

  @Override
  public void showSetTemperatureDialog() {
    ShowSetTemperatureDialogCommand command = new ShowSetTemperatureDialogCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showSetTemperatureDialog();
    }

    viewCommands.b(command);
  }

  @Override
  public void showNanoSetTemperatureDialog() {
    ShowNanoSetTemperatureDialogCommand command = new ShowNanoSetTemperatureDialogCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showNanoSetTemperatureDialog();
    }

    viewCommands.b(command);
  }

  @Override
  public void showStartCookingOnIceBathDialog() {
    ShowStartCookingOnIceBathDialogCommand command = new ShowStartCookingOnIceBathDialogCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStartCookingOnIceBathDialog();
    }

    viewCommands.b(command);
  }

  @Override
  public void switchTempToEditMode() {
    SwitchTempToEditModeCommand command = new SwitchTempToEditModeCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTempToEditMode();
    }

    viewCommands.b(command);
  }

  @Override
  public void switchTempToSetMode() {
    SwitchTempToSetModeCommand command = new SwitchTempToSetModeCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTempToSetMode();
    }

    viewCommands.b(command);
  }

  @Override
  public void switchTimeToEditMode() {
    SwitchTimeToEditModeCommand command = new SwitchTimeToEditModeCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTimeToEditMode();
    }

    viewCommands.b(command);
  }

  @Override
  public void switchTimeToSetMode() {
    SwitchTimeToSetModeCommand command = new SwitchTimeToSetModeCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTimeToSetMode();
    }

    viewCommands.b(command);
  }

  @Override
  public void startTimerAnimation() {
    StartTimerAnimationCommand command = new StartTimerAnimationCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.startTimerAnimation();
    }

    viewCommands.b(command);
  }

  @Override
  public void stopTimerAnimation() {
    StopTimerAnimationCommand command = new StopTimerAnimationCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.stopTimerAnimation();
    }

    viewCommands.b(command);
  }

  @Override
  public void setEmptyTimer() {
    SetEmptyTimerCommand command = new SetEmptyTimerCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setEmptyTimer();
    }

    viewCommands.b(command);
  }

  @Override
  public void showGuideButton() {
    ShowGuideButtonCommand command = new ShowGuideButtonCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showGuideButton();
    }

    viewCommands.b(command);
  }

  @Override
  public void hideSetTimeTempButtons() {
    HideSetTimeTempButtonsCommand command = new HideSetTimeTempButtonsCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideSetTimeTempButtons();
    }

    viewCommands.b(command);
  }

  @Override
  public void showSetTimeTempButtons() {
    ShowSetTimeTempButtonsCommand command = new ShowSetTimeTempButtonsCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showSetTimeTempButtons();
    }

    viewCommands.b(command);
  }

  /**
   * All four arguments are stored in one command. A replay therefore passes the guide title,
   * variation title, status and temperature text from this single call together.
   */
  @Override
  public void updateHeaderCookTitle(String guideTitle, String variationTitle,
      CookStatus cookStatus, String currentTemp) {
    UpdateHeaderCookTitleCommand command = new UpdateHeaderCookTitleCommand(guideTitle, variationTitle, cookStatus, currentTemp);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.updateHeaderCookTitle(guideTitle, variationTitle, cookStatus, currentTemp);
    }

    viewCommands.b(command);
  }

  @Override
  public void updateTempUnit(TemperatureUnit temperatureUnit) {
    UpdateTempUnitCommand command = new UpdateTempUnitCommand(temperatureUnit);
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.updateTempUnit(temperatureUnit);
    }

    viewCommands.b(command);
  }

  @Override
  public void showWaterIsToHotDialog() {
    ShowWaterIsToHotDialogCommand command = new ShowWaterIsToHotDialogCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showWaterIsToHotDialog();
    }

    viewCommands.b(command);
  }

  @Override
  public void showWaterIsToHotDialogOnEditTemp() {
    ShowWaterIsToHotDialogOnEditTempCommand command = new ShowWaterIsToHotDialogOnEditTempCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showWaterIsToHotDialogOnEditTemp();
    }

    viewCommands.b(command);
  }

  @Override
  public void showHeaderView() {
    ShowHeaderViewCommand command = new ShowHeaderViewCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showHeaderView();
    }

    viewCommands.b(command);
  }

  @Override
  public void hideHeaderView() {
    HideHeaderViewCommand command = new HideHeaderViewCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideHeaderView();
    }

    viewCommands.b(command);
  }

  @Override
  public void showRateUsDialog() {
    ShowRateUsDialogCommand command = new ShowRateUsDialogCommand();
    viewCommands.a(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showRateUsDialog();
    }

    viewCommands.b(command);
  }

  /**
   * Command for showBtTypeIcon. Each command passes b_2 the name of the view method it calls, plus
   * a class. The commands are inner classes, so each one reaches getCurrentState through the state
   * object that created it.
   */
  public class ShowBtTypeIconCommand extends b_2<CookerStatusView> {
    ShowBtTypeIconCommand() {
      super("showBtTypeIcon", com.b.a.b.a.a_2.class);
    }

    /**
     * apply is the replay path. It calls the view and then adds itself to that view's current
     * state, so after a replay the state set holds the same command a live call would have added.
     */
    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showBtTypeIcon();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowWifiTypeIconCommand extends b_2<CookerStatusView> {
    ShowWifiTypeIconCommand() {
      super("showWifiTypeIcon", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showWifiTypeIcon();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The value is fixed when the command is built and read again on each apply. Being public, it
   * can also be read from outside the command.
   */
  public class SetCurrentTemperatureCommand extends b_2<CookerStatusView> {
    public final float currentTemperature;

    SetCurrentTemperatureCommand(float currentTemperature) {
      super("setCurrentTemperature", com.b.a.b.a.a_2.class);
      this.currentTemperature = currentTemperature;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setCurrentTemperature(currentTemperature);

      getCurrentState(mvpView).add(this);
    }
  }

  public class StartTemperatureAnimationCommand extends b_2<CookerStatusView> {
    StartTemperatureAnimationCommand() {
      super("startTemperatureAnimation", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.startTemperatureAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class StopTemperatureAnimationCommand extends b_2<CookerStatusView> {
    StopTemperatureAnimationCommand() {
      super("stopTemperatureAnimation", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.stopTemperatureAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetTargetTemperatureCommand extends b_2<CookerStatusView> {
    public final float targetTemperature;

    SetTargetTemperatureCommand(float targetTemperature) {
      super("setTargetTemperature", com.b.a.b.a.a_2.class);
      this.targetTemperature = targetTemperature;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setTargetTemperature(targetTemperature);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowCookingTitleCommand extends b_2<CookerStatusView> {
    public final int cookingTitle;

    ShowCookingTitleCommand(int cookingTitle) {
      super("showCookingTitle", com.b.a.b.a.a_2.class);
      this.cookingTitle = cookingTitle;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showCookingTitle(cookingTitle);

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetCookingProgressCommand extends b_2<CookerStatusView> {
    public final int progress;

    SetCookingProgressCommand(int progress) {
      super("setCookingProgress", com.b.a.b.a.a_2.class);
      this.progress = progress;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setCookingProgress(progress);

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The same CookStatus value passed to changeProgressColor is stored and reapplied on replay.
   */
  public class ChangeProgressColorCommand extends b_2<CookerStatusView> {
    public final CookStatus cookStatus;

    ChangeProgressColorCommand(CookStatus cookStatus) {
      super("changeProgressColor", com.b.a.b.a.a_2.class);
      this.cookStatus = cookStatus;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.changeProgressColor(cookStatus);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ChangeHeaderViewColorCommand extends b_2<CookerStatusView> {
    public final CookStatus cookStatus;

    ChangeHeaderViewColorCommand(CookStatus cookStatus) {
      super("changeHeaderViewColor", com.b.a.b.a.a_2.class);
      this.cookStatus = cookStatus;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.changeHeaderViewColor(cookStatus);

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetCookTimeCommand extends b_2<CookerStatusView> {
    public final String time;

    SetCookTimeCommand(String time) {
      super("setCookTime", com.b.a.b.a.a_2.class);
      this.time = time;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setCookTime(time);

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * All three values are final. variation is held by reference, while title and guideType stay as
   * they were passed.
   */
  public class ShowVariationCommand extends b_2<CookerStatusView> {
    public final Variation variation;

    public final String title;

    public final int guideType;

    ShowVariationCommand(Variation variation, String title, int guideType) {
      super("showVariation", com.b.a.b.a.a_2.class);
      this.variation = variation;
      this.title = title;
      this.guideType = guideType;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showVariation(variation, title, guideType);

      getCurrentState(mvpView).add(this);
    }
  }

  public class HideVariationCommand extends b_2<CookerStatusView> {
    HideVariationCommand() {
      super("hideVariation", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideVariation();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * This command is built with com.b.a.b.a.c_2 rather than a_2. The same holds for
   * updateCookTemperature and the dialog commands: stop cooker, set timer, set temperature, nano
   * set temperature, ice bath, both water too hot dialogs and rate us. All other commands here use
   * a_2.
   */
  public class ShowCommandNotSentErrorCommand extends b_2<CookerStatusView> {
    ShowCommandNotSentErrorCommand() {
      super("showCommandNotSentError", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showCommandNotSentError();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Unlike the other value setters, such as setCurrentTemperature or setCookTime, this command is
   * tagged with c_2 rather than a_2.
   */
  public class UpdateCookTemperatureCommand extends b_2<CookerStatusView> {
    public final Temperature temperature;

    UpdateCookTemperatureCommand(Temperature temperature) {
      super("updateCookTemperature", com.b.a.b.a.c_2.class);
      this.temperature = temperature;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.updateCookTemperature(temperature);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowStopCookingButtonCommand extends b_2<CookerStatusView> {
    ShowStopCookingButtonCommand() {
      super("showStopCookingButton", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStopCookingButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowStartCookingButtonCommand extends b_2<CookerStatusView> {
    ShowStartCookingButtonCommand() {
      super("showStartCookingButton", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStartCookingButton();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * This is one of the dialog commands tagged with c_2, like the set timer, set temperature, ice
   * bath, water too hot and rate us dialogs.
   */
  public class ShowStopCookerDialogCommand extends b_2<CookerStatusView> {
    ShowStopCookerDialogCommand() {
      super("showStopCookerDialog", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStopCookerDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class DisableStartCookButtonCommand extends b_2<CookerStatusView> {
    DisableStartCookButtonCommand() {
      super("disableStartCookButton", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.disableStartCookButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class DisableStopCookButtonCommand extends b_2<CookerStatusView> {
    DisableStopCookButtonCommand() {
      super("disableStopCookButton", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.disableStopCookButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowCookTimerCommand extends b_2<CookerStatusView> {
    ShowCookTimerCommand() {
      super("showCookTimer", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showCookTimer();

      getCurrentState(mvpView).add(this);
    }
  }

  public class HideGuideButtonCommand extends b_2<CookerStatusView> {
    HideGuideButtonCommand() {
      super("hideGuideButton", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideGuideButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class NotifyShowGuideClickedCommand extends b_2<CookerStatusView> {
    NotifyShowGuideClickedCommand() {
      super("notifyShowGuideClicked", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.notifyShowGuideClicked();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * guide is held by reference, so a later apply passes the same Guide object that was given to
   * notifyVariationClicked.
   */
  public class NotifyVariationClickedCommand extends b_2<CookerStatusView> {
    public final Guide guide;

    NotifyVariationClickedCommand(Guide guide) {
      super("notifyVariationClicked", com.b.a.b.a.a_2.class);
      this.guide = guide;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.notifyVariationClicked(guide);

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * initialTime is stored unchanged, so a replayed dialog opens with the value given to
   * showSetTimerDialog, not a recomputed one.
   */
  public class ShowSetTimerDialogCommand extends b_2<CookerStatusView> {
    public final int initialTime;

    ShowSetTimerDialogCommand(int initialTime) {
      super("showSetTimerDialog", com.b.a.b.a.c_2.class);
      this.initialTime = initialTime;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showSetTimerDialog(initialTime);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowSetTemperatureDialogCommand extends b_2<CookerStatusView> {
    ShowSetTemperatureDialogCommand() {
      super("showSetTemperatureDialog", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showSetTemperatureDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowNanoSetTemperatureDialogCommand extends b_2<CookerStatusView> {
    ShowNanoSetTemperatureDialogCommand() {
      super("showNanoSetTemperatureDialog", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showNanoSetTemperatureDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowStartCookingOnIceBathDialogCommand extends b_2<CookerStatusView> {
    ShowStartCookingOnIceBathDialogCommand() {
      super("showStartCookingOnIceBathDialog", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStartCookingOnIceBathDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTempToEditModeCommand extends b_2<CookerStatusView> {
    SwitchTempToEditModeCommand() {
      super("switchTempToEditMode", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTempToEditMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTempToSetModeCommand extends b_2<CookerStatusView> {
    SwitchTempToSetModeCommand() {
      super("switchTempToSetMode", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTempToSetMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTimeToEditModeCommand extends b_2<CookerStatusView> {
    SwitchTimeToEditModeCommand() {
      super("switchTimeToEditMode", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTimeToEditMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTimeToSetModeCommand extends b_2<CookerStatusView> {
    SwitchTimeToSetModeCommand() {
      super("switchTimeToSetMode", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTimeToSetMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class StartTimerAnimationCommand extends b_2<CookerStatusView> {
    StartTimerAnimationCommand() {
      super("startTimerAnimation", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.startTimerAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class StopTimerAnimationCommand extends b_2<CookerStatusView> {
    StopTimerAnimationCommand() {
      super("stopTimerAnimation", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.stopTimerAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetEmptyTimerCommand extends b_2<CookerStatusView> {
    SetEmptyTimerCommand() {
      super("setEmptyTimer", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setEmptyTimer();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowGuideButtonCommand extends b_2<CookerStatusView> {
    ShowGuideButtonCommand() {
      super("showGuideButton", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showGuideButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class HideSetTimeTempButtonsCommand extends b_2<CookerStatusView> {
    HideSetTimeTempButtonsCommand() {
      super("hideSetTimeTempButtons", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideSetTimeTempButtons();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowSetTimeTempButtonsCommand extends b_2<CookerStatusView> {
    ShowSetTimeTempButtonsCommand() {
      super("showSetTimeTempButtons", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showSetTimeTempButtons();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The four fields are always applied together in a single call. No replay can pass a title from
   * one call and a status from another.
   */
  public class UpdateHeaderCookTitleCommand extends b_2<CookerStatusView> {
    public final String guideTitle;

    public final String variationTitle;

    public final CookStatus cookStatus;

    public final String currentTemp;

    UpdateHeaderCookTitleCommand(String guideTitle, String variationTitle, CookStatus cookStatus,
        String currentTemp) {
      super("updateHeaderCookTitle", com.b.a.b.a.a_2.class);
      this.guideTitle = guideTitle;
      this.variationTitle = variationTitle;
      this.cookStatus = cookStatus;
      this.currentTemp = currentTemp;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.updateHeaderCookTitle(guideTitle, variationTitle, cookStatus, currentTemp);

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The unit is kept as passed and reapplied as is on replay.
   */
  public class UpdateTempUnitCommand extends b_2<CookerStatusView> {
    public final TemperatureUnit temperatureUnit;

    UpdateTempUnitCommand(TemperatureUnit temperatureUnit) {
      super("updateTempUnit", com.b.a.b.a.a_2.class);
      this.temperatureUnit = temperatureUnit;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.updateTempUnit(temperatureUnit);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowWaterIsToHotDialogCommand extends b_2<CookerStatusView> {
    ShowWaterIsToHotDialogCommand() {
      super("showWaterIsToHotDialog", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showWaterIsToHotDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowWaterIsToHotDialogOnEditTempCommand extends b_2<CookerStatusView> {
    ShowWaterIsToHotDialogOnEditTempCommand() {
      super("showWaterIsToHotDialogOnEditTemp", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showWaterIsToHotDialogOnEditTemp();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowHeaderViewCommand extends b_2<CookerStatusView> {
    ShowHeaderViewCommand() {
      super("showHeaderView", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showHeaderView();

      getCurrentState(mvpView).add(this);
    }
  }

  public class HideHeaderViewCommand extends b_2<CookerStatusView> {
    HideHeaderViewCommand() {
      super("hideHeaderView", com.b.a.b.a.a_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideHeaderView();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowRateUsDialogCommand extends b_2<CookerStatusView> {
    ShowRateUsDialogCommand() {
      super("showRateUsDialog", com.b.a.b.a.c_2.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showRateUsDialog();

      getCurrentState(mvpView).add(this);
    }
  }
}
