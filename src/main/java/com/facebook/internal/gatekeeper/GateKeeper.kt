package com.facebook.internal.gatekeeper

/**
 * A named boolean flag. In GateKeeperRuntimeCache, name is the key within each app's map.
 */
data class GateKeeper(val name: String, val value: Boolean)
