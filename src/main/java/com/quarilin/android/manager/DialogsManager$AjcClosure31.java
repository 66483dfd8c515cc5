package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure31 extends AroundClosure {
  public DialogsManager$AjcClosure31(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Fragment first, one Conversions.intValue value, JoinPoint last; a wrong type in slot 0 throws
    // ClassCastException.
    DialogsManager.showIcebathStartCookingDialog_aroundBody30((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
