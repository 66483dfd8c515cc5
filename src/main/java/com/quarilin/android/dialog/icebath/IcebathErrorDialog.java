package com.quarilin.android.dialog.icebath;

import com.quarilin.android.R;

/**
 * Ice bath could not start. It has no target fragment, so OK only dismisses.
 */
public class IcebathErrorDialog extends IcebathBaseDialog {

    public static IcebathErrorDialog newInstance() {
        IcebathErrorDialog dialog = new IcebathErrorDialog();
        setBundleToDialog(dialog, R.string.dialog_general_icebath_error_title, R.string.common_please_try_again);
        return dialog;
    }

    @Override
    protected int getPositiveButtonText() {
        return R.string.common_ok;
    }

    @Override
    protected int getNegativeButtonText() {
        return 0;
    }
}
