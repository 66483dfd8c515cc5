/*
 * Wraps the body of GuideCategoriesPresenter.retryLastRequest so MainThreadAspect can run it; run
 * ignores its parameter and passes the presenter held in state[0] to retryLastRequest_aroundBody0.
 */
package com.quarilin.android.presenter;

import org.aspectj.runtime.internal.AroundClosure;

//  around retryLastRequest
public class GuideCategoriesPresenter$AjcClosure1 extends AroundClosure {
    public GuideCategoriesPresenter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GuideCategoriesPresenter.retryLastRequest_aroundBody0((GuideCategoriesPresenter) state[0]);
        return null;
    }
}
