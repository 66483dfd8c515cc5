/*
 * Supplies the Fahrenheit CalibrationService from
 * ServiceModule.provideFahrenheitCalibrationFactorDataSource, which wraps
 * FahrenheitCalibrationService.create(). The factory holds only the module.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.service.layer.CalibrationService;

public final class ServiceModule_ProvideFahrenheitCalibrationFactorDataSourceFactory implements Factory<CalibrationService> {
  private final ServiceModule module;

  public ServiceModule_ProvideFahrenheitCalibrationFactorDataSourceFactory(ServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CalibrationService get() {  
    // Each get calls the module again. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideFahrenheitCalibrationFactorDataSource(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalibrationService> create(ServiceModule module) {  
    return new ServiceModule_ProvideFahrenheitCalibrationFactorDataSourceFactory(module);
  }
}
