package com.quarilin.android.db.old;

import io.realm.ai;
import io.realm.ap;
import io.realm.o;
import io.realm.q;

public class AnovaRealmMigration implements ai {
    public static final int VERSION = 1;

    @Override
    public void migrate(o realm, long oldVersion, long newVersion) {
        ap schema = realm.l();

        // Step 0 to 1 adds the Collection schema; bumping oldVersion afterwards lets any later
        // step run on in the same call.
        if (oldVersion == 0) {

            schema.b("Collection").b("identifier", String.class, q.PRIMARY_KEY).b("title", String.class)
                    .b("subtitle", String.class).b("description", String.class).b("image", schema.a("ImageURL"))
                    .b("dataUrl", String.class).b("type", String.class).b("sortingWeight", int.class)
                    .b("updateTime", long.class);

            oldVersion++;
        }
    }

}
