/*
 * Carries what the user typed into the account forms between screens through a Parcel. The four
 * form fields are fixed at construction, while userId and marketingOpt start as null and false and
 * are set later. Parcel reads must mirror writeToParcel field for field.
 */
package com.quarilin.android.pojo.po;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Values of the sign-up/sign-in forms, kept across the account pages as a Parcelable.
 */
public class AccountFormData implements Parcelable {
    private final String email;
    private final String userName;
    private final String password;
    private final String rePassword;
    private String userId;
    private boolean marketingOpt;

    public AccountFormData(String email, String userName, String password, String rePassword) {
        this.email = email;
        this.userName = userName;
        this.password = password;
        this.rePassword = rePassword;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the four form strings, then userId, then
     * the opt-in byte. A new field must be added at the same spot in both.
     */
    protected AccountFormData(Parcel in) {
        email = in.readString();
        userName = in.readString();
        password = in.readString();
        rePassword = in.readString();
        userId = in.readString();
        // The opt-in travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        marketingOpt = in.readByte() != 0;
    }

    public static final Creator<AccountFormData> CREATOR = new Creator<AccountFormData>() {
        @Override
        public AccountFormData createFromParcel(Parcel in) {
            return new AccountFormData(in);
        }

        @Override
        public AccountFormData[] newArray(int size) {
            return new AccountFormData[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getRePassword() {
        return rePassword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isMarketingOpt() {
        return marketingOpt;
    }

    public void setMarketingOpt(boolean marketingOpt) {
        this.marketingOpt = marketingOpt;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(userName);
        dest.writeString(password);
        dest.writeString(rePassword);
        dest.writeString(userId);
        dest.writeByte((byte) (marketingOpt ? 1 : 0));
    }
}
