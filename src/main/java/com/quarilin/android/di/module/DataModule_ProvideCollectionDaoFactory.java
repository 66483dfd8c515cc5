/*
 * Wraps DataModule.provideCollectionDao() as a Factory. That method constructs a new CollectionDao
 * each time and nothing here caches it, so every get() yields a distinct DAO.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dao.CollectionDao;

public final class DataModule_ProvideCollectionDaoFactory implements Factory<CollectionDao> {
    private final DataModule module;

    public DataModule_ProvideCollectionDaoFactory(DataModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CollectionDao get() {
        // Guards against a module that returns null by raising a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideCollectionDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CollectionDao> create(DataModule module) {
        return new DataModule_ProvideCollectionDaoFactory(module);
    }
}
