/*
 * Records each SetTimerView call as a command so that it reaches attached views at once and stays
 * queued in mViewCommands for restoreState. Every public method except restoreState queues its
 * command with beforeApply. Then, only when views are attached, it adds the command to each view's
 * current-state set, calls the view, and ends with a single afterApply. The inner command classes
 * keep the call's arguments, and their apply methods call the view again and record themselves in
 * that view's set.
 */
package com.quarilin.android.dialog;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.Set;

/**
 * Used wherever the presenter expects a SetTimerView; each interface method has one matching
 * method and one command class here.
 */
public class SetTimerView$$State
    extends MvpViewState<SetTimerView>
    implements SetTimerView
{
  /**
   * Shared by every method: it receives each command through beforeApply even when no view is
   * attached.
   */
  private ViewCommands<SetTimerView> mViewCommands = new ViewCommands<>();
  
  /**
   * Same pattern in every method. The command reaches mViewCommands first. With mViews null or
   * empty, no view is called and afterApply(command) is skipped.
   */
  public void closeDialog()
  {
    CloseDialogCommand command = new CloseDialogCommand();
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        // The view's set gets the command before the view itself is called.
        getCurrentState(view).add(command);
        view.closeDialog();
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  public void hideLimitMessage()
  {
    HideLimitMessageCommand command = new HideLimitMessageCommand();
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.hideLimitMessage();
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  /**
   * Tag and method use a capital L, highLightInput, unlike highlightInput in SetTemperatureView.
   */
  public void highLightInput()
  {
    HighLightInputCommand command = new HighLightInputCommand();
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.highLightInput();
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  public void initInputObservable(String cookTime)
  {
    // Example: with cookTime c and one attached view, the command holding c is queued and added to
    // that view's set. The view's initInputObservable(c) then runs, followed by one afterApply.
    InitInputObservableCommand command = new InitInputObservableCommand(cookTime);
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.initInputObservable(cookTime);
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  /**
   * Hands the view and its state to mViewCommands only while mViewCommands.isEmpty() returns false.
   */
  public void restoreState(SetTimerView view, Set<ViewCommand<SetTimerView>> currentState)
  {
    if (!this.mViewCommands.isEmpty()) {
      this.mViewCommands.reapply(view, currentState);
    }
  }
  
  public void returnResult()
  {
    ReturnResultCommand command = new ReturnResultCommand();
    // Takes no arguments, so the queued ReturnResultCommand is the same for every view.
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.returnResult();
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  public void runHapticFeedback()
  {
    RunHapticFeedbackCommand command = new RunHapticFeedbackCommand();
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.runHapticFeedback();
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  public void setTimerData(String data)
  {
    // data is stored in SetTimerDataCommand, so a later apply sets the same text again.
    SetTimerDataCommand command = new SetTimerDataCommand(data);
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.setTimerData(data);
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  public void showLimitMessage()
  {
    // Unlike the SetTemperatureView version, this takes no limits, so the command carries nothing
    // but its tag and strategy.
    ShowLimitMessageCommand command = new ShowLimitMessageCommand();
    this.mViewCommands.beforeApply(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.showLimitMessage();
      }
      this.mViewCommands.afterApply(command);
    }
  }
  
  /**
   * Each command class passes its method name as its tag along with the same strategy class; its
   * apply calls the view first and then records itself in the outer instance's set for that view.
   */
  public class CloseDialogCommand
    extends ViewCommand<SetTimerView>
  {
    CloseDialogCommand()
    {
      // The strategy class decides how mViewCommands keeps this command relative to earlier ones.
      super("closeDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.closeDialog();
      // Qualified with SetTimerView$$State.this because getCurrentState is a method of the outer
      // state object.
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class HideLimitMessageCommand
    extends ViewCommand<SetTimerView>
  {
    HideLimitMessageCommand()
    {
      super("hideLimitMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.hideLimitMessage();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class HighLightInputCommand
    extends ViewCommand<SetTimerView>
  {
    HighLightInputCommand()
    {
      super("highLightInput", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.highLightInput();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class InitInputObservableCommand
    extends ViewCommand<SetTimerView>
  {
    /**
     * Stored as given so apply can pass the same cookTime to a view later.
     */
    public final String cookTime;
    
    InitInputObservableCommand(String cookTime)
    {
      super("initInputObservable", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.cookTime = cookTime;
    }
    
    /**
     * Calls the view with the stored cookTime; when the view is a SetTimerDialog, this builds a
     * fresh keypad stream and hands it to the presenter.
     */
    public void apply(SetTimerView view)
    {
      view.initInputObservable(this.cookTime);
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class ReturnResultCommand
    extends ViewCommand<SetTimerView>
  {
    ReturnResultCommand()
    {
      super("returnResult", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.returnResult();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class RunHapticFeedbackCommand
    extends ViewCommand<SetTimerView>
  {
    RunHapticFeedbackCommand()
    {
      super("runHapticFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.runHapticFeedback();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class SetTimerDataCommand
    extends ViewCommand<SetTimerView>
  {
    /**
     * Text passed to setTimerData, kept for apply.
     */
    public final String data;
    
    SetTimerDataCommand(String data)
    {
      super("setTimerData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.data = data;
    }
    
    public void apply(SetTimerView view)
    {
      // Repeats setTimerData with the stored text before recording the command in the view's set.
      view.setTimerData(this.data);
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class ShowLimitMessageCommand
    extends ViewCommand<SetTimerView>
  {
    ShowLimitMessageCommand()
    {
      super("showLimitMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }
    
    public void apply(SetTimerView view)
    {
      // In SetTimerDialog this makes the message visible and restarts its shake animation each
      // time it runs.
      view.showLimitMessage();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
}
