/*
 * Subclass of SuccessConnectionFragment that inflates fragment_success_connection, binds its four
 * views into the inherited fields and then calls afterViews. Binding runs from onViewCreated
 * through a per-instance OnViewChangedNotifier registered during onCreate; text views pass through
 * FontsAspect with field-set join points. onDestroyView clears them the same way after the base
 * class removes its receiver. showCookingStatusPage is postponed by one second on the UI thread,
 * and builder() creates instances that carry an arguments Bundle.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SuccessConnectionFragment_
    extends SuccessConnectionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Join-point descriptions for the three font-handled fields, one set for binding and one for
     * clearing, set once at class load by initJoinPoints.
     */
    private static JoinPoint.StaticPart destroyScreenTitleJoinPoint;
    private static JoinPoint.StaticPart destroyScreenMessageJoinPoint;
    private static JoinPoint.StaticPart destroyBottomConnectionBarJoinPoint;
    private static JoinPoint.StaticPart screenTitleViewJoinPoint;
    private static JoinPoint.StaticPart screenMessageViewJoinPoint;
    private static JoinPoint.StaticPart bottomConnectionBarViewJoinPoint;
    /**
     * Null outside the span from onCreateView to onDestroyView, which makes lookups return null
     * then.
     */
    private View contentView_;
    /**
     * Made current only during onCreate, so this fragment registers on it alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Searches only under contentView_; the cast to T is unchecked, so a wrong expected type fails
     * where the caller assigns the result.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    /**
     * Invoked by notifyViewChanged from onViewCreated. The order matters: the parent's afterViews
     * dereferences all four fields, so they are assigned before it is called.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        TextView screenTitleView = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        // The join point records the assignment of screenTitle together with this fragment and the
        // found view, and it is handed to FontsAspect before the field is set.
        JoinPoint screenTitleJoinPoint = Factory.makeJP(screenTitleViewJoinPoint, this, this, screenTitleView);
        FontsAspect.aspectOf().onTextViewFont(screenTitleView, screenTitleJoinPoint);
        screenTitle = screenTitleView;
        TextView screenMessageView = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        JoinPoint screenMessageJoinPoint = Factory.makeJP(screenMessageViewJoinPoint, this, this, screenMessageView);
        FontsAspect.aspectOf().onTextViewFont(screenMessageView, screenMessageJoinPoint);
        screenMessage = screenMessageView;
        TextView bottomConnectionBarView = ((TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar));
        JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(bottomConnectionBarViewJoinPoint, this, this, bottomConnectionBarView);
        FontsAspect.aspectOf().onTextViewFont(bottomConnectionBarView, bottomConnectionBarJoinPoint);
        bottomConnectionBar = bottomConnectionBarView;
        // phoneImage has no font join point and is assigned directly.
        phoneImage = ((ImageView) hasViews.internalFindViewById(R.id.phone_image));
        // The click listener is attached only when the layout has a bottom bar.
        if (bottomConnectionBar!= null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SuccessConnectionFragment_.this.onBottomBarClicked();
                }

            }
            );
        }
        afterViews();
    }

    /**
     * super may supply the view; otherwise fragment_success_connection is inflated without being
     * attached to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_success_connection, container, false);
        }
        return contentView_;
    }

    /**
     * Firing after super means the views already exist under contentView_ when onViewChanged looks
     * them up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * super runs first, so the receiver is unregistered before the fields become null. The three
     * font fields then pass null through FontsAspect with their destroy join points.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        JoinPoint screenTitleJoinPoint = Factory.makeJP(destroyScreenTitleJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenTitleJoinPoint);
        screenTitle = null;
        JoinPoint screenMessageJoinPoint = Factory.makeJP(destroyScreenMessageJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, screenMessageJoinPoint);
        screenMessage = null;
        JoinPoint bottomConnectionBarJoinPoint = Factory.makeJP(destroyBottomConnectionBarJoinPoint, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, bottomConnectionBarJoinPoint);
        bottomConnectionBar = null;
        phoneImage = null;
    }

    /**
     * Starts a builder whose build() returns this subclass with the gathered arguments.
     */
    public static SuccessConnectionFragment_.FragmentBuilder_ builder() {
        return new SuccessConnectionFragment_.FragmentBuilder_();
    }

    /**
     * Swapping the global notifier around init_ and super.onCreate limits registration to this
     * instance, and the previous notifier is restored afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Builds each StaticPart as a field-set signature of a TextView field declared in
     * SuccessConnectionFragment.
     */
    private static void initJoinPoints() {
        Factory supportFactory = new Factory("SuccessConnectionFragment_.java", SuccessConnectionFragment_.class);
        destroyScreenTitleJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.SuccessConnectionFragment", "android.widget.TextView"), 55);
        destroyScreenMessageJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.SuccessConnectionFragment", "android.widget.TextView"), 56);
        destroyBottomConnectionBarJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.SuccessConnectionFragment", "android.widget.TextView"), 57);
        screenTitleViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenTitle", "com.quarilin.android.fragment.connect.SuccessConnectionFragment", "android.widget.TextView"), 77);
        screenMessageViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "screenMessage", "com.quarilin.android.fragment.connect.SuccessConnectionFragment", "android.widget.TextView"), 78);
        bottomConnectionBarViewJoinPoint = supportFactory.makeSJP("field-set", supportFactory.makeFieldSig("4", "bottomConnectionBar", "com.quarilin.android.fragment.connect.SuccessConnectionFragment", "android.widget.TextView"), 79);
    }

    /**
     * Replaces the immediate navigation with a task posted to the main thread 1000 ms later, under
     * the empty id. Every route in the receiver to the cooking status page, including the one
     * after the last retry, therefore navigates one second after the broadcast. The parent's
     * version is reached through SuccessConnectionFragment_.super.
     */
    @Override
    protected void showCookingStatusPage() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SuccessConnectionFragment_.super.showCookingStatusPage();
            }

        }
        , (1000));
    }

    static {
        // Runs at class load, so the join-point fields are set before any instance uses them.
        initJoinPoints();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SuccessConnectionFragment_.FragmentBuilder_, SuccessConnectionFragment>
    {


        /**
         * Creates the subclass so that binding, fonts and the delayed navigation all apply, then
         * attaches the builder's args.
         */
        @Override
        public SuccessConnectionFragment build() {
            SuccessConnectionFragment_ fragment_ = new SuccessConnectionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
