/*
 * Realm model of a stored favorite; only its slug is exposed, and addedToFavorite orders queries.
 */
package com.quarilin.android.migratations

import io.realm.RealmObject

open class LegacyFavoriteEntry : RealmObject() {
    private var slug: String? = null
    private var addedToFavorite: Long? = null

    fun getFavoriteSlug(): String? {
        return slug
    }
}
