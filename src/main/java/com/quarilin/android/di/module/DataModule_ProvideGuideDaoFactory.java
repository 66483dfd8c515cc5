/*
 * Adapts DataModule.provideGuideDao() to a Factory, asking the module on every get(). With the
 * DataModule shown, each call gets a newly constructed GuideDao.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dao.GuideDao;

public final class DataModule_ProvideGuideDaoFactory implements Factory<GuideDao> {
    private final DataModule module;

    public DataModule_ProvideGuideDaoFactory(DataModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GuideDao get() {
        // A null return is turned into a NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideGuideDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GuideDao> create(DataModule module) {
        return new DataModule_ProvideGuideDaoFactory(module);
    }
}
