package com.quarilin.android.fragment.account;

import g.c.b.a.a_2;

public class PasswordSavedFragment$AjcClosure1 extends a_2 {
    public PasswordSavedFragment$AjcClosure1(Object[] os) {
        super(os);
    }

    /**
     * state[0] holds the fragment packed in showSignInPage; always returns null.
     */
    public Object run(Object[] os) {
        PasswordSavedFragment.showSignInPage_aroundBody0((PasswordSavedFragment)this.state[0]);
        return null;
    }
}
