// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

/** A live result: its query runs again when it is read after the store changed. Iterators work on a snapshot. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private int seen;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        rows();
    }

    private synchronized List<E> rows() {
        int changes = realm.store.changes;
        if (rows == null || seen != changes) {
            rows = query.run();
            seen = changes;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        realm.check();
        realm.store.checkWrite();
        List<E> current = rows();
        if (current.isEmpty()) return false;
        realm.store.delete(current);
        return true;
    }

    public Observable<RealmResults<E>> asObservable() {
        return realm.store.observe(this, () -> {
            List<Object> state = new ArrayList<>();
            for (E row : rows()) {
                state.add(row);
                state.add(Realm.Store.snapshot(row));
            }
            return state;
        });
    }
}
