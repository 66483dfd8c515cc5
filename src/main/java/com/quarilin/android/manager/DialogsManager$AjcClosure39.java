package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure39 extends AroundClosure {
  public DialogsManager$AjcClosure39(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // No Fragment here: three values go through Conversions.intValue, and the JoinPoint sits in slot 3.
    DialogsManager.showMessageBeforeRequestPermission_aroundBody38(Conversions.intValue(state[0]), Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}
