/*
 * Stores account ids as a string set in UserPrefs under one key, with an empty set as the default.
 * save reads the set, adds the id and writes it back, so a duplicate id leaves the set unchanged.
 */
package com.quarilin.android.dao;

import android.content.Context;

import com.quarilin.android.common.UserPrefs;

import java.util.HashSet;
import java.util.Set;

public class AccountIdDao {

    private final Context context;

    public AccountIdDao(Context context) {
        this.context = context;
    }

    public boolean exist(String accountId) {
        Set<String> ids = UserPrefs.getStringSet(context, "identity_pool_ids", new HashSet<String>());
        return ids.contains(accountId);
    }

    public void save(String accountId) {
        Set<String> ids = UserPrefs.getStringSet(context, "identity_pool_ids", new HashSet<String>());
        ids.add(accountId);
        UserPrefs.putStringSet(context, "identity_pool_ids", ids);
    }

}
