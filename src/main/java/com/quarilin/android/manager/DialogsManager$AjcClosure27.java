package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure27 extends AroundClosure {
  public DialogsManager$AjcClosure27(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Same three-slot layout as the other Fragment closures: Fragment, a value through
    // Conversions.intValue, then JoinPoint.
    DialogsManager.showIcebathReconnectToWifi_aroundBody26((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
