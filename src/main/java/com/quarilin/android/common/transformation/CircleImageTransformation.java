/*
 * Crops the source to its largest centred square, then paints that square through a clamped shader
 * as a filled circle on a new bitmap. Everything outside the circle stays transparent.
 */
package com.quarilin.android.common.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops the image to a centred circle.
 */
public class CircleImageTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 300x200 source, size is 200 and the square starts at x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // createBitmap can hand back the source itself when the crop covers all of it, so only a
        // different source is recycled here. squared is recycled after drawing.
        if (squared != source) {
            source.recycle();
        }

        // getConfig can return null, so ARGB_8888 serves as the fallback.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, size, config);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // With size 200, the circle is centred at 100,100 with radius 100.
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }

    // Equal by key, so ImageWithProgressView adds it once.
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleImageTransformation;
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
