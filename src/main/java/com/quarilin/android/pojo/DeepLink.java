/*
 * Wraps a Uri for reading its host and query values. create does not check for null, so getHost
 * and getValue throw NullPointerException on a null Uri.
 */
package com.quarilin.android.pojo;

import android.net.Uri;

public class DeepLink {

    private Uri uri;

    private DeepLink(final Uri uri) {
        this.uri = uri;
    }

    public static DeepLink create(Uri uri){
        return new DeepLink(uri);
    }

    public String getHost(){
        return uri.getHost();
    }

    /**
     * Returns null when the key is not in the query.
     */
    public String getValue(String key){
        return uri.getQueryParameter(key);
    }

    @Override
    public String toString() {
        return "DeepLink{" +
                "uri=" + uri +
                '}';
    }
}
