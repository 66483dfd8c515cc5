/*
 * Adds view binding, resource loading and intent builders on top of MainActivity. onCreate
 * installs this activity's own OnViewChangedNotifier while init_ and the superclass onCreate run,
 * so listeners registered in that window attach to it. It then restores the previous notifier and
 * sets the layout. Each setContentView overload fires the notifier, which calls onViewChanged to
 * fill the inherited view fields and then afterViews. Creating the activity or an IntentBuilder_
 * reports a JoinPoint to NotificationsAspect.
 */
package com.quarilin.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quarilin.android.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(R.string.receiver_activity_main)
public final class MainActivity_
        extends MainActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate, with this activity among them. It is final,
     * so the constructor must assign it exactly once.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;
    
    public MainActivity_() {
        super();
        // The join point is built before the try so the finally block can use it.
        // onReceiverCreated then runs even if creating the notifier throws, and that exception
        // still propagates.
        JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
        try {
            onViewChangedNotifier_ = new OnViewChangedNotifier();
        } finally {
            NotificationsAspect.aspectOf().onReceiverCreated(joinPoint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps a static, shared notifier and returns the one it replaced.
        // Restoring it right after super.onCreate keeps listeners registered later by other
        // objects from landing on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Calling init_ before super.onCreate means the resource-derived fields are already set
        // when MainActivity's onCreate body runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, so views are bound and afterViews runs only after
        // the whole superclass onCreate has finished.
        setContentView(R.layout.activity_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getDimensionPixelSize converts the dimension to whole pixels by rounding.
        // ContextCompat.getColor resolves the color on both old and new API levels.
        bottomBarHeight = resources_.getDimensionPixelSize(R.dimen.bottom_navigation_height);
        activeBottomItemColor = ContextCompat.getColor(this, R.color.colorAnovaBlue);
        bottomBarBgColor = ContextCompat.getColor(this, R.color.colorAnovaVeryLightGray);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify call must follow super.setContentView. Otherwise the lookups in onViewChanged
        // would search a view hierarchy that does not exist yet.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The fragment overloads keep the fragment, so startForResult can deliver the result to that
     * fragment rather than to its activity.
     */
    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    public static MainActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MainActivity_.IntentBuilder_(fragment);
    }

    public static MainActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * A lookup returns null when the id is not in the current layout, and the casts assume the
     * layout's view types. afterViews runs only once all seven fields are assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.toolbar_placeholder));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        bottomNavigation = ((AHBottomNavigation) hasViews.internalFindViewById(R.id.bottom_navigation));
        bottomNestedScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.bottom_nested_scroll));
        mainFrameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.activity_frame));
        secondFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.bottom_sheet_frame));
        afterViews();
    }

    /**
     * Static initializers run in textual order, so this null assignment runs before the static
     * block below fills the field. Moving the block above this line would let the null overwrite
     * the join point.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory ("MainActivity_.java", MainActivity_.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.quarilin.android.activity.MainActivity_", "", "", ""), 31);
    }

    /**
     * Builds the launch intent and remembers where it came from: a plain context, a platform
     * fragment or a support fragment. That origin later decides how startForResult launches.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private static JoinPoint.StaticPart contextConstructorJoinPoint = null;

        private static JoinPoint.StaticPart fragmentConstructorJoinPoint = null;

        private static JoinPoint.StaticPart supportFragmentConstructorJoinPoint = null;

        private Fragment fragment_;

        private android.support.v4.app.Fragment fragmentSupport_;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory ("MainActivity_.java", IntentBuilder_.class);
            contextConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.quarilin.android.activity.MainActivity_$IntentBuilder_", "android.content.Context", "context", ""), 106);
            fragmentConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.quarilin.android.activity.MainActivity_$IntentBuilder_", "android.app.Fragment", "fragment", ""), 110);
            supportFragmentConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.quarilin.android.activity.MainActivity_$IntentBuilder_", "android.support.v4.app.Fragment", "fragment", ""), 115);
        }


        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
            JoinPoint joinPoint = Factory.makeJP(contextConstructorJoinPoint, this, this, context);
            NotificationsAspect.aspectOf().onReceiverCreated(joinPoint);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity becomes the builder's context, so the fragment must
            // already be attached when this runs.
            super(fragment.getActivity(), MainActivity_.class);
            JoinPoint joinPoint = Factory.makeJP(fragmentConstructorJoinPoint, this, this, fragment);
            try {
                fragment_ = fragment;
            } finally {
                NotificationsAspect.aspectOf().onReceiverCreated(joinPoint);
            }
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            JoinPoint joinPoint = Factory.makeJP(supportFragmentConstructorJoinPoint, this, this, fragment);
            try {
                fragmentSupport_ = fragment;
            } finally {
                NotificationsAspect.aspectOf().onReceiverCreated(joinPoint);
            }
        }

        /**
         * Precedence is support fragment, then platform fragment, then an Activity context, then
         * any other context. For example, a builder made from an Application context falls through
         * to startActivity: requestCode is ignored and no result is ever delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
