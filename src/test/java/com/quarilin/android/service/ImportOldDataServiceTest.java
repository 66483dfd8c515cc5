/*
 * Lays down the old favourites database, with one recipe id inserted twice, then fires the
 * session-start broadcast and expects a CHECK_DATA command for ImportOldDataService_. The test
 * then runs the service itself on that intent and waits for data_was_imported. Each id must then
 * appear among the Realm guides that have addedToFavorite set, and the old database file must be
 * gone.
 */
package com.quarilin.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.quarilin.android.MainScreen;
import com.quarilin.android.StandIns;
import com.quarilin.android.pojo.merge.Guide;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

import io.realm.Realm;

/** E3: the favourites of the oldest app's SQLite anova.db become favourites at the first start. */
@RunWith(RobolectricTestRunner.class)
public class ImportOldDataServiceTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void oldFavouritesAreImportedAtTheFirstStart() {
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("anova.db", 0, null);
        old.execSQL("CREATE TABLE favorite_recipes (_id INTEGER PRIMARY KEY AUTOINCREMENT, id_recipe TEXT)");
        for (String id : new String[]{"1001", "1002", "1001"}) {
            ContentValues row = new ContentValues();
            row.put("id_recipe", id);
            old.insert("favorite_recipes", null, row);
        }
        old.setVersion(6);
        old.close();

        // The first screen of the run starts the session, which the aspects announce with this broadcast.
        MainScreen.clearRealm();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.velvetro.aspects.ACTION_SESSION_STARTED"));
        MainScreen.idle();
        // sentCommand gives back the intent sent to start the service; the service is then built
        // and started by hand with that intent, so the import runs inside this test.
        Intent checkData = MainScreen.sentCommand(ImportOldDataService_.ACTION_CHECK_DATA);
        assertNotNull(checkData);
        Robolectric.buildService(ImportOldDataService_.class, checkData).create().startCommand(0, 1);
        MainScreen.await("the import", () -> MainScreen.prefs().getBoolean("data_was_imported", false));

        Realm realm = Realm.getDefaultInstance();
        // The TreeSet sorts the identifiers, so the string comparison does not depend on the order
        // Realm returns them in.
        Set<String> favourites = new TreeSet<>();
        for (Guide guide : realm.where(Guide.class).isNotNull("addedToFavorite").findAll()) favourites.add(guide.getIdentifier());
        realm.close();
        assertEquals("[1001, 1002]", favourites.toString());
        // The old database is deleted once its favourites have been copied.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("anova.db").exists());
    }
}
