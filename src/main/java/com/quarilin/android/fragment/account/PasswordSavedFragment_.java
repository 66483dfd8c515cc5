/*
 * Subclass of PasswordSavedFragment that wires up its views and arguments. onCreate installs this
 * fragment's OnViewChangedNotifier, and init_ registers the fragment as a listener and copies the
 * mode argument. onCreateView keeps the root view in contentView_, falling back to
 * R.layout.fragment_confirmation. onViewCreated then fires the notifier, which calls onViewChanged
 * to look up hashTag, screenMessage, screenTitle and back before running afterViews. builder()
 * creates instances whose mode travels in the argument Bundle.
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
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PasswordSavedFragment_ extends PasswordSavedFragment implements HasViews, OnViewChangedListener {
    /**
     * Bundle key used by the builder and by injectFragmentArguments_. Both of those write the
     * literal "mode" again, so a rename has to touch all three places.
     */
    public static final String MODE_ARG = "mode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public void onCreate(Bundle savedInstanceState) {
        // The value returned here goes back to OnViewChangedNotifier.a after super.onCreate; init_ must stay between
        // the two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null for any id before onCreateView or after onDestroyView, so onViewChanged
        // would leave fields null if the notifier fired outside that window.
        return (T) (this.contentView_ == null?null:this.contentView_.findViewById(id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A superclass view takes precedence. The confirmation layout is inflated only when the
        // superclass returns null, with attachToRoot false because the fragment manager attaches
        // the returned view itself.
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        // Cleared before super.onDestroyView so that lookups through internalFindViewById return
        // null once the view is torn down.
        this.contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the view fields and afterViews are set only once any
        // superclass view setup is done.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        this.hashTag = (TextView)hasViews.internalFindViewById(R.id.hashtag);
        this.screenMessage = (TextView)hasViews.internalFindViewById(R.id.screen_message);
        this.screenTitle = (TextView)hasViews.internalFindViewById(R.id.screen_title);
        this.back = (ImageView)hasViews.internalFindViewById(R.id.back);
        // Runs only after all four fields are assigned; a field is null if its id is missing from
        // the inflated layout.
        this.afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        // mode keeps its current value when there are no arguments or no mode key; a stored value
        // of 0 still overwrites it.
        if(args_ != null && args_.containsKey("mode")) {
            this.mode = args_.getInt("mode");
        }

    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PasswordSavedFragment> {
        public FragmentBuilder_() {
        }

        public PasswordSavedFragment build() {
            PasswordSavedFragment_ fragment_ = new PasswordSavedFragment_();
            // Arguments put on the builder become the fragment's arguments and are read back by
            // injectFragmentArguments_ during onCreate.
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            // Stored under the key MODE_ARG holds. For example, builder().mode(2).build() gives a
            // fragment whose mode is 2 after onCreate.
            this.args.putInt("mode", mode);
            return this;
        }
    }
}
