/*
 * Declares the calls a presenter makes on the timer dialog, implemented by SetTimerDialog and
 * recorded by SetTimerView$$State.
 */
package com.quarilin.android.dialog;

import com.arellomobile.mvp.MvpView;

public interface SetTimerView
   extends MvpView
{
  void closeDialog();
  
  void hideLimitMessage();
  
  void highLightInput();
  
  void initInputObservable(String cookTime);
  
  void returnResult();
  
  void runHapticFeedback();
  
  void setTimerData(String data);
  
  void showLimitMessage();
}
