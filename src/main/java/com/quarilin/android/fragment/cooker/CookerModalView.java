/*
 * Lists the calls a cooker modal screen accepts from its presenter. CookerModalFragment implements
 * them directly, and CookerModalView$$State records each call as a command before forwarding it.
 */
package com.quarilin.android.fragment.cooker;

import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.pojo.RecipeData;
import com.arellomobile.mvp.MvpView;

public interface CookerModalView extends MvpView {

    void showErrorDialog(DeviceStatus deviceStatus);

    void showPreheatDialog(int mode, DeviceType deviceType);

    void disablePreheatDialog();

    void switchToStatus(RecipeData recipeData);

    void setCookingBackground();

    void setIdlingBackground();

    void expandSlidingView();
}
