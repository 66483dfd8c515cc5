/*
 * An AspectJ AroundClosure for a DialogsManager call with one JoinPoint slot, and run forwards it
 * to showEnableLocationDialog_aroundBody50 and returns null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure51 extends AroundClosure {
  public DialogsManager$AjcClosure51(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showEnableLocationDialog_aroundBody50((JoinPoint)state[0]);
    return null;
  }
}
