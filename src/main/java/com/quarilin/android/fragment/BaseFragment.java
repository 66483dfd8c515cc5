/*
 * Ties a navigation manager, supplied by each subclass, to the view lifecycle. It keeps the
 * saved-state bundle given to onViewCreated, reads an action code from arguments and checks
 * connectivity. Progress calls do no UI work here: each builds a join point and passes it to
 * NotificationsAspect.onNotify, so what appears depends on that aspect and on the ANotify receiver
 * on the method.
 */
package com.quarilin.android.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;
import com.quarilin.android.manager.BaseNavigationManager;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragment extends Fragment {
    /**
     * Static descriptions of the showProgress and hideProgress executions, filled once in the
     * static initializer and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Holds the bundle from the latest onViewCreated or setSavedInstanceState call; it is null
     * when nothing was restored, which is what hasRestoredState reports.
     */
    private Bundle savedInstanceState;

    static {
        ajc$preClinit();
    }

    // Join point descriptions for the woven notification advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "showProgress", "com.quarilin.android.fragment.BaseFragment", "", "", "", "void"), 73);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "hideProgress", "com.quarilin.android.fragment.BaseFragment", "", "", "", "void"), 77);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The manager is set up with the fragment manager each time a view is created, so
        // getNavigationManager must already return an instance at view creation.
        getNavigationManager().init(getFragmentManager());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView, pairing with the init in onCreateView; a view
        // created again later runs init anew.
        getNavigationManager().destroy();
        super.onDestroyView();
    }

    /**
     * Returns the int stored under EXTRA_ACTION. A null bundle and a missing key both give 0, so 0
     * cannot be told apart from an absent action.
     */
    public int extractAction(Bundle args) {
        int action = 0;

        if (args != null) {
            action = args.getInt("EXTRA_ACTION", 0);
        }

        return action;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored after super, so a subclass can call hasRestoredState in its own onViewCreated
        // once super returns.
        this.savedInstanceState = savedInstanceState;
    }

    protected void setSavedInstanceState(Bundle savedState) {
        this.savedInstanceState = savedState;
    }

    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    protected boolean hasRestoredState() {
        return this.savedInstanceState != null;
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @ANotify(R.string.receiver_progress_bar_activator)
    protected void showProgress() {
        // The join point carries this fragment as both this and target, with no arguments. Both
        // progress methods use the same receiver and differ only in the static part passed.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }

    @ANotify(R.string.receiver_progress_bar_activator)
    protected void hideProgress() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network counts as available only when an active network exists and reports connected.
        // getActivity must be non-null, so call this only while attached.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Called from onCreateView and onDestroyView; each subclass decides which manager is used.
     */
    protected abstract BaseNavigationManager getNavigationManager();
}
