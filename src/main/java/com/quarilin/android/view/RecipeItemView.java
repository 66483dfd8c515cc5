/*
 * RelativeLayout for one recipe card. afterViews styles the card and routes clicks on the author
 * area and the recipe area to a caller-supplied ClickListener. bind fills in the name, rating,
 * image, author and the first variation's temperature from a Guide. The child-view fields are not
 * assigned in this class and must be set before afterViews or bind runs. The temperature unit
 * comes from getDeviceStatus, which builds a field-get join point for deviceStatus and takes the
 * value from FieldAccessorAspect instead of reading the field.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class RecipeItemView extends RelativeLayout {
    /**
     * Static descriptor of a read of deviceStatus, built once in the class initializer and reused
     * by every getDeviceStatus call.
     */
    private static JoinPoint.StaticPart deviceStatusGetPart = null;

    /**
     * Read only through getDeviceStatus, which returns whatever FieldAccessorAspect.onFieldGet
     * yields rather than the value stored here.
     */
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView recipeName;
    protected ImageWithProgressView recipeImage;
    protected RatingBar recipeRating;
    protected RecipeTemperatureView recipeTemperatureView;
    protected RelativeLayout recipeClickArea;
    protected AuthorView authorView;

    protected View simpleItem;

    /**
     * May be null. Every handler checks it at click time, so it can be set before or after
     * afterViews.
     */
    private ClickListener clickListener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpf = new Factory("RecipeItemView.java", RecipeItemView.class);
        deviceStatusGetPart = jpf.makeSJP("field-get", jpf.makeFieldSig("2", "deviceStatus", "com.quarilin.android.view.RecipeItemView", "java.lang.Object"), 80);
    }

    public RecipeItemView(Context context) {
        super(context);
    }

    // Resolves the annotated field from the FieldAccessorAspect caches instead of reading the field itself.
    private static final Object deviceStatusAroundAdvice(RecipeItemView view, RecipeItemView target,
            JoinPoint joinPoint, FieldAccessorAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint thisJoinPoint) {
        return aspectInstance.onFieldGet(null, thisJoinPoint);
    }

    public RecipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecipeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private static final Object getDeviceStatusField(RecipeItemView view, RecipeItemView target, JoinPoint joinPoint) {
        return target.deviceStatus;
    }

    private AnovaDeviceStatus getDeviceStatus() {
        // Builds a JoinPoint with this as both this and target and runs it through the around
        // advice. The result is cast to AnovaDeviceStatus, so the aspect must return that type or
        // null.
        JoinPoint joinPoint = Factory.makeJP(deviceStatusGetPart, this, this);
        return (AnovaDeviceStatus) deviceStatusAroundAdvice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null,
                joinPoint);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void afterViews() {
        setBackgroundResource(R.drawable.bg_white_with_gray_border);
        // Insets the children on every side by the pixel value Utils.dpiToPixels returns for 1.0F.
        int padding = Utils.dpiToPixels(1.0F);
        setPadding(padding, padding, padding, padding);
        setClickable(true);

        authorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onAuthorClicked();
                }
            }
        });

        recipeClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onRecipeClicked();
                }
            }
        });

        // One listener instance is shared by the author view and the click area. With no
        // ClickListener it returns false and leaves the long press unconsumed.
        OnLongClickListener longTabListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return clickListener != null && clickListener.onRecipeLongClick();
            }
        };

        authorView.setOnLongClickListener(longTabListener);
        recipeClickArea.setOnLongClickListener(longTabListener);

        recipeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void bind(RecipeResult recipeResult, boolean showAuthor) {
        // A null result binds nothing and leaves the previous content in place.
        if (recipeResult != null) {
            bind(recipeResult.getGuide(), showAuthor);
        }
    }

    public void bind(Guide guide, boolean showAuthor) {
        if (guide != null) {
            // When showAuthor is false, guide.getAuthor is never read, and both simpleItem and
            // authorView are removed from layout with GONE.
            if (showAuthor) {
                Author author = guide.getAuthor();
                authorView.bind(author);
            } else {
                simpleItem.setVisibility(GONE);
                authorView.setVisibility(GONE);
            }

            recipeRating.setRating(guide.getRating());
            recipeName.setText(guide.getTitle());

            ImageURL imageURL = guide.getImageURL();
            // Uses the medium-size URL when an ImageURL exists; otherwise it shows the image
            // view's default image.
            if (imageURL != null) {
                recipeImage.bind(imageURL.getImageMedium());
            } else {
                recipeImage.displayDefaultImage();
            }
            List<Variation> variationList = guide.getVariations();
            // Only the first variation is shown, and a null or empty list leaves the temperature
            // view as it was. This branch needs getDeviceStatus to return a non-null status.
            if ((variationList != null) && !variationList.isEmpty()) {
                recipeTemperatureView.bind(variationList.get(0), getDeviceStatus().getCurrentUnit());
            }
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
    }

    /**
     * Callbacks for the card. The return value of onRecipeLongClick becomes the long-click result,
     * so returning true consumes the press.
     */
    public interface ClickListener {
        public void onAuthorClicked();

        public boolean onRecipeLongClick();

        public void onRecipeClicked();
    }
}
