/*
 * A dialog for entering a target temperature for a Bluetooth device on an on-screen number pad,
 * with SetTemperaturePresenter holding the logic. onCreateDialog inflates the shared temperature
 * layout, looks up its widgets, and connects the Set button to the presenter and the close button
 * to dismiss. The SetTemperatureView methods let the presenter do several things: supply the key
 * stream, show current and target values, toggle the range error, vibrate, and finish with
 * returnResult. That call delivers the value to the target fragment. The temperature unit comes
 * from user preferences each time it is needed.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Constants;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.observables.NumpadToTemperatureTransformer;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.presenter.cooker.SetTemperaturePresenter;
import com.quarilin.android.view.MaskedEditText;
import com.quarilin.android.view.NumPadView;
import com.quarilin.android.view.NumPadView.NumPadButton;
import com.quarilin.android.view.NumPadView.NumPadButtonCategory;
import com.velvetro.aspects.annotations.ACustomFont;

import rx.Observable;
import rx.functions.Func1;

public class SetTemperatureDialog extends BaseMvpDialog implements SetTemperatureView {

    /**
     * Extra key for the entered value in the result Intent. The value is a string, or null when
     * the input has no data.
     */
    public static final String ARG_TEMP = "arg_temp";

    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView currentTemperatureLabel;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView currentTemperature;

    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView title;

    @ACustomFont(R.string.font_proxima_nova_bold)
    Button setTemperature;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView tempLimit;

    MaskedEditText temperatureValue;

    NumPadView numPadView;

    ImageButton closeButton;

    /**
     * Set by SetTemperatureDialog$$PresentersBinder, not here. The Set button handler and
     * initInputObservable both rely on it being non-null.
     */
    SetTemperaturePresenter temperaturePresenter;

    /**
     * Obtained in onCreateDialog, so runHapticFeedback needs the dialog created first.
     */
    Vibrator vibrator;

    public static SetTemperatureDialog getInstance() {
        return new SetTemperatureDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // All widget fields come from this view alone, so the view callbacks below depend on
        // onCreateDialog having run.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_set_temperature, null);

        currentTemperatureLabel = (TextView) view.findViewById(R.id.current_temperature_label);
        currentTemperature = (TextView) view.findViewById(R.id.current_temperature);
        temperatureValue = (MaskedEditText) view.findViewById(R.id.temperature_value);
        title = (TextView) view.findViewById(R.id.title);
        numPadView = (NumPadView) view.findViewById(R.id.num_pad);
        closeButton = (ImageButton) view.findViewById(R.id.close_dialog);
        setTemperature = (Button) view.findViewById(R.id.set_temperature);
        tempLimit = (TextView) view.findViewById(R.id.error_message);

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        setTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temperaturePresenter.onSetTemperatureClick();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dialog's title and buttons come from the inflated layout; the builder adds none.
        return new AlertDialog.Builder(getContext()).setView(view).create();
    }

    /**
     * Delivers the value by calling the target fragment's onActivityResult directly with
     * RESULT_OK, then dismisses the dialog. A missing target fragment makes this throw
     * NullPointerException.
     */
    @Override
    public void returnResult() {
        Intent i = new Intent();

        Object data = temperatureValue.getResult().getData();

        // A null data object is passed on as a null extra, not as the string "null".
        String text = data == null ? null : data.toString();
        i.putExtra(ARG_TEMP, text);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        getDialog().dismiss();
    }

    @Override
    public void showLimitMessage(float lowerLimit, float upperLimit, TemperatureUnit temperatureUnit) {
        // The arguments fill the message as lower bound, unit short value, upper bound, in that
        // order. The shake animation flags the error.
        tempLimit.setVisibility(View.VISIBLE);
        tempLimit.setText(getString(R.string.dialog_set_temperature_limit_error, lowerLimit, temperatureUnit.getShortValue(), upperLimit));
        tempLimit.startAnimation(Utils.shakeErrorAnimation());
    }

    @Override
    public void runHapticFeedback() {
        // A repeat index of -1 plays the vibration pattern a single time.
        vibrator.vibrate(Constants.ERROR_HAPTIC_FEEDBACK_PATTERN, -1);
    }

    @Override
    public void hideLimitMessage() {
        // INVISIBLE keeps the error line's space, so the layout does not shift as the message
        // appears and disappears.
        tempLimit.setVisibility(View.INVISIBLE);
    }

    /**
     * Wraps the pad's key stream for the presenter. A press passes through as is unless the input
     * is highlighted. While highlighted, every press emits BACKSPACE_LONG first. A number or dot
     * then follows it, so pressing 4 emits BACKSPACE_LONG then 4. Backspace or any other key
     * yields only BACKSPACE_LONG. NumpadToTemperatureTransformer converts the result using the
     * preferred unit, the given format and DeviceType.BLUETOOTH.
     */
    @Override
    public void initInputObservable(String format) {
        temperaturePresenter.setTemperatureInputObservable(numPadView.getObservable().flatMap(new Func1<NumPadButton, Observable<NumPadButton>>() {
            @Override
            public Observable<NumPadButton> call(NumPadButton button) {
                if (temperatureValue.isHighlighted()) {
                    // The match is on getValue() rather than identity, so any button with
                    // BACKSPACE's value is treated as backspace.
                    if (button.getValue() == NumPadButton.BACKSPACE.getValue()) {
                        return Observable.just(NumPadButton.BACKSPACE_LONG);
                    } else if (button.getCategory() == NumPadButtonCategory.NUMBER) {
                        return Observable.just(NumPadButton.BACKSPACE_LONG, button);
                    } else if (button.getValue() == NumPadButton.DOT.getValue()) {
                        return Observable.just(NumPadButton.BACKSPACE_LONG, button);
                    } else {
                        // A highlighted press of any key other than backspace, a number or a dot
                        // loses the key itself and yields only BACKSPACE_LONG.
                        return Observable.just(NumPadButton.BACKSPACE_LONG);
                    }
                } else {
                    return Observable.just(button);
                }
            }
        }).compose(new NumpadToTemperatureTransformer(extractTemperature(), format, DeviceType.BLUETOOTH)));
    }

    @Override
    public void setCurrentTemperature(String temperature) {
        // The unit is re-read on each call, so a preference change shows on the next update. The
        // temperature text is displayed as passed in.
        TemperatureUnit displayTemperature = extractTemperature();
        currentTemperature.setText(getString(R.string.temperature_format, temperature, displayTemperature.getShortValue()));

    }

    @Override
    public void setTargetTemperature(String value) {
        // Overwrites the input's contents with no limit check.
        temperatureValue.setData(value);
    }

    @Override
    public void highlightInput() {
        temperatureValue.highlightInput();
    }

    private TemperatureUnit extractTemperature() {
        // Takes the unit stored under "temperature_unit", defaulting to "F".
        // TemperatureUnit.fromShortValue decides what an unknown value maps to.
        String temperatureUnit = UserPrefs.getString(getContext(), "temperature_unit", "F");
        return TemperatureUnit.fromShortValue(temperatureUnit);
    }
}
