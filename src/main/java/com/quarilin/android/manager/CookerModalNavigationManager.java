/*
 * Shows the cooker status page inside the cooker modal's placeholder and forwards actions to
 * whatever page sits there. notifyNewRecipeData packs a recipe into an action bundle and returns
 * the page's answer, or null when that page takes no actions.
 */
package com.quarilin.android.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quarilin.android.R;
import com.quarilin.android.fragment.cooker.CookerStatusFragment;
import com.quarilin.android.fragment.cooker.CookerStatusFragment_;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.po.TransitionAnimations;

public class CookerModalNavigationManager extends BaseNavigationManager {

    /**
     * Only the overload without a container is redirected; a direct call that names a container
     * still uses that container.
     */
    @Override
    protected void makeFragmentTransition(Fragment fragment, boolean addBackStack, TransitionAnimations animations) {
        makeFragmentTransition(R.id.fragment_cooker_modal_placeholder, fragment, addBackStack, animations);
    }

    public void showCookerStatusFragment(RecipeData recipeData) {
        CookerStatusFragment cookerStatusFragment = CookerStatusFragment_
                .builder()
                .recipeData(recipeData)
                .build();
        makeFragmentTransition(cookerStatusFragment, false, animationsFactory.fadeAnimation());
    }

    public Object notifyCurrentFragment(Bundle action) {
        return super.notifyCurrentFragment(action, R.id.fragment_cooker_modal_placeholder);
    }

    public Object notifyNewRecipeData(RecipeData recipeData) {
        // Action code 8 goes out with the recipe under EXTRA_RECIPE_DATA, and only a
        // ManageableFragment in the placeholder receives it.
        Bundle action = createActionBundle(8);
        action.putParcelable("EXTRA_RECIPE_DATA", recipeData);
        return notifyCurrentFragment(action);
    }
}
