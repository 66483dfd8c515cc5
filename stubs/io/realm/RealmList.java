// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> implements OrderedRealmCollection<E> {
    /** The store whose object holds this list, or null while the list is unmanaged. */
    transient Realm.Store store;

    public RealmList() {
    }

    public boolean deleteAllFromRealm() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        store.checkWrite();
        if (isEmpty()) return false;
        store.delete(new ArrayList<>(this));
        clear();
        return true;
    }
}
