/*
 * Reads favorite slugs from the app's default Realm file and records in default shared preferences
 * whether they were migrated. Each resource is opened lazily on first access. Reading
 * favoriteSlugs opens Realm with GuideSchemaMigration, which can change the file's schema.
 * hasLegacyRealmFile only looks at the configured path.
 */
package com.quarilin.android.migratations

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort

import java.io.File

class LegacyFavoritesStore(private val context: Context) {
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    /**
     * The default configuration is set before getDefaultInstance so the instance opens with the
     * current schema version and migration.
     */
    private val realm: Realm by lazy {
        Realm.init(context)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(GuideSchemaMigration.schemaVersion)
                .migration(GuideSchemaMigration())
                .build()
        )
        Realm.getDefaultInstance()
    }
    /**
     * Used only to find the file path; reading it does not open the Realm.
     */
    private val realmConfiguration: RealmConfiguration? by lazy {
        Realm.init(context)
        Realm.getDefaultConfiguration()
    }

    val favoriteSlugs: List<String>
        get() {
            val legacyFavorites = realm
                .where(LegacyFavoriteEntry::class.java)
                .isNotNull("addedToFavorite")
                .sort("addedToFavorite", Sort.DESCENDING)
                .findAll()

            // Entries with null or empty slugs are dropped, so the list can be shorter than the
            // query result; the remaining slugs keep descending addedToFavorite order.
            return legacyFavorites.toList()
                .filter { !it.getFavoriteSlug().isNullOrEmpty() }
                .map { it.getFavoriteSlug()!! }
        }

    val isFavoritesMigrated: Boolean
        get() = sharedPreferences.getBoolean(FAVORITES_MIGRATED_KEY, false)

    val hasLegacyRealmFile: Boolean
        get() {
            if (realmConfiguration == null) {
                return false
            }

            val path = realmConfiguration!!.path
            if (path.isNullOrEmpty()) {
                return false
            }

            return File(path).exists()
        }

    fun markFavoritesMigrated() {
        sharedPreferences.edit().putBoolean(FAVORITES_MIGRATED_KEY, true).apply()
    }

    companion object {
        private const val FAVORITES_MIGRATED_KEY = "Favorites_Migrated"
    }
}
