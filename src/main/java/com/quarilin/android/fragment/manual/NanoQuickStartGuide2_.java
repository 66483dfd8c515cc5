/*
 * Binds the second quick-start page's views to the three text fields of NanoQuickStartGuide2, with
 * every write of those fields preceded by FontsAspect.onTextViewFont. The flow matches the first
 * page: onCreate registers the fragment on its own notifier, onViewCreated fires it, and
 * onViewChanged looks up the heading and two instruction ids. onDestroyView drops the content view
 * and then nulls each field through the same aspect call. Instances come from builder().
 */
package com.quarilin.android.fragment.manual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NanoQuickStartGuide2_ extends NanoQuickStartGuide2 implements HasViews, OnViewChangedListener {
    /**
     * Parts 0 to 2 serve the nulling writes in onDestroyView and 3 to 5 the binding writes in
     * onViewChanged, both in heading, instruction1, instruction2 order.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private View contentView_;
    /**
     * Installed as the current notifier only during onCreate, so init_ registers this fragment
     * here alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static void ajc$preClinit() {
        Factory factory = new Factory("NanoQuickStartGuide2_.java", NanoQuickStartGuide2_.class);
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide2", "android.widget.TextView"), 53);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction1", "com.quarilin.android.fragment.manual.NanoQuickStartGuide2", "android.widget.TextView"), 54);
        ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction2", "com.quarilin.android.fragment.manual.NanoQuickStartGuide2", "android.widget.TextView"), 55);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide2", "android.widget.TextView"), 74);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction1", "com.quarilin.android.fragment.manual.NanoQuickStartGuide2", "android.widget.TextView"), 75);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction2", "com.quarilin.android.fragment.manual.NanoQuickStartGuide2", "android.widget.TextView"), 76);
    }

    static {
        ajc$preClinit();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, and the previous one is restored after
        // super.onCreate so later registrations are not captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever contentView_ is null, that is before onCreateView and after
        // onDestroyView.
        return this.contentView_ == null ? null : this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_nano_qsg_2 only when the superclass gave no view; attachToRoot is
        // false because the fragment manager attaches the returned view.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_nano_qsg_2, container, false);
        }
        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so lookups made during or after this teardown find nothing.
        this.contentView_ = null;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.heading = null;
        joinPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.instruction1 = null;
        joinPoint = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.instruction2 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment only if onCreate registered it on this notifier.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        // The heading uses the same id as the first page; a missing id sets the field to null
        // after the aspect call sees null.
        TextView findViewById = (TextView) hasViews.internalFindViewById(R.id.text_qsg_heading);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, findViewById);
        FontsAspect.aspectOf().onTextViewFont(findViewById, joinPoint);
        this.heading = findViewById;
        findViewById = (TextView) hasViews.internalFindViewById(R.id.text_qsg_2_ins_1);
        joinPoint = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, findViewById);
        FontsAspect.aspectOf().onTextViewFont(findViewById, joinPoint);
        this.instruction1 = findViewById;
        findViewById = (TextView) hasViews.internalFindViewById(R.id.text_qsg_2_ins_2);
        joinPoint = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, findViewById);
        FontsAspect.aspectOf().onTextViewFont(findViewById, joinPoint);
        this.instruction2 = findViewById;
    }

    /**
     * build puts the builder's args onto a new NanoQuickStartGuide2_ and returns it as the base
     * type.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NanoQuickStartGuide2> {
        public NanoQuickStartGuide2 build() {
            NanoQuickStartGuide2_ fragment_ = new NanoQuickStartGuide2_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
