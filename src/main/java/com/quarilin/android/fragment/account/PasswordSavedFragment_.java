package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;

import g.b.a.a.d_2;
import g.b.a.b.a_2;
import g.b.a.b.b_2;
import g.b.a.b.c_2;

public final class PasswordSavedFragment_ extends PasswordSavedFragment implements a_2, b_2 {
    /**
     * Key shared by the builder and injectFragmentArguments_; the "mode" literals there must match
     * it.
     */
    public static final String MODE_ARG = "mode";
    private final c_2 onViewChangedNotifier_ = new c_2();
    private View contentView_;

    public void onCreate(Bundle savedInstanceState) {
        // The value returned here goes back to c_2.a after super.onCreate; init_ must stay between
        // the two calls.
        c_2 previousNotifier = c_2.a(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
    }

    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return this.contentView_ == null?null:this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            // Inflated only when the parent class returned no view.
            this.contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        // Cleared before super.onDestroyView, so findViewById returns null from here on.
        this.contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        this.injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated; contentView_ is already set, so the lookups in
        // onViewChanged can find the views.
        this.onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(a_2 hasViews) {
        this.hashTag = (TextView)hasViews.findViewById(R.id.hashtag);
        this.screenMessage = (TextView)hasViews.findViewById(R.id.screen_message);
        this.screenTitle = (TextView)hasViews.findViewById(R.id.screen_title);
        this.back = (ImageView)hasViews.findViewById(R.id.back);
        // afterViews runs only after all four view fields are assigned.
        this.afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        // mode keeps its current value when there are no arguments or no "mode" key.
        if(args_ != null && args_.containsKey("mode")) {
            this.mode = args_.getInt("mode");
        }

    }

    public static class FragmentBuilder_ extends d_2<FragmentBuilder_, PasswordSavedFragment> {
        public FragmentBuilder_() {
        }

        public PasswordSavedFragment build() {
            PasswordSavedFragment_ fragment_ = new PasswordSavedFragment_();
            // Arguments set through mode() are handed to the new fragment here.
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            this.args.putInt("mode", mode);
            return this;
        }
    }
}
