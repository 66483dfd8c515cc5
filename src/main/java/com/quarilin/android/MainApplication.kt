/*
 * Sets up the app-wide React Native host, which serves the autolinked packages plus five app
 * packages, and holds two objects for the life of the process: a lazily made Facebook
 * CallbackManager and a DnsCache built with the application. onCreate turns on Facebook app-event
 * logging, initialises SoLoader, then gets the React instance manager.
 */
package com.quarilin.android

import android.app.Application
import android.content.Context
import com.quarilin.android.garnolix.GarnoLixPackage
import com.quarilin.android.keychain.KeychainPackage
import com.quarilin.android.location.LocationPackage
import com.quarilin.android.migratations.LegacyFavoritesPackage
import com.quarilin.android.wifi.DnsCache
import com.quarilin.android.wifi.WifiPackage
import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {
    private val reactNativeHost = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> {
            // The autolinked list is extended in place, so the added packages' modules become
            // available to JavaScript.
            return PackageList(this).packages.apply {
                add(KeychainPackage())
                add(WifiPackage())
                add(LocationPackage())
                add(LegacyFavoritesPackage())
                add(GarnoLixPackage())
            }
        }

        override fun getJSMainModuleName(): String {
            return "index"
        }

        override fun getUseDeveloperSupport(): Boolean {
            // With developer support off, the JavaScript bundle comes from the packaged assets
            // rather than a development server.
            return false
        }
    }

    override fun getReactNativeHost(): ReactNativeHost {
        return reactNativeHost
    }

    val bridge: CallbackManager
        get() = bridgeLazy.value
    /**
     * The first read of bridge creates the manager, and every later read returns that same
     * instance.
     */
    private val bridgeLazy = lazy { CallbackManager.Factory.create() }

    internal val wifiPackage = DnsCache()

    fun getWifiPackage(): DnsCache {
        return wifiPackage
    }

    override fun onCreate() {
        super.onCreate()
        AppEventsLogger.activateApp(this)

        // SoLoader has to be ready before React loads its native libraries, so it runs before the
        // instance manager is reached.
        SoLoader.init(this /*context*/, false /*native exopackage*/)

        val reactInstanceManager = getReactNativeHost().reactInstanceManager
        initializeFlipper(this, reactInstanceManager)
    }

    private fun initializeFlipper(context: Context, reactInstanceManager: ReactInstanceManager) {
    }
}
