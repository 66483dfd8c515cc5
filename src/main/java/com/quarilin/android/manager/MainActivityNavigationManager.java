/*
 * Declares six navigation calls for an implementing class; one takes a Bundle and returns an
 * Object, and showAccountPage's String carries ALITracker.Startedby.
 */
package com.quarilin.android.manager;

import android.os.Bundle;

import com.quarilin.android.analytic.ALITracker;

public interface MainActivityNavigationManager {
  void showAccountPage(@ALITracker.Startedby String paramString);
  
  void showWebPage(String paramString);
  
  void showConnectAnovaToWifi();
  
  Object notifyBottomFragment(Bundle paramBundle);
  
  void showGarnoLixPage();
  
  void showAccountPageForWifiConnect();
}
