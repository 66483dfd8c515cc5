/*
 * Injects the two calibration services and a Context into a CalibrationFactorPresenter. Each
 * service provider is wrapped in DoubleCheck.lazy, so the service is built on the first get() and
 * reused after that. The Context, by contrast, is fetched immediately. The static helpers inject
 * one field each from a caller-given provider.
 */
package com.quarilin.android.presenter;

import android.content.Context;

import dagger.MembersInjector;

import com.quarilin.android.service.layer.CalibrationService;

import javax.inject.Provider;

public final class CalibrationFactorPresenter_MembersInjector implements MembersInjector<CalibrationFactorPresenter> {
  private final Provider<CalibrationService> celsiusCalibrationFactorDataSourceProvider;
  private final Provider<CalibrationService> fahrenheitCalibrationFactorDataSourceProvider;
  private final Provider<Context> contextProvider;

  public CalibrationFactorPresenter_MembersInjector(Provider<CalibrationService> celsiusCalibrationFactorDataSourceProvider, Provider<CalibrationService> fahrenheitCalibrationFactorDataSourceProvider, Provider<Context> contextProvider) {  
    // The asserts only run when assertions are enabled; with them off, a null provider is stored
    // and fails later, on use.
    assert celsiusCalibrationFactorDataSourceProvider != null;
    this.celsiusCalibrationFactorDataSourceProvider = celsiusCalibrationFactorDataSourceProvider;
    assert fahrenheitCalibrationFactorDataSourceProvider != null;
    this.fahrenheitCalibrationFactorDataSourceProvider = fahrenheitCalibrationFactorDataSourceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CalibrationFactorPresenter> create(Provider<CalibrationService> celsiusCalibrationFactorDataSourceProvider, Provider<CalibrationService> fahrenheitCalibrationFactorDataSourceProvider, Provider<Context> contextProvider) {  
      return new CalibrationFactorPresenter_MembersInjector(celsiusCalibrationFactorDataSourceProvider, fahrenheitCalibrationFactorDataSourceProvider, contextProvider);
  }

  @Override
  public void injectMembers(CalibrationFactorPresenter instance) {  
    // Rejects a null instance before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy returns a Lazy that calls the provider once, on the first get(), and caches
    // the result. The presenter therefore builds only the service for its chosen unit.
    instance.celsiusCalibrationFactorDataSource = dagger.internal.DoubleCheck.lazy(celsiusCalibrationFactorDataSourceProvider);
    instance.fahrenheitCalibrationFactorDataSource = dagger.internal.DoubleCheck.lazy(fahrenheitCalibrationFactorDataSourceProvider);
    // Resolved eagerly, unlike the two services above.
    instance.context = contextProvider.get();
  }

  /**
   * Each call wraps the given provider in a new Lazy. These helpers do not check the instance for
   * null.
   */
  public static void injectCelsiusCalibrationFactorDataSource(CalibrationFactorPresenter instance, Provider<CalibrationService> celsiusCalibrationFactorDataSourceProvider) {
    instance.celsiusCalibrationFactorDataSource = dagger.internal.DoubleCheck.lazy(celsiusCalibrationFactorDataSourceProvider);
  }

  public static void injectFahrenheitCalibrationFactorDataSource(CalibrationFactorPresenter instance, Provider<CalibrationService> fahrenheitCalibrationFactorDataSourceProvider) {
    instance.fahrenheitCalibrationFactorDataSource = dagger.internal.DoubleCheck.lazy(fahrenheitCalibrationFactorDataSourceProvider);
  }

  public static void injectContext(CalibrationFactorPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
