package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;

import g.b.a.a.d_2;

/**
 * Concrete confirmation fragment. It inflates fragment_confirmation, binds views by id and reads
 * the mode argument.
 */
public final class BaseConfirmationFragment_ extends BaseConfirmationFragment implements g.b.a.b.a_2, g.b.a.b.b_2 {

    public static final String MODE_ARG = "mode";
    private final g.b.a.b.c_2 onViewChangedNotifier_ = new g.b.a.b.c_2();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is put back after super.onCreate, so the swap covers only init_
        // and the superclass onCreate.
        g.b.a.b.c_2 previousNotifier = g.b.a.b.c_2.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        g.b.a.b.c_2.a(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null between onDestroyView and the next onCreateView, so lookups then return null.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the layout is inflated only when none is
        // returned. attachToRoot is false because the framework adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so later lookups get null instead of a destroyed view.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        g.b.a.b.c_2.a((g.b.a.b.b_2) this);
        // Runs before super.onCreate, so mode is already set when onCreate code reads it.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists; onViewChanged then finishes with afterViews.
        onViewChangedNotifier_.a((g.b.a.b.a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(g.b.a.b.a_2 hasViews) {
        screenTitle = (TextView) hasViews.findViewById(R.id.screen_title);
        back = (ImageView) hasViews.findViewById(R.id.back);
        screenMessage = (TextView) hasViews.findViewById(R.id.screen_message);
        hashTag = (TextView) hasViews.findViewById(R.id.hashtag);
        // Runs last so font setup sees every bound field.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Missing arguments or a missing key keep mode at 0.
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends d_2<FragmentBuilder_, BaseConfirmationFragment> {

        @Override
        public BaseConfirmationFragment build() {
            BaseConfirmationFragment_ fragment_ = new BaseConfirmationFragment_();
            // Arguments are set right after construction, before the fragment can be added.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }
    }
}
