/*
 * Immutable signed-in user built from email, name, sign-in type, auth token and id, exposed
 * through the User interface. Identity rests on the auth token alone: equals and hashCode use only
 * it, so two instances with different emails but the same token compare equal.
 */
package com.quarilin.android.pojo.identity;

import android.text.TextUtils;

import com.quarilin.android.pojo.User;

public class AnovaUser implements User {

    private final String email;
    private final String name;
    private final AuthorizationType type;

    private final String AuthToken;
    private final String id;

    public AnovaUser(final String email,
                     final String name,
                     final AuthorizationType type,
                     final String token,
                     final String id) {
        this.email = email;
        this.name = name;
        this.type = type;
        this.AuthToken = token;
        this.id = id;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public AuthorizationType getAuthorizationType() {
        return type;
    }

    @Override
    public String getDisplayName() {
        // Email wins when present; TextUtils.isEmpty treats null and "" alike, so either one falls
        // back to the name.
        return TextUtils.isEmpty(email) ? name : email;
    }

    @Override
    public String getDisplayNamePostfix() {
        // Password sign-in yields an empty suffix; any other type appends " via " followed by the
        // constant's toString.
        final boolean typeIsPassword = type == AuthorizationType.password;
        if (typeIsPassword) {
            return "";
        }
        return " via " + type.toString();
    }

    @Override
    public String getAuthToken() {
        return AuthToken;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnovaUser && this.AuthToken.equals(((AnovaUser) o).AuthToken);
    }

    @Override
    public int hashCode() {
        return AuthToken.hashCode();
    }

    @Override
    public String getUserId() {
        return id;
    }
}
