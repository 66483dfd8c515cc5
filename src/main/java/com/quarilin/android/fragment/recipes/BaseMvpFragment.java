/*
 * Base MVP fragment that ties a navigation manager and dependency injection to the view lifecycle,
 * announces progress changes through NotificationsAspect, and offers a retry after a network error
 * dialog. onCreateView initialises the navigation manager with a fragment manager and injects
 * dependencies before the view is created; onDestroyView destroys the manager before the
 * superclass tears the view down. The saved state from onViewCreated is kept so subclasses can
 * tell whether they were restored.
 */
package com.quarilin.android.fragment.recipes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.manager.BaseNavigationManager;
import com.quarilin.android.manager.DialogsManager;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseMvpFragment extends com.arellomobile.mvp.MvpAppCompatFragment implements ManageableFragment {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Used both to open the request-failed dialog and to recognise its result in onActivityResult.
     */
    public static final int REQUEST_CODE_RETRY_LAST_REQUEST = 126;
    /**
     * Recorded in onViewCreated; null when the fragment is created fresh.
     */
    private Bundle savedInstanceState;
    protected ToolbarElementsFactory toolbarElementsFactory;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseMvpFragment.java", BaseMvpFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showProgress", "com.quarilin.android.fragment.recipes.BaseMvpFragment", "", "", "", "void"), 109);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "hideProgress", "com.quarilin.android.fragment.recipes.BaseMvpFragment", "", "", "", "void"), 113);
    }

    protected abstract BaseNavigationManager getNavigationManager();

    /**
     * showProgress and hideProgress use the same notification id; their bodies only hand the join
     * point to the aspect.
     */
    @ANotify(2131755456)
    protected void showProgress() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().onNotify(makeJP);
    }

    @ANotify(2131755456)
    protected void hideProgress() {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().onNotify(makeJP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before super.onCreateView, so the navigation manager and toolbarElementsFactory are
        // ready before any subclass builds its view.
        getNavigationManager().init(provideFragmentManager());
        AnovaApplication.getAppComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Subclasses can override this to give the navigation manager a different fragment manager.
     */
    protected FragmentManager provideFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void onDestroyView() {
        // The manager is destroyed before the superclass removes the view.
        getNavigationManager().destroy();
        super.onDestroyView();
    }

    protected void showNetworkError() {
        DialogsManager.showRequestFailedDialog(this, REQUEST_CODE_RETRY_LAST_REQUEST, R.string.connectivity_error_message_def);
    }

    public int extractAction(Bundle arguments) {
        if (arguments != null) {
            // Both a null bundle and a missing EXTRA_ACTION key give 0.
            return arguments.getInt("EXTRA_ACTION", 0);
        }
        return 0;
    }

    @Override
    public Object notify(Bundle arguments) {
        // Default returns null; subclasses override to answer notifications.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries only for this request code and a result of -1, which is Activity.RESULT_OK.
        if (REQUEST_CODE_RETRY_LAST_REQUEST == requestCode && -1 == resultCode) {
            retryLastRequest();
        }
    }

    /**
     * No-op by default; subclasses override to repeat the request that failed.
     */
    protected void retryLastRequest() {
    }

    protected void setSavedInstanceState(Bundle instanceState) {
        this.savedInstanceState = instanceState;
    }

    protected Bundle getSavedInstanceState() {
        return this.savedInstanceState;
    }

    /**
     * True only when onViewCreated or setSavedInstanceState received a non-null bundle.
     */
    protected boolean hasRestoredState() {
        return this.savedInstanceState != null;
    }

    protected void onRestoreInstanceState(Bundle instanceState) {
    }
}
