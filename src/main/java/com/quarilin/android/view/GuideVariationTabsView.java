/*
 * A three-tab bar for ingredients, directions and finishing that works as a single choice.
 * Clicking a tab checks it, unchecks the other two and reports the choice to an optional
 * TabActionListener. GuideVariationTabsView_ assigns the tabs and then calls afterViews, which
 * attaches the click handlers. Setting a listener immediately selects the ingredients tab, so
 * every new listener starts with an ingredientsSelected callback.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class GuideVariationTabsView extends LinearLayout {

    /**
     * Each annotation names a string resource; the tab writes go through FontsAspect in
     * GuideVariationTabsView_.
     */
    @ACustomFont(R.string.font_proxima_nova_medium)
    protected CheckedTextView tabIngredients;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected CheckedTextView tabDirections;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected CheckedTextView tabFinishing;


    /* tabs actions */

    public interface TabActionListener {

        /**
         * Each callback comes after the check states are updated, once per click, including a
         * click on the tab that is already checked.
         */
        void ingredientsSelected();

        void directionsSelected();

        void finishingSelected();

    }

    /**
     * Null until setActionListener is called. While null, clicks still switch the check states but
     * notify no one.
     */
    private TabActionListener actionListener;


    /* Constructors */

    public GuideVariationTabsView(Context context) {
        super(context);
    }

    public GuideVariationTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideVariationTabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuideVariationTabsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }



    /**
     * Calls ingredientsSelected, which uses the tab fields, so this needs the views bound first.
     * Passing null clears the listener and still resets the selection to ingredients.
     */
    public void setActionListener(TabActionListener actionListener) {
        this.actionListener = actionListener;
        ingredientsSelected();
    }


    /* Implementation */

    protected void afterViews() {
        // The handlers are attached here because the tab fields stay null until the subclass binds
        // them. Each tab routes to its own selection method.
        tabIngredients.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ingredientsSelected();
            }
        });
        tabDirections.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                directionsSelected();
            }
        });
        tabFinishing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishingSelected();
            }
        });
    }


    /* Actions */

    private void ingredientsSelected() {
        // The checked states change before the listener runs, so a listener that reads the tabs
        // sees the new selection.
        tabIngredients.setChecked(true);
        tabDirections.setChecked(false);
        tabFinishing.setChecked(false);
        if (actionListener != null) {
            actionListener.ingredientsSelected();
        }
    }

    private void directionsSelected() {
        tabDirections.setChecked(true);
        tabIngredients.setChecked(false);
        tabFinishing.setChecked(false);
        if (actionListener != null) {
            actionListener.directionsSelected();
        }
    }

    private void finishingSelected() {
        tabFinishing.setChecked(true);
        tabIngredients.setChecked(false);
        tabDirections.setChecked(false);
        if (actionListener != null) {
            actionListener.finishingSelected();
        }
    }

}
