package com.quarilin.android.dialog.icebath;

import com.quarilin.android.R;

/**
 * Shown while the cooker starts ice bath mode. It has no buttons; DialogsManager dismisses it when
 * the start succeeds or fails.
 */
public class IcebathCheckingDialog extends IcebathBaseDialog {

    public static IcebathCheckingDialog newInstance() {
        IcebathCheckingDialog dialog = new IcebathCheckingDialog();
        setBundleToDialog(dialog, R.string.common_icebath_checking, R.string.common_should_not_take_too_long);
        return dialog;
    }

    @Override
    protected int getPositiveButtonText() {
        return 0;
    }

    @Override
    protected int getNegativeButtonText() {
        return 0;
    }
}
