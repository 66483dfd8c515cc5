/*
 * Contract for loading the latest AccountFormData and saving new form data.
 */
package com.quarilin.android.dao;

import com.quarilin.android.pojo.po.AccountFormData;

public interface AccountFormDataDao {

    AccountFormData getLastAccountFormData();

    void save(AccountFormData formData);

}
