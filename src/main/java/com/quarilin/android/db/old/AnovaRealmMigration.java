/*
 * Upgrades a Realm schema from version 0 by adding a Collection object type keyed by identifier,
 * whose image field links to the existing ImageURL type.
 */
package com.quarilin.android.db.old;

import io.realm.RealmMigration;
import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;

public class AnovaRealmMigration implements RealmMigration {
    public static final int VERSION = 1;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // The Collection type is created only when migrating from version 0; a migration starting
        // at version 1 or later changes nothing.
        if (oldVersion == 0) {

            schema.create("Collection").addField("identifier", String.class, FieldAttribute.PRIMARY_KEY).addField("title", String.class)
                    .addField("subtitle", String.class).addField("description", String.class).addRealmObjectField("image", schema.get("ImageURL"))
                    .addField("dataUrl", String.class).addField("type", String.class).addField("sortingWeight", int.class)
                    .addField("updateTime", long.class);

            oldVersion++;
        }
    }

}
