package com.quarilin.android.factory;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

/**
 * ToolbarElementsFactory class object used to create and stylize menu elements in
 * Toolbar
 */
public class ToolbarElementsFactory {


    // Injected by FontsAspect on field access
    @ACustomFont(R.string.font_proxima_nova_bold)
    private Typeface boldFont;

    /**
     * Like boldFont, this font is injected on field access. It is read by textElement for every
     * toolbar text view.
     */
    @ACustomFont(R.string.font_proxima_nova_medium)
    private Typeface mediumFont;


    /**
     * Title element initialization
     * @param context context of element
     * @param titleResId string resource of the title
     * @return TextView initialized in a proper way to reflect title in the center
     */
    public TextView titleElement(Context context, int titleResId) {
        // The cast selects the String overload, because a bare null would be ambiguous. Passing
        // null leaves the text unset until the resource is applied below.
        TextView title = titleElement(context, (String) null);
        title.setText(titleResId);
        // Only the resource-id overload sets compound drawable padding; titles built from a String
        // get none.
        title.setCompoundDrawablePadding(context.getResources()
                .getDimensionPixelSize(R.dimen.toolbar_title_drawable_padding));
        return title;
    }

    /**
     * Title element initialization
     * @param context context of element
     * @param title the string to be set as title
     * @return TextView initialized in a proper way to reflect title in the center
     */
    public TextView titleElement(Context context, String title) {
        TextView titleView = textElement(context, title);
        // Horizontal centre gravity inside the Toolbar keeps the title centred regardless of left
        // or right buttons.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Gravity.CENTER_HORIZONTAL);
        titleView.setLayoutParams(params);
        // Single line plus END ellipsizing truncates long titles with a trailing ellipsis instead
        // of wrapping and growing the toolbar.
        titleView.setSingleLine();
        // If boldFont lacks a bold style, setTypeface with BOLD makes the platform synthesize a
        // fake bold.
        titleView.setTypeface(boldFont, Typeface.BOLD);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        return titleView;
    }

    /**
     * Right button initialization
     * @param context context of element
     * @param textResId the textResource of right button
     * @return TextView initialized in a proper way to reflect right button
     */
    public TextView rightButton(Context context, int textResId) {
        // The cast selects the String overload; the text is then set from the resource.
        TextView textView = rightButton(context, (String) null);
        textView.setText(textResId);
        return textView;
    }

    /**
     * Right button initialization
     * @param context context of element
     * @param text the string to be set as text for right button
     * @return TextView initialized in a proper way to reflect right button
     */
    public TextView rightButton(Context context, String text) {
        TextView textView = textElement(context, text);
        // Gravity.RIGHT stays on the right in right-to-left layouts, unlike the END gravity used
        // in rightIconElement.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Gravity.RIGHT);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Left button initialization
     * @param context context of element
     * @param leftButtonNameResId the text resource of left button
     * @return TextView initialized in a proper way to reflect left button
     */
    public TextView leftButton(Context context, int leftButtonNameResId) {
        // The cast selects the String overload; the text is then set from the resource.
        TextView textView = leftButton(context, (String) null);
        textView.setText(leftButtonNameResId);
        return textView;
    }

    /**
     * Left button initialization
     * @param context context of element
     * @param text the string to be set as text for left button
     * @return TextView initialized in a proper way to reflect left button
     */
    public TextView leftButton(Context context, String text) {
        TextView leftButtonView = textElement(context, text);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Gravity.LEFT);
        leftButtonView.setLayoutParams(params);
        return leftButtonView;
    }

    /**
     * Filtered recipe count text view initialization
     * @param context context of element
     * @param text the string to be set as text for filter count element
     * @return TextView initialized in a proper way to reflect filtered
     * counter view
     */
    public TextView selectedFilterCount(Context context, String text) {
        TextView selectedFilterCount = textElement(context, text);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        // Margins are left, top, right, bottom. The same vertical dimension is used above and
        // below so the counter sits centred.
        params.setMargins(
                context.getResources().getDimensionPixelSize(R.dimen.toolbar_element_margin_horizontal),
                context.getResources().getDimensionPixelSize(R.dimen.toolbar_filter_counter_margin_vertical),
                context.getResources().getDimensionPixelSize(R.dimen.toolbar_filter_counter_margin_right),
                context.getResources().getDimensionPixelSize(R.dimen.toolbar_filter_counter_margin_vertical));
        selectedFilterCount.setLayoutParams(params);
        selectedFilterCount.setText(text);
        selectedFilterCount.setGravity(Gravity.CENTER);
        selectedFilterCount.setTextColor(ContextCompat.getColor(context, R.color.colorAnovaYellow));
        selectedFilterCount.setBackgroundResource(R.drawable.bg_filter_counter);
        // The single-argument setTextSize is in sp, so this is 13 sp against the 18 sp base.
        selectedFilterCount.setTextSize(13);
        return selectedFilterCount;
    }

    /**
     * Creates updateImageView image view for toolbar
     *
     * @param context context of element
     * @return ImageView with the sync icon placed on the right
     */
    public ImageView updateImageView(Context context) {
        ImageView iv = new ImageView(context);
        // The framework drawable is resolved by name at runtime, and getIdentifier returns 0 if
        // the name does not resolve.
        int resourceId = context.getResources().getIdentifier("@android:drawable/ic_popup_sync", null,
                context.getPackageName());
        Drawable d = ResourcesCompat.getDrawable(context.getResources(), resourceId, null);
        iv.setImageDrawable(d);
        // The fixed id lets callers find this view and tell its clicks apart from other toolbar
        // items.
        iv.setId(R.id.menu_item_update);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        iv.setLayoutParams(params);
        return iv;
    }

    /**
     * Right icon button initialization
     * @param context context of element
     * @param imgResId the image resource
     * @return ImageView initialized in a proper way to reflect right icon button
     */
    public ImageView rightIconElement(Context context, int imgResId) {
        ImageView iv = new ImageView(context);
        iv.setImageResource(imgResId);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END);
        iv.setLayoutParams(params);
        return iv;
    }

    /**
     * Creates text view with specific style for toolbar menu items(title, count, left button, right button)
     *
     * @param context context of element
     * @param text    to be set in TextView after creating
     * @return TextView initialized with style
     */
    private TextView textElement(Context context, String text) {
        TextView textElement = new TextView(context);
        // The resource-id overloads pass null here and set the text afterwards, so null simply
        // leaves the view empty.
        if (text != null) {
            textElement.setText(text);
        }
        textElement.setTypeface(mediumFont);
        textElement.setGravity(Gravity.CENTER_VERTICAL);
        textElement.setTextColor(ContextCompat.getColor(context, R.color.colorAnovaWhite));
        // The unit is given explicitly as sp, so the size scales with the user's font setting.
        textElement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return textElement;
    }
}
