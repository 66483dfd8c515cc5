/*
 * Shows an author's photo, display name and location, taking text sizes and photo size from the
 * AuthorView_ styleable attributes when the view comes from XML. Sizes are read in the
 * constructors and applied in afterViews, once AuthorView_ has found the child views and set
 * defaultPhotoHeight. bind then fills in the content from an Author.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.transformation.CircleImageTransformation;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.ImageURL;
import com.velvetro.aspects.annotations.ACustomFont;

public class AuthorView extends RelativeLayout {


    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView userName;
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView userLocation;
    /**
     * Fallback photo size in pixels, used when the XML gives no userPhotoSize.
     */
    protected int defaultPhotoHeight;
    protected ImageWithProgressView userPhoto;
    private float nameSize;
    private float locationSize;
    private int photoSize;

    public AuthorView(Context context) {
        super(context);
    }

    public AuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractValue(context, attrs);
    }

    public AuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractValue(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AuthorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        extractValue(context, attrs);
    }

    /**
     * Only constructors that receive attributes reach this. The defaults are 15 and 10 for the
     * text sizes and Integer.MIN_VALUE for the photo size, which marks it as not set.
     */
    private void extractValue(Context context, AttributeSet attrs){
        if (context != null && attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AuthorView_);
            nameSize = ta.getFloat(R.styleable.AuthorView__userNameSize, 15);
            locationSize = ta.getFloat(R.styleable.AuthorView__userLocationSize, 10);
            photoSize = ta.getDimensionPixelSize(R.styleable.AuthorView__userPhotoSize, Integer.MIN_VALUE);
            ta.recycle();
        }
    }

    protected void afterViews(){

        // setTextSize with a bare float takes scaled pixels, so the default name size of 15 gives
        // 15sp.
        userName.setTextSize(nameSize);
        userLocation.setTextSize(locationSize);


        // Example: with no userPhotoSize in XML, photoSize stays MIN_VALUE, and the photo becomes
        // a square with defaultPhotoHeight as both width and height.
        if (photoSize == Integer.MIN_VALUE) {
            photoSize = defaultPhotoHeight;
        }
        ViewGroup.LayoutParams authorPhotoParams = userPhoto.getLayoutParams();
        authorPhotoParams.width = photoSize;
        authorPhotoParams.height = photoSize;
        userPhoto.setLayoutParams(authorPhotoParams);
        // The default drawable and circle crop are set once here, so every later bind, including
        // one with no image URL, shows a round photo.
        userPhoto.setDefaultImageResId(R.drawable.default_recipe_profile);
        userPhoto.addTransformation(new CircleImageTransformation());
    }

    public void bind(Author author){

        // A null author returns without touching the views, so the previous author's content stays
        // on screen.
        if(author != null){

            // Name rule: first and last name are joined by a space, so "Ann" and "Lee" give "Ann
            // Lee". A first name alone keeps its trailing space ("Ann "). When both are empty, the
            // login is shown instead.
            StringBuilder authorName = new StringBuilder();
            if(!TextUtils.isEmpty(author.getFirstName())){
                authorName.append(author.getFirstName()).append(" ");
            }
            if(!TextUtils.isEmpty(author.getLastName())){
                authorName.append(author.getLastName());
            }
            if(TextUtils.isEmpty(authorName.toString())){
                authorName.append(author.getLogin());
            }
            userName.setText(authorName.toString());
            ImageURL imageURL = author.getImageURL();
            // Without an image URL, the default drawable set in afterViews is shown.
            if(imageURL != null){
                userPhoto.bind(imageURL.getImageSmall());
            }
            else{
                userPhoto.displayDefaultImage();
            }

            userLocation.setText(author.getLocation());
        }
    }
}
