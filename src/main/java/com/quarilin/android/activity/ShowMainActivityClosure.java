package com.quarilin.android.activity;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * state[0] must be a SplashActivity. parameters are ignored and null is returned.
 */
public class ShowMainActivityClosure extends AroundClosure {

    public ShowMainActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parameters) {
        SplashActivity.showMainActivityBody((SplashActivity) state[0]);
        return null;
    }
}
