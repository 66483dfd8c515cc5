package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure7 extends AroundClosure {
  public DialogsManager$AjcClosure7(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Fragment, then two values through Conversions.intValue, then the JoinPoint in slot 3; the order
    // must match showRequestFailedDialog_aroundBody6.
    DialogsManager.showRequestFailedDialog_aroundBody6((Fragment)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}
