package com.quarilin.android.manager;

import com.quarilin.android.device.DeviceType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure41 extends AroundClosure {
  public DialogsManager$AjcClosure41(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 0 goes through Conversions.intValue, slot 1 is cast to DeviceType, and the JoinPoint is last.
    DialogsManager.showTempReachedDialog_aroundBody40(Conversions.intValue(state[0]), (DeviceType)state[1], (JoinPoint)state[2]);
    return null;
  }
}
