/*
 * Seeds a Realm with one Guide and four LegacyFavoriteEntry rows, then calls the LegacyFavorites
 * module's shouldFetch, fetch and migrationCompleted, in that order. shouldFetch must be false
 * before Realm is set up and true once the file exists. fetch keeps only slugs that are non-empty
 * and have an added time, newest first. After migrationCompleted, shouldFetch is false again. The
 * entry and set helpers fill the entries' fields by reflection.
 */
package com.quarilin.android.migratations;

import static com.quarilin.android.ReactShellExample.call;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.facebook.react.bridge.ReadableArray;
import com.quarilin.android.MainApplication;
import com.quarilin.android.ReactShellExample;
import com.quarilin.android.db.old.AnovaRealmMigration;
import com.quarilin.android.pojo.merge.Guide;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * M6: the favourites the native app left in its Realm (schema 1) reach JavaScript once, newest
 * first; the Realm stand-in keeps them in memory, so the test also lays down the file Realm would
 * have written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@LazyApplication(LazyLoad.ON)
public class LegacyFavoritesTest {

    @Test
    public void theNativeAppsFavouritesAreFetchedOnceNewestFirst() throws Exception {
        ReactShellExample.start(new Intent());
        // Nothing has been laid down yet, so there is nothing to migrate and shouldFetch answers
        // false.
        assertEquals(false, call("LegacyFavorites", "shouldFetch").getValue());

        Realm.init(RuntimeEnvironment.getApplication());
        // The default configuration set here is the one whose getPath() names the file created
        // below and deleted in the finally block.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(AnovaRealmMigration.VERSION).migration(new AnovaRealmMigration()).build());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Guide guide = new Guide();
            guide.setIdentifier("guide-1");
            guide.setSlug("old-steak");
            guide.setAddedToFavorite(1000L);
            r.copyToRealmOrUpdate(guide);
            // Traced result: new-eggs (3000) and old-steak (1000) are kept, newest first; the
            // empty slug at 2000 and the entry with a null time are dropped, giving [new-eggs,
            // old-steak].
            r.copyToRealm(entry("old-steak", 1000L));
            r.copyToRealm(entry("new-eggs", 3000L));
            r.copyToRealm(entry("", 2000L));
            r.copyToRealm(entry("not-a-favourite", null));
        });
        realm.close();
        File file = new File(Realm.getDefaultConfiguration().getPath());
        // mkdirs comes first because createNewFile throws an IOException when the parent directory
        // does not exist.
        file.getParentFile().mkdirs();
        file.createNewFile();
        try {
            assertEquals(true, call("LegacyFavorites", "shouldFetch").getValue());
            ReadableArray slugs = (ReadableArray) call("LegacyFavorites", "fetch").getValue();
            assertEquals(Arrays.asList("new-eggs", "old-steak"), slugs.toArrayList());
            assertEquals(true, call("LegacyFavorites", "migrationCompleted").getValue());
            // The file still exists at this point, so shouldFetch turning false comes from
            // migrationCompleted and not from the file being gone.
            assertEquals(false, call("LegacyFavorites", "shouldFetch").getValue());
        } finally {
            // The stand-in's stores outlive the test: drop this one, now migrated, for other tests.
            Realm.deleteRealm(Realm.getDefaultConfiguration());
            // The file is removed too, so a later test finds shouldFetch false, as this one did at
            // its start.
            file.delete();
        }
    }

    /**
     * Fills a new entry by reflection; slug and addedToFavorite are found by field name, so
     * renaming those fields fails only at run time, with an IllegalStateException.
     */
    private static LegacyFavoriteEntry entry(String slug, Long addedToFavorite) {
        LegacyFavoriteEntry entry = new LegacyFavoriteEntry();
        set(entry, "slug", slug);
        set(entry, "addedToFavorite", addedToFavorite);
        return entry;
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses; a missing field
     * or a refused access is rethrown as an IllegalStateException.
     */
    private static void set(Object object, String name, Object value) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
