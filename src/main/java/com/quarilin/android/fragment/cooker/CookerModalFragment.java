/*
 * Fragment shown in a sliding panel that reacts to cooker state. It maps device errors to dialogs,
 * shows the preheat dialog only while a stored preference allows it, swaps the panel background,
 * and routes recipe data to a child status screen. Its presenter is put in place by the field
 * binder. Its panel is the host activity, fetched in onActivityCreated, so every panel call needs
 * that step to have run first. Clicking a variation or the guide link collapses the panel before
 * the work passes to the navigation manager.
 */
package com.quarilin.android.fragment.cooker;

import android.os.Bundle;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.fragment.recipes.BaseMainMvpFragment;
import com.quarilin.android.manager.CookerModalNavigationManager;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.presenter.cooker.CookerModalPresenter;
import com.quarilin.android.strategy.transition.ShowGuidesTransitionStrategy;
import com.quarilin.android.view.SlidingUpView;

public class CookerModalFragment extends BaseMainMvpFragment implements CookerModalView,
        CookingViewController {

    /**
     * Package-private so the presenter binder in this package can assign it; it stays null until
     * that binding happens.
     */
    CookerModalPresenter cookerModalPresenter;

    private CookerModalNavigationManager modalNavigationManager = new
            CookerModalNavigationManager();

    private SlidingUpView slidingUpView;

    @Override
    public void showErrorDialog(DeviceStatus deviceStatus) {
        // These defaults cover any status other than the two checked below, including null,
        // because equals is called on the constants. HEATER_ERROR, for example, gets the heater
        // title and text.
        int title = R.string.dialog_unknown_error_title;
        int message = R.string.dialog_unknown_error_text;

        if (DeviceStatus.LOW_WATER.equals(deviceStatus)) {
            title = R.string.dialog_water_level_low_title;
            message = R.string.dialog_water_level_low_text;
        } else if (DeviceStatus.HEATER_ERROR.equals(deviceStatus)) {
            title = R.string.dialog_heater_error_title;
            message = R.string.dialog_heater_error_text;
        }

        DialogsManager.showSimpleDialog(title, message);
    }

    @Override
    public void showPreheatDialog(int mode, DeviceType deviceType) {
        // With a default of true, the dialog shows until the "show_preheat_dialog" preference is
        // stored as false.
        if (UserPrefs.getBoolean(getActivity(), "show_preheat_dialog", true)) {
            DialogsManager.showPreheatDialog(mode, deviceType);
        }
    }

    @Override
    public void disablePreheatDialog() {

    }

    @Override
    public void switchToStatus(RecipeData recipeData) {
        // The status fragment is opened only when the manager's answer to notifyNewRecipeData, run
        // through Utils.objToBoolean, is false.
        if (!Utils.objToBoolean(modalNavigationManager.notifyNewRecipeData(recipeData))) {
            modalNavigationManager.showCookerStatusFragment(recipeData);
        }
    }

    @Override
    public void setCookingBackground() {
        // slidingUpView is null until onActivityCreated runs, so this method and the other panel
        // methods throw NullPointerException if called earlier.
        slidingUpView.setBackgroundResource(R.drawable.bg_orange_to_white_gradient);
    }

    @Override
    public void setIdlingBackground() {
        slidingUpView.setBackgroundResource(R.drawable.bg_green_to_white_gradient);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child manager must be set up here before switchToStatus can route recipe data
        // through it.
        modalNavigationManager.init(getChildFragmentManager());
        // The host activity must implement SlidingUpView; any other activity makes this cast throw
        // ClassCastException.
        slidingUpView = (SlidingUpView)getActivity();

        Object response = navigationManager.notifyCurrentFragment(navigationManager.createActionBundle(3), R.id.activity_frame);
        // Only a Guide reply is forwarded to the presenter; any other reply, including null, is
        // dropped.
        if (response instanceof Guide) {
            cookerModalPresenter.onNewGuide((Guide)response);
        }
    }

    @Override
    public void expandSlidingView() {
        slidingUpView.expand();
    }

    @Override
    public int getBottomItemPosition() {
        return -1;
    }

    @Override
    public void variationClicked(Guide guide) {
        slidingUpView.collapse();
        getNavigationManager().openRecipeData(guide);
    }

    @Override
    public void needCookingGuideClicked() {
        slidingUpView.collapse();
        ShowGuidesTransitionStrategy.create(navigationManager).execute();
    }
}
