/*
 * Holds a DialogsManager call's arguments as an AspectJ AroundClosure, and run passes a Fragment
 * from slot 0, slot 1 unboxed by Conversions.intValue and the JoinPoint from slot 2 to
 * showIcebathConnectToWifi_aroundBody32.
 */
package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure33 extends AroundClosure {
  public DialogsManager$AjcClosure33(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showIcebathConnectToWifi_aroundBody32((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
