/*
 * Subclass of SimpleItemView that inflates R.layout.view_category_item into itself and then
 * assigns itemName and rootLayout. Each constructor registers the instance with a private
 * OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which calls
 * onViewChanged. There itemName passes through FontsAspect, with a join point describing its
 * assignment, before it is stored. The static build methods construct an instance and call
 * onFinishInflate for views made in code.
 */
package com.quarilin.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SimpleItemView_ extends com.quarilin.android.view.SimpleItemView implements HasViews,
        OnViewChangedListener {

    /**
     * Describes the assignment to SimpleItemView.itemName. It is built once by the static
     * initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart itemNameJoinPoint = null;

    /**
     * Ensures the layout is added and onViewChanged runs only once per instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static void initJoinPoints() {
        Factory factory = new Factory("SimpleItemView_.java", SimpleItemView_.class);

        itemNameJoinPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "itemName",
                "com.quarilin.android.view.SimpleItemView", "android.widget.TextView"), 106);
    }

    static {
        initJoinPoints();
    }

    public SimpleItemView_(Context context) {
        super(context);
        init_();
    }

    public SimpleItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SimpleItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public SimpleItemView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    /**
     * Without this onFinishInflate call, a view made in code would have no children, and bind
     * would hit a null itemName.
     */
    public static com.quarilin.android.view.SimpleItemView build(Context context) {
        SimpleItemView_ instance = new SimpleItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // onViewChanged looks up item_name and root_layout in this layout. If either id is
            // missing, the matching field is left null.
            inflate(getContext(), R.layout.view_category_item, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The parent hook runs once the fields are already set.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current just long enough to register the listener, then puts
        // the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static com.quarilin.android.view.SimpleItemView build(Context context, AttributeSet attrs) {
        SimpleItemView_ instance = new SimpleItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static com.quarilin.android.view.SimpleItemView build(Context context, AttributeSet attrs,
                                                                    int defStyle) {
        SimpleItemView_ instance = new SimpleItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static com.quarilin.android.view.SimpleItemView build(Context context, AttributeSet attrs, int defStyle,
                                                                    int defStyleRes) {
        SimpleItemView_ instance = new SimpleItemView_(context, attrs, defStyle, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The font aspect runs before the @ACustomFont field is assigned
        TextView itemNameView = (TextView) hasViews.internalFindViewById(R.id.item_name);
        // The aspect receives this view as this and target, and the found TextView as the value
        // being assigned.
        JoinPoint joinPoint = Factory.makeJP(itemNameJoinPoint, this, this, itemNameView);
        FontsAspect.aspectOf().onTextViewFont(itemNameView, joinPoint);
        itemName = itemNameView;
        // Until this line runs, the SimpleItemView overrides skip forwarding the listener, tag and
        // clickable state to rootLayout. Any of those set earlier are not copied to it.
        rootLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.root_layout);
    }

}
