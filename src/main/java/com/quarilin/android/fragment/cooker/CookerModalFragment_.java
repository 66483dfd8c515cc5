/*
 * Generated subclass that supplies CookerModalFragment's layout. onCreateView inflates
 * fragment_cooker_modal only when the parent returns no view and keeps it in contentView_ until
 * onDestroyView. builder() creates instances with an arguments bundle. It binds no views,
 * listeners or arguments itself.
 */
package com.quarilin.android.fragment.cooker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Inflates fragment_cooker_modal, whose placeholder holds the cooker panel screens. Build it
 * through builder().
 */
public final class CookerModalFragment_ extends CookerModalFragment {

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ has no body, so onCreate adds nothing before the parent's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; the layout is inflated only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_cooker_modal, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's onDestroyView, so contentView_ still holds the view while the
        // parent tears down.
        contentView_ = null;
    }

    public static CookerModalFragment_.FragmentBuilder_ builder() {
        return new CookerModalFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<CookerModalFragment_.FragmentBuilder_, CookerModalFragment> {

        @Override
        public CookerModalFragment build() {
            CookerModalFragment_ fragment_ = new CookerModalFragment_();
            // This builder adds no argument setters of its own.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
