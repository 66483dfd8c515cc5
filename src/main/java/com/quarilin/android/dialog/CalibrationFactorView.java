/*
 * View contract the calibration presenter drives: fill the picker, then report the result.
 */
package com.quarilin.android.dialog;

import com.arellomobile.mvp.MvpView;

public interface CalibrationFactorView extends MvpView {
	void showValues(String[] values, int index);
	void returnResult(String calibrationFactor);
}
