/*
 * Signs the user in and keeps them signed in with one stored identity token. validateToken is the
 * single path to the server: it exchanges a token for a fresh one and overwrites the stored token
 * before emitting it. As a result, validateAndSaveToken and validateSignedInToken both leave the
 * latest token saved. loadUser, getToken and isUserSignedIn only read the stored token, and the
 * user they yield is decoded from its claims rather than fetched. deleteToken clears both the
 * token and the analytics identity.
 */
package com.quarilin.android.service.layer;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.auth0.android.jwt.JWT;
import com.quarilin.android.analytic.IdentityTracker;
import com.quarilin.android.net.IdentityApi;
import com.quarilin.android.net.UserAwsApi;
import com.quarilin.android.pojo.User;
import com.quarilin.android.pojo.aws.UserAws;
import com.quarilin.android.pojo.identity.AnovaUser;
import com.quarilin.android.pojo.identity.AuthenticateResponse;
import com.quarilin.android.pojo.identity.TokenValidationResult;
import com.velvetro.common.Logger;

import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Keeps the identity token under "authToken" in the given preferences (the key the React Native
 * successor migrates). The identity server exchanges a token for a fresh one; the user is read from
 * the token's claims.
 */
public class IdentityServiceImpl implements IdentityService {
    private static final String TAG = IdentityServiceImpl.class.getSimpleName();
    /**
     * Same key AccountMigrator checks to tell an identity-token sign-in from an older one, so
     * renaming it here breaks that check.
     */
    private static final String KEY_AUTH_TOKEN = "authToken";

    private final SharedPreferences sharedPreferences;
    private final IdentityApi identityApi;
    private final UserAwsApi userAwsApi;
    private final IdentityTracker identityTracker;

    public IdentityServiceImpl(SharedPreferences sharedPreferences, IdentityApi identityApi,
                               UserAwsApi userAwsApi, IdentityTracker identityTracker) {
        this.sharedPreferences = sharedPreferences;
        this.identityApi = identityApi;
        this.userAwsApi = userAwsApi;
        this.identityTracker = identityTracker;
    }

    /**
     * Validates the token from the login page, stores the token the server returns, identifies the
     * user to analytics and registers the user record (its failure does not fail the sign-in).
     */
    @Override
    public Observable<User> validateAndSaveToken(String token) {
        // Order matters: the token is saved inside validateToken before the user is built, so a
        // failed registration still leaves the user signed in.
        return validateToken(token)
                .map(new Func1<String, User>() {
                    @Override
                    public User call(String validToken) {
                        return userFromToken(validToken);
                    }
                })
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Runs once per sign-in, before registration, so analytics knows the user
                        // even if registration fails.
                        identityTracker.identify(user);
                    }
                })
                .flatMap(new Func1<User, Observable<User>>() {
                    @Override
                    public Observable<User> call(final User user) {
                        // The user here was decoded from the fresh token the server returned, not
                        // from the token passed in.
                        return userAwsApi.registerUser(authorization(user.getAuthToken()),
                                new UserAws(user.getUserId(), user.getEmail(), user.getName()))
                                .map(new Func1<Response<ResponseBody>, User>() {
                                    @Override
                                    public User call(Response<ResponseBody> response) {
                                        Logger.d(TAG, "User registration code: " + response.code());
                                        return user;
                                    }
                                })
                                .onErrorReturn(new Func1<Throwable, User>() {
                                    @Override
                                    public User call(Throwable throwable) {
                                        Logger.e(TAG, "User registration failed", throwable);
                                        return user;
                                    }
                                });
                    }
                });
    }

    /**
     * Emits the token the identity server returns for this one and saves it; fails when the server
     * rejects the token.
     */
    @Override
    public Observable<String> validateToken(String token) {
        return identityApi.authenticate(authorization(token))
                .map(new Func1<AuthenticateResponse, String>() {
                    @Override
                    public String call(AuthenticateResponse response) {
                        // Throwing inside map turns a missing or empty token into onError for the
                        // subscriber, and nothing is saved in that case.
                        if (response == null || TextUtils.isEmpty(response.jwt)) {
                            throw new IllegalStateException("Identity server returned no token");
                        }
                        // Saved before emitting, so any code reacting to the emission already
                        // finds the new token in preferences.
                        saveToken(response.jwt);
                        return response.jwt;
                    }
                });
    }

    /**
     * No token gives NotSignedIn, or Error(true) when an account of the older version was just
     * migrated. A token the server rejects (401/403) is deleted and gives Error(false); a token that
     * can't be checked (no network, server fault) stays and counts as Success.
     */
    @Override
    public Observable<TokenValidationResult> validateSignedInToken(final Boolean isFromMigration) {
        final String token = readToken();
        if (TextUtils.isEmpty(token)) {
            // Boolean.TRUE.equals treats a null flag as false, which gives NotSignedIn.
            return Observable.<TokenValidationResult>just(Boolean.TRUE.equals(isFromMigration)
                    ? new TokenValidationResult.Error(true)
                    : new TokenValidationResult.NotSignedIn());
        }
        return validateToken(token)
                .map(new Func1<String, TokenValidationResult>() {
                    @Override
                    public TokenValidationResult call(String validToken) {
                        return new TokenValidationResult.Success(validToken);
                    }
                })
                .onErrorReturn(new Func1<Throwable, TokenValidationResult>() {
                    @Override
                    public TokenValidationResult call(Throwable throwable) {
                        Logger.e(TAG, "Token validation failed", throwable);
                        // Only HTTP errors carry a status; anything else maps to 0. A network
                        // IOException gives 0, a 500 gives 500, and an empty token from the server
                        // gives 0, so each of these returns Success with the old stored token.
                        // Only 401 or 403 deletes it.
                        int code = throwable instanceof HttpException ? ((HttpException) throwable).code() : 0;
                        if (code != 401 && code != 403) {
                            // This Success carries the token read before the call, not a fresh
                            // one.
                            return new TokenValidationResult.Success(token);
                        }
                        deleteToken();
                        return new TokenValidationResult.Error(false);
                    }
                });
    }

    @Override
    public Observable<User> loadUser() {
        return getToken().map(new Func1<String, User>() {
            @Override
            public User call(String token) {
                return userFromToken(token);
            }
        });
    }

    @Override
    public Observable<String> getToken() {
        // fromCallable defers the read until subscription, so each subscriber sees the token
        // stored at that moment. A missing or empty token becomes onError.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                String token = readToken();
                if (TextUtils.isEmpty(token)) {
                    throw new IllegalStateException("User is not signed in");
                }
                return token;
            }
        });
    }

    @Override
    public boolean isUserSignedIn() {
        // An empty string counts as signed out, the same as a missing key.
        return !TextUtils.isEmpty(readToken());
    }

    @Override
    public void deleteToken() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isUserSignedIn sees false right after this call.
        sharedPreferences.edit().remove(KEY_AUTH_TOKEN).apply();
        identityTracker.resetIdentity();
    }

    private String readToken() {
        return sharedPreferences.getString(KEY_AUTH_TOKEN, null);
    }

    private void saveToken(String token) {
        sharedPreferences.edit().putString(KEY_AUTH_TOKEN, token).apply();
    }

    private static String authorization(String token) {
        return "Bearer " + token;
    }

    /**
     * The claims SessionService reads; an unknown sign-in provider is taken as a password login.
     */
    private static User userFromToken(String token) {
        JWT jwt = new JWT(token);
        // Used when the claim is missing or names no enum constant. valueOf is case-sensitive, so
        // a provider value that differs only in case also falls back to password.
        User.AuthorizationType type = User.AuthorizationType.password;
        String provider = jwt.getClaim("last_used_sign_in_provider").asString();
        if (provider != null) {
            try {
                type = User.AuthorizationType.valueOf(provider);
            } catch (IllegalArgumentException e) {
                Logger.w(TAG, "Unknown sign-in provider: " + provider);
            }
        }
        // asString returns null for absent claims, so email, name or id may be null. The raw token
        // is passed along with the claims.
        return new AnovaUser(jwt.getClaim("email").asString(), jwt.getClaim("name").asString(),
                type, token, jwt.getClaim("id").asString());
    }
}
