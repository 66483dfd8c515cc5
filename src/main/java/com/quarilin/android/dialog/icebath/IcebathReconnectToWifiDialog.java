package com.quarilin.android.dialog.icebath;

import com.quarilin.android.R;

/**
 * The cooker is not connected. OK reports RESULT_OK, and the target opens the connection panel.
 */
public class IcebathReconnectToWifiDialog extends IcebathBaseDialog {

    public static IcebathReconnectToWifiDialog newInstance() {
        IcebathReconnectToWifiDialog dialog = new IcebathReconnectToWifiDialog();
        setBundleToDialog(dialog, R.string.dialog_anova_disconnected_title, R.string.dialog_anova_disconnected_message);
        return dialog;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.common_ok;
    }

    @Override
    protected int getNegativeButtonText() {
        return R.string.common_cancel;
    }
}
