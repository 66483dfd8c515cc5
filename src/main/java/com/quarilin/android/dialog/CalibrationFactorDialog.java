/*
 * Shows a calibration offset picker in an AlertDialog and reports the chosen value to the target
 * fragment. The presenter pushes the choices through showValues. OK sends the picker index to the
 * presenter, which answers through returnResult; that delivers the value via onActivityResult and
 * dismisses.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.presenter.CalibrationFactorPresenter;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class CalibrationFactorDialog extends BaseMvpDialog implements CalibrationFactorView {

	/**
	 * Package-visible so the generated binder can assign it directly.
	 */
	CalibrationFactorPresenter calibrationFactorPresenter;

	private NumberPicker calibrationPicker;

	@AFieldAccessor(R.string.field_device_status)
	private Object deviceStatus;

	private static final String TAG = CalibrationFactorDialog.class.getSimpleName();

	CalibrationFactorPresenter provideCalibrationFactorPresenter() {
		// Falls back to "F" when no unit is saved, and the calibration falls back to "0.0", which
		// is String.valueOf(0f).
		TemperatureUnit temperatureUnit = TemperatureUnit.fromShortValue(
				UserPrefs.getString(getContext(), "temperature_unit", "F")
		);
		String calibrationFactor = UserPrefs.getString(getActivity(),
				"calibration", String.valueOf(0f));
		return new CalibrationFactorPresenter(temperatureUnit, getDeviceStatus(), calibrationFactor);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		View view = getActivity().getLayoutInflater().inflate(R.layout.view_settings_calibration, null);

		calibrationPicker = (NumberPicker) view.findViewById(R.id.calibration);
		// Blocking descendant focus stops the picker's inner text field from taking focus and
		// accepting typed input.
		calibrationPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		return new AlertDialog.Builder(getActivity())
				.setView(view)
				.setTitle(R.string.title_calibration_offset)
				.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						calibrationFactorPresenter.onCalibrationIndexChosen(calibrationPicker.getValue());
					}
				})
				.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				}).create();
	}

	@Override
	public void showValues(String[] values, int index) {
		calibrationPicker.setMinValue(0);
		// Indices run from 0 to values.length - 1, so five values give a 0..4 range.
		calibrationPicker.setMaxValue(values.length - 1);
		calibrationPicker.setDisplayedValues(values);
		calibrationPicker.setValue(index);
	}

	@Override
	public void returnResult(String calibrationFactor) {
		Intent intent = new Intent();
		intent.putExtra("EXTRA_CALIBRATION_FACTOR", calibrationFactor);
		// Calls the target fragment directly, so whoever shows this dialog must have set a target
		// fragment.
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
		dismiss();
	}

	// The field read is woven by FieldAccessorAspect, which serves the value from its cache.
	private AnovaDeviceStatus getDeviceStatus() {
		return (AnovaDeviceStatus) deviceStatus;
	}
}
