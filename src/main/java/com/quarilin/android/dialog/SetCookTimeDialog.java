/*
 * Shows a dialog with an hours wheel from 0 to 99 and a minutes wheel in five-minute steps, preset
 * from a time passed in as a fragment argument. onCreateView builds both wheels and stores the
 * minute labels in dataSource, which the set button's listener later reads to turn the chosen
 * index back into a minute count. On confirm, the total goes through Utils.minutesToSeconds and is
 * sent as EXTRA_COOK_TIME to the target fragment's onActivityResult with RESULT_OK; the close
 * button only dismisses.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.velvetro.aspects.annotations.ACustomFont;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetCookTimeDialog extends BaseDialog {

    @ACustomFont(R.string.font_proxima_nova_bold)
    private Typeface bold;
    @ACustomFont(R.string.font_proxima_nova_semibold)
    private Typeface semiBold;

    private static final String EXTRA_TIME = "EXTRA_TIME";

    private static final int MIN_VALUE = 0;
    private static final int HOURS_MAX_VALUE = 99;

    /**
     * Minute labels shared between applySettingsToMinPicker and the set-timer listener; it is
     * filled during onCreateView, before any click can read it.
     */
    private String[] dataSource;

    /**
     * The time goes into the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static SetCookTimeDialog getInstance(int time) {
        SetCookTimeDialog setCookTimeDialog = new SetCookTimeDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TIME, time);
        setCookTimeDialog.setArguments(args);
        return setCookTimeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog itself is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.SetTimerDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_set_cook_time, container);

        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView hours = (TextView) rootView.findViewById(R.id.hours);
        TextView minute = (TextView) rootView.findViewById(R.id.minute);
        final NumberPicker hoursPicker = (NumberPicker) rootView.findViewById(R.id.hours_picker);
        final NumberPicker minutesPicker = (NumberPicker) rootView.findViewById(R.id.minutes_picker);
        ImageButton closeDialog = (ImageButton) rootView.findViewById(R.id.close_dialog);
        Button setTimer = (Button) rootView.findViewById(R.id.set_timer);

        //Set the custom fonts
        title.setTypeface(semiBold);
        hours.setTypeface(semiBold);
        minute.setTypeface(semiBold);
        setTimer.setTypeface(bold);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // min holds the hours wheel value and sec the minute label, so with hours 1 and
                // label "15" finalTime becomes 1 * 60 + 15 = 75.
                int min = hoursPicker.getValue();
                int sec = Integer.valueOf(dataSource[minutesPicker.getValue()]);

                int finalTime = min * 60 + sec;
                finalTime = Utils.minutesToSeconds(finalTime);
                Intent result = new Intent();
                result.putExtra("EXTRA_COOK_TIME", finalTime);
                // The caller must have set a target fragment and request code before showing the
                // dialog, as the result goes straight to it.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
                SetCookTimeDialog.this.dismiss();
            }
        });

        // The argument passes through Utils.secondsToMinutes and the result is then split as a
        // count of minutes: hours by dividing and minutes by remainder.
        int cookTime = Utils.secondsToMinutes(getArguments().getInt(EXTRA_TIME));
        applySettingsToHoursPicker(hoursPicker, MIN_VALUE, HOURS_MAX_VALUE, cookTime);
        applySettingsToMinPicker(minutesPicker, cookTime);

        return rootView;
    }

    private void applySettingsToMinPicker(NumberPicker picker, int cookTime) {
        dataSource = generateDataSource(0, 59, 5);

        // The wheel's values are indexes 0 to 11 into dataSource, not minutes, which is why the
        // listener looks the label back up.
        picker.setDisplayedValues(dataSource);
        picker.setMaxValue(dataSource.length - 1);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are picked by scrolling rather than typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        int minute = cookTime % 60;
        // This rounds to the nearest step of 5, e.g. 23 gives round(4.6) = 5, so 25; 58 and 59
        // would round to 60, which the wheel lacks, so they show 55.
        minute = (int) (Math.round(minute / 5.0) * 5);
        int index = getIndexForValue(dataSource, String.valueOf(minute));
        // A rounded value of 60 is not among the labels, so indexOf gives -1 and the last entry is
        // used.
        picker.setValue(index < 0 ? dataSource.length - 1 : index);
    }


    /**
     * The end is inclusive and labels are not zero-padded: (0, 59, 5) gives "0", "5" up to "55",
     * twelve entries.
     */
    private String[] generateDataSource(int start, int end, int step) {
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i += step) {
            list.add(String.valueOf(i));
        }
        return list.toArray(new String[list.size()]);
    }

    private int getIndexForValue(String[] source, String value) {
        // Matches by string equality, so the value must be written the same unpadded way as the
        // labels.
        return Arrays.asList(source).indexOf(value);
    }

    private void applySettingsToHoursPicker(NumberPicker picker, int minVal, int maxVal, int cookTime) {
        int hours = 0;
        // Zero or negative times leave the hours wheel at 0.
        if(cookTime > 0)
            hours = cookTime / 60;
        picker.setMinValue(minVal);
        picker.setMaxValue(maxVal);
        picker.setValue(hours);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }
}
