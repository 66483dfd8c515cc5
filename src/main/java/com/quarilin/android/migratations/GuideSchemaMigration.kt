/*
 * Migrates stored Guide objects up to Realm schema version 2 by dropping fields from the Guide
 * class. LegacyFavoritesStore passes this migration and schemaVersion to its Realm configuration,
 * and Realm calls migrate when a file's version is older.
 */
package com.quarilin.android.migratations

import io.realm.DynamicRealm
import io.realm.RealmMigration

open class GuideSchemaMigration : RealmMigration {

    companion object {
        /**
         * The version the Realm configuration targets; migrate changes the schema only when the
         * old version is exactly 1.
         */
        const val schemaVersion: Long = 2
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Remove obsolete Guide fields when migrating from schema version 1
        if (oldVersion == 1L) {
            schema.get("Guide")!!.apply {
                if (hasField("variations")) removeField("variations")
                if (hasField("imageURL")) removeField("imageURL")
                if (hasField("author")) removeField("author")
                if (hasField("category")) removeField("category")
                if (hasField("ingredients")) removeField("ingredients")
                if (hasField("directions")) removeField("directions")
                if (hasField("textAbout")) removeField("textAbout")
                if (hasField("htmlAbout")) removeField("htmlAbout")
                if (hasField("rating")) removeField("rating")
                if (hasField("ratingsCount")) removeField("ratingsCount")
                if (hasField("videoUrl")) removeField("videoUrl")
                if (hasField("servings")) removeField("servings")
                if (hasField("slug")) removeField("slug")
                if (hasField("type")) removeField("type")
                if (hasField("chosenVariationPosition")) removeField("chosenVariationPosition")
            }
        }
    }
}
