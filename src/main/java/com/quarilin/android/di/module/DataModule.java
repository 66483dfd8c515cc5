/*
 * Creates the three DAOs with their no-argument constructors. Every call returns a new object, so
 * any sharing must come from the caller or its scope.
 */
package com.quarilin.android.di.module;

import com.quarilin.android.dao.CollectionDao;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.dao.RecipeResultDao;

public class DataModule {

    public RecipeResultDao provideRecipeResultDao() {
        return new RecipeResultDao();
    }

    public GuideDao provideGuideDao() {
        return new GuideDao();
    }

    public CollectionDao provideCollectionDao() {
        return new CollectionDao();
    }
}
