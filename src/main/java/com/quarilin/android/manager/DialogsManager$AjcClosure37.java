/*
 * Wraps a DialogsManager call as an AspectJ AroundClosure with a single JoinPoint slot, which run
 * passes to showIcebathErrorDialog_aroundBody36 before returning null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure37 extends AroundClosure {
  public DialogsManager$AjcClosure37(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showIcebathErrorDialog_aroundBody36((JoinPoint)state[0]);
    return null;
  }
}
