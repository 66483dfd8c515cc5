/*
 * Lets the aspect run showSignInPage's body at a later point. run takes the fragment from
 * state[0], calls showSignInPage_aroundBody0 and always returns null, since that body is void.
 */
package com.quarilin.android.fragment.account;

import org.aspectj.runtime.internal.AroundClosure;

public class PasswordSavedFragment$AjcClosure1 extends AroundClosure {
    public PasswordSavedFragment$AjcClosure1(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        PasswordSavedFragment.showSignInPage_aroundBody0((PasswordSavedFragment)this.state[0]);
        return null;
    }
}
