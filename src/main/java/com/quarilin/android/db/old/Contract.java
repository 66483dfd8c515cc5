/*
 * Holds the legacy SQLite database name, the schema version 7 that DbHelper opens with, and the
 * favorites table name with a query selecting each stored recipe id.
 */
package com.quarilin.android.db.old;

import android.provider.BaseColumns;

public class Contract {

    public static final String DATABASE_NAME = "anova.db";

    public static final int DATABASE_VERSION = 7;

    public Contract() {
    }

    public static abstract class FavoriteRecipes implements BaseColumns {
        public static final String TABLE_NAME = "favorite_recipes";
        public static final String SELECT_ALL_RECIPE_ID = "SELECT "
                + TABLE_NAME + ".id_recipe FROM " + TABLE_NAME;
    }

}
