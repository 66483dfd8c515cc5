/*
 * Turns a stream of numpad presses into the typed digit string. Digits are appended until the text
 * reaches maxDecimals characters, and a zero is ignored while the text is empty. Backspace drops
 * the last character and a long press clears it. Because scan is seeded, the initial value is
 * emitted first, then one string per press.
 */
package com.quarilin.android.common.observables;

import com.quarilin.android.view.NumPadView;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Converts NumPadButton stream to formatted String stream
 */
public class NumpadToMaskedObservableTransformer implements Observable.Transformer<NumPadView.NumPadButton, String> {

    private final int maxDecimals;
    private final String initialValue;

    public NumpadToMaskedObservableTransformer(int maxDecimals, String initialValue) {
        this.maxDecimals = maxDecimals;
        this.initialValue = initialValue;
    }

    @Override
    public Observable<String> call(Observable<NumPadView.NumPadButton> observable) {
        // Folds key presses into builders seeded with initialValue; each press works on a copy of
        // the previous builder, which is emitted after every press.
        return observable.scan(new StringBuilder(initialValue), new Func2<StringBuilder, NumPadView.NumPadButton, StringBuilder>() {

            @Override
            public StringBuilder call(StringBuilder stringBuilder, NumPadView.NumPadButton numPadButton) {
                // Copying leaves earlier emitted builders and the shared seed untouched, so a
                // second subscription still starts from initialValue.
                stringBuilder = new StringBuilder(stringBuilder);
                //numbers
                if (numPadButton.getValue() >= 0) {
                    // The cap is on the whole length: with maxDecimals 3, presses 1, 2, 3, 4 give
                    // "1", "12", "123", "123".
                    if (stringBuilder.length() < maxDecimals) {
                        //prevent input 0001 to 0010, 0000 etc
                        if (!(numPadButton.getValue() == 0 && stringBuilder.length() == 0))
                            stringBuilder.append(numPadButton.getValue());
                    }
                } else if (numPadButton.getValue() == NumPadView.NumPadButton.BACKSPACE.getValue()) {
                    //backspace
                    if (stringBuilder.length() > 0)
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                } else if (numPadButton.getValue() == NumPadView.NumPadButton.BACKSPACE_LONG.getValue())
                    stringBuilder.setLength(0);
                // Any other negative button leaves the copy as is, so the same text is emitted
                // again.
                return stringBuilder;
            }
        }).map(new Func1<StringBuilder, String>() {
            @Override
            public String call(StringBuilder stringBuilder) {
                return stringBuilder.toString();
            }
        });
    }
}
