package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure9 extends AroundClosure {
  public DialogsManager$AjcClosure9(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Unlike the String-cast overloads, both leading slots pass through Conversions.intValue; the
    // JoinPoint stays last.
    DialogsManager.showSimpleDialog_aroundBody8(Conversions.intValue(state[0]), Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
