package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;

import g.b.a.a.FragmentBuilderBase;
import g.b.a.b.HasViews;
import g.b.a.b.ViewChangedNotifier;
import g.b.a.b.ViewInjectionTarget;

/**
 * Adds view binding and the "mode" argument to VerificationSentFragment. Create it through
 * builder() so its arguments are attached.
 */
public final class VerificationSentFragment_
    extends VerificationSentFragment
    implements HasViews, ViewInjectionTarget
{

    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final ViewChangedNotifier onViewChangedNotifier_ = new ViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment on its own notifier while it is current. The previous
        // notifier is restored after super.onCreate.
        ViewChangedNotifier previousNotifier = ViewChangedNotifier.replace(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        ViewChangedNotifier.replace(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Outside the onCreateView–onDestroyView span there is no view, so this returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The confirmation layout is inflated only when the parent supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        ViewChangedNotifier.register(this);
        injectFragmentArguments_();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        screenMessage = ((TextView) hasViews.findViewById(R.id.screen_message));
        hashTag = ((TextView) hasViews.findViewById(R.id.hashtag));
        back = ((ImageView) hasViews.findViewById(R.id.back));
        screenTitle = ((TextView) hasViews.findViewById(R.id.screen_title));
        // afterViews runs once all four fields are assigned. Their order among themselves doesn't
        // matter.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // If "mode" is absent, the field keeps its default.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }


    public static class FragmentBuilder_
        extends FragmentBuilderBase<FragmentBuilder_, VerificationSentFragment>
    {


        @Override
        public VerificationSentFragment build() {
            VerificationSentFragment_ fragment_ = new VerificationSentFragment_();
            // Arguments are attached before return, so "mode" is present by onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
