/*
 * Binds the first quick-start page's views to the four text fields of NanoQuickStartGuide1 and
 * passes every write of those fields to FontsAspect. onCreate registers the fragment on its own
 * OnViewChangedNotifier, onCreateView keeps or inflates the content view, and onViewCreated fires
 * that notifier, whose onViewChanged callback looks each view up by id. Each field write, both
 * when binding and when clearing in onDestroyView, is preceded by onTextViewFont with the view and
 * a join point built from a static part. builder() is the way to get an instance with arguments.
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

public final class NanoQuickStartGuide1_ extends NanoQuickStartGuide1 implements HasViews, OnViewChangedListener {
    /**
     * Static parts 0 to 3 describe the four field writes in onDestroyView, and 4 to 7 describe the
     * same writes in onViewChanged; ajc$preClinit fills all of them once.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    /**
     * Null before onCreateView and after onDestroyView, so internalFindViewById returns null in
     * those windows.
     */
    private View contentView_;
    /**
     * One notifier per instance, so firing it in onViewCreated reaches only listeners registered
     * during this fragment's onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static void ajc$preClinit() {
        Factory factory = new Factory("NanoQuickStartGuide1_.java", NanoQuickStartGuide1_.class);
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 53);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction1", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 54);
        ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction2", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 55);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction3", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 56);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("0", "heading", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 75);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction1", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 76);
        ajc$tjp_6 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction2", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 77);
        ajc$tjp_7 = factory.makeSJP("field-set", factory.makeFieldSig("0", "instruction3", "com.quarilin.android.fragment.manual.NanoQuickStartGuide1", "android.widget.TextView"), 78);
    }

    static {
        ajc$preClinit();
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this fragment to its own notifier and
        // not to whatever notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the prior notifier keeps replaceNotifier calls balanced, so registrations made
        // after onCreate go back to the outer notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null ? null : this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A non-null view from the superclass is kept; otherwise fragment_nano_qsg_1 is inflated
        // with attachToRoot false, so container only supplies layout parameters and the fragment
        // manager attaches the view.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_nano_qsg_1, container, false);
        }
        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the fields, so any lookup after this point returns null instead of an old
        // view.
        this.contentView_ = null;
        // Each clearing write gets the same aspect call as binding, but with a null view and the
        // destroy-side parts 0 to 3.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.heading = null;
        joinPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.instruction1 = null;
        joinPoint = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.instruction2 = null;
        joinPoint = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, joinPoint);
        this.instruction3 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If onCreate did not register this fragment, the notifier has no listener and the fields
        // are not bound; after super returns, contentView_ is the view to search.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null, which still goes to onTextViewFont and into the field; a view
        // of another type throws ClassCastException at this cast.
        TextView findViewById = (TextView) hasViews.internalFindViewById(R.id.text_qsg_heading);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, findViewById);
        FontsAspect.aspectOf().onTextViewFont(findViewById, joinPoint);
        this.heading = findViewById;
        findViewById = (TextView) hasViews.internalFindViewById(R.id.text_qsg_1_sealable_bags);
        joinPoint = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, findViewById);
        FontsAspect.aspectOf().onTextViewFont(findViewById, joinPoint);
        this.instruction1 = findViewById;
        findViewById = (TextView) hasViews.internalFindViewById(R.id.text_qsg_1_your_pot);
        joinPoint = Factory.makeJP(ajc$tjp_6, (Object) this, (Object) this, findViewById);
        FontsAspect.aspectOf().onTextViewFont(findViewById, joinPoint);
        this.instruction2 = findViewById;
        findViewById = (TextView) hasViews.internalFindViewById(R.id.text_qsg_1_something_to_cook);
        joinPoint = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this, findViewById);
        FontsAspect.aspectOf().onTextViewFont(findViewById, joinPoint);
        this.instruction3 = findViewById;
    }

    /**
     * build returns the concrete subclass typed as NanoQuickStartGuide1, with the builder's args
     * set as its arguments before anyone attaches it.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NanoQuickStartGuide1> {
        public NanoQuickStartGuide1 build() {
            NanoQuickStartGuide1_ fragment_ = new NanoQuickStartGuide1_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
