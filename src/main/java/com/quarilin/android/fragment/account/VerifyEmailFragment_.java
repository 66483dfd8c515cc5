/*
 * Subclass of VerifyEmailFragment that connects its lifecycle to the AndroidAnnotations view
 * notifier. onCreate registers this fragment as a listener and reads the "mode" argument.
 * onCreateView supplies the content view, and onViewCreated then triggers onViewChanged, which
 * looks up the widgets by id and attaches click handlers. internalFindViewById searches only
 * contentView_, so lookups return null whenever no view exists. The static builder creates
 * instances with the mode stored in the arguments bundle.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class VerifyEmailFragment_ extends VerifyEmailFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public static final String MODE_ARG = "mode";
    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier makes this fragment's notifier the current one, so
        // registerOnViewChangedListener inside init_ adds this fragment to it; the previous
        // notifier is put back once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifierReplaceNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifierReplaceNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view, so every lookup returns
        // null and onViewChanged leaves the widget fields null.
        if(contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, vg, savedInstanceState);
        // A view returned by the superclass takes precedence; fragment_verify_email is inflated
        // only when it returns null, with attachToRoot false so the container is not modified
        // here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_verify_email, vg, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass teardown so later lookups return null instead of views
        // from the destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier runs after super.onViewCreated, so the widget fields are still unbound
        // while the superclass method runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A field stays null if its id is missing from the layout, and the null checks below then
        // skip its listener; screenTitle, verifyText and facebookButton are bound but get no
        // listener here.
        changeEmailAddress = (TextView) hasViews.internalFindViewById(R.id.bottom_text_button);
        resendButton = (Button) hasViews.internalFindViewById(R.id.positive_button);
        verifyText = (TextView) hasViews.internalFindViewById(R.id.verify_text);
        screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        back = (ImageView) hasViews.internalFindViewById(R.id.back);
        facebookButton = (Button) hasViews.internalFindViewById(R.id.facebook_button);
        if (resendButton != null) {
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyEmailFragment_.this.onResendButtonClicked();
                }
            });
        }
        if (changeEmailAddress != null) {
            changeEmailAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyEmailFragment_.this.onChangeEmailClick();
                }
            });
        }
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerifyEmailFragment_.this.onBackClicked();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // When the arguments are null or lack the key, mode keeps whatever value it already
            // holds.
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, VerifyEmailFragment> {

        @Override
        public VerifyEmailFragment build() {
            // Building the subclass ensures the binding above runs; for example builder().mode(3)
            // stores 3 under "mode", which injectFragmentArguments_ reads back in onCreate.
            VerifyEmailFragment_ fragment_ = new VerifyEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
