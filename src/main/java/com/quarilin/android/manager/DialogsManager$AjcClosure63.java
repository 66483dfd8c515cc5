package com.quarilin.android.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure63 extends AroundClosure {
  public DialogsManager$AjcClosure63(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Six slots: two Conversions.intValue values, a Bundle, a Fragment, another Conversions.intValue value, then
    // the JoinPoint in slot 5.
    DialogsManager.showSimpleResultDialog_aroundBody62(Conversions.intValue(state[0]), Conversions.intValue(state[1]), (Bundle)state[2], (Fragment)state[3], Conversions.intValue(state[4]), (JoinPoint)state[5]);
    return null;
  }
}
