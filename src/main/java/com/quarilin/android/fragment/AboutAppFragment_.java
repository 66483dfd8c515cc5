/*
 * Subclass of AboutAppFragment that supplies its layout and view binding. onCreate registers the
 * fragment as a listener on its own notifier, and onCreateView inflates fragment_about_app when
 * the parent returns no view. onViewCreated then fires the notifier, which calls onViewChanged to
 * look up the six TextViews and run afterViews. onDestroyView drops every view reference, and
 * builder() creates instances with arguments attached.
 */
package com.quarilin.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutAppFragment_
    extends AboutAppFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own, so init_ registers the listener
        // there. The previous notifier is restored afterwards, so other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no view to search, so every lookup
        // yields null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the parent takes precedence, and only a null result leads to inflating the
        // layout here. attachToRoot is false because the fragment manager adds the view to the
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_about_app, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the destroyed view hierarchy from being held until the
        // fragment itself is destroyed.
        contentView_ = null;
        titleVersion = null;
        version = null;
        titlePrivacyPolice = null;
        privacyPoliceText = null;
        titleTermsOfService = null;
        termsOfServiceText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutAppFragment_.FragmentBuilder_ builder() {
        return new AboutAppFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleVersion = ((TextView) hasViews.internalFindViewById(R.id.title_version));
        version = ((TextView) hasViews.internalFindViewById(R.id.label_version));
        titlePrivacyPolice = ((TextView) hasViews.internalFindViewById(R.id.title_privacy_policy));
        privacyPoliceText = ((TextView) hasViews.internalFindViewById(R.id.label_privacy_policy));
        titleTermsOfService = ((TextView) hasViews.internalFindViewById(R.id.title_terms_of_service));
        termsOfServiceText = ((TextView) hasViews.internalFindViewById(R.id.label_terms_of_service));
        // This runs only after all six fields are bound, because afterViews writes to version,
        // privacyPoliceText and termsOfServiceText.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AboutAppFragment_.FragmentBuilder_, AboutAppFragment>
    {


        @Override
        public AboutAppFragment build() {
            AboutAppFragment_ fragment_ = new AboutAppFragment_();
            // args is the builder's bundle, and it is attached to the new fragment here.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
