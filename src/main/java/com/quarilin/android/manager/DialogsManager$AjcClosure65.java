/*
 * Holds a DialogsManager call's arguments as an AspectJ AroundClosure with seven slots, and run
 * passes two Conversions.intValue values, two Bundles, a Fragment, a third Conversions.intValue
 * value and the JoinPoint to showSimpleResultDialog_aroundBody64.
 */
package com.quarilin.android.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure65 extends AroundClosure {
  public DialogsManager$AjcClosure65(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showSimpleResultDialog_aroundBody64(Conversions.intValue(state[0]), Conversions.intValue(state[1]), (Bundle)state[2], (Bundle)state[3], (Fragment)state[4], Conversions.intValue(state[5]), (JoinPoint)state[6]);
    return null;
  }
}
