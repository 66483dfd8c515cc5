/*
 * Wraps a support FragmentManager to swap pages in a container view. Each page and its back-stack
 * entry are named after the page class's simple name, so later lookups can find them. init must
 * supply the activity's manager before use, and destroy drops it. After that, page swaps are
 * skipped, while goBack, clearBackStack, the stack queries and notifyCurrentFragment read the
 * manager directly. Subclasses choose the container and the animations and build the pages; the
 * two-argument makeFragmentTransition routes to activity_frame unless it is overridden.
 */
package com.quarilin.android.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quarilin.android.R;
import com.quarilin.android.factory.TransitionAnimationsFactory;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.pojo.po.TransitionAnimations;
import com.velvetro.common.Logger;

public class BaseNavigationManager {

    protected static final String TAG = BaseNavigationManager.class.getSimpleName();

    /**
     * Each manager instance gets its own factory; subclasses ask it for default, fade or reverse
     * animations.
     */
    protected final TransitionAnimationsFactory animationsFactory = new TransitionAnimationsFactory();

    protected FragmentManager fragmentManager;


    public void init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    public void destroy() {
        fragmentManager = null;
    }

    protected void makeFragmentTransition(int container, Fragment fragment, boolean addBackStack, TransitionAnimations animations) {
        // With no manager set, the page swap is silently skipped.
        if(fragmentManager != null) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Null animations leave the transaction's defaults. The four ids are the enter and
            // exit animations, then the pair used when this entry is popped.
            if (animations != null)
                fragmentTransaction.setCustomAnimations(
                        animations.getEnter(),
                        animations.getExit(),
                        animations.getPopEnter(),
                        animations.getPopExit());

            // replace removes any page already in the container. The same simple name is used as
            // the back-stack name below, and isPageOnStackTop and returnToPage match against it.
            fragmentTransaction.replace(container, fragment, fragment.getClass().getSimpleName());

            if (addBackStack) {
                Logger.d(TAG, "Add with name: " + fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            }

            Logger.d(TAG, "Commit fragment: " + fragment.getClass().getSimpleName() + " add to back stack: " + addBackStack);

            // commit only schedules the change, so findFragmentById may still return the old page
            // right after this call.
            fragmentTransaction.commit();
        }
    }

    protected void makeFragmentTransition(Fragment fragment, boolean addBackStack, TransitionAnimations animations) {
        makeFragmentTransition(R.id.activity_frame, fragment, addBackStack, animations);
    }

    public Object notifyCurrentFragment(Bundle action, int containerID) {
        // Only a page that implements ManageableFragment receives the action and can answer; any
        // other page, or an empty container, yields null.
        Fragment currentFragment = fragmentManager.findFragmentById(containerID);
        if (currentFragment instanceof ManageableFragment) {
            return ((ManageableFragment) currentFragment).notify(action);
        }

        return null;
    }

    public Bundle createActionBundle(int action) {
        // Callers may add more extras to the returned bundle, as CookerModalNavigationManager does
        // with a recipe.
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACTION", action);
        return bundle;
    }

    public boolean isPageOnStackTop(String pageTag) {
        if (pageTag != null) {
            // Only the newest entry, at index count - 1, is compared by name. With an empty stack
            // or a null tag the answer is false; for example, entries [A, B] give true only for B.
            int pagesOnStack = fragmentManager.getBackStackEntryCount();
            if (pagesOnStack != 0) {
                FragmentManager.BackStackEntry topPage = fragmentManager.getBackStackEntryAt(pagesOnStack - 1);
                if (topPage != null && pageTag.equals(topPage.getName())) return true;
            }
        }
        return false;
    }

    public void goBack() {
        fragmentManager.popBackStack();
    }

    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and like popBackStack it
        // runs later, not at once.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public boolean returnToPage(String pageTag) {
        if (pageTag != null) {
            Logger.d(TAG, "Return to page " + pageTag);
            // Flag 0 pops the entries above the newest one named pageTag but keeps that entry, so
            // its page shows again. The pop runs at once, and the call returns false when no entry
            // has that name.
            return fragmentManager.popBackStackImmediate(pageTag, 0);
        }
        return false;
    }

}
