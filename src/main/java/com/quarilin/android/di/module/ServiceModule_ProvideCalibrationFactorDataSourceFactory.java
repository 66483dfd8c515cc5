/*
 * Supplies the Celsius CalibrationService. get calls
 * ServiceModule.provideCalibrationFactorDataSource, which returns
 * CelsiusCalibrationService.create() and needs no other inputs.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.service.layer.CalibrationService;

public final class ServiceModule_ProvideCalibrationFactorDataSourceFactory implements Factory<CalibrationService> {
  private final ServiceModule module;

  public ServiceModule_ProvideCalibrationFactorDataSourceFactory(ServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CalibrationService get() {  
    // A null from create throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideCalibrationFactorDataSource(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalibrationService> create(ServiceModule module) {  
    return new ServiceModule_ProvideCalibrationFactorDataSourceFactory(module);
  }
}
