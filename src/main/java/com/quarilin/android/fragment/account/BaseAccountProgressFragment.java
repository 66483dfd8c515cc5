/*
 * Abstract base for account screens that show a progress animation with a title and a message.
 * Subclasses supply string resource ids through getTitle and getMessage, and onActivityCreated
 * writes those strings into the views. afterViews applies the annotated fonts once the views are
 * bound.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.view.ProgressDotsView;

public abstract class BaseAccountProgressFragment extends BaseAccountFragment {

    protected ProgressDotsView progressDotsView;

    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;

    @Font(Fonts.ProximaRegular)
    protected TextView screenMessage;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must already be bound at this point. The subclass values are resource ids, so
        // setText loads the matching strings.
        screenTitle.setText(getTitle());
        screenMessage.setText(getMessage());
    }

    public void afterViews() {
        AnovaAnnotations.process(this);
    }

    protected abstract int getTitle();
    protected abstract int getMessage();
}
