package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure59 extends AroundClosure {
  public DialogsManager$AjcClosure59(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Fragment, one Conversions.intValue value, JoinPoint; a null Fragment casts without error and
    // reaches the body as null.
    DialogsManager.showSetTemperatureDialog_aroundBody58((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
