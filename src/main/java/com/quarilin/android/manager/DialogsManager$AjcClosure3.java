/*
 * Wraps a DialogsManager call as an AspectJ AroundClosure with one JoinPoint slot, and run hands
 * it to showLostConnectionDialog_aroundBody2 and returns null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure3 extends AroundClosure {
  public DialogsManager$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showLostConnectionDialog_aroundBody2((JoinPoint)state[0]);
    return null;
  }
}
