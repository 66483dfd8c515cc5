/*
 * Header bar for cooking status: a title, an expand icon, start and stop buttons that swap places,
 * and a progress bar that stands in for the button row while busy. Clicks on the icon, the two
 * buttons and a click interceptor view are forwarded to a single ClickListener. The host drives
 * the visual state through the show, hide and color methods. The view fields are assigned by
 * CookingStatusHeaderView_, which then calls afterViews.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class CookingStatusHeaderView extends RelativeLayout {

    protected ImageView panelAction;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView cookingStatusTitle;

    protected ImageButton startCook;

    protected ImageButton stopCook;

    protected ProgressBar progressBar;

    protected View buttonHolder;

    /**
     * Optional; while it is null, every click handled here is dropped.
     */
    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public CookingStatusHeaderView(Context context) {
        super(context);
    }

    public CookingStatusHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CookingStatusHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CookingStatusHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Needs every view field to be set, so it runs only after CookingStatusHeaderView_ has looked
     * them up. The handlers read the listener field at click time, so setListener can be called
     * before or after this.
     */
    protected void afterViews() {
        panelAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExpandClicked();
                }
            }
        });
        startCook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStartClicked();
                }
            }
        });
        stopCook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onStopClicked();
                }
            }
        });
        // TextView marquee scrolling only runs while the view is selected or focused. Keeping the
        // title selected lets a marquee-ellipsized title scroll.
        cookingStatusTitle.setSelected(true);
    }

    protected void onInterceptorViewClicked(){
        if (listener != null) {
            listener.onExpandClicked();
        }
    }

    public void showStartCookerButton() {
        startCook.setVisibility(VISIBLE);
        startCook.setClickable(true);
        startCook.setAlpha(1.0f);
        stopCook.setVisibility(GONE);
    }

    /**
     * Dims the start button to 60% alpha and stops it taking clicks. The start click handler does
     * not call this, so the host has to, and showStartCookerButton undoes it. onStopClicked does
     * the same for the stop button.
     */
    public void onStartClicked() {
        startCook.setClickable(false);
        startCook.setAlpha(0.6f);
    }

    public void showStopCookerButton() {
        stopCook.setVisibility(VISIBLE);
        stopCook.setClickable(true);
        stopCook.setAlpha(1.0f);
        startCook.setVisibility(GONE);
    }

    public void onStopClicked() {
        stopCook.setClickable(false);
        stopCook.setAlpha(0.6f);
    }

    public void setCookingStatusTitle(String title) {
        cookingStatusTitle.setText(title);
    }

    /**
     * INVISIBLE keeps the button row's layout space while the progress bar shows. hideProgress
     * does not bring the row back; showCookButtons must be called for that.
     */
    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
        buttonHolder.setVisibility(View.INVISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(GONE);
    }

    public void showCookButtons() {
        buttonHolder.setVisibility(VISIBLE);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     * changePanelActionColor and changeTitleColor take ids the same way.
     */
    public void setBackground(int color) {
        setBackgroundColor(getResources().getColor(color));
    }

    public void changePanelActionColor(int color) {
        // MULTIPLY tints the icon: white pixels take the given color and transparent pixels stay
        // transparent.
        panelAction.setColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
    }

    public void changeTitleColor(int color) {
        cookingStatusTitle.setTextColor(getResources().getColor(color));
    }

    public interface ClickListener {
        void onExpandClicked();

        void onStartClicked();

        void onStopClicked();
    }
}
