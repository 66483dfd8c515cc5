package com.quarilin.android.dialog.icebath;

import com.quarilin.android.R;

/**
 * Ice bath mode is on. Start cooking reports RESULT_OK, and the target starts the cook anyway.
 */
public class IcebathStartCookingDialog extends IcebathBaseDialog {

    public static IcebathStartCookingDialog getInstance() {
        IcebathStartCookingDialog dialog = new IcebathStartCookingDialog();
        setBundleToDialog(dialog, R.string.title_icebath_notification, R.string.dialog_icebath_start_cooking_message);
        return dialog;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.common_start_cooking;
    }

    @Override
    protected int getNegativeButtonText() {
        return R.string.common_cancel;
    }
}
