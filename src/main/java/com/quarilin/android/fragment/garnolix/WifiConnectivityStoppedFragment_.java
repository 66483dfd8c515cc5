/*
 * Binds the parent fragment's view fields and click handlers once its layout exists, then hands
 * off to the parent's afterViews. onCreate installs this instance's own notifier while init_
 * registers the fragment as a view-changed listener, then restores the previous notifier.
 * onCreateView stores the root view, and onViewCreated fires the notifier, which calls
 * onViewChanged to find each view through internalFindViewById against that root. onDestroyView
 * drops the root and every view reference, and builder() returns a FragmentBuilder_ that creates
 * an instance carrying the builder's arguments.
 */
package com.quarilin.android.fragment.garnolix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WifiConnectivityStoppedFragment_
    extends WifiConnectivityStoppedFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored once super.onCreate returns,
        // limiting this instance's notifier to its own registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, so lookups made then leave the
        // fields null; the cast to the caller's type is unchecked.
        return ((contentView_ == null)?null:((T)contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent wins; the default layout is inflated only when the parent
        // returns null, with attachToRoot false since the fragment's container attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_route_this_default, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are cleared after super so they don't outlive the destroyed hierarchy;
        // onViewChanged rebinds them when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        mainText = null;
        subText = null;
        screenTitle = null;
        close = null;
        positiveButton = null;
        progress = null;
        progressBar = null;
        progressText = null;
        mainImage = null;
        bottomLink = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow onCreateView, because onViewChanged resolves views through contentView_,
        // which is set there.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static com.quarilin.android.fragment.garnolix.WifiConnectivityStoppedFragment_ .FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is missing from the inflated layout; a view of another
        // type makes the cast throw.
        bottomLink = ((TextView) hasViews.internalFindViewById(R.id.bottom_text_button));
        close = ((ImageView) hasViews.internalFindViewById(R.id.close));
        mainImage = ((ImageView) hasViews.internalFindViewById(R.id.main_image));
        progress = ((RelativeLayout) hasViews.internalFindViewById(R.id.progress));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        progressText = ((TextView) hasViews.internalFindViewById(R.id.progress_text));
        mainText = ((TextView) hasViews.internalFindViewById(R.id.main_text));
        subText = ((TextView) hasViews.internalFindViewById(R.id.sub_text));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        positiveButton = ((Button) hasViews.internalFindViewById(R.id.button));
        // Listeners are attached only to views that exist, so a layout without a close icon or
        // button still binds.
        if (close!= null) {
            close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WifiConnectivityStoppedFragment_ .this.onCloseClick();
                }

            }
            );
        }
        if (positiveButton!= null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WifiConnectivityStoppedFragment_ .this.onRestartWifiScanClick();
                }

            }
            );
        }
        // Called last so the parent's setup sees every field bound and both listeners set.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<com.quarilin.android.fragment.garnolix.WifiConnectivityStoppedFragment_ .FragmentBuilder_, WifiConnectivityStoppedFragment>
    {


        @Override
        public WifiConnectivityStoppedFragment build() {
            WifiConnectivityStoppedFragment_ fragment_ = new WifiConnectivityStoppedFragment_();
            // args is the bundle accumulated by the inherited builder; without this the fragment
            // would get no arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
