/*
 * Screen shown after a verification email is sent. It sets the title and the message passed in
 * arguments, hides the hashtag, then calls showVerifyEmailPage. That method is carried out by
 * MainThreadAspect through a closure, and its body navigates back only if the fragment is still
 * added.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.View;

import com.quarilin.android.R;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerificationSentFragment extends BaseConfirmationFragment {

    /**
     * Static description of the showVerifyEmailPage execution join point, filled in once by the
     * static block and passed to the aspect on every call.
     */
    private static JoinPoint.StaticPart showVerifyEmailPageJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VerificationSentFragment.java", VerificationSentFragment.class);
        showVerifyEmailPageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showVerifyEmailPage", "com.quarilin.android.fragment.account.VerificationSentFragment",
                "", "", "", "void"), 27);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        screenTitle.setText(R.string.fragment_verification_sent_title);
        // Needs arguments to exist; when getArguments() is null this throws a
        // NullPointerException.
        screenMessage.setText(getArguments().getString("EXTRA_MESSAGE"));
        hashTag.setVisibility(View.INVISIBLE);
        showVerifyEmailPage();
    }

    @AMainThread(delay = 3000)
    private void showVerifyEmailPage() {
        // The body is handed to MainThreadAspect, which runs it as @AMainThread specifies
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // state[0] is the fragment that the closure passes to the body; state[1] is the join point
        // for this call.
        Object[] state = {this, Factory.makeJP(showVerifyEmailPageJoinPoint, this, this)};
        aspect.aroundMethodCall(new VerificationSentFragment$AjcClosure1(state).linkClosureAndJoinPoint(),
                showVerifyEmailPageJoinPoint);
    }

    static final void showVerifyEmailPageBody(VerificationSentFragment fragment) {
        // By the time the body runs, the fragment may have been removed or may be in the middle of
        // removal; in that case it does not navigate back.
        if (!fragment.isAdded() || fragment.isRemoving()) {
            return;
        }
        fragment.accountNavigationManager.goBack();
    }
}
