// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Each condition: the field path, the value, and whether it is an isNotNull test. */
    private final List<Object[]> conditions = new ArrayList<>();
    private Field[] sortPath;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value, false);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value, false);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, null, true);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortPath = path(fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.check();
        return new RealmResults<>(realm, this);
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAllSorted(fieldName, sortOrder);
    }

    public E findFirst() {
        realm.check();
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs at once; with no match it returns a loaded but invalid object, as Realm does once its query has finished. */
    public E findFirstAsync() {
        E first = findFirst();
        if (first == null) {
            first = realm.store.newInstance(clazz);
            first.deleted = true;
        }
        return first;
    }

    private RealmQuery<E> add(String fieldName, Object value, boolean notNull) {
        conditions.add(new Object[]{path(fieldName), value, notNull});
        return this;
    }

    /** Resolves "a" or a linked "a.b" to its fields; an unknown name throws, as in Realm. */
    private Field[] path(String fieldName) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            path[i] = Realm.Store.field(type, names[i]);
            type = path[i].getType();
        }
        return path;
    }

    private static Object value(Object object, Field[] path) {
        for (Field field : path) {
            if (object == null) return null;
            object = Realm.Store.get(field, object);
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : realm.store.rows(clazz)) {
            boolean match = true;
            for (Object[] condition : conditions) {
                Object value = value(object, (Field[]) condition[0]);
                match &= (Boolean) condition[2] ? value != null : same(value, condition[1]);
            }
            if (match) rows.add(clazz.cast(object));
        }
        if (sortPath != null) {
            Comparator<E> order = (a, b) -> {
                Comparable x = (Comparable) value(a, sortPath), y = (Comparable) value(b, sortPath);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
            };
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    /** Value equality with integer types compared by value; Realm objects only by identity; lists element by element. */
    static boolean same(Object a, Object b) {
        if (a == b) return true;
        if (a instanceof RealmObject || b instanceof RealmObject) return false;
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) {
                if (!same(x.get(i), y.get(i))) return false;
            }
            return true;
        }
        if (integral(a) && integral(b)) return ((Number) a).longValue() == ((Number) b).longValue();
        return Objects.equals(a, b);
    }

    private static boolean integral(Object o) {
        return o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte;
    }
}
