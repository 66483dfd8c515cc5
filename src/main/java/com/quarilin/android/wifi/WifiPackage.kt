/*
 * Registers two native modules, WifiConnection and WifiDeviceHttpWrapper, with React Native. A new
 * instance of each is built for every React context passed in, and the package supplies no view
 * managers.
 */
package com.quarilin.android.wifi

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class WifiPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return listOf(
      WifiConnection(reactContext),
      WifiDeviceHttpWrapper(reactContext)
    )
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> = emptyList()
}
