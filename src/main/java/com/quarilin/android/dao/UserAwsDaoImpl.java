/*
 * Stores the marketing opt-out flag and the local user id in user preferences through UserPrefs,
 * using the context passed to the constructor.
 */
package com.quarilin.android.dao;

import android.content.Context;

import com.quarilin.android.common.UserPrefs;

public class UserAwsDaoImpl implements UserAwsDao {

    private final Context context;

    public UserAwsDaoImpl(Context context) {
        this.context = context;
    }

    @Override
    public void updateMarketingOptValue(boolean isOptOut) {
        UserPrefs.putBoolean(context, "user_marketing_opt_out", isOptOut);
    }

    @Override
    public boolean getMarketingOptOutValue() {
        // Defaults to false, meaning not opted out, when nothing was saved.
        return UserPrefs.getBoolean(context, "user_marketing_opt_out", false);
    }

    @Override
    public boolean localUserIdExist() {
        // Both checks must hold: the key is present and its stored value is non-null.
        return UserPrefs.contains(context, "local_user_analytics_id") &&
                getLocalUserId() != null;
    }

    @Override
    public void saveLocalUserId(String cognitoUserId) {
        UserPrefs.putString(context, "local_user_analytics_id", cognitoUserId);
    }

    @Override
    public String getLocalUserId() {
        return UserPrefs.getString(context, "local_user_analytics_id", null);
    }
}
