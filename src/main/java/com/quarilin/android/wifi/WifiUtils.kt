/*
 * Reads the connected Wi-Fi SSID and takes a four-digit pairing code from it. Each failure throws
 * an Exception with a user-facing message.
 */
package com.quarilin.android.wifi

import android.net.wifi.WifiManager

private val ssidPattern = Regex("Anova ([\\d]{4})")

fun getConnectedSsid(wifiManager: WifiManager): String {
  if (!wifiManager.isWifiEnabled) {
    throw Exception("Wifi is disabled on the phone")
  }

  val connectionInfo = wifiManager.connectionInfo
    ?: throw Exception("Not Connected to a Wifi Network")

  val ssid = connectionInfo.ssid

  if (ssid.isNullOrEmpty() || ssid.equals("<unknown ssid>", ignoreCase = true)) {
    throw Exception("Could not retrieve Wifi SSID")
  }

  // Android wraps UTF-8 SSIDs in double quotes, so "\"Anova 1234\"" becomes "Anova 1234".
  return if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
    ssid.substring(1, ssid.length - 1)
  } else {
    ssid
  }
}

fun extractPairingCode(ssid: String): String {
  if (ssidPattern.containsMatchIn(ssid)) {
    // The first match is used, and it may sit anywhere in the name: "MyAnova 12345" yields "1234".
    return ssidPattern.find(ssid)!!.groupValues[1]
  }

  throw Exception("Phone is not connected to a Pro or A4")
}
