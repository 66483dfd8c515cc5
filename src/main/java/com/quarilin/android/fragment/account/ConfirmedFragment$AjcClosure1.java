/*
 * Lets the aspect run ConfirmedFragment's delayed navigation body later: run passes the fragment
 * held in state[0], returning null.
 */
package com.quarilin.android.fragment.account;

import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmedFragment$AjcClosure1 extends AroundClosure {
    public ConfirmedFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ConfirmedFragment.showMainActivityBody((ConfirmedFragment) this.state[0]);
        return null;
    }
}
