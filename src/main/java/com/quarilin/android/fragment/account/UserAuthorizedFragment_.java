/*
 * Adds view lookup and argument injection on top of UserAuthorizedFragment, using the
 * fragment_confirmation layout. onCreate makes this instance's notifier current, registers it as a
 * listener and reads the "mode" argument before the base onCreate. onViewCreated fires the
 * notifier, so onViewChanged fills the title, hashtag, message and back fields and then calls
 * afterViews. builder() creates instances with a "mode" argument.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class UserAuthorizedFragment_
    extends UserAuthorizedFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ registers with it; the previous
        // notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while there is no content view, that is before onCreateView and after
        // onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_confirmation is inflated only when the base class returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that lookups made during or after destruction return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are set here in onViewCreated, so they are filled before onActivityCreated, where
        // UserAuthorizedFragment uses hashTag.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        hashTag = ((TextView) hasViews.internalFindViewById(R.id.hashtag));
        screenMessage = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        back = ((ImageView) hasViews.internalFindViewById(R.id.back));
        // Called only after all four fields are assigned; any field whose id is missing from the
        // layout is null at this point.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // When the key is absent, mode keeps its current value.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }


    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, UserAuthorizedFragment>
    {


        @Override
        public UserAuthorizedFragment build() {
            // Returns the subclass so the lookups and argument injection above run.
            UserAuthorizedFragment_ fragment_ = new UserAuthorizedFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            // For example, mode(1) stores 1 under "mode", which injectFragmentArguments_ copies
            // into the fragment's mode field.
            args.putInt("mode", mode);
            return this;
        }

    }

}
