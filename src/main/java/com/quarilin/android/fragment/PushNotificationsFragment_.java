/*
 * Extends PushNotificationsFragment to supply its layout and bind its checkbox. During onCreate it
 * installs its own view notifier and registers itself as a listener. onCreateView inflates
 * fragment_push_notifications when the parent returns no view. onViewCreated then fires
 * onViewChanged, which looks up the checkbox and calls afterViews. onDestroyView drops the stored
 * view and checkbox references. The nested builder creates instances of this class with the
 * supplied arguments.
 */
package com.quarilin.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AReceiver(R.string.receiver_push_notification)
public final class PushNotificationsFragment_
    extends PushNotificationsFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration done in init_ goes to onViewChangedNotifier_ because it is the current
        // notifier at that moment. Restoring the previous notifier afterwards keeps later
        // registrations elsewhere off this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null before onCreateView has run and after onDestroyView has cleared the
        // view.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent class takes precedence, and the layout is inflated only
        // when that view is null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_push_notifications, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        localNotification = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This call triggers onViewChanged on this instance, so the checkbox is bound and
        // afterViews runs only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PushNotificationsFragment_.FragmentBuilder_ builder() {
        return new PushNotificationsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        localNotification = ((CheckBox) hasViews.internalFindViewById(R.id.location_notification));
        // afterViews must come after the lookup above, because it calls setChecked on
        // localNotification.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PushNotificationsFragment_.FragmentBuilder_, PushNotificationsFragment>
    {

        @Override
        public PushNotificationsFragment build() {
            // The declared return type is the base class, but the instance is this subclass, so
            // the view binding still applies.
            PushNotificationsFragment_ fragment_ = new PushNotificationsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
