package com.quarilin.android.manager;

import com.quarilin.android.device.DeviceType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure53 extends AroundClosure {
  public DialogsManager$AjcClosure53(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Like the temp-reached closure: Conversions.intValue value, DeviceType, then JoinPoint; keep this
    // slot order in step.
    DialogsManager.showPreheatDialog_aroundBody52(Conversions.intValue(state[0]), (DeviceType)state[1], (JoinPoint)state[2]);
    return null;
  }
}
