/*
 * Base fragment for this feature's screens. It holds the shared view fields and routes "back"
 * through the host activity. In onAttach it keeps the host as a BaseActivityNavigationManager.
 * Both onCloseClick and an OK result for the Wi-Fi scanning cancel request call goBack on that
 * host. A private GarnoLixNavigationManager is returned by getNavigationManager, and
 * returnToMainFragment clears its back stack. BaseGarnoLixFragment_ assigns the view fields when
 * the view is created and clears them when it is destroyed.
 */
package com.quarilin.android.fragment.garnolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.fragment.recipes.BaseMvpFragment;
import com.quarilin.android.manager.BaseActivityNavigationManager;
import com.quarilin.android.manager.GarnoLixNavigationManager;
import com.velvetro.aspects.annotations.ACustomFont;

/**
 * Base class for Route This fragments.
 */
public class BaseGarnoLixFragment extends BaseMvpFragment {

    /**
     * onActivityResult only goes back when a result has this request code and RESULT_OK as its
     * result code.
     */
    protected static final int REQUEST_CODE_CANCEL_WIFI_SCANNING = 101;

    /**
     * Stays null unless onAttach received a context that implements the interface. onCloseClick
     * and onActivityResult use it without a null check.
     */
    protected BaseActivityNavigationManager garnoLixActivityNavigationManager;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button positiveButton;
    @ACustomFont(R.string.font_proxima_nova_regular)
    protected TextView mainText;
    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomLink;
    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;
    @ACustomFont(R.string.font_proxima_nova_regular)
    protected TextView subText;

    protected ImageView mainImage;
    protected RelativeLayout progress;
    protected ImageView close;
    protected ProgressBar progressBar;
    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView progressText;

    /**
     * Each fragment instance creates its own manager, so clearing its back stack does not touch
     * another fragment's manager.
     */
    private GarnoLixNavigationManager garnoLixNavigationManager = new GarnoLixNavigationManager();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The field is left unchanged when the host does not implement the interface.
        if (context instanceof BaseActivityNavigationManager) {
            garnoLixActivityNavigationManager = (BaseActivityNavigationManager) getActivity();
        }
    }

    @Override
    protected GarnoLixNavigationManager getNavigationManager() {
        return garnoLixNavigationManager;
    }

    public void onCloseClick() {
        garnoLixActivityNavigationManager.goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is passed to super only and does nothing
        // more here.
        if (REQUEST_CODE_CANCEL_WIFI_SCANNING == requestCode && Activity.RESULT_OK == resultCode) {
            garnoLixActivityNavigationManager.goBack();
        }
    }

    /**
     * Clears the back stack of this fragment's own navigation manager, not the host activity's.
     */
    protected void returnToMainFragment() {
        getNavigationManager().clearBackStack();
    }

}
