package com.quarilin.android.manager;

import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogsManager$AjcClosure29 extends AroundClosure {
  public DialogsManager$AjcClosure29(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Five slots: Fragment, three values each passed through Conversions.intValue, then the JoinPoint; a
    // shorter array throws on index access.
    DialogsManager.showIcebathLearnMore_aroundBody28((Fragment)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), Conversions.intValue(state[3]), (JoinPoint)state[4]);
    return null;
  }
}
