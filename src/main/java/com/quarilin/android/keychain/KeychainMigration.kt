/*
 * Hands values from the app's default SharedPreferences to JavaScript, and each call answers
 * through a promise. All three methods share one preferences object, which is looked up lazily on
 * first use. The token can be read only once because reading deletes it. fetchExistingPreferences
 * must run before clearExistingDevicePreferences, since after clearing the device fields come back
 * as defaults.
 */
package com.quarilin.android.keychain

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap

class KeychainMigration(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  companion object {
    private const val AUTH_KEY_CONST: String = "authToken"
    private const val DEVICE_ADDRESS: String = "device_address"
    private const val DEVICE_ID: String = "device_id"
    private const val DEVICE_SECRET_KEY: String = "secret_key"
    private const val DEVICE_TYPE = "PREFERENCE_DEVICE_TYPE"
    private const val ENABLE_LOCAL_NOTIFICATION = "preference_enable_local_notification"
    private const val IS_CONNECTION_TYPE_WIFI: String = "has_wifi_supported"
    private const val TEMP_UNIT_PREFERENCE = "temperature_unit"
  }

  /**
   * lazy accepts the factory because it implements the () -> SharedPreferences function type, so
   * the lookup runs once, on the first read.
   */
  private val preferencesDelegate = lazy(PreferencesFactory(reactContext))
  private val preferences by preferencesDelegate

  private class PreferencesFactory(private val context: ReactApplicationContext) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
      return PreferenceManager.getDefaultSharedPreferences(context)
    }
  }

  override fun getName(): String {
    // JavaScript looks the module up by this exact name.
    return "KeychainMigration"
  }

  @ReactMethod
  fun fetchExistingJWT(migrationPromise: Promise) {
    // When the key is missing, null is resolved and nothing is written.
    if (!preferences.contains(AUTH_KEY_CONST)) {
      migrationPromise.resolve(null)
      return
    }
    val jwt = preferences.getString(AUTH_KEY_CONST, null)
    // delete after retrieving
    preferences.edit().remove(AUTH_KEY_CONST).commit()
    // An empty token has already been removed above and is reported as null, just like a missing
    // one.
    if (jwt == null || jwt.isEmpty()) {
      migrationPromise.resolve(null)
      return
    }
    migrationPromise.resolve(jwt)
  }

  @ReactMethod
  fun clearExistingDevicePreferences(promise: Promise) {
    // Only the five device keys are removed, and the promise resolves true regardless. apply
    // updates the in-memory values at once and writes to disk in the background.
    val editor = preferences.edit()
    if (preferences.contains(DEVICE_TYPE)) {
      editor.remove(DEVICE_TYPE)
    }
    if (preferences.contains(DEVICE_ID)) {
      editor.remove(DEVICE_ID)
    }
    if (preferences.contains(DEVICE_ADDRESS)) {
      editor.remove(DEVICE_ADDRESS)
    }
    if (preferences.contains(DEVICE_SECRET_KEY)) {
      editor.remove(DEVICE_SECRET_KEY)
    }
    if (preferences.contains(IS_CONNECTION_TYPE_WIFI)) {
      editor.remove(IS_CONNECTION_TYPE_WIFI)
    }
    editor.apply()

    promise.resolve(true)
  }

  @ReactMethod
  fun fetchExistingPreferences(preferencesPromise: Promise) {
    val preferencesMap = WritableNativeMap()

    // Missing keys are reported as false, null or 0, so JavaScript cannot tell an absent entry
    // from a stored false or 0.
    val enableLocalNotification = preferences.getBoolean(ENABLE_LOCAL_NOTIFICATION, false)
    preferencesMap.putBoolean(ENABLE_LOCAL_NOTIFICATION, enableLocalNotification)

    val tempUnit = preferences.getString(TEMP_UNIT_PREFERENCE, null)
    preferencesMap.putString(TEMP_UNIT_PREFERENCE, tempUnit)

    val deviceType = preferences.getInt(DEVICE_TYPE, 0)
    preferencesMap.putInt(DEVICE_TYPE, deviceType)

    val deviceId = preferences.getString(DEVICE_ID, null)
    preferencesMap.putString(DEVICE_ID, deviceId)

    val deviceAddress = preferences.getString(DEVICE_ADDRESS, null)
    preferencesMap.putString(DEVICE_ADDRESS, deviceAddress)

    val secretKey = preferences.getString(DEVICE_SECRET_KEY, null)
    preferencesMap.putString(DEVICE_SECRET_KEY, secretKey)

    val isWifiCapable = preferences.getBoolean(IS_CONNECTION_TYPE_WIFI, false)
    preferencesMap.putBoolean(IS_CONNECTION_TYPE_WIFI, isWifiCapable)

    preferencesPromise.resolve(preferencesMap)
  }
}
