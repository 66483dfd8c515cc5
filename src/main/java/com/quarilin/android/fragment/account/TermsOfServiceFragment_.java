/*
 * Adds view lookup, click wiring and argument injection on top of TermsOfServiceFragment. onCreate
 * makes this instance's OnViewChangedNotifier the current one, registers itself as a listener and
 * copies the "mode" argument, all before the base onCreate runs. onCreateView keeps the content
 * view for id lookups. onViewCreated then fires the notifier, which calls onViewChanged to fill
 * the view fields and attach the back and agree click handlers. Instances with a "mode" argument
 * are built through builder().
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class TermsOfServiceFragment_
    extends TermsOfServiceFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Same key that builder's mode() writes and injectFragmentArguments_ reads, though both use
     * the literal string.
     */
    public final static String MODE_ARG = "mode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one, so the registration
        // inside init_ goes to it; the returned previous notifier is put back once onCreate is
        // done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mode already holds the argument value when the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The view is null before onCreateView and after onDestroyView, so lookups then return
        // null; the null checks in onViewChanged depend on this.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence. Only when that is null is
        // fragment_terms_of_service inflated, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_terms_of_service, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call, so id lookups made after the view is destroyed return null
        // instead of reaching the old view.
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
        // Runs after the base onViewCreated has finished, and reaches onViewChanged through the
        // listener registered in onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout give null fields; a view of another widget type at one of
        // these ids throws ClassCastException here.
        terms = ((TextView) hasViews.internalFindViewById(R.id.terms));
        screenTitle = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        back = ((ImageView) hasViews.internalFindViewById(R.id.back));
        agreeButton = ((Button) hasViews.internalFindViewById(R.id.agree_button));
        // Skipped when the layout has no back view, so a missing id leaves the field null with no
        // handler instead of throwing.
        if (back!= null) {
            back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TermsOfServiceFragment_.this.onBackClicked();
                }

            }
            );
        }
        if (agreeButton!= null) {
            agreeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TermsOfServiceFragment_.this.onAgreeButtonClick();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, mode keeps whatever value it already had. For example,
            // builder().mode(2).build() gives mode 2 here.
            if (args_.containsKey("mode")) {
                mode = args_.getInt("mode");
            }
        }
    }


    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TermsOfServiceFragment>
    {


        @Override
        public TermsOfServiceFragment build() {
            // Creates the subclass so that the wiring above runs, but returns it as the base
            // fragment type.
            TermsOfServiceFragment_ fragment_ = new TermsOfServiceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

    }

}
