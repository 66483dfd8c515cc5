/*
 * Binds EnableBluetoothFragment to its layout and arguments and applies custom fonts to its views
 * through FontsAspect. During onCreate it registers with its own OnViewChangedNotifier and reads
 * calledClassName from the fragment arguments. onCreateView inflates the layout, and onViewCreated
 * fires the notifier. That call reaches onViewChanged, which looks up each view, passes it through
 * the font aspect, assigns the field, attaches click handlers and finally runs afterViews.
 * onDestroyView reverses this by clearing the content view and each bound field, and
 * FragmentBuilder_ creates instances with the calledClassName argument already set.
 */
package com.quarilin.android.fragment.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class EnableBluetoothFragment_ extends EnableBluetoothFragment implements HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by FragmentBuilder_.calledClassName, which writes it, and
     * injectFragmentArguments_, which reads it back.
     */
    public static final String CALLED_CLASS_NAME_ARG = "calledClassName";
    private View contentView_;
    /**
     * Per-instance notifier: the registration in init_ lands here because onCreate swaps it in
     * first, and each onViewCreated call fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Static join-point descriptions, built once by preClinit from the static initializer. Parts 0
     * to 3 describe the field clears in onDestroyView and parts 4 to 7 the field assignments in
     * onViewChanged, one per font-annotated field.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;
    private static JoinPoint.StaticPart staticPart4 = null;
    private static JoinPoint.StaticPart staticPart5 = null;
    private static JoinPoint.StaticPart staticPart6 = null;
    private static JoinPoint.StaticPart staticPart7 = null;
    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("EnableBluetoothFragment_.java",
            EnableBluetoothFragment_.class);
        staticPart0 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "screenTitle", "com.quarilin.android.fragment.connect.EnableBluetoothFragment",
            "android.widget.TextView"), 55);
        staticPart1 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "screenMessage", "com.quarilin.android.fragment.connect.EnableBluetoothFragment",
            "android.widget.TextView"), 56);
        staticPart2 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "bottomConnectionBar", "com.quarilin.android.fragment.connect.EnableBluetoothFragment"
                , "android.widget.TextView"), 57);
        staticPart3 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "enableBtButton", "com.quarilin.android.fragment.connect.EnableBluetoothFragment",
            "android.widget.Button"), 58);
        staticPart4 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "screenTitle", "com.quarilin.android.fragment.connect.EnableBluetoothFragment",
            "android.widget.TextView"), 79);
        staticPart5 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "screenMessage", "com.quarilin.android.fragment.connect.EnableBluetoothFragment",
            "android.widget.TextView"), 80);
        staticPart6 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "bottomConnectionBar", "com.quarilin.android.fragment.connect.EnableBluetoothFragment"
                , "android.widget.TextView"), 81);
        staticPart7 = factory.makeSJP("field-set", factory.makeFieldSig("4",
            "enableBtButton", "com.quarilin.android.fragment.connect.EnableBluetoothFragment",
            "android.widget.Button"), 82);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes registerOnViewChangedListener in init_ attach to it rather
        // than to another fragment's notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate runs, so calledClassName is already set for
        // anything the superclass does in onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has stored the content view, and again after
        // onDestroyView clears it, so lookups outside that window yield null fields.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence, and the layout is inflated only when
        // it returns null. attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_enable_bluetooth, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each font-annotated field is handed to FontsAspect with a null value before being
        // cleared, mirroring the assignment path in onViewChanged; slide has no font annotation
        // and is simply nulled.
        contentView_ = null;
        JoinPoint jpScreenTitle = Factory.makeJP(staticPart0, this, this, ((Object) null));
        FontsAspect.aspectOf().onTextViewFont(null, jpScreenTitle);
        screenTitle = null;
        JoinPoint jpScreenMessage = Factory.makeJP(staticPart1, this, this, ((Object) null));
        FontsAspect.aspectOf().onTextViewFont(null, jpScreenMessage);
        screenMessage = null;
        JoinPoint jpBottomConnectionBar = Factory.makeJP(staticPart2, this, this, ((Object) null));
        FontsAspect.aspectOf().onTextViewFont(null, jpBottomConnectionBar);
        bottomConnectionBar = null;
        JoinPoint jpEnableBtButton = Factory.makeJP(staticPart3, this, this, ((Object) null));
        FontsAspect.aspectOf().onButtonFont(null, jpEnableBtButton);
        enableBtButton = null;
        slide = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Called from onCreate while this fragment's notifier is installed, so the registration
        // targets onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so binding happens only
        // after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EnableBluetoothFragment_.FragmentBuilder_ builder() {
        return new EnableBluetoothFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        TextView _tmp_screen_title;
        // Each annotated view is looked up, handed to the font aspect with its join point, and
        // only then assigned to its field. A missing id yields null, which is passed along
        // unchanged.
        _tmp_screen_title = ((TextView) hasViews.internalFindViewById(R.id.screen_title));
        JoinPoint jpScreenTitle = Factory.makeJP(staticPart4, this, this, _tmp_screen_title);
        FontsAspect.aspectOf().onTextViewFont(_tmp_screen_title, jpScreenTitle);
        screenTitle = _tmp_screen_title;
        TextView _tmp_screen_message;
        _tmp_screen_message = ((TextView) hasViews.internalFindViewById(R.id.screen_message));
        JoinPoint jpScreenMessage = Factory.makeJP(staticPart5, this, this, _tmp_screen_message);
        FontsAspect.aspectOf().onTextViewFont(_tmp_screen_message, jpScreenMessage);
        screenMessage = _tmp_screen_message;
        TextView _tmp_bottom_connection_bar;
        _tmp_bottom_connection_bar = ((TextView) hasViews.internalFindViewById(R.id.bottom_connection_bar));
        JoinPoint jpBottomConnectionBar = Factory.makeJP(staticPart6, this, this, _tmp_bottom_connection_bar);
        FontsAspect.aspectOf().onTextViewFont(_tmp_bottom_connection_bar, jpBottomConnectionBar);
        bottomConnectionBar = _tmp_bottom_connection_bar;
        Button _tmp_enable_bluetooth_btn;
        _tmp_enable_bluetooth_btn = ((Button) hasViews.internalFindViewById(R.id.enable_bluetooth_btn));
        JoinPoint jpEnableBtButton = Factory.makeJP(staticPart7, this, this, _tmp_enable_bluetooth_btn);
        FontsAspect.aspectOf().onButtonFont(_tmp_enable_bluetooth_btn, jpEnableBtButton);
        enableBtButton = _tmp_enable_bluetooth_btn;
        slide = ((ImageButton) hasViews.internalFindViewById(R.id.slide));
        // Listeners are attached only to views that were found, so a layout without one of these
        // ids skips that handler instead of failing.
        if (enableBtButton!= null) {
            enableBtButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EnableBluetoothFragment_.this.onTurnBluetoothClicked();
                }

            }
            );
        }
        if (slide!= null) {
            slide.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EnableBluetoothFragment_.this.onSlideClicked();
                }

            }
            );
        }
        if (bottomConnectionBar!= null) {
            bottomConnectionBar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EnableBluetoothFragment_.this.onBottomBarClicked();
                }

            }
            );
        }
        // Runs last, once every field and click handler is in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        android.os.Bundle args_ = getArguments();
        // Missing arguments or a missing key leave calledClassName untouched, so it keeps its
        // default of null.
        if (args_!= null) {
            if (args_.containsKey(CALLED_CLASS_NAME_ARG)) {
                calledClassName = args_.getString(CALLED_CLASS_NAME_ARG);
            }
        }
    }

    /**
     * Collects arguments into the inherited args bundle and builds the subclass, so the fragment
     * gets view binding and argument injection.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<EnableBluetoothFragment_.FragmentBuilder_, EnableBluetoothFragment> {


        @Override
        public EnableBluetoothFragment build() {
            EnableBluetoothFragment_ fragment_ = new EnableBluetoothFragment_();
            // The same args bundle is handed to the fragment, and injectFragmentArguments_ reads
            // it during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns this builder so calls can be chained, for example
         * builder().calledClassName(tag).build().
         */
        public EnableBluetoothFragment_.FragmentBuilder_ calledClassName(String calledClassName) {
            args.putString(CALLED_CLASS_NAME_ARG, calledClassName);
            return this;
        }

    }

}
