package com.quarilin.android.activity;

import g.c.b.a.a_2;

/**
 * state[0] must be a SplashActivity. parameters are ignored and null is returned.
 */
public class ShowMainActivityClosure extends a_2 {

    public ShowMainActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parameters) {
        SplashActivity.showMainActivityBody((SplashActivity) state[0]);
        return null;
    }
}
