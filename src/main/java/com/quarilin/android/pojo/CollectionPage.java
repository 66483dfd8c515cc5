/*
 * A collection page link that can be passed in a Parcel. It holds a Uri, a type, a title and an
 * id. It classifies the link by comparing the id, the type and the collection_id query value
 * against constants, and builds a copy of the URL tagged with fixed UTM query parameters.
 */
package com.quarilin.android.pojo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CollectionPage implements Parcelable {

    /**
     * RECIPES_ID is compared with the id field, GUIDE_ID with the URL's collection_id query value,
     * and TYPE_STORE with the type field.
     */
    public static final String RECIPES_ID = "5";
    public static final String GUIDE_ID = "6";
    public static final String TYPE_STORE = "store";
    private static final String PARAM_COLLECTION_ID = "collection_id";

    public static final String PARAMETER_KEY_UTM_SOURCE = "utm_source";
    public static final String PARAMETER_KEY_UTM_MEDIUM = "utm_medium";
    public static final String PARAMETER_KEY_UTM_CAMPAIGN = "utm_campaign";

    public static final String PARAMETER_VALUE_UTM_SOURCE = "anovaandroidapp";
    public static final String PARAMETER_VALUE_UTM_MEDIUM = "app";
    public static final String PARAMETER_VALUE_UTM_CAMPAIGN = "nanowebview";

    private final Uri dataUrl;
    private final String title;
    private final String type;
    private final String id;

    public CollectionPage(final Uri dataUrl, final String type, final String title, final String id) {
        this.dataUrl = dataUrl;
        this.type = type;
        this.title = title;
        this.id = id;
    }

    /**
     * The read order (Uri, type, title, id) must match writeToParcel exactly. Swapping two strings
     * would silently swap the fields.
     */
    protected CollectionPage(Parcel in) {
        dataUrl = in.readParcelable(Uri.class.getClassLoader());
        type = in.readString();
        title = in.readString();
        id = in.readString();
    }

    public static final Creator<CollectionPage> CREATOR = new Creator<CollectionPage>() {
        @Override
        public CollectionPage createFromParcel(Parcel in) {
            return new CollectionPage(in);
        }

        @Override
        public CollectionPage[] newArray(int size) {
            return new CollectionPage[size];
        }
    };

    /**
     * Takes the URL as a string and parses it. Argument order is the same as the constructor: type
     * comes before title.
     */
    public static CollectionPage create(String dataUrl, String type, String title, String id){
        return new CollectionPage(Uri.parse(dataUrl), type, title, id);
    }

    public String getTitle() {
        return title;
    }

    public Uri getDataUrl() {
        return dataUrl;
    }

    /**
     * Returns null when there is no URL. appendQueryParameter always adds to the URL, so a URL
     * that already has utm_source ends up with two. For example, "/page?a=1" becomes
     * "/page?a=1&utm_source=anovaandroidapp&utm_medium=app&utm_campaign=nanowebview".
     */
    public Uri getDataUrlWithUtmParams() {
        Uri targetUrl = null;
        if (dataUrl != null) {
            targetUrl = dataUrl.buildUpon()
                    .appendQueryParameter(PARAMETER_KEY_UTM_SOURCE, PARAMETER_VALUE_UTM_SOURCE)
                    .appendQueryParameter(PARAMETER_KEY_UTM_MEDIUM, PARAMETER_VALUE_UTM_MEDIUM)
                    .appendQueryParameter(PARAMETER_KEY_UTM_CAMPAIGN, PARAMETER_VALUE_UTM_CAMPAIGN)
                    .build();
        }
        return targetUrl;
    }

    /**
     * Needs a non-null dataUrl. True only when the query holds collection_id=6 as an exact string,
     * so "?collection_id=06" gives false.
     */
    public boolean isGuides() {
        return CollectionPage.GUIDE_ID.equals(dataUrl.getQueryParameter(PARAM_COLLECTION_ID));
    }

    public boolean isRecipesPage() {
        return CollectionPage.RECIPES_ID.equals(id);
    }

    public boolean isStoreLink(){
        return TYPE_STORE.equals(type);
    }

    /**
     * Like isGuides, this needs dataUrl to be non-null. It returns null when the key is absent.
     */
    public String getValue(String key){
        return dataUrl.getQueryParameter(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dataUrl, flags);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(id);
    }
}
