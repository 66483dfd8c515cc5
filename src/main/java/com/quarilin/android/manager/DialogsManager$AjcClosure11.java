/*
 * Holds the arguments of one DialogsManager call as an AspectJ AroundClosure, and run passes slot
 * 0 and slot 1 as Strings and slot 2 as a JoinPoint to showSimpleDialog_aroundBody10, returning
 * null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure11 extends AroundClosure {
  public DialogsManager$AjcClosure11(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showSimpleDialog_aroundBody10((String)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}
