// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm.internal;

/** Implemented by Realm's generated proxies only; no class implements it here. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
