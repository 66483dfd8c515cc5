/*
 * Wraps a DialogsManager call as an AspectJ AroundClosure with a single JoinPoint slot, and run
 * forwards it to showUnpairNanoDialog_aroundBody18 and returns null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure19 extends AroundClosure {
  public DialogsManager$AjcClosure19(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showUnpairNanoDialog_aroundBody18((JoinPoint)state[0]);
    return null;
  }
}
