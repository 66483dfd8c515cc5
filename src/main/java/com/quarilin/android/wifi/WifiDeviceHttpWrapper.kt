/*
 * React Native module whose get and post send HTTP requests over the phone's connected Wi-Fi
 * network and settle a JavaScript promise with the response body. Before each request,
 * validateAndSetupHttpClient reads the current SSID, takes its four-digit pairing code and
 * rebuilds the OkHttp client when none exists or the code has changed. httpClient and
 * currentPairingCode are state shared across calls. Errors raised before the request is queued,
 * and network failures, both reject the promise.
 */
package com.quarilin.android.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.quarilin.android.MainApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class WifiDeviceHttpWrapper(context: ReactApplicationContext)
  : ReactContextBaseJavaModule(context) {
  private val TAG = WifiDeviceHttpWrapper::class.java.simpleName

  private val wifiManager: WifiManager by lazy {
    reactApplicationContext.applicationContext
      .getSystemService(Context.WIFI_SERVICE) as WifiManager
  }
  private val connectivityManager: ConnectivityManager by lazy {
    reactApplicationContext.applicationContext
      .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }
  private val localDns: DnsCache by lazy {
    (reactApplicationContext.applicationContext as MainApplication).wifiPackage
  }

  private var httpClient: OkHttpClient? = null
  private var currentPairingCode: String? = null

  private fun setupHttpClientForPairingCode(pairingCode: String?) {
    try {
      // The code is stored before the network search, so a failed search leaves the new code with
      // a null client, and the null check forces a rebuild next time.
      this.currentPairingCode = pairingCode

      val allNetworks = connectivityManager.allNetworks
      // Takes the first network, in allNetworks order, that is Wi-Fi, connected and not Wi-Fi P2P.
      val matchingNetwork = allNetworks.firstOrNull { network ->
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val info = connectivityManager.getNetworkInfo(network)
        capabilities != null && info != null
          && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
          && info.isConnected
          && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_WIFI_P2P)
      }

      if (matchingNetwork == null) {
        throw Exception("Can't find device's Wifi Network")
      }

      // Sockets from this factory are bound to the chosen network, so requests go over Wi-Fi even
      // when another network is the default.
      val socketFactory = matchingNetwork.socketFactory

      httpClient = OkHttpClient.Builder()
        .socketFactory(socketFactory)
        .proxy(Proxy.NO_PROXY)
        .callTimeout(5000, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(true)
        .build()
    } catch (e: Exception) {
      // Clearing the client means the next call retries setup instead of reusing a client built
      // for an older network.
      httpClient = null
      throw e
    }
  }

  private fun validateAndSetupHttpClient() {
    val ssid = getConnectedSsid(this.wifiManager)
    val pairingCode = extractPairingCode(ssid)

    // Example: SSID "Anova 1234" gives code "1234"; if the stored code is "5678", the client is
    // rebuilt. A missing or non-matching SSID throws before this point and leaves the client
    // unchanged.
    if (this.httpClient == null || pairingCode != currentPairingCode) {
      setupHttpClientForPairingCode(pairingCode)
    }
  }

  @ReactMethod
  fun get(URL: String, promise: Promise) {
    try {
      validateAndSetupHttpClient()

      val request = Request.Builder()
        .url(URL)
        .get()
        .build()

      // Never null here, because setup either builds a client or throws.
      this.httpClient!!.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
          promise.reject(e)
        }

        override fun onResponse(call: Call, response: Response) {
          // Resolves for every HTTP status, including 404 or 500, and resolves null when there is
          // no body.
          val responseText = response.body()?.string()
          promise.resolve(responseText)
        }
      })
    } catch (e: Exception) {
      promise.reject(e)
    }
  }

  @ReactMethod
  fun post(URL: String, bodyString: String, config: ReadableMap, promise: Promise) {
    try {
      validateAndSetupHttpClient()

      val builder = Request.Builder()
        .url(URL)
      // bodyString is sent unchanged, with a form-urlencoded content type.
      builder.post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), bodyString))
      val request = builder.build()

      this.httpClient!!.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
          promise.reject(e)
        }

        override fun onResponse(call: Call, response: Response) {
          val responseText = response.body()?.string()
          promise.resolve(responseText)
        }
      })
    } catch (e: Exception) {
      promise.reject(e)
    }
  }

  override fun getName(): String {
    // The name JavaScript uses to look up this module.
    return "WifiDeviceHttpWrapper"
  }
}
