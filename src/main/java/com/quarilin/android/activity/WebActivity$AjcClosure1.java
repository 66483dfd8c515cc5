/*
 * AspectJ around-closure whose run casts state[0] back to the WebActivity, invokes
 * onError_aroundBody0 on it and returns null.
 */
package com.quarilin.android.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class WebActivity$AjcClosure1 extends AroundClosure {
    public WebActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        WebActivity.onError_aroundBody0((WebActivity) state[0]);
        return null;
    }
}
