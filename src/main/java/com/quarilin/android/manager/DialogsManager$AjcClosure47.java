package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure47 extends AroundClosure {
  public DialogsManager$AjcClosure47(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Layout matches the other Fragment closures: Fragment, Conversions.intValue value, JoinPoint;
    // reordering would mix up arguments.
    DialogsManager.showCancelWifiScanningDialog_aroundBody46((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
