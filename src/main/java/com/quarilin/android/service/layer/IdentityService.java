package com.quarilin.android.service.layer;

import com.quarilin.android.pojo.User;
import com.quarilin.android.pojo.identity.TokenValidationResult;

import rx.Observable;

/**
 * The signed-in user's identity token: saved, checked against the identity server, read back as a
 * User and deleted on sign-out.
 */
public interface IdentityService {
    Observable<User> validateAndSaveToken(String token);

    Observable<String> validateToken(String token);

    Observable<TokenValidationResult> validateSignedInToken(Boolean isFromMigration);

    Observable<User> loadUser();

    Observable<String> getToken();

    boolean isUserSignedIn();

    void deleteToken();
}
