/*
 * Exposes legacy Realm favorites to JavaScript as the "LegacyFavorites" module. shouldFetch
 * resolves true only while the migrated flag is unset and the legacy Realm file exists. fetch
 * returns the slugs, and migrationCompleted sets the flag, so later shouldFetch calls resolve
 * false.
 */
package com.quarilin.android.migratations

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class LegacyFavorites(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /**
     * Built on first use, so no preferences or Realm are touched until a bridge method runs.
     */
    private val realmDatabaseWrapper: LegacyFavoritesStore by lazy {
        LegacyFavoritesStore(reactApplicationContext.applicationContext)
    }

    @ReactMethod
    fun fetch(promise: Promise) {
        try {
            val favorites = Arguments.createArray()
            // Slugs arrive newest first, because the store sorts them by addedToFavorite
            // descending.
            realmDatabaseWrapper.favoriteSlugs.forEach {
                favorites.pushString(it)
            }

            promise.resolve(favorites)
        } catch (exception: Exception) {
            promise.reject(exception)
        }
    }

    @ReactMethod
    fun migrationCompleted(promise: Promise) {
        // Not wrapped in try, so an error while writing the flag propagates instead of rejecting
        // the promise.
        realmDatabaseWrapper.markFavoritesMigrated()
        promise.resolve(true)
    }

    @ReactMethod
    fun shouldFetch(promise: Promise) {
        if (realmDatabaseWrapper.isFavoritesMigrated) {
            promise.resolve(false)
            return
        }

        if (!realmDatabaseWrapper.hasLegacyRealmFile) {
            promise.resolve(false)
            return
        }

        promise.resolve(true)
    }

    override fun getName(): String = "LegacyFavorites"
}
