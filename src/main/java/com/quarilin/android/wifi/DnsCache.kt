/*
 * Holds a private lock object and a string-keyed map of InetAddress lists.
 */
package com.quarilin.android.wifi

import java.net.InetAddress

class DnsCache {
  private val lock = Any()
  private val cache: MutableMap<String, List<InetAddress?>?> = HashMap()
}
