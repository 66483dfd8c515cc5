/*
 * Holds a DialogsManager call's arguments as an AspectJ AroundClosure, and run passes a Fragment,
 * a Conversions.intValue value and the JoinPoint, in slot order, to showFilterDialog_aroundBody54.
 */
package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure55 extends AroundClosure {
  public DialogsManager$AjcClosure55(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showFilterDialog_aroundBody54((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
