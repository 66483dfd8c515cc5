/*
 * Base for fragments that own a MainNavigationManager and, once the activity is created, select a
 * bottom navigation item. The selection is sent as a notification by NotificationsAspect from
 * showItem.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;

import com.quarilin.android.manager.MainNavigationManager;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseMainMvpFragment extends BaseMvpFragment {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * One manager per instance, created with the fragment; BaseMvpFragment calls init on it in
     * onCreateView and destroy in onDestroyView.
     */
    protected MainNavigationManager navigationManager = new MainNavigationManager();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseMainMvpFragment.java", BaseMainMvpFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showItem", "com.quarilin.android.fragment.recipes.BaseMainMvpFragment", "java.lang.Integer", "position", "", "void"), 36);
    }

    public abstract int getBottomItemPosition();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A position of -1 means no bottom item is selected; getBottomItemPosition is called twice
        // here, so it should return the same value each time.
        if (getBottomItemPosition() != -1) {
            showItem(getBottomItemPosition());
        }
    }

    @Override
    public MainNavigationManager getNavigationManager() {
        return this.navigationManager;
    }

    // The notification itself is sent by NotificationsAspect
    @ANotify(2131755449)
    private void showItem(Integer position) {
        // The position is passed to the aspect as the join point argument.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, position);
        NotificationsAspect.aspectOf().onNotify(makeJP);
    }
}
