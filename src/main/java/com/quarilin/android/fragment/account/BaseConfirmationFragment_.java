/*
 * Concrete BaseConfirmationFragment wired through AndroidAnnotations. It inflates the confirmation
 * layout, looks up its views by id once the view exists, and reads the "mode" argument into the
 * inherited mode field. During onCreate it makes its own notifier current so the fragment
 * registers as a view-change listener. onViewCreated then fires that notifier, which binds the
 * fields and calls afterViews. A nested builder creates instances with their arguments already
 * set.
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

public final class BaseConfirmationFragment_ extends BaseConfirmationFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Argument key shared by the builder's mode setter and injectFragmentArguments_.
     */
    public static final String MODE_ARG = "mode";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in only around init_ and super.onCreate, so the
        // listener registration lands on it. The previous notifier is then restored for everything
        // else.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then leave the
        // bound fields null.
        return (T) ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes priority. The confirmation layout is inflated
        // only when that returns null, and it is not attached to the container here because the
        // fragment manager adds the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference releases the destroyed view hierarchy and makes later lookups
        // return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Arguments are read before super.onCreate, so mode is already set when the base classes
        // run.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after the view exists, which the Android fragment lifecycle places
        // before onActivityCreated uses the fields.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        screenTitle = (TextView) hasViews.internalFindViewById(R.id.screen_title);
        back = (ImageView) hasViews.internalFindViewById(R.id.back);
        screenMessage = (TextView) hasViews.internalFindViewById(R.id.screen_message);
        hashTag = (TextView) hasViews.internalFindViewById(R.id.hashtag);
        // afterViews runs only after all four fields are assigned, so the fonts land on bound
        // views.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves mode at its current value, which is 0 by default.
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BaseConfirmationFragment> {

        @Override
        public BaseConfirmationFragment build() {
            BaseConfirmationFragment_ fragment_ = new BaseConfirmationFragment_();
            // Everything set on the builder travels in the fragment's arguments bundle, which the
            // platform keeps when the fragment is re-created.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }
    }
}
