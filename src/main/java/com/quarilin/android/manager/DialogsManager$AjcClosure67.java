package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure67 extends AroundClosure {
  public DialogsManager$AjcClosure67(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Fragment, Conversions.intValue value, JoinPoint; state needs at least three elements or run throws
    // ArrayIndexOutOfBoundsException.
    DialogsManager.showCautionCalibrationDialog_aroundBody66((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
