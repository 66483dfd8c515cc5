/*
 * An AspectJ AroundClosure for a DialogsManager call with only a JoinPoint in state, and run
 * forwards it to showIcebathChecking_aroundBody34 and returns null.
 */
package com.quarilin.android.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogsManager$AjcClosure35 extends AroundClosure {
  public DialogsManager$AjcClosure35(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showIcebathChecking_aroundBody34((JoinPoint)state[0]);
    return null;
  }
}
