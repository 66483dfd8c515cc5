/*
 * An AspectJ AroundClosure for a DialogsManager call whose state holds just the JoinPoint, and run
 * passes it to showCautionLocalNotification_aroundBody22 and returns null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure23 extends AroundClosure {
  public DialogsManager$AjcClosure23(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showCautionLocalNotification_aroundBody22((JoinPoint)state[0]);
    return null;
  }
}
