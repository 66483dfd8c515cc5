package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.View;

import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmedFragment extends BaseConfirmationFragment {

    private static JoinPoint.StaticPart showMainActivityJoinPoint = null;

    static {
        // Must run before any call to showMainActivity, because that method hands this join point
        // to the aspect.
        initJoinPoints();
    }

    // Describes the execution of showMainActivity() for the main-thread aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfirmedFragment.java", ConfirmedFragment.class);
        showMainActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "showMainActivity", "com.quarilin.android.fragment.account.ConfirmedFragment", "", "",
                "", "void"), 25);
    }

    // The body is handed to the aspect, which runs it on the main thread after the delay
    @AMainThread(delay = 3000L)
    protected void showMainActivity() {
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // The closure reads the fragment back as state[0]; the join point comes last.
        Object[] state = {this, Factory.makeJP(showMainActivityJoinPoint, this, this)};
        aspect.aroundMethodCall(new ConfirmedFragment$AjcClosure1(state).linkClosureAndJoinPoint(),
                showMainActivityJoinPoint);
    }

    /**
     * Runs after the 3000 ms delay and does nothing while accountActivityNavigationManager is
     * null.
     */
    static final void showMainActivityBody(ConfirmedFragment fragment) {
        if (fragment.accountActivityNavigationManager != null) {
            fragment.accountActivityNavigationManager.showMainActivity();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be set and must hold string resource ids under EXTRA_TITLE and
        // EXTRA_MESSAGE. The builder only adds mode.
        screenTitle.setText(getArguments().getInt("EXTRA_TITLE"));
        screenMessage.setText(getArguments().getInt("EXTRA_MESSAGE"));
        hashTag.setVisibility(View.GONE);
        // Starts the delayed switch to the main activity only after the texts are set.
        showMainActivity();
    }

}
