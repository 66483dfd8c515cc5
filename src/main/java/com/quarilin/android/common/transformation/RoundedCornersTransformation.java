/*
 * Paints the whole source through a clamped shader into a rounded rectangle on a new transparent
 * ARGB_8888 bitmap of the same size, then recycles the source. key() includes both parameters, so
 * results are cached separately for each radius and margin pair.
 */
package com.quarilin.android.common.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Rounds the image corners with the given radius, inset by margin pixels on every side.
 */
public class RoundedCornersTransformation implements Transformation {
    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // For example, a 100x80 source with margin 4 gives the rectangle 4,4 to 96,76. The shader
        // has no offset, so the picture is cut at the edges rather than shrunk.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin),
                radius, radius, paint);
        // Picasso expects the source to be recycled when a different bitmap is returned.
        if (source != result) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // For radius 8 and margin 0 this gives "rounded(radius=8, margin=0)".
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }

    // Equal by key, so ImageWithProgressView adds one per radius and margin.
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && key().equals(((RoundedCornersTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
