/*
 * Wires views, click handlers and the "mode" argument into CreateNewPasswordFragment, and builds
 * instances of it. onCreate briefly installs this instance's OnViewChangedNotifier so that init_
 * can register the fragment with it and copy "mode" from the arguments before the superclass
 * onCreate runs. onCreateView keeps the root view, inflating the default layout when the
 * superclass returns none. onViewCreated then fires the notifier, which calls onViewChanged. That
 * method looks up each view by id through internalFindViewById, attaches the save and back
 * listeners, and finally calls afterViews.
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
import com.quarilin.android.view.ClearableEditText;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateNewPasswordFragment_
    extends CreateNewPasswordFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the mode argument; the builder and injectFragmentArguments_ use the same literal
     * "mode".
     */
    public final static String MODE_ARG = "mode";
    /**
     * Root view, held from onCreateView until onDestroyView; id lookups depend on it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current static one and returns the
        // old one, so the registration inside init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so mode is already set when the superclass onCreate runs.
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later registrations by other objects do not reach this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so every lookup
        // yields null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; the layout is inflated only when it returns
        // null, with attachToRoot false so the container is left to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_create_new_password_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference makes lookups return null once the view is destroyed, and the
        // fragment stops holding the old hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has finished its setup, then triggers onViewChanged(this) so
        // fields are bound against the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is missing from the layout, so later code must allow
        // for null fields.
        reNewPassword = ((ClearableEditText) hasViews.internalFindViewById(R.id.re_new_password));
        saveButton = ((Button) hasViews.internalFindViewById(R.id.save_button));
        back = ((ImageView) hasViews.internalFindViewById(R.id.back));
        errorMessage = ((TextView) hasViews.internalFindViewById(R.id.error_message));
        newPassword = ((ClearableEditText) hasViews.internalFindViewById(R.id.new_password));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        helpText = ((TextView) hasViews.internalFindViewById(R.id.help_text));
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        // A listener is attached only when the button was found, which avoids a
        // NullPointerException on layouts without it.
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateNewPasswordFragment_.this.onSaveButtonClicked();
                }

            });
        }
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreateNewPasswordFragment_.this.onBackClicked();
                }

            });
        }
        // Called last, so afterViews sees every field and listener already in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Arguments are null when the fragment was not made through the builder; mode then keeps
        // its default.
        if (args_!= null) {
            // The containsKey check leaves mode unchanged when the key is absent, instead of
            // overwriting it with getInt's default of 0.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }

    /**
     * Collects arguments in the Bundle args inherited from FragmentBuilder, then attaches them in
     * build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CreateNewPasswordFragment>
    {


        @Override
        public CreateNewPasswordFragment build() {
            // Creates the subclass so that the lifecycle wiring above applies, even though the
            // declared return type is the base fragment.
            CreateNewPasswordFragment_ fragment_ = new CreateNewPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder().mode(2).build() stores 2 under "mode", and the fragment's mode
         * becomes 2 in onCreate.
         */
        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
