/*
 * Wraps a DialogsManager call as an AspectJ AroundClosure whose state holds only a JoinPoint,
 * which run passes to showUnpairDialog_aroundBody16 before returning null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure17 extends AroundClosure {
  public DialogsManager$AjcClosure17(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showUnpairDialog_aroundBody16((JoinPoint)state[0]);
    return null;
  }
}
