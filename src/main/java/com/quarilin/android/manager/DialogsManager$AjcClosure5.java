/*
 * Wraps a DialogsManager call as an AspectJ AroundClosure holding only a JoinPoint, and run hands
 * it to dismissLostConnectionDialog_aroundBody4 and returns null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure5 extends AroundClosure {
  public DialogsManager$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.dismissLostConnectionDialog_aroundBody4((JoinPoint)state[0]);
    return null;
  }
}
