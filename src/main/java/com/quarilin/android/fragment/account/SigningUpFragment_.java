/*
 * Subclass of SigningUpFragment that wires views and arguments through the AndroidAnnotations
 * runtime. onCreate registers the fragment as a view-changed listener and reads the mode argument,
 * and onCreateView keeps the root view in contentView_. onViewCreated then fires onViewChanged,
 * which looks up the title, message and progress views by id and calls afterViews.
 * FragmentBuilder_ creates instances with their argument bundle.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.ProgressDotsView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SigningUpFragment_
    extends SigningUpFragment
    implements HasViews, OnViewChangedListener
{

    public SigningUpFragment_()
    {
        onViewChangedNotifier_ = new OnViewChangedNotifier();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The static notifier is swapped in only around init_, so registerOnViewChangedListener
        // lands on this fragment's own notifier; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null before onCreateView has stored a root view and after onDestroyView has
        // cleared it.
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return (T) contentView_.findViewById(id);
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        // The fallback inflate runs only when the superclass supplies no view. attachToRoot is
        // false because the framework adds the returned view to its container itself.
        if (contentView_ == null)
        {
            contentView_ = layoutinflater.inflate(R.layout.fragment_base_account_progress, viewgroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before super, so lookups during and after teardown return null rather than a
        // detached view.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // These casts throw ClassCastException if an id resolves to another view type. afterViews
        // runs only after all three fields are set.
        screenTitle = (TextView)hasViews.internalFindViewById(R.id.screen_title);
        progressDotsView = (ProgressDotsView)hasViews.internalFindViewById(R.id.progress_dots);
        screenMessage = (TextView)hasViews.internalFindViewById(R.id.screen_message);
        afterViews();
    }

    private void injectFragmentArguments_()
    {
        Bundle bundle = getArguments();
        // mode keeps its current value when there are no arguments or no mode key.
        if (bundle != null && bundle.containsKey("mode"))
        {
            mode = bundle.getInt("mode");
        }
    }

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_;
    public static final String MODE_ARG = "mode";


    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SigningUpFragment>
    {

        @Override
        public SigningUpFragment build()
        {
            SigningUpFragment_ signingupfragment_ = new SigningUpFragment_();
            signingupfragment_.setArguments(args);
            return signingupfragment_;
        }

        /**
         * This builder offers only mode. Any other argument, such as the form data read by
         * provideSigningUpPresenter, must be put into the bundle some other way.
         */
        public FragmentBuilder_ mode(int mode)
        {
            args.putInt("mode", mode);
            return this;
        }


    }

}
