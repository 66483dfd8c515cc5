package com.quarilin.android.activity;

import android.os.Bundle;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.di.AppComponent;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.runtime.reflect.Factory;

public class SplashActivity extends BaseActivity {

    /**
     * Built once in the static block, before TAG is set, and passed on every showMainActivity
     * call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart showMainActivityJoinPoint = null;
    private static final String TAG;
    AnalyticTracker analyticTracker;

    static {
        initJoinPoints();
        TAG = SplashActivity.class.getSimpleName();
    }

    // Describes the showMainActivity execution join point for MainThreadAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        showMainActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMainActivity", "com.quarilin.android.activity.SplashActivity", "", "", "", "void"),
                39);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = AnovaApplication.getAppComponent();
        // Injection fills analyticTracker before any view setup.
        component.inject(this);
    }

    protected void onInitViews() {
        showMainActivity();
    }

    // Runs the body through MainThreadAspect, which applies the AMainThread delay
    @AMainThread(delay = 2000)
    private void showMainActivity() {
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Index 0 holds the activity that ShowMainActivityClosure.run casts back.
        Object[] state = {this, Factory.makeJP(showMainActivityJoinPoint, this, this)};
        aspect.aroundMethodCall(new ShowMainActivityClosure(state).linkClosureAndJoinPoint(),
                showMainActivityJoinPoint);
    }

    /**
     * Static so the closure can call it with the activity. overridePendingTransition follows
     * finish to replace the exit animation with no_anim.
     */
    static final void showMainActivityBody(SplashActivity activity) {
        MainActivity_.intent(activity).start();
        activity.finish();
        activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

}
