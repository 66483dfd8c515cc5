/*
 * Folds numpad presses into a temperature string plus an error flag. Each press copies the
 * previous Result's text, applies a backspace, a clear, a single dot or a digit, and passes the
 * edit through returnResult. returnResult turns empty text into "0" and flags values for which the
 * limit check reports MAX_LIMIT. Digits before the dot are capped by the unit's count, and only
 * one digit may follow the dot; refused digits keep the text and report an error. The seed Result
 * holding initialValue is emitted first.
 */
package com.quarilin.android.common.observables;

import com.quarilin.android.common.Utils;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.view.NumPadView;

import rx.Observable;
import rx.functions.Func2;

/**
 * Converts NumPadButton stream to Temperature String stream
 */
public class NumpadToTemperatureTransformer implements Observable.Transformer<NumPadView.NumPadButton, NumpadToTemperatureTransformer.Result> {

    private final TemperatureUnit temperatureUnit;
    private final String initialValue;
    private final DeviceType deviceType;

    public NumpadToTemperatureTransformer(TemperatureUnit temperatureUnit, String initialValue, DeviceType deviceType) {
        this.temperatureUnit = temperatureUnit;
        this.initialValue = initialValue;
        this.deviceType = deviceType;
    }

    @Override
    public Observable<Result> call(Observable<NumPadView.NumPadButton> observable) {
        return observable.scan(new Result(initialValue, Result.ErrorType.NONE), new Func2<Result, NumPadView.NumPadButton, Result>() {

            @Override
            public Result call(Result result, NumPadView.NumPadButton numPadButton) {

                StringBuilder stringBuilder = new StringBuilder(result.getData());

                if (numPadButton.getValue() == NumPadView.NumPadButton.BACKSPACE.getValue()) { //backspace
                    // Needs at least one character; results built by returnResult are never empty,
                    // so this holds after the first press.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);

                } else if (numPadButton.getValue() == NumPadView.NumPadButton.BACKSPACE_LONG.getValue()) { // BACKSPACE_LONG
                    stringBuilder.setLength(0);

                } else if (numPadButton.getValue() == NumPadView.NumPadButton.DOT.getValue()) { // DOT
                    // A second dot is ignored, so "12." stays "12.".
                    if (!isDotPresent(stringBuilder.toString())) {
                        stringBuilder.append('.'); //add dot
                    }

                } else if (numPadButton.getCategory().equals(NumPadView.NumPadButtonCategory.NUMBER)) { // NUMBERS

                    // True while no dot is present, so the digit goes to the whole-number part.
                    if (enteringDecimal(stringBuilder.toString())) {

                        if (canAddMoreDecimal(stringBuilder.toString())) {

                            // A lone leading zero is overwritten rather than extended: "0" plus 5
                            // gives "5", and "0" plus 0 stays "0".
                            if (isFirstNumberZero(stringBuilder.toString())) { //replace 02.22 to 32.22
                                stringBuilder.replace(0, 1, String.valueOf(numPadButton.getValue()));
                            } else {
                                //prevent to put 00.00 with this if
                                boolean preventFlag = numPadButton.getValue() == 0 && isFirstNumberZero(stringBuilder.toString());
                                if (!preventFlag) {
                                    stringBuilder.append(numPadButton.getValue());
                                } else {
                                    return returnResult(stringBuilder, Result.ErrorType.NONE);
                                }
                            }
                        } else {
                            // The whole-number part is full: the text is unchanged and LIMIT_ERROR
                            // is returned without the range check.
                            return returnResult(stringBuilder, Result.ErrorType.LIMIT_ERROR);
                        }
                    } else { // Enter float number

                        // After the dot one digit is allowed: "36." plus 5 gives "36.5", and
                        // another digit gives LENGTH_ERROR with "36.5" kept.
                        if (canAddMoreFloat(stringBuilder.toString())) {
                            stringBuilder.append(numPadButton.getValue());
                        } else {
                            return returnResult(stringBuilder, Result.ErrorType.LENGTH_ERROR);
                        }
                    }
                }
                // Reached by backspace, clear, dot and accepted digits, so every such edit is
                // checked against the temperature limit.
                return returnResult(stringBuilder, Result.ErrorType.NONE);
            }

        });
    }

    private boolean canAddMoreDecimal(String str) {
        // getDecimalCount counts the characters before the dot, so this compares the whole-number
        // digit count with the unit's allowance.
        return getDecimalCount(str) < temperatureUnit.getDecimalCount();
    }

    private boolean enteringDecimal(String str) {
        if (!isDotPresent(str)) {
            return true;
        } else {
            return false;
        }
    }

    private Result returnResult(StringBuilder sb, Result.ErrorType errorType) {
        // Empty text becomes "0", which keeps later backspaces and the float parse valid.
        if (sb.length() == 0) {
            sb.append("0");
        }

        if (errorType.equals(Result.ErrorType.NONE)) {
            float value = Float.parseFloat(sb.toString());
            // NANO devices use their own limit check; all other device types use the general one.
            Utils.LimitType limitType = deviceType == DeviceType.NANO ? Utils.checkNanoTempLimit(value, temperatureUnit) : Utils.checkTempLimit(value, temperatureUnit);
            // Only MAX_LIMIT changes the result; any other limit type keeps NONE, and the text is
            // kept either way.
            if (Utils.LimitType.MAX_LIMIT.equals(limitType)) {
                errorType = Result.ErrorType.LIMIT_ERROR;
            }
        }

        return new Result(sb.toString(), errorType);
    }


    private boolean isFirstNumberZero(String str) {
        return str.startsWith("0");
    }

    private boolean isLastCharDot(String value) {
        return value.indexOf('.') == value.length() - 1;
    }

    private boolean isDotPresent(String value) {
        return value.indexOf('.') > -1;
    }


    /**
     * True when a digit follows the dot: "36.5" yes, "36." no, "36" no.
     */
    private boolean isFloatNumberPresent(String value) {
        return !isLastCharDot(value) && isDotPresent(value);
    }

    private boolean canAddMoreFloat(String value) {
        return !isFloatNumberPresent(value);
    }

    private int getDecimalCount(String temperature) {
        // The index of the dot equals the count of characters before it: "36.5" gives 2, "365"
        // gives 3.
        return temperature.contains(".") ? temperature.indexOf(".") : temperature.length();
    }

    /**
     * Immutable pair of the text and its error; equals and hashCode both use data and errorType
     * and assume data is non-null.
     */
    public static class Result {

        private final String data;
        private final ErrorType errorType;

        public Result(String data, ErrorType errorType) {
            this.data = data;
            this.errorType = errorType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Result result = (Result) o;

            return data.equals(result.data) && errorType == result.errorType;

        }

        @Override
        public String toString() {
            return "Result{" +
                    "data='" + data + '\'' +
                    ", errorType=" + errorType +
                    '}';
        }

        @Override
        public int hashCode() {
            int result = data.hashCode();
            result = 31 * result + errorType.hashCode();
            return result;
        }

        public String getData() {
            return data;
        }

        public ErrorType getErrorType() {
            return errorType;
        }

        public enum ErrorType {
            NONE, LENGTH_ERROR, LIMIT_ERROR
        }

    }

}
