// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm;

import rx.Observable;

public abstract class RealmObject {
    /** The store that manages this object, or null while it is unmanaged. */
    transient Realm.Store store;
    transient boolean deleted;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (deleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        store.delete(java.util.Collections.singletonList(this));
    }

    public final boolean isValid() {
        return !deleted;
    }

    /** Queries run synchronously here, so an object is always loaded (findFirstAsync with no match gives an invalid one). */
    public final boolean isLoaded() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Observable<E> asObservable() {
        if (store == null) throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        return store.observe((E) this, () -> Realm.Store.snapshot(this));
    }
}
