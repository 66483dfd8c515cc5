/*
 * Shows an image loaded with Picasso over a progress bar, and falls back to a default drawable
 * when there is no URL or a load fails. Each bind shows the progress bar and starts a load into
 * imageView with the registered transformations. The Picasso callback applies the optional scale
 * type on success and then, through onLoadImageFinished, hides the progress bar and runs the
 * optional loaded listener. imageView and progressBar must be assigned before any load starts.
 * Settings such as transformations or the scale type affect only loads started after they are set.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.quarilin.android.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class ImageWithProgressView extends RelativeLayout {

    protected ImageView imageView;

    protected ProgressBar progressBar;

    /**
     * Used by displayDefaultImage and as Picasso's error image in bind(String);
     * setDefaultImageResId can replace it.
     */
    private int defaultImageResId = R.drawable.default_recipe_main_image;
    /**
     * While null, the ImageView keeps its own scale type. Otherwise the value is applied after
     * each successful load.
     */
    private ImageView.ScaleType scaleType;

    /**
     * Run whenever a load ends, on success or failure, after the progress bar is hidden.
     */
    private Runnable imageLoadedListener;
    /**
     * Passed to every request; addTransformation keeps it free of duplicates.
     */
    private final List<Transformation> transformations = new ArrayList<>();


    public ImageWithProgressView(Context context) {
        super(context);
    }

    public ImageWithProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageWithProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageWithProgressView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    public int getDefaultImageResId() {
        return defaultImageResId;
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setImageLoadedListener(Runnable imageLoadedListener) {
        this.imageLoadedListener = imageLoadedListener;
    }

    public void addTransformation(Transformation transformation) {
        // contains compares with equals, so a transformation equal to one already in the list is
        // ignored rather than applied twice.
        if (!transformations.contains(transformation)) {
            transformations.add(transformation);
        }
    }


    /**
     * Unlike the bind methods, this does not show the progress bar itself, but it still hides the
     * bar and runs the listener when the load ends.
     */
    public void displayDefaultImage() {
        RequestCreator imageRequest = Picasso
                .with(getContext())
                .load(getDefaultImageResId())
                .transform(transformations);
        // Before layout the width is 0 and the drawable loads unscaled. Once laid out, a height of
        // 0 lets Picasso keep the aspect ratio: a view 720 px wide loads the drawable 720 px wide.
        if (getWidth() > 0) {
            imageRequest = imageRequest.resize(getWidth(), 0);
        }
        imageRequest.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                updateScaleType();
                onLoadImageFinished();
            }

            @Override
            public void onError() {
                onLoadImageFinished();
            }
        });
    }

    public void bind(String url) {
        progressBar.setVisibility(VISIBLE);
        // An empty or null URL skips the remote load and goes straight to the default image.
        if (TextUtils.isEmpty(url)) {
            displayDefaultImage();
        } else {
            Picasso
                    .with(getContext())
                    .load(url)
                    .transform(transformations)
                    .error(getDefaultImageResId())
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            updateScaleType();
                            onLoadImageFinished();
                        }

                        @Override
                        public void onError() {
                            // On failure Picasso shows the error drawable set above, so only the
                            // progress bar and listener are handled here.
                            onLoadImageFinished();
                        }
                    });
        }
    }

    public void bind(int resId) {
        progressBar.setVisibility(VISIBLE);
        Picasso
                .with(getContext())
                .load(resId)
                .transform(transformations)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        updateScaleType();
                        onLoadImageFinished();
                    }

                    @Override
                    public void onError() {
                        // A failed resource load starts a second load of the default image, and
                        // the listener runs when that one ends.
                        displayDefaultImage();
                    }
                });
    }

    /**
     * Loads at exactly resizeWidth by resizeHeight. Unlike bind(String), a failure starts a
     * separate load of the default image instead of relying on an error drawable.
     */
    public void bind(String url, int resizeWidth, int resizeHeight) {
        progressBar.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(url)) {
            displayDefaultImage();
        } else {
            Picasso
                    .with(getContext())
                    .load(url)
                    .transform(transformations)
                    .resize(resizeWidth, resizeHeight)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            updateScaleType();
                            onLoadImageFinished();
                        }

                        @Override
                        public void onError() {
                            displayDefaultImage();
                        }
                    });
        }
    }

    private void updateScaleType() {
        // Skipped while no scale type has been set.
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
    }

    private void onLoadImageFinished() {
        progressBar.setVisibility(GONE);
        if (imageLoadedListener != null) {
            imageLoadedListener.run();
        }
    }

}
