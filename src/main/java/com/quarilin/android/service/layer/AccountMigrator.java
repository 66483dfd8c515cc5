package com.quarilin.android.service.layer;

import android.content.SharedPreferences;

import com.velvetro.common.Logger;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Moves users of the older account version (Cognito/Facebook sign-in, kept in the same default
 * preferences) to the identity-token sign-in, once. migrate() emits true when such a sign-in was
 * found and cleared, so the token check can ask the user to sign in again.
 */
public class AccountMigrator {
    private static final String TAG = AccountMigrator.class.getSimpleName();
    private static final String KEY_MIGRATED = "account_migration_done";
    private static final String KEY_OLD_SIGNED_IN = "account_user_signed_in";
    private static final String KEY_OLD_IDENTITY_POOL_IDS = "identity_pool_ids";
    private static final String KEY_AUTH_TOKEN = "authToken";

    private final SharedPreferences sharedPreferences;

    public AccountMigrator(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public Observable<Boolean> migrate() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (sharedPreferences.getBoolean(KEY_MIGRATED, false)) {
                    return false;
                }
                // Signed in under the older version: the flag is set but there is no identity token.
                boolean oldSignIn = sharedPreferences.getBoolean(KEY_OLD_SIGNED_IN, false)
                        && !sharedPreferences.contains(KEY_AUTH_TOKEN);
                SharedPreferences.Editor editor = sharedPreferences.edit().putBoolean(KEY_MIGRATED, true);
                if (oldSignIn) {
                    editor.putBoolean(KEY_OLD_SIGNED_IN, false).remove(KEY_OLD_IDENTITY_POOL_IDS);
                }
                editor.apply();
                Logger.d(TAG, "Account migrated, old sign-in found: " + oldSignIn);
                return oldSignIn;
            }
        });
    }
}
