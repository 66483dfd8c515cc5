/*
 * Confirmation page with the password-saved title and message that hides its hashtag view and then
 * sends the user back to sign-in. showSignInPage does not run its body directly. It packs the call
 * into a PasswordSavedFragment$AjcClosure1 and hands it to MainThreadAspect, which later calls
 * showSignInPage_aroundBody0. That body does nothing once the fragment is detached or being
 * removed; otherwise it returns to the sign-in page. notify performs the same return for one
 * action code.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.View;

import com.quarilin.android.R;
import com.quarilin.android.fragment.ManageableFragment;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.runtime.reflect.Factory;

public class PasswordSavedFragment extends BaseConfirmationFragment implements ManageableFragment {
    /**
     * Describes the showSignInPage execution point to the aspect. The static initializer fills it
     * before any instance exists, so showSignInPage never passes null.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PasswordSavedFragment.java", PasswordSavedFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showSignInPage", "com.quarilin.android.fragment.account.PasswordSavedFragment", "", "",
                "", "void"), 29);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenTitle.setText(R.string.fragment_password_saved_title);
        screenMessage.setText(R.string.fragment_password_saved_message);
        hashTag.setVisibility(View.INVISIBLE);
        // Runs on every onActivityCreated, including after the fragment is recreated, so each of
        // those requests another return to sign-in.
        showSignInPage();
    }

    // The aspect runs the body on the main thread after the delay
    @AMainThread(delay = 3000L)
    private void showSignInPage() {
        // The fragment and its join point go into the closure's state array, and state[0] is what
        // the closure's run casts back to PasswordSavedFragment.
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] os = {this, Factory.makeJP(ajc$tjp_0, this, this)};
        aspect.aroundMethodCall(new PasswordSavedFragment$AjcClosure1(os).linkClosureAndJoinPoint(),
                ajc$tjp_0);
    }

    static final void showSignInPage_aroundBody0(PasswordSavedFragment fragment) {
        // With the delay on the annotation, the fragment may be gone by the time this runs, so
        // navigation from a detached or removing fragment is skipped.
        if (!fragment.isAdded() || fragment.isRemoving()) {
            return;
        }
        fragment.returnToSingInPageFragment();
    }

    private void returnToSingInPageFragment() {
        // If returnToPage returns false, the back stack is cleared and the sign-in page is shown
        // fresh.
        if (!accountNavigationManager.returnToPage(SignInFragment_.class.getSimpleName())) {
            accountNavigationManager.clearBackStack();
            accountNavigationManager.showSingInPage();
        }
    }

    @Override
    public Object notify(Bundle data) {
        int action = extractAction(data);

        // Result is true for action 5 and null for any other value extractAction yields.
        Boolean res = null;
        if (5 == action) {
            returnToSingInPageFragment();
            res = true;
        }
        return res;
    }
}
