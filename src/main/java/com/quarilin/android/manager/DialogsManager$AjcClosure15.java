/*
 * Packs a DialogsManager call's arguments into an AspectJ AroundClosure, and run casts slots 0 and
 * 1 to String and slot 2 to JoinPoint for showCookerNotificationDialog_aroundBody14, returning
 * null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure15 extends AroundClosure {
  public DialogsManager$AjcClosure15(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showCookerNotificationDialog_aroundBody14((String)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}
