/*
 * Keeps a DialogsManager call's arguments as an AspectJ AroundClosure, and run hands three String
 * slots, then the JoinPoint in slot 3, to showSimpleDialog_aroundBody12 and returns null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure13 extends AroundClosure {
  public DialogsManager$AjcClosure13(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showSimpleDialog_aroundBody12((String)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}
