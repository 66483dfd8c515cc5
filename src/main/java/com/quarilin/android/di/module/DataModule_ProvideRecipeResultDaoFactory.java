/*
 * Adapts DataModule.provideRecipeResultDao() to the Factory interface. No instance is held, so
 * each get() triggers a new module call and, with the DataModule shown, a new DAO.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dao.RecipeResultDao;

public final class DataModule_ProvideRecipeResultDaoFactory implements Factory<RecipeResultDao> {
    private final DataModule module;

    public DataModule_ProvideRecipeResultDaoFactory(DataModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RecipeResultDao get() {
        // Null from the module raises a NullPointerException with the fixed message.
        return Preconditions.checkNotNull(
                module.provideRecipeResultDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecipeResultDao> create(DataModule module) {
        return new DataModule_ProvideRecipeResultDaoFactory(module);
    }
}
