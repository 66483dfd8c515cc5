package com.quarilin.android.dialog.icebath;

import com.quarilin.android.R;

/**
 * Ice bath needs Wi-Fi. OK reports RESULT_OK, and the target opens the connect-to-Wi-Fi screen.
 */
public class IcebathConnectToWifiDialog extends IcebathBaseDialog {

    public static IcebathConnectToWifiDialog newInstance() {
        IcebathConnectToWifiDialog dialog = new IcebathConnectToWifiDialog();
        setBundleToDialog(dialog, R.string.more_title_connect_anova_to_wifi, R.string.dialog_wifi_only_feature_message);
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
