/*
 * Stand-in for ArcProgressStackView (com.gigamole.library), which is not served: only the members
 * this project calls. Draws one ring per model, outermost first: a full track in the model's
 * background colour and, over it, an arc from 12 o'clock clockwise for the model's progress
 * (0-100). Model titles are not drawn. Model changes show after setModels or requestLayout.
 */
package com.gigamole.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class ArcProgressStackView extends View {

    private static final float STROKE_WIDTH_DP = 8f;
    private static final float SPACING_DP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ArrayList<Model> models = new ArrayList<>();

    public ArcProgressStackView(Context context) {
        this(context, null);
    }

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs and defStyleAttr are only passed to View, so XML styling of the ring has no effect
     * here, and every ring is drawn 8 dp wide with round caps. The library's view reads its own
     * apsv_ attributes (draw width, rounding, shadows, animation) from the layout.
     */
    public ArcProgressStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setModels(ArrayList<Model> models) {
        this.models = models != null ? models : new ArrayList<Model>();
        invalidate();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = STROKE_WIDTH_DP * density;
        float step = stroke + SPACING_DP * density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < models.size(); i++) {
            float radius = size / 2f - stroke / 2f - i * step;
            if (radius <= 0) {
                break;
            }
            Model model = models.get(i);
            bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(model.bgColor);
            canvas.drawArc(bounds, 0, 360, false, paint);
            paint.setColor(model.color);
            canvas.drawArc(bounds, -90, model.progress * 3.6f, false, paint);
        }
    }

    public static class Model {

        private float progress;
        private final int bgColor;
        private int color;

        public Model(String title, float progress, int bgColor, int color) {
            this.bgColor = bgColor;
            this.color = color;
            setProgress(progress);
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        /**
         * Clamped to 0-100.
         */
        public void setProgress(float progress) {
            this.progress = Math.max(0f, Math.min(100f, progress));
        }
    }
}
