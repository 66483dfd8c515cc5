// Stand-in for Amazon Cognito Sync (com.amazonaws.mobileconnectors.cognito, aws-android-sdk-cognito), which is
// not served: only the members this project calls. A dataset is a map of string keys to string values.
package com.amazonaws.mobileconnectors.cognito;

public interface Dataset {

    /** The value stored under key, or null when there is none. */
    String get(String key);

    void put(String key, String value);
}
