/*
 * Runs a one-time migration from an old local store: it removes a legacy cache folder, reads
 * favourite recipe ids from an old SQLite table, downloads each recipe and merges the results into
 * Realm. Work starts only through checkData, which a subclass calls from its intent handler, since
 * the base onHandleIntent does nothing. The fields must be filled before use: the network client
 * and notification factory in onCreate, the database helper by the subclass. Every path except a
 * failed download records data_was_imported in user prefs, and a failure leaves the old table and
 * database in place.
 */
package com.quarilin.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.db.old.DbHelper;
import com.quarilin.android.factory.NotificationFactory;
import com.quarilin.android.net.RecipeApiClient;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Step;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import io.realm.Realm;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImportOldDataService extends IntentService {
    /**
     * Use this constructor to instantiate Service
     */
    public ImportOldDataService() {
        // The name given to IntentService names its worker thread.
        super(ImportOldDataService.class.getSimpleName());
    }

    public static final String TAG = ImportOldDataService.class.getSimpleName();
    /**
     * Package-private so the injector and the subclass can assign them; notificationFactory and
     * recipeApiClient are set in onCreate, and dbHelper by the subclass before that call.
     */
    NotificationFactory notificationFactory;
    RecipeApiClient recipeApiClient;
    DbHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before checkData, which uses recipeApiClient and notificationFactory without
        // null checks.
        AnovaApplication.getAppComponent().inject(this);
    }

    /**
     * Deletes the old cache folder, then iterates over the old database, takes favorites ids
     * and loads remote recipes.
     */
    void checkData() {
        Logger.d(TAG, "Start process");
        // Cache cleanup runs first and catches every Throwable itself, so a failure there never
        // blocks the favourites import.
        deleteCacheDir();
        importFavorites();
    }

    /**
     * Delete old cache folder.
     */
    private void deleteCacheDir() {
        try {
            String cachePath = getCacheDir().getPath();
            File oldFolder = new File(cachePath + File.separator + "anovacache");
            if(oldFolder.exists()){
                // Only direct children are removed; delete() returns false for a non-empty
                // subdirectory, which then also makes the folder delete return false. If listFiles
                // returns null, the NullPointerException is caught below.
                for(File file : oldFolder.listFiles()){
                    boolean resultDeleteOfFile = file.delete();
                    Logger.d(TAG, "Remove file: "+ resultDeleteOfFile );
                }
                boolean result = oldFolder.delete();
                Logger.d(TAG, "The result of deleting: " + result);
            }else{
                Logger.d(TAG, "Can't find old cache data.");
            }
        } catch (Throwable e) {
            Logger.e(TAG, "Can't delete old cache folder.");
        }
    }

    private void importFavorites() {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // A missing table throws SQLiteException here, which is treated as nothing to import,
            // so the flag is set and the migration counts as done.
            cursor = sqLiteDatabase.rawQuery("SELECT favorite_recipes.id_recipe FROM favorite_recipes", null);
        } catch (SQLiteException e) {
            Logger.d(TAG, "No such table", e);
            sqLiteDatabase.close();
            UserPrefs.putBoolean(this, "data_was_imported", true);
            return;
        }
        if (cursor.getCount() != 0) {
            // A set collapses repeated ids, so rows a, a, b lead to two downloads, not three.
            final Set<String> identifiers = new HashSet<>();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                final String idRecipe = cursor.getString(cursor.getColumnIndex("id_recipe"));
                Logger.d(TAG, "Found favorite recipe id: " + idRecipe);
                identifiers.add(idRecipe);
            }
            cursor.close();
            sqLiteDatabase.close();
            // Keeps the service in the foreground with a silent notification while the downloads
            // run; onCompleted removes it.
            startForeground(R.id.foreground_import_favorites, notificationFactory.buildMuteNotification(getApplicationContext(),
                    getString(R.string.app_name),
                    getString(R.string.notification_import_favorites)));
            // Each id becomes one detail request, null guides are dropped, and toList waits for
            // every request to finish, so the Realm write below sees the whole batch in one
            // transaction. Any failed request goes to onError and skips both that write and the
            // cleanup.
            Observable.from(identifiers)
                    .flatMap(new Func1<String, Observable<Guide>>() {
                        @Override
                        public Observable<Guide> call(String string) {
                            return recipeApiClient.loadDetailsRecipe(string);
                        }
                    })
                    .filter(new Func1<Guide, Boolean>() {
                        @Override
                        public Boolean call(Guide guide) {
                            return guide != null;
                        }
                    })
                    .doOnNext(new Action1<Guide>() {
                        @Override
                        public void call(Guide guide) {
                            Logger.d(TAG, "Guide with id: " + guide.getIdentifier() + " was loaded.");
                        }
                    })
                    .toList()
                    .doOnNext(new Action1<List<Guide>>() {
                        @Override
                        public void call(List<Guide> guides) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            for (Guide guide : guides) {
                                Guide local = realm.where(Guide.class).equalTo("identifier", guide.getIdentifier()).findFirst();
                                Logger.d(TAG, "Found guide with id: " + guide.getIdentifier() + " local :" + local);
                                // For a guide already stored, its ingredients, each step's image
                                // URL object, the steps and the directions are deleted before the
                                // downloaded copy is written over the stored one.
                                if (local != null) {
                                    if (local.getIngredients() != null) {
                                        local.getIngredients().deleteAllFromRealm();
                                    }
                                    if (local.getDirections() != null) {
                                        for (Direction direction : local.getDirections()) {
                                            if (direction.getSteps() != null) {
                                                // Image URL objects belong to each step, so they are
                                                // deleted before the step list that holds those
                                                // steps.
                                                for (Step step : direction.getSteps()) {
                                                    if (step.getImageURL() != null) {
                                                        step.getImageURL().deleteFromRealm();
                                                    }
                                                }
                                                direction.getSteps().deleteAllFromRealm();
                                            }
                                        }
                                        local.getDirections().deleteAllFromRealm();
                                    }
                                    // The favourite time comes from the remote value, else the
                                    // stored one, else now; for example, remote null and stored
                                    // 1000 gives 1000, and both null gives the current time in
                                    // milliseconds.
                                    if (guide.getAddedToFavorite() == null) {
                                        guide.setAddedToFavorite(local.getAddedToFavorite());
                                    }
                                }
                                if (guide.getAddedToFavorite() == null) {
                                    guide.setAddedToFavorite(System.currentTimeMillis());
                                }
                                realm.copyToRealmOrUpdate(guide);
                            }
                            // The whole batch commits at once; if this block throws, the error
                            // reaches onError and the flag stays unset.
                            realm.commitTransaction();
                            realm.close();
                        }
                    })
                    .subscribe(new Subscriber<List<Guide>>() {
                        @Override
                        public void onCompleted() {
                            Logger.d(TAG, "Favorites were imported.");
                            stopForeground(true);
                            // The old table is dropped and the whole anova.db file deleted only
                            // after a successful import, then the flag is set.
                            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                            Logger.d(TAG, "Remove old table with favorites.");
                            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS favorite_recipes");
                            sqLiteDatabase.close();
                            try {
                                getApplicationContext().deleteDatabase("anova.db");
                            } catch (Throwable e) {
                                Logger.d(TAG, "Can't delete old db.");
                            }
                            UserPrefs.putBoolean(getApplication(), "data_was_imported", true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only logs, so the old table stays and the flag stays unset.
                            Logger.d(TAG, "Import was failed with error: ", e);
                        }

                        @Override
                        public void onNext(List<Guide> guides) {
                            Logger.d(TAG, "Found favorites size: " + guides.size());
                        }
                    });
        } else {
            Logger.d(TAG, "Database doesn't contain favorites.");
            // With no favourites, the same cleanup as a successful import runs without any network
            // work or foreground notification.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS favorite_recipes");
            cursor.close();
            sqLiteDatabase.close();
            try {
                getApplicationContext().deleteDatabase("anova.db");
            } catch (Throwable e) {
                Logger.d(TAG, "Can't delete old db.");
            }
            UserPrefs.putBoolean(this, "data_was_imported", true);
        }
    }

    /**
     * Left empty; intents are dispatched by the subclass, which calls this first and then runs
     * checkData for the checkData action.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
