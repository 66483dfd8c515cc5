package com.quarilin.android.dialog;

import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Iterator;
import java.util.Set;

/**
 * Implements SetTimerView by wrapping each call in a command. The command goes to mViewCommands
 * and to every attached view.
 */
public class SetTimerView$$State
    extends a_2<SetTimerView>
    implements SetTimerView
{
  private c_2<SetTimerView> mViewCommands = new c_2<>();
  
  /**
   * Same pattern in every method. The command reaches mViewCommands first. With mViews null or
   * empty, no view is called and b(command) is skipped.
   */
  public void closeDialog()
  {
    CloseDialogCommand command = new CloseDialogCommand();
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        // Recorded in the view's current state before the call, so a throwing view method still
        // leaves the command recorded.
        getCurrentState(view).add(command);
        view.closeDialog();
      }
      // Called once after the loop, not per view.
      this.mViewCommands.b(command);
    }
  }
  
  public void hideLimitMessage()
  {
    HideLimitMessageCommand command = new HideLimitMessageCommand();
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.hideLimitMessage();
      }
      this.mViewCommands.b(command);
    }
  }
  
  public void highLightInput()
  {
    HighLightInputCommand command = new HighLightInputCommand();
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.highLightInput();
      }
      this.mViewCommands.b(command);
    }
  }
  
  public void initInputObservable(String cookTime)
  {
    InitInputObservableCommand command = new InitInputObservableCommand(cookTime);
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.initInputObservable(cookTime);
      }
      this.mViewCommands.b(command);
    }
  }
  
  /**
   * Hands the view and its state to mViewCommands only while mViewCommands.a() returns false.
   */
  public void restoreState(SetTimerView view, Set<b_2<SetTimerView>> currentState)
  {
    if (!this.mViewCommands.a()) {
      this.mViewCommands.a(view, currentState);
    }
  }
  
  public void returnResult()
  {
    ReturnResultCommand command = new ReturnResultCommand();
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.returnResult();
      }
      this.mViewCommands.b(command);
    }
  }
  
  public void runHapticFeedback()
  {
    RunHapticFeedbackCommand command = new RunHapticFeedbackCommand();
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.runHapticFeedback();
      }
      this.mViewCommands.b(command);
    }
  }
  
  public void setTimerData(String data)
  {
    SetTimerDataCommand command = new SetTimerDataCommand(data);
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.setTimerData(data);
      }
      this.mViewCommands.b(command);
    }
  }
  
  public void showLimitMessage()
  {
    ShowLimitMessageCommand command = new ShowLimitMessageCommand();
    this.mViewCommands.a(command);
    if ((this.mViews != null) && (!this.mViews.isEmpty()))
    {
      Iterator<SetTimerView> iterator = this.mViews.iterator();
      while (iterator.hasNext())
      {
        SetTimerView view = iterator.next();
        getCurrentState(view).add(command);
        view.showLimitMessage();
      }
      this.mViewCommands.b(command);
    }
  }
  
  /**
   * Each command carries the exact name of the method it invokes.
   */
  public class CloseDialogCommand
    extends b_2<SetTimerView>
  {
    CloseDialogCommand()
    {
      super("closeDialog", com.b.a.b.a.a_2.class);
    }
    
    /**
     * apply reverses the direct path's order: the view runs first and the command is recorded
     * afterwards.
     */
    public void apply(SetTimerView view)
    {
      view.closeDialog();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class HideLimitMessageCommand
    extends b_2<SetTimerView>
  {
    HideLimitMessageCommand()
    {
      super("hideLimitMessage", com.b.a.b.a.a_2.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.hideLimitMessage();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class HighLightInputCommand
    extends b_2<SetTimerView>
  {
    HighLightInputCommand()
    {
      // The capital L matches SetTimerView.highLightInput, unlike highlightInput in
      // SetTemperatureView.
      super("highLightInput", com.b.a.b.a.a_2.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.highLightInput();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class InitInputObservableCommand
    extends b_2<SetTimerView>
  {
    /**
     * Kept as passed, so a replay sends the same start value to the view.
     */
    public final String cookTime;
    
    InitInputObservableCommand(String cookTime)
    {
      super("initInputObservable", com.b.a.b.a.a_2.class);
      this.cookTime = cookTime;
    }
    
    public void apply(SetTimerView view)
    {
      view.initInputObservable(this.cookTime);
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class ReturnResultCommand
    extends b_2<SetTimerView>
  {
    ReturnResultCommand()
    {
      super("returnResult", com.b.a.b.a.a_2.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.returnResult();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class RunHapticFeedbackCommand
    extends b_2<SetTimerView>
  {
    RunHapticFeedbackCommand()
    {
      super("runHapticFeedback", com.b.a.b.a.a_2.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.runHapticFeedback();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class SetTimerDataCommand
    extends b_2<SetTimerView>
  {
    public final String data;
    
    SetTimerDataCommand(String data)
    {
      super("setTimerData", com.b.a.b.a.a_2.class);
      this.data = data;
    }
    
    public void apply(SetTimerView view)
    {
      view.setTimerData(this.data);
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
  
  public class ShowLimitMessageCommand
    extends b_2<SetTimerView>
  {
    ShowLimitMessageCommand()
    {
      super("showLimitMessage", com.b.a.b.a.a_2.class);
    }
    
    public void apply(SetTimerView view)
    {
      view.showLimitMessage();
      SetTimerView$$State.this.getCurrentState(view).add(this);
    }
  }
}
