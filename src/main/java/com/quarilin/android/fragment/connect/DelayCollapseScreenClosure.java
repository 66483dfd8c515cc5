package com.quarilin.android.fragment.connect;

import org.c.b.a.a_2;

/**
 * Holds the fragment in state[0], and run collapses that fragment's screen.
 */
public class DelayCollapseScreenClosure extends a_2 {

    public DelayCollapseScreenClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BaseBottomFragment.delayCollapseScreenBody((BaseBottomFragment) this.state[0]);
        return null;
    }
}
