/*
 * Opens the legacy SQLite database named and versioned by Contract, creating no tables and, on
 * upgrade from any version below 7, dropping the old tables listed here. SQLiteOpenHelper calls
 * onCreate or onUpgrade on first open, depending on the stored version compared with
 * Contract.DATABASE_VERSION.
 */
package com.quarilin.android.db.old;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvetro.common.Logger;

public class DbHelper extends SQLiteOpenHelper {

    private final static String TAG = DbHelper.class.getSimpleName();

    private static final String SQL_DELETE_CATEGORY_TABLE = "DROP TABLE IF EXISTS category";
    private static final String SQL_DELETE_CATEGORY_ITEM_TABLE = "DROP TABLE IF EXISTS category_item";

    public DbHelper(Context context) {
        // A null cursor factory means default cursors; the version passed here is what decides
        // whether onUpgrade runs when the database is opened.
        super(context, Contract.DATABASE_NAME, null, Contract.DATABASE_VERSION);
        Logger.d(TAG, "DbHelper(Context)");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A freshly created database gets no app tables here, so it stays empty of the old schema.
        Logger.d(TAG, "onCreate" );
    }

    /**
     * Clean up old tables.
     */
    private static final String SQL_DELETE_OLD_TABLE_RECIPE = "DROP TABLE IF EXISTS receipts";
    private static final String SQL_DELETE_OLD_TABLES_USER = "DROP TABLE IF EXISTS users";
    private static final String SQL_DELETE_OLD_TABLES_COLLECTION = "DROP TABLE IF EXISTS collections";
    private static final String SQL_DELETE_OLD_TABLES_COLLECTION_CATEGORIES = "DROP TABLE IF EXISTS collection_categories";
    private static final String SQL_DELETE_OLD_TABLES_CATEGORIES = "DROP TABLE IF EXISTS categories";
    private static final String SQL_DELETE_OLD_TABLES_VARIATION = "DROP TABLE IF EXISTS variations";
    private static final String SQL_DELETE_OLD_TABLES_RECIPE_SEARCH_RESULT = "DROP TABLE IF EXISTS recipe_search_results";

    @Override
    public void onUpgrade(SQLiteDatabase database, int old, int fresh) {
        Logger.d(TAG, "onUpgrade old: " + old + " new: " + fresh);
        // With DATABASE_VERSION at 7, any stored version from 1 to 6 runs these drops; IF EXISTS
        // stops a statement from failing when that table was never created. Example: old 4, fresh
        // 7 runs all nine drops in order, while old 7 runs none.
        if (old < 7) {
            database.execSQL(SQL_DELETE_OLD_TABLE_RECIPE);
            database.execSQL(SQL_DELETE_OLD_TABLES_USER);
            database.execSQL(SQL_DELETE_OLD_TABLES_COLLECTION);
            database.execSQL(SQL_DELETE_OLD_TABLES_COLLECTION_CATEGORIES);
            database.execSQL(SQL_DELETE_OLD_TABLES_CATEGORIES);
            database.execSQL(SQL_DELETE_OLD_TABLES_VARIATION);
            database.execSQL(SQL_DELETE_OLD_TABLES_RECIPE_SEARCH_RESULT);
            database.execSQL(SQL_DELETE_CATEGORY_TABLE);
            database.execSQL(SQL_DELETE_CATEGORY_ITEM_TABLE);
        }
    }

    /**
     * Drop statement for the favorites table, built from Contract so the table name is defined in
     * one place.
     */
    public static final String SQL_DELETE_FAVORITES_TABLE = "DROP TABLE IF EXISTS " + Contract.FavoriteRecipes.TABLE_NAME;

}
