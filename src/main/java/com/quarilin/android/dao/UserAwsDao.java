/*
 * Declares storage for a marketing opt-out flag and a local user id.
 */
package com.quarilin.android.dao;

public interface UserAwsDao {

    void updateMarketingOptValue(boolean isOptOut);

    boolean getMarketingOptOutValue();

    boolean localUserIdExist();

    void saveLocalUserId(String cognitoUserId);

    String getLocalUserId();
}
