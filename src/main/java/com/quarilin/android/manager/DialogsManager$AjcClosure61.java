/*
 * Keeps a DialogsManager call's arguments as an AspectJ AroundClosure, and run casts slot 0 to
 * Fragment, unboxes slot 1 through Conversions.intValue and passes slot 2's JoinPoint to
 * showNanoSetTemperatureDialog_aroundBody60.
 */
package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure61 extends AroundClosure {
  public DialogsManager$AjcClosure61(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DialogsManager.showNanoSetTemperatureDialog_aroundBody60((Fragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
