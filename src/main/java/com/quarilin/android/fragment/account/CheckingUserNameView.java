/*
 * Lists the screen calls a presenter drives: three error messages and opening the terms of service
 * with form data.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.fragment.guides.BaseProgressView;
import com.quarilin.android.pojo.po.AccountFormData;

public interface CheckingUserNameView extends BaseProgressView {

    void showCommonError();

    void showAccountExistError();

    void showEmailExistError();

    void showTermsOfService(AccountFormData accountFormData);

}
