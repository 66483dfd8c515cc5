/*
 * Stores GateKeeper flags per app id, each app's flags in a map keyed by name; setGateKeepers
 * replaces an app's whole map at once.
 */
package com.facebook.internal.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRuntimeCache() {

    private val gateKeepers: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()

    fun dumpGateKeepers(appId: String) : List<GateKeeper>? {
        // Returns null for an app id that was never set, and an empty list for an empty set.
        return gateKeepers[appId]?.entries?.map { it.value }
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        // With duplicate names, the later entry in the list wins.
        gateKeeperList.forEach { gateKeeper ->
            map[gateKeeper.name] = gateKeeper
        }
        gateKeepers[appId] = map
    }

}
