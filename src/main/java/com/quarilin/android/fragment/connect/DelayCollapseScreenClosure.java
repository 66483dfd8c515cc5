/*
 * Closure that MainThreadAspect runs to execute delayCollapseScreen's body on the
 * BaseBottomFragment held as its first state element.
 */
package com.quarilin.android.fragment.connect;

import org.aspectj.runtime.internal.AroundClosure;

public class DelayCollapseScreenClosure extends AroundClosure {

    public DelayCollapseScreenClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BaseBottomFragment.delayCollapseScreenBody((BaseBottomFragment) this.state[0]);
        return null;
    }
}
