/*
 * Base for screens of the main area. It injects the toolbar elements factory on create and owns
 * one MainNavigationManager per instance, which it hands to BaseFragment's lifecycle hooks. Once
 * the activity is created, it announces the screen's bottom-navigation position through
 * NotificationsAspect. Subclasses choose that position, or -1 to skip the announcement.
 */
package com.quarilin.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.manager.MainNavigationManager;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import javax.inject.Inject;

public abstract class BaseMainFragment extends BaseFragment {
    /**
     * Static description of the execution of showItem, including its Integer parameter named
     * position.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Inject
    protected ToolbarElementsFactory toolbarElementsFactory;

    /**
     * Created with the instance, so it already exists when BaseFragment.onCreateView calls init on
     * it.
     */
    protected final MainNavigationManager navigationManager = new MainNavigationManager();

    static {
        ajc$preClinit();
    }

    // Join point description for the woven notification advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseMainFragment.java", BaseMainFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showItem", "com.quarilin.android.fragment.BaseMainFragment", "java.lang.Integer",
                "position", "", "void"), 49);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any view is created, so
        // toolbarElementsFactory is set by the time the view callbacks run.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // -1 means no bottom item. For example, a position of 4 is boxed and sent through
        // showItem, while -1 sends nothing. getBottomItemPosition is called twice, so it should
        // return the same value both times.
        if (getBottomItemPosition() != -1) {
            showItem(getBottomItemPosition());
        }
    }

    @Override
    public MainNavigationManager getNavigationManager() {
        return navigationManager;
    }

    @ANotify(R.string.receiver_bottom_navigation)
    private void showItem(Integer item) {
        // The position travels as the join point's single argument, so the aspect can read it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, item);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }

    public abstract int getBottomItemPosition();
}
