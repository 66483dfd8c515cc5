package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.ProgressDotsView;

import g.b.a.a.d_2;
import g.b.a.b.a_2;
import g.b.a.b.b_2;
import g.b.a.b.c_2;

public final class SigningUpFragment_
    extends SigningUpFragment
    implements a_2, b_2
{

    public SigningUpFragment_()
    {
        onViewChangedNotifier_ = new c_2();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous notifier is saved and put back after super.onCreate, so this fragment's
        // notifier is current only during init_ and creation.
        c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        c_2.a(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView.
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
        {
            // Falls back to fragment_base_account_progress when the superclass supplies no view.
            contentView_ = layoutinflater.inflate(R.layout.fragment_base_account_progress, viewgroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before super so view lookups stop resolving once the view is gone.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle bundle)
    {
        c_2.a((b_2) this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.a((a_2) this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(a_2 hasViews)
    {
        // All three views are looked up before afterViews, which relies on them being set.
        screenTitle = (TextView)hasViews.findViewById(R.id.screen_title);
        progressDotsView = (ProgressDotsView)hasViews.findViewById(R.id.progress_dots);
        screenMessage = (TextView)hasViews.findViewById(R.id.screen_message);
        afterViews();
    }

    private void injectFragmentArguments_()
    {
        Bundle bundle = getArguments();
        // mode is changed only when the key is present. Otherwise it keeps its current value.
        if (bundle != null && bundle.containsKey("mode"))
        {
            mode = bundle.getInt("mode");
        }
    }

    private View contentView_;
    private final c_2 onViewChangedNotifier_;
    public static final String MODE_ARG = "mode";


    public static class FragmentBuilder_ extends d_2<FragmentBuilder_, SigningUpFragment>
    {

        @Override
        public SigningUpFragment build()
        {
            SigningUpFragment_ signingupfragment_ = new SigningUpFragment_();
            signingupfragment_.setArguments(args);
            return signingupfragment_;
        }

        public FragmentBuilder_ mode(int mode)
        {
            // The key must equal MODE_ARG, which injectFragmentArguments_ reads.
            args.putInt("mode", mode);
            return this;
        }


    }

}
