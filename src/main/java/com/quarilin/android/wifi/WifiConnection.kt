/*
 * Joins, binds to and leaves Wi-Fi networks for JavaScript through the "WifiConnection" module,
 * and also starts SmartLink provisioning from an external SDK. connectToSSID adds a
 * WifiConfiguration through WifiManager below API 29, and from API 29 requests a specifier-based
 * network through ConnectivityManager. Two pieces of shared state let disconnectFromSSID and the
 * network callbacks undo a connection: netId, the id of the last network added, and
 * networkCallback, the callback of the last API 29+ request. bindRequestsToCurrentNetwork routes
 * this process's traffic over Wi-Fi when the connected SSID matches.
 */
package com.quarilin.android.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES

import androidx.annotation.RequiresApi

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import smartlink.sdk.core.SmartLinkListener
import smartlink.sdk.core.SmartLinkResult
import smartlink.sdk.core.linker.SmartLinker

class WifiConnection(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    /**
     * Settles one SmartLink promise: it resolves on linking and rejects on timeout; on completion
     * it clears the SmartLinker's listener.
     */
    class SmartLinkCallback(
        private val promise: Promise,
        private val smartLink: SmartLinker
    ) : SmartLinkListener {

        override fun onCompleted() {
            smartLink.setListener(null)
        }

        override fun onTimeout() {
            promise.reject("failed", "SmartLink Connection Timed Out")
        }

        override fun onLinked(
            result: SmartLinkResult?
        ) {
            promise.resolve(true)
        }
    }

    /**
     * -1 is what WifiManager.addNetwork returns on failure, and netId holds it until a network is
     * added.
     */
    private val FAILED_NETWORK_ID = -1

    private var netId: Int = FAILED_NETWORK_ID
    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var wifiManager: WifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Set only by the API 29+ connect path, and cleared when that request ends or on disconnect.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val reactContext: ReactApplicationContext = context

    private fun createWifiNetworkConfiguration(ssid: String, password: String): WifiConfiguration {
        val conf = WifiConfiguration()
        conf.SSID = "\"${ssid}\""
        conf.preSharedKey = "\"${password}\""
        conf.status = WifiConfiguration.Status.ENABLED
        conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
        return conf
    }

    /**
     * Finds a saved network by SSID, ignoring case, and returns null if the list is null or
     * nothing matches. The name is wrapped in double quotes because saved configurations store it
     * that way, so "Home" matches a stored "\"home\"".
     */
    private fun getExistingWifiConfiguration(ssid: String): WifiConfiguration? {
        var wifiConfigList: List<WifiConfiguration>? = wifiManager.configuredNetworks;
        if (wifiConfigList == null) { return null }

        var targetSSID = "\"" + ssid + "\""
        for (item in wifiConfigList) {
            if (item.SSID.equals(targetSSID, ignoreCase = true)) {
                return item
            }
        }

        return null;
    }

    @ReactMethod
    fun attemptSmartLinkWithSSID(ssid: String, password: String, promise: Promise) {
        try {
            // Errors thrown while starting reject at once; later outcomes arrive through
            // SmartLinkCallback.
            val smartLink = SmartLinker.getInstance()

            smartLink.setListener(SmartLinkCallback(promise, smartLink))
            smartLink.start(reactApplicationContext, ssid, password)
        } catch (exception: Exception) {
            promise.reject(exception)
        }
    }

    @ReactMethod
    fun bindRequestsToCurrentNetwork(targetSsid: String?, promise: Promise) {
        // Asks for any Wi-Fi network; the callback then checks whether the connected SSID equals
        // targetSsid before binding.
        val request = NetworkRequest.Builder()
        request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        val callback: ConnectivityManager.NetworkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    var ssid: String = wifiManager.connectionInfo.ssid

                    // Strip the surrounding quotes from the reported SSID
                    if (ssid.startsWith("\"")) {
                        if (ssid.endsWith("\"")) { ssid = ssid.substring(1, ssid.length - 1); }
                    }

                    // A null targetSsid never matches, so the promise is rejected.
                    if (ssid.equals(targetSsid, ignoreCase = true)) {
                        if (VERSION.SDK_INT >= VERSION_CODES.M) {
                            // From API 23 bindProcessToNetwork replaces the deprecated static
                            // call; both route this process's sockets through the given network.
                            connectivityManager.bindProcessToNetwork(network)
                        } else {
                            ConnectivityManager.setProcessDefaultNetwork(network)
                        }

                        promise.resolve(true)
                    } else {
                        promise.reject(
                            "wifi-manager/bind-requests-failed",
                            "error in bindRequestsToCurrentNetwork: connection failed"
                        )

                        // On a mismatch, netId is still the network last added by the pre-API 29
                        // path, or -1 if none was added, and the callback unregisters itself so it
                        // fires no more.
                        wifiManager.disableNetwork(netId)
                        wifiManager.removeNetwork(netId)
                        connectivityManager.unregisterNetworkCallback(this)
                    }
                }

                override fun onLost(network: Network) {
                    if (VERSION.SDK_INT >= VERSION_CODES.M) {
                        // Losing the network undoes the process binding and the added network,
                        // then unregisters the callback.
                        connectivityManager.bindProcessToNetwork(null)
                    } else {
                        ConnectivityManager.setProcessDefaultNetwork(null)
                    }

                    wifiManager.disableNetwork(netId)
                    wifiManager.removeNetwork(netId)
                    connectivityManager.unregisterNetworkCallback(this)
                }

                override fun onUnavailable() {
                    promise.reject(
                        "wifi-manager/bind-requests-failed",
                        "error in bindRequestsToCurrentNetwork: network unavailable"
                    )

                    wifiManager.disableNetwork(netId)
                    wifiManager.removeNetwork(netId)
                    connectivityManager.unregisterNetworkCallback(this)
                }
            }

        // The callback is held only by ConnectivityManager, and it unregisters itself on mismatch,
        // loss or unavailability.
        connectivityManager.requestNetwork(request.build(), callback)
    }

    @ReactMethod
    fun connectToSSID(ssid: String, password: String, promise: Promise) {
        // Both paths need Wi-Fi switched on, so a disabled radio rejects before any network is
        // added or requested.
        if (!wifiManager.isWifiEnabled) {
            promise.reject(
                "wifi-manager/wifi-disabled",
                "error in startConnectingToSSID: wifi is disabled"
            )
            return
        }

        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            startConnectingToSsidVersionQOrNewer(ssid, password, promise)
        } else {
            startConnectingToSsidVersionOlderThanQ(ssid, password, promise)
        }
    }

    @ReactMethod
    fun disconnectFromSSID(ssid: String, promise: Promise) {
        // Undoes both connect paths: clears the process binding, releases the API 29+ request and
        // removes the network added below API 29; the ssid argument is not read.
        try {
            if (VERSION.SDK_INT >= VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(null)
            } else {
                ConnectivityManager.setProcessDefaultNetwork(null)
            }

            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            networkCallback = null

            wifiManager.disableNetwork(netId)
            wifiManager.removeNetwork(netId)

            promise.resolve(true)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun getCurrentSSID(promise: Promise) {
        try {
            // Any exception from the lookup rejects with the code NOT_CONNECTED_TO_WIFI.
            promise.resolve(getConnectedSsid(wifiManager))
        } catch (e: Exception) {
            promise.reject("NOT_CONNECTED_TO_WIFI", e);
        }
    }

    fun startConnectingToSsidVersionOlderThanQ(
        ssid: String, password: String, promise: Promise
    ) {
        // SSID and password are quoted as the older API expects a WPA pre-shared key, and netId
        // records the new id for later removal.
        val wifiConfig = WifiConfiguration().apply {
            SSID = String.format("\"%s\"", ssid)
            preSharedKey = String.format("\"%s\"", password)
        }

        netId = wifiManager.addNetwork(wifiConfig)
        var enableId = netId
        // When adding fails, a saved configuration with the same SSID is enabled instead; netId
        // stays -1 in that case.
        if (netId == FAILED_NETWORK_ID) {
            val existingNetwork = getExistingWifiConfiguration(ssid)
            if (existingNetwork == null) {
                promise.reject(
                    "wifi-manager/add-network-failed",
                    "error in startConnectingToSSID: unable to add network"
                )
                return
            } else {
                val targetNetwork = existingNetwork.networkId
                enableId = targetNetwork
            }
        }

        // The true argument asks the system to connect; the promise resolves once the call is
        // accepted, before the connection completes.
        val networkResult = wifiManager.enableNetwork(enableId, true)
        if (!networkResult) {
            promise.reject(
                "wifi-manager/connect-to-ssid-failed",
                "error in startConnectingToSSID: unable to enable network"
            )
            return
        }

        promise.resolve(true)
    }

    @RequiresApi(VERSION_CODES.Q)
    fun startConnectingToSsidVersionQOrNewer(
        ssid: String, password: String, promise: Promise
    ) {
        // The specifier limits the request to this SSID with a WPA2 passphrase, and removing
        // INTERNET lets a network without internet access satisfy the request.
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(password)
            .build()

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()

        val callback: ConnectivityManager.NetworkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connectivityManager.bindProcessToNetwork(network)
                    promise.resolve(true)
                }

                override fun onLost(network: Network) {
                    connectivityManager.bindProcessToNetwork(null)
                    connectivityManager.unregisterNetworkCallback(this)
                    // The identity check keeps a newer request's callback from being cleared when
                    // an older one ends.
                    if (networkCallback === this) networkCallback = null
                }

                override fun onUnavailable() {
                    promise.reject(
                        "wifi-manager/request-network-failed",
                        "error in startConnectingToSSID: unable to request network"
                    )

                    connectivityManager.unregisterNetworkCallback(this)
                    if (networkCallback === this) networkCallback = null
                }
            }

        // Stored before the request so that disconnectFromSSID can unregister it.
        networkCallback = callback
        connectivityManager.requestNetwork(request, callback)
    }

    override fun getName() = "WifiConnection"
}
