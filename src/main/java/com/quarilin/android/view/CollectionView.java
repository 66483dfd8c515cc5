/*
 * Shows a collection card: a center-cropped cover image loaded through ImageWithProgressView, with
 * a title and subtitle. The view fields are filled in by CollectionView_ after its layout is
 * inflated, so bind only works on an instance that has gone through that inflation.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.ImageURL;
import com.velvetro.aspects.annotations.ACustomFont;

public class CollectionView extends RelativeLayout {

    /**
     * Assigned in CollectionView_.onViewChanged and null until the layout is inflated; the same
     * holds for title and subtitle.
     */
    protected ImageWithProgressView imageWithProgressView;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView title;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView subtitle;

    public CollectionView(Context context) {
        super(context);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CollectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null collection leaves every view untouched. A collection without an ImageURL passes null
     * to the image view instead of failing. The load listener is installed before the image bind
     * starts.
     */
    public void bind(Collection collection) {
        if (collection != null) {

            ImageURL coverUrl = collection.getImage();
            imageWithProgressView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // texts are revealed once the cover image has loaded
            imageWithProgressView.setImageLoadedListener(new Runnable() {
                @Override
                public void run() {
                    title.setVisibility(View.VISIBLE);
                    subtitle.setVisibility(View.VISIBLE);
                }
            });
            imageWithProgressView.bind(coverUrl != null ? coverUrl.getImage() : null);
            title.setText(collection.getTitle());
            subtitle.setText(collection.getSubtitle());
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
