/*
 * Gives JavaScript, under the name "LocationServices", a promise-based check of whether device
 * location is switched on and a call that opens the system location settings screen. isEnabled
 * chooses how it reads the setting by API level. openLocationSettings resolves true even when no
 * activity can show the settings.
 */
package com.quarilin.android.location

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class LocationServices(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun isEnabled(promise: Promise) {
        // Below API 23 there is no check, and the promise always resolves true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            promise.resolve(true)
            return
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lm = reactApplicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                promise.resolve(lm.isLocationEnabled)
            } else {
                // On API 23 to 27 the secure LOCATION_MODE setting is read, and any mode other
                // than off counts as enabled.
                val locationMode = Settings.Secure.getInt(reactApplicationContext.contentResolver, Settings.Secure.LOCATION_MODE)
                promise.resolve(locationMode != Settings.Secure.LOCATION_MODE_OFF)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            promise.reject(e)
        }
    }

    @ReactMethod
    fun openLocationSettings(promise: Promise) {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            val componentName = intent.resolveActivity(reactApplicationContext.packageManager)

            // Check if there is an app to handle the intent
            componentName?.let {
                // The activity is started from the application context rather than an activity,
                // which needs the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                reactApplicationContext.startActivity(intent)
            }
            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    override fun getName(): String {
        return "LocationServices"
    }
}
