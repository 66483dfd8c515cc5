/*
 * Keeps a DialogsManager call's arguments as an AspectJ AroundClosure, and run passes slot 0 as a
 * Fragment, slot 1 through Conversions.intValue and slot 2 as the JoinPoint to
 * showCancelSetupDialog_aroundBody44.
 */
package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure45 extends AroundClosure {
  public DialogsManager$AjcClosure45(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showCancelSetupDialog_aroundBody44((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
