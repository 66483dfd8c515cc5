/*
 * Holds a user's profile in plain fields set once by one of two constructors, and answers the User
 * interface from them. The only derived values are the joined full name and a sign-in suffix for
 * the facebook authorization type.
 */
package com.quarilin.android.pojo;

import com.quarilin.android.common.Utils;

import java.util.Locale;

public class IdentityPoolUser implements User {

    private static final String PREFIX_DEFAULT = "";
    private static final String DISPLAY_NAME_PREFIX_TEMPLATE = " (via %s)";

    private String email;
    private String firstName;
    private String secondName;
    private AuthorizationType authorizationType;
    private String displayName;

    public IdentityPoolUser(String email,
                            String firstName, String secondName,
                            AuthorizationType authorizationType, String displayName) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.email = email;
        this.authorizationType = authorizationType;
        this.displayName = displayName;
    }

    /**
     * Leaves firstName and secondName null, so for users built here getName returns displayName.
     */
    public IdentityPoolUser(String email, AuthorizationType authorizationType, String displayName) {
        this.email = email;
        this.authorizationType = authorizationType;
        this.displayName = displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    /**
     * The Cognito alias (the email), so null for a Facebook user who shares no email.
     */
    @Override
    public String getUserId() {
        return email;
    }

    /**
     * The session token is kept by AccountService, not by this user.
     */
    @Override
    public String getAuthToken() {
        return null;
    }

    /**
     * First and last name when known, otherwise the display name.
     */
    @Override
    public String getName() {
        if (firstName == null) {
            return displayName;
        }
        // Example: firstName "Ann" with secondName "Lee" gives "Ann Lee", and with secondName null
        // gives just "Ann".
        return secondName == null ? firstName : firstName + " " + secondName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return secondName;
    }

    @Override
    public AuthorizationType getAuthorizationType() {
        return authorizationType;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getDisplayNamePostfix() {
        // For the facebook type, the constant's name is lower-cased and passed through
        // Utils.capitalizeFirstLetter into the " (via %s)" template. Any other type gives
        // PREFIX_DEFAULT, and so does a null type, because equals(null) is false.
        return AuthorizationType.facebook.equals(getAuthorizationType())
                ? String.format(Locale.getDefault(), DISPLAY_NAME_PREFIX_TEMPLATE,
                Utils.capitalizeFirstLetter(AuthorizationType.facebook.toString().toLowerCase()))
                : PREFIX_DEFAULT;
    }

}
