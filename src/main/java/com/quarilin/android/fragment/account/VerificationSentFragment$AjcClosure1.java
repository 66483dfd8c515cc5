/*
 * Around closure that the aspect runs in place of showVerifyEmailPage: it calls
 * showVerifyEmailPageBody on the fragment held in state[0] and returns null, because the method is
 * void.
 */
package com.quarilin.android.fragment.account;

import org.aspectj.runtime.internal.AroundClosure;

public class VerificationSentFragment$AjcClosure1 extends AroundClosure {
    public VerificationSentFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        VerificationSentFragment.showVerifyEmailPageBody((VerificationSentFragment)this.state[0]);
        return null;
    }
}
