/*
 * Sits between a presenter and its CookerStatusView screens. It implements the same interface, so
 * each call becomes a ViewCommand object that is queued in viewCommands and also applied right
 * away to every attached view. The queue outlives the views, so a view that attaches later has the
 * kept commands replayed through restoreState. The strategy class passed with each command decides
 * which commands stay queued: AddToEndSingleStrategy keeps only the newest command for each tag,
 * at the end of the queue, while OneExecutionStateStrategy drops a command after it has been
 * applied. mViews and getCurrentState come from MvpViewState, and each delivery, live or replayed,
 * adds the command to the per-view set that getCurrentState returns.
 */
package com.quarilin.android.fragment.cooker;

import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Variation;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

/**
 * Because this class implements CookerStatusView itself, the presenter can hold it as its view,
 * and calls land here whether or not any screen is attached.
 */
public class CookerStatusView$$State extends MvpViewState<CookerStatusView> implements CookerStatusView {

  /**
   * Called with a view that is attaching. currentState is handed on to reapply unchanged, and this
   * method adds nothing of its own beyond the empty check.
   */
  @Override
  public void restoreState(CookerStatusView mvpView, Set<ViewCommand<CookerStatusView>> currentState) {
    // When viewCommands.isEmpty() returns true, nothing is replayed and the view keeps what it already
    // shows.
    if (viewCommands.isEmpty()) {
      return;
    }

    // Under AddToEndSingleStrategy the queue holds at most one command per tag. For example, three
    // setCurrentTemperature calls made while no view is attached are replayed here as one call
    // carrying the last value.
    viewCommands.reapply(mvpView, currentState);
  }

  /**
   * One queue shared by all views and kept across detach and attach. beforeApply fills it in each
   * interface method, and the strategies trim it. Field initializers run when the object is
   * constructed, so it is set before restoreState can be reached, even though it is declared after
   * that method.
   */
  private ViewCommands<CookerStatusView> viewCommands = new ViewCommands<>();

  /**
   * Every method below follows the same pattern. It builds a command, passes it to viewCommands.beforeApply
   * and returns if no view is attached. Otherwise it records the command for each view, calls the
   * view, and finally passes the command to viewCommands.afterApply.
   */
  @Override
  public void showBtTypeIcon() {
    // Each call builds a fresh command instance. Under AddToEndSingleStrategy, replacement in the
    // queue matches commands by tag, not by instance, so the new object takes the place of any
    // earlier one with the same tag.
    ShowBtTypeIconCommand command = new ShowBtTypeIconCommand();
    // beforeApply runs before the view check, so the command is queued even with no view attached.
    // That is what lets a view that attaches later still receive it through restoreState.
    viewCommands.beforeApply(command);

    // A null or empty mViews ends the call here and viewCommands.afterApply is skipped. Only viewCommands.beforeApply
    // has seen the command in that case.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // mViews holds the attached views. With two attached screens, both get the call and each gets
    // its own entry in its getCurrentState set.
    for (CookerStatusView view : mViews) {
      // On this live path the command is recorded before the view is called, while the command's
      // own apply records it after the call. Both paths end with the command in that view's set.
      getCurrentState(view).add(command);
      view.showBtTypeIcon();
    }

    // afterApply lets the command's strategy act once the views have been served.
    // AddToEndSingleStrategy leaves the queue as it is, while OneExecutionStateStrategy commands
    // are removed from the queue at this step.
    viewCommands.afterApply(command);
  }

  @Override
  public void showWifiTypeIcon() {
    // showWifiTypeIcon and showBtTypeIcon carry different tags, so queueing one does not remove
    // the other. Calling bt, wifi, bt leaves the queue holding wifi then bt, and a later view is
    // replayed in that order, with bt last.
    ShowWifiTypeIconCommand command = new ShowWifiTypeIconCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showWifiTypeIcon();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setCurrentTemperature(float currentTemperature) {
    // The float is captured in the command. With no view attached, calls with 60 and then 62.5
    // leave only the 62.5 command queued, because both share the tag setCurrentTemperature.
    SetCurrentTemperatureCommand command = new SetCurrentTemperatureCommand(currentTemperature);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setCurrentTemperature(currentTemperature);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void startTemperatureAnimation() {
    // Start and stop temperature animation use separate tags, so both can be queued at once.
    // Whichever was called last sits later in the queue and is replayed after the other.
    StartTemperatureAnimationCommand command = new StartTemperatureAnimationCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.startTemperatureAnimation();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void stopTemperatureAnimation() {
    // Calling stop after start removes nothing from the queue. The earlier start command stays
    // ahead of this one until another start call replaces it and moves it to the end.
    StopTemperatureAnimationCommand command = new StopTemperatureAnimationCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.stopTemperatureAnimation();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTargetTemperature(float targetTemperature) {
    // Follows the same newest-only rule as setCurrentTemperature but under its own tag, so current
    // and target values are kept apart and never replace each other.
    SetTargetTemperatureCommand command = new SetTargetTemperatureCommand(targetTemperature);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setTargetTemperature(targetTemperature);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCookingTitle(int cookingTitle) {
    // cookingTitle is an int passed straight to the view and stored unchanged in the command for
    // replay.
    ShowCookingTitleCommand command = new ShowCookingTitleCommand(cookingTitle);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showCookingTitle(cookingTitle);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setCookingProgress(int progress) {
    // Progress is passed through with no range check here. Whatever int arrives, even a negative
    // one, is stored and replayed as given.
    SetCookingProgressCommand command = new SetCookingProgressCommand(progress);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setCookingProgress(progress);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void changeProgressColor(CookStatus cookStatus) {
    // changeProgressColor and changeHeaderViewColor take the same CookStatus but have their own
    // tags, so a queued progress colour survives a later header colour call.
    ChangeProgressColorCommand command = new ChangeProgressColorCommand(cookStatus);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.changeProgressColor(cookStatus);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void changeHeaderViewColor(CookStatus cookStatus) {
    // Kept separate from changeProgressColor, so a caller that wants both colours changed must
    // call both methods.
    ChangeHeaderViewColorCommand command = new ChangeHeaderViewColorCommand(cookStatus);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.changeHeaderViewColor(cookStatus);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setCookTime(String time) {
    // The time string is stored as given, and a null time is queued and handed to views like any
    // other value.
    SetCookTimeCommand command = new SetCookTimeCommand(time);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setCookTime(time);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showVariation(Variation variation, String title, int guideType) {
    // All three arguments are captured in one command, so a replay repeats the exact combination
    // from the last call. A later hideVariation does not remove it, because the tags differ.
    ShowVariationCommand command = new ShowVariationCommand(variation, title, guideType);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showVariation(variation, title, guideType);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideVariation() {
    // Queued under its own tag next to showVariation. Calling show, hide, show leaves the queue
    // holding hide then show, so a newly attached view has show applied last.
    HideVariationCommand command = new HideVariationCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideVariation();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCommandNotSentError() {
    // This command is one-shot, so after afterApply runs for attached views, the error is not part
    // of what a later restoreState replays.
    ShowCommandNotSentErrorCommand command = new ShowCommandNotSentErrorCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showCommandNotSentError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updateCookTemperature(Temperature temperature) {
    // The Temperature reference goes to the views and into a one-shot command. Unlike
    // setCurrentTemperature, it leaves the queue once afterApply runs, so a later view is not
    // given this value on replay.
    UpdateCookTemperatureCommand command = new UpdateCookTemperatureCommand(temperature);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.updateCookTemperature(temperature);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showStopCookingButton() {
    // The start and stop button commands use different tags, so both stay queued. Which of them
    // was called last sets their queue order, and that decides which one a new view receives last.
    ShowStopCookingButtonCommand command = new ShowStopCookingButtonCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStopCookingButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showStartCookingButton() {
    // Paired with showStopCookingButton: calling stop and then start queues stop ahead of start.
    ShowStartCookingButtonCommand command = new ShowStartCookingButtonCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStartCookingButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showStopCookerDialog() {
    // This dialog command is one-shot. Once it has been applied to attached views it leaves the
    // queue, so the replay path does not reopen the dialog for a screen that attaches afterwards.
    ShowStopCookerDialogCommand command = new ShowStopCookerDialogCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStopCookerDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void disableStartCookButton() {
    // A queued disable command stays in the queue and is replayed to each newly attached view
    // until another call with the same tag replaces it.
    DisableStartCookButtonCommand command = new DisableStartCookButtonCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.disableStartCookButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void disableStopCookButton() {
    // Has a separate tag from disableStartCookButton, so disabling both buttons keeps two queue
    // entries.
    DisableStopCookButtonCommand command = new DisableStopCookButtonCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.disableStopCookButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCookTimer() {
    // Takes no arguments, so a repeat call only moves the single showCookTimer entry to the end of
    // the queue.
    ShowCookTimerCommand command = new ShowCookTimerCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showCookTimer();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideGuideButton() {
    // hideGuideButton and showGuideButton differ in tag, so whichever of the two sits later in the
    // queue is replayed last.
    HideGuideButtonCommand command = new HideGuideButtonCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideGuideButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void notifyShowGuideClicked() {
    // This goes through the view state like the display calls and is kept by
    // AddToEndSingleStrategy. A view that attaches later is therefore called with
    // notifyShowGuideClicked again on replay.
    NotifyShowGuideClickedCommand command = new NotifyShowGuideClickedCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.notifyShowGuideClicked();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void notifyVariationClicked(Guide guide) {
    // The guide reference is stored for replay. A second call with a different guide replaces the
    // queued one, because the tag is shared.
    NotifyVariationClickedCommand command = new NotifyVariationClickedCommand(guide);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.notifyVariationClicked(guide);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSetTimerDialog(int initialTime) {
    // initialTime is stored in the command's int field, so the dialog receives the value from this
    // call even when it is delivered later through restoreState.
    ShowSetTimerDialogCommand command = new ShowSetTimerDialogCommand(initialTime);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showSetTimerDialog(initialTime);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSetTemperatureDialog() {
    // One-shot like the other dialogs. Its tag differs from showNanoSetTemperatureDialog, so each
    // kind of dialog is queued on its own.
    ShowSetTemperatureDialogCommand command = new ShowSetTemperatureDialogCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showSetTemperatureDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNanoSetTemperatureDialog() {
    // Same flow as showSetTemperatureDialog under a different tag; choosing which dialog to show
    // is left to the caller.
    ShowNanoSetTemperatureDialogCommand command = new ShowNanoSetTemperatureDialogCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showNanoSetTemperatureDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showStartCookingOnIceBathDialog() {
    // A one-shot dialog command with no arguments; its only state is its tag and strategy.
    ShowStartCookingOnIceBathDialogCommand command = new ShowStartCookingOnIceBathDialogCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showStartCookingOnIceBathDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void switchTempToEditMode() {
    // Temperature edit and set modes use two tags. Calling edit, set, edit leaves set then edit in
    // the queue, so edit is applied last on replay.
    SwitchTempToEditModeCommand command = new SwitchTempToEditModeCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTempToEditMode();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void switchTempToSetMode() {
    // Paired with switchTempToEditMode: the mode a new view ends in follows whichever of the two
    // was queued last.
    SwitchTempToSetModeCommand command = new SwitchTempToSetModeCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTempToSetMode();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void switchTimeToEditMode() {
    // Time modes are tracked apart from temperature modes, so switching the time mode does not
    // disturb the queued temperature mode.
    SwitchTimeToEditModeCommand command = new SwitchTimeToEditModeCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTimeToEditMode();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void switchTimeToSetMode() {
    // Paired with switchTimeToEditMode under the same last-queued-wins ordering.
    SwitchTimeToSetModeCommand command = new SwitchTimeToSetModeCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.switchTimeToSetMode();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void startTimerAnimation() {
    // Timer animation start and stop follow the same paired-tag rule as the temperature animation
    // calls, with their own tags.
    StartTimerAnimationCommand command = new StartTimerAnimationCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.startTimerAnimation();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void stopTimerAnimation() {
    // A stop queued after a start sits behind it, so replay runs start and then stop.
    StopTimerAnimationCommand command = new StopTimerAnimationCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.stopTimerAnimation();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setEmptyTimer() {
    // Takes no arguments. The queued entry survives later setCookTime calls because those use
    // another tag: calling setEmptyTimer then setCookTime replays both, with setCookTime last.
    SetEmptyTimerCommand command = new SetEmptyTimerCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.setEmptyTimer();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showGuideButton() {
    // Counterpart of hideGuideButton; repeated calls keep a single entry, moved to the end of the
    // queue.
    ShowGuideButtonCommand command = new ShowGuideButtonCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showGuideButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideSetTimeTempButtons() {
    // Hiding and showing the set time and temperature buttons are paired under separate tags, so
    // the later call in the queue wins the replay order.
    HideSetTimeTempButtonsCommand command = new HideSetTimeTempButtonsCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideSetTimeTempButtons();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSetTimeTempButtons() {
    // The counterpart of hideSetTimeTempButtons, handled the same way.
    ShowSetTimeTempButtonsCommand command = new ShowSetTimeTempButtonsCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showSetTimeTempButtons();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updateHeaderCookTitle(String guideTitle, String variationTitle,
      CookStatus cookStatus, String currentTemp) {
    // All four values are captured together, and the next call replaces the whole queued command.
    // The queue cannot update just one of the titles.
    UpdateHeaderCookTitleCommand command = new UpdateHeaderCookTitleCommand(guideTitle, variationTitle, cookStatus, currentTemp);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.updateHeaderCookTitle(guideTitle, variationTitle, cookStatus, currentTemp);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updateTempUnit(TemperatureUnit temperatureUnit) {
    // The unit is queued apart from the temperature values, so changing the unit neither resets
    // nor rewrites queued temperature commands.
    UpdateTempUnitCommand command = new UpdateTempUnitCommand(temperatureUnit);
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.updateTempUnit(temperatureUnit);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showWaterIsToHotDialog() {
    // A one-shot dialog. The on-edit variant below has its own tag, so the two are queued and
    // removed separately.
    ShowWaterIsToHotDialogCommand command = new ShowWaterIsToHotDialogCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showWaterIsToHotDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showWaterIsToHotDialogOnEditTemp() {
    // Same one-shot handling as showWaterIsToHotDialog.
    ShowWaterIsToHotDialogOnEditTempCommand command = new ShowWaterIsToHotDialogOnEditTempCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showWaterIsToHotDialogOnEditTemp();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showHeaderView() {
    // Show and hide header use separate tags; for example, hide then show replays hide first and
    // show last.
    ShowHeaderViewCommand command = new ShowHeaderViewCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showHeaderView();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideHeaderView() {
    // Counterpart of showHeaderView, queued with AddToEndSingleStrategy.
    HideHeaderViewCommand command = new HideHeaderViewCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.hideHeaderView();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRateUsDialog() {
    // A one-shot dialog command like the other dialogs in this class.
    ShowRateUsDialogCommand command = new ShowRateUsDialogCommand();
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CookerStatusView view : mViews) {
      getCurrentState(view).add(command);
      view.showRateUsDialog();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Command for showBtTypeIcon. Each command passes ViewCommand the name of the view method it calls, plus
   * a class. The commands are inner classes, so each one reaches getCurrentState through the state
   * object that created it.
   */
  public class ShowBtTypeIconCommand extends ViewCommand<CookerStatusView> {
    ShowBtTypeIconCommand() {
      // The string tag and the strategy class go to the ViewCommand constructor. The tag is what
      // AddToEndSingleStrategy compares to find the earlier copy it drops.
      super("showBtTypeIcon", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      // apply is the replay path reached through restoreState. It calls the view first and then
      // records the command for that view.
      mvpView.showBtTypeIcon();

      // Adding itself here gives a replayed command the same per-view record that the live loop
      // adds before calling the view.
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowWifiTypeIconCommand extends ViewCommand<CookerStatusView> {
    ShowWifiTypeIconCommand() {
      super("showWifiTypeIcon", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showWifiTypeIcon();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetCurrentTemperatureCommand extends ViewCommand<CookerStatusView> {
    /**
     * Public final, so the value fixed at construction cannot change between queueing and replay.
     */
    public final float currentTemperature;

    SetCurrentTemperatureCommand(float currentTemperature) {
      super("setCurrentTemperature", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.currentTemperature = currentTemperature;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      // Replays the captured value, not any value the presenter holds now.
      mvpView.setCurrentTemperature(currentTemperature);

      getCurrentState(mvpView).add(this);
    }
  }

  public class StartTemperatureAnimationCommand extends ViewCommand<CookerStatusView> {
    StartTemperatureAnimationCommand() {
      super("startTemperatureAnimation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.startTemperatureAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class StopTemperatureAnimationCommand extends ViewCommand<CookerStatusView> {
    StopTemperatureAnimationCommand() {
      super("stopTemperatureAnimation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.stopTemperatureAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetTargetTemperatureCommand extends ViewCommand<CookerStatusView> {
    /**
     * Stored apart from currentTemperature in its own command class, matching the separate tags.
     */
    public final float targetTemperature;

    SetTargetTemperatureCommand(float targetTemperature) {
      super("setTargetTemperature", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.targetTemperature = targetTemperature;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setTargetTemperature(targetTemperature);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowCookingTitleCommand extends ViewCommand<CookerStatusView> {
    /**
     * Kept as the same int the caller passed; nothing here resolves or checks it.
     */
    public final int cookingTitle;

    ShowCookingTitleCommand(int cookingTitle) {
      super("showCookingTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.cookingTitle = cookingTitle;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showCookingTitle(cookingTitle);

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetCookingProgressCommand extends ViewCommand<CookerStatusView> {
    /**
     * Stored without bounds checking, as on the live path.
     */
    public final int progress;

    SetCookingProgressCommand(int progress) {
      super("setCookingProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setCookingProgress(progress);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ChangeProgressColorCommand extends ViewCommand<CookerStatusView> {
    /**
     * Holds the CookStatus reference given at construction for use on replay.
     */
    public final CookStatus cookStatus;

    ChangeProgressColorCommand(CookStatus cookStatus) {
      super("changeProgressColor", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.cookStatus = cookStatus;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.changeProgressColor(cookStatus);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ChangeHeaderViewColorCommand extends ViewCommand<CookerStatusView> {
    public final CookStatus cookStatus;

    ChangeHeaderViewColorCommand(CookStatus cookStatus) {
      super("changeHeaderViewColor", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.cookStatus = cookStatus;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.changeHeaderViewColor(cookStatus);

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetCookTimeCommand extends ViewCommand<CookerStatusView> {
    /**
     * May be null; it is stored and replayed unchanged.
     */
    public final String time;

    SetCookTimeCommand(String time) {
      super("setCookTime", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.time = time;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setCookTime(time);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowVariationCommand extends ViewCommand<CookerStatusView> {
    /**
     * Holds the same Variation reference the caller passed. No copy is made here, so the object
     * seen on replay is that same instance.
     */
    public final Variation variation;

    public final String title;

    public final int guideType;

    ShowVariationCommand(Variation variation, String title, int guideType) {
      super("showVariation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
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

  public class HideVariationCommand extends ViewCommand<CookerStatusView> {
    HideVariationCommand() {
      super("hideVariation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideVariation();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * This command is built with OneExecutionStateStrategy rather than AddToEndSingleStrategy. The same holds for
   * updateCookTemperature and the dialog commands: stop cooker, set timer, set temperature, nano
   * set temperature, ice bath, both water too hot dialogs and rate us. All other commands here use
   * AddToEndSingleStrategy.
   */
  public class ShowCommandNotSentErrorCommand extends ViewCommand<CookerStatusView> {
    ShowCommandNotSentErrorCommand() {
      super("showCommandNotSentError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showCommandNotSentError();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Unlike the other value setters, such as setCurrentTemperature or setCookTime, this command is
   * tagged with OneExecutionStateStrategy rather than AddToEndSingleStrategy.
   */
  public class UpdateCookTemperatureCommand extends ViewCommand<CookerStatusView> {
    public final Temperature temperature;

    UpdateCookTemperatureCommand(Temperature temperature) {
      super("updateCookTemperature", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      // The Temperature reference is kept only until the one-shot strategy removes this command.
      this.temperature = temperature;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.updateCookTemperature(temperature);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowStopCookingButtonCommand extends ViewCommand<CookerStatusView> {
    ShowStopCookingButtonCommand() {
      super("showStopCookingButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStopCookingButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowStartCookingButtonCommand extends ViewCommand<CookerStatusView> {
    ShowStartCookingButtonCommand() {
      super("showStartCookingButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStartCookingButton();

      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * This is one of the dialog commands tagged with OneExecutionStateStrategy, like the set timer, set temperature, ice
   * bath, water too hot and rate us dialogs.
   */
  public class ShowStopCookerDialogCommand extends ViewCommand<CookerStatusView> {
    ShowStopCookerDialogCommand() {
      super("showStopCookerDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStopCookerDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class DisableStartCookButtonCommand extends ViewCommand<CookerStatusView> {
    DisableStartCookButtonCommand() {
      super("disableStartCookButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.disableStartCookButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class DisableStopCookButtonCommand extends ViewCommand<CookerStatusView> {
    DisableStopCookButtonCommand() {
      super("disableStopCookButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.disableStopCookButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowCookTimerCommand extends ViewCommand<CookerStatusView> {
    ShowCookTimerCommand() {
      super("showCookTimer", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showCookTimer();

      getCurrentState(mvpView).add(this);
    }
  }

  public class HideGuideButtonCommand extends ViewCommand<CookerStatusView> {
    HideGuideButtonCommand() {
      super("hideGuideButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideGuideButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class NotifyShowGuideClickedCommand extends ViewCommand<CookerStatusView> {
    NotifyShowGuideClickedCommand() {
      super("notifyShowGuideClicked", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.notifyShowGuideClicked();

      getCurrentState(mvpView).add(this);
    }
  }

  public class NotifyVariationClickedCommand extends ViewCommand<CookerStatusView> {
    /**
     * The Guide reference captured for replay; replaced when a newer command with this tag is
     * queued.
     */
    public final Guide guide;

    NotifyVariationClickedCommand(Guide guide) {
      super("notifyVariationClicked", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.guide = guide;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.notifyVariationClicked(guide);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowSetTimerDialogCommand extends ViewCommand<CookerStatusView> {
    /**
     * The int captured when the dialog was requested and passed to the view unchanged.
     */
    public final int initialTime;

    ShowSetTimerDialogCommand(int initialTime) {
      super("showSetTimerDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.initialTime = initialTime;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showSetTimerDialog(initialTime);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowSetTemperatureDialogCommand extends ViewCommand<CookerStatusView> {
    ShowSetTemperatureDialogCommand() {
      super("showSetTemperatureDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showSetTemperatureDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowNanoSetTemperatureDialogCommand extends ViewCommand<CookerStatusView> {
    ShowNanoSetTemperatureDialogCommand() {
      super("showNanoSetTemperatureDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showNanoSetTemperatureDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowStartCookingOnIceBathDialogCommand extends ViewCommand<CookerStatusView> {
    ShowStartCookingOnIceBathDialogCommand() {
      super("showStartCookingOnIceBathDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showStartCookingOnIceBathDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTempToEditModeCommand extends ViewCommand<CookerStatusView> {
    SwitchTempToEditModeCommand() {
      super("switchTempToEditMode", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTempToEditMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTempToSetModeCommand extends ViewCommand<CookerStatusView> {
    SwitchTempToSetModeCommand() {
      super("switchTempToSetMode", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTempToSetMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTimeToEditModeCommand extends ViewCommand<CookerStatusView> {
    SwitchTimeToEditModeCommand() {
      super("switchTimeToEditMode", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTimeToEditMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SwitchTimeToSetModeCommand extends ViewCommand<CookerStatusView> {
    SwitchTimeToSetModeCommand() {
      super("switchTimeToSetMode", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.switchTimeToSetMode();

      getCurrentState(mvpView).add(this);
    }
  }

  public class StartTimerAnimationCommand extends ViewCommand<CookerStatusView> {
    StartTimerAnimationCommand() {
      super("startTimerAnimation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.startTimerAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class StopTimerAnimationCommand extends ViewCommand<CookerStatusView> {
    StopTimerAnimationCommand() {
      super("stopTimerAnimation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.stopTimerAnimation();

      getCurrentState(mvpView).add(this);
    }
  }

  public class SetEmptyTimerCommand extends ViewCommand<CookerStatusView> {
    SetEmptyTimerCommand() {
      super("setEmptyTimer", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.setEmptyTimer();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowGuideButtonCommand extends ViewCommand<CookerStatusView> {
    ShowGuideButtonCommand() {
      super("showGuideButton", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showGuideButton();

      getCurrentState(mvpView).add(this);
    }
  }

  public class HideSetTimeTempButtonsCommand extends ViewCommand<CookerStatusView> {
    HideSetTimeTempButtonsCommand() {
      super("hideSetTimeTempButtons", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideSetTimeTempButtons();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowSetTimeTempButtonsCommand extends ViewCommand<CookerStatusView> {
    ShowSetTimeTempButtonsCommand() {
      super("showSetTimeTempButtons", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showSetTimeTempButtons();

      getCurrentState(mvpView).add(this);
    }
  }

  public class UpdateHeaderCookTitleCommand extends ViewCommand<CookerStatusView> {
    public final String guideTitle;

    public final String variationTitle;

    public final CookStatus cookStatus;

    public final String currentTemp;

    UpdateHeaderCookTitleCommand(String guideTitle, String variationTitle, CookStatus cookStatus,
        String currentTemp) {
      super("updateHeaderCookTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      // The four fields are assigned in the same order as the interface parameters, and apply
      // passes them back in that order.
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

  public class UpdateTempUnitCommand extends ViewCommand<CookerStatusView> {
    /**
     * The unit captured at call time; a newer updateTempUnit call replaces this command in the
     * queue.
     */
    public final TemperatureUnit temperatureUnit;

    UpdateTempUnitCommand(TemperatureUnit temperatureUnit) {
      super("updateTempUnit", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.temperatureUnit = temperatureUnit;
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.updateTempUnit(temperatureUnit);

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowWaterIsToHotDialogCommand extends ViewCommand<CookerStatusView> {
    ShowWaterIsToHotDialogCommand() {
      super("showWaterIsToHotDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showWaterIsToHotDialog();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowWaterIsToHotDialogOnEditTempCommand extends ViewCommand<CookerStatusView> {
    ShowWaterIsToHotDialogOnEditTempCommand() {
      super("showWaterIsToHotDialogOnEditTemp", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showWaterIsToHotDialogOnEditTemp();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowHeaderViewCommand extends ViewCommand<CookerStatusView> {
    ShowHeaderViewCommand() {
      super("showHeaderView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showHeaderView();

      getCurrentState(mvpView).add(this);
    }
  }

  public class HideHeaderViewCommand extends ViewCommand<CookerStatusView> {
    HideHeaderViewCommand() {
      super("hideHeaderView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.hideHeaderView();

      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowRateUsDialogCommand extends ViewCommand<CookerStatusView> {
    ShowRateUsDialogCommand() {
      // Like the other dialog commands, it is tagged one-shot rather than AddToEndSingleStrategy.
      super("showRateUsDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CookerStatusView mvpView) {
      mvpView.showRateUsDialog();

      getCurrentState(mvpView).add(this);
    }
  }
}
