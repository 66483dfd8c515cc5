/*
 * Subclass of BuyWifiFragment that connects it to the AndroidAnnotations view notifier. onCreate
 * registers this fragment as a listener. onCreateView inflates fragment_buy_wifi unless the
 * superclass supplies a view. onViewCreated then triggers onViewChanged, which binds six widgets,
 * wires four click handlers and finally calls afterViews. No fragment arguments are read.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class BuyWifiFragment_ extends BuyWifiFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // This fragment's notifier is made current only while init_ and super.onCreate run, so the
        // registration lands on it; the previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifierReplaceNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifierReplaceNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no content view, before creation or after destruction, every lookup returns null.
        if(contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, vg, savedInstanceState);
        // fragment_buy_wifi is inflated only when the superclass returns no view; attachToRoot is
        // false, so the container is not modified here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_buy_wifi, vg, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass teardown so lookups after destruction return null rather
        // than stale views.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Only registers the listener; unlike VerifyEmailFragment_, there is no argument injection
        // step.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass method, which triggers onViewChanged and through it
        // afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup yields null if the id is absent; screenMessage and screenTitle are bound but
        // receive no listener.
        skip = (TextView) hasViews.internalFindViewById(R.id.skip);
        screenMessage = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        learnMore = (TextView) hasViews.internalFindViewById(R.id.learn_more_text);
        screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        buyButton = (Button) hasViews.internalFindViewById(R.id.buy_button);
        bottomConnectionBar = (TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar);
        if (bottomConnectionBar != null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyWifiFragment_.this.onBottomBarClicked();
                }
            });
        }
        if (buyButton != null) {
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyWifiFragment_.this.onBuyButtonClicked();
                }
            });
        }
        if (learnMore != null) {
            learnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyWifiFragment_.this.onLearnMoreClicked();
                }
            });
        }
        if (skip != null) {
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyWifiFragment_.this.onSkipClicked();
                }
            });
        }
        // Called last so every field and listener is set first; afterViews has no null checks, so
        // a widget missing from the layout, such as skip, would make it throw here.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BuyWifiFragment> {

        @Override
        public BuyWifiFragment build() {
            // Instantiating the subclass ensures that fragments from the builder get the view
            // binding above.
            BuyWifiFragment_ fragment_ = new BuyWifiFragment_();
            // This builder has no argument setters, so only the args held by FragmentBuilder
            // are passed on.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
