/*
 * Wires the app's service layer, so that callers see only the service interface types. Each method
 * takes the API clients, DAOs or scheduler it needs and returns a service built from them. The
 * constructor-based methods create a new object on each call, and the two calibration sources come
 * from static create methods.
 */
package com.quarilin.android.di.module;

import com.quarilin.android.dao.CollectionDao;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.dao.RecipeResultDao;
import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.device.wifi.WifiConnectionChecker;
import com.quarilin.android.net.GuideApiClient;
import com.quarilin.android.net.RecipeApiClient;
import com.quarilin.android.net.UserAwsApi;
import com.quarilin.android.service.layer.CalibrationService;
import com.quarilin.android.service.layer.CelsiusCalibrationService;
import com.quarilin.android.service.layer.FahrenheitCalibrationService;
import com.quarilin.android.service.layer.GuideService;
import com.quarilin.android.service.layer.GuideServiceImpl;
import com.quarilin.android.service.layer.RecipeService;
import com.quarilin.android.service.layer.RecipeServiceImpl;
import com.quarilin.android.service.layer.UserAwsService;
import com.quarilin.android.service.layer.UserAwsServiceImpl;

import rx.Scheduler;

public class ServiceModule {

  // services
  public RecipeService provideRecipeService(RecipeApiClient apiClient,
                                     RecipeResultDao recipeResultDao,
                                     GuideDao guideDao,
                                     CollectionDao collectionDao){
    // The guide DAO and the recipe result DAO go to the constructor in the opposite order from
    // this method's parameters. Keep that order when editing either signature.
    return new RecipeServiceImpl(apiClient, guideDao, recipeResultDao, collectionDao);
  }
  
  public GuideService provideGuideService(GuideApiClient apiClient, GuideDao guideDao) {
    return new GuideServiceImpl(apiClient, guideDao);
  }

  /**
   * Same body as provideGuideService, so the two results differ only through the GuideApiClient
   * each is handed.
   */
  public GuideService provideLocalGuideService(GuideApiClient apiClient, GuideDao guideDao) {
    return new GuideServiceImpl(apiClient, guideDao);
  }

  public UserAwsService provideUserAwsService(UserAwsApi apiClient) {
    return new UserAwsServiceImpl(apiClient);
  }

  /**
   * The Scheduler is handed to the checker as given, so the caller decides which one it gets.
   */
  public WifiConnectionChecker provideWifiConnectionChecker(DeviceApiClient deviceApiClient, Scheduler scheduler) {
    return new WifiConnectionChecker(deviceApiClient, scheduler);
  }

  public CalibrationService provideCalibrationFactorDataSource() {
    return CelsiusCalibrationService.create();
  }

  public CalibrationService provideFahrenheitCalibrationFactorDataSource() {
    return FahrenheitCalibrationService.create();
  }
}
