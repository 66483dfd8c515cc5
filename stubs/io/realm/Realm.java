// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory,
// one store per RealmConfiguration file name. Only the members this project calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;

import java.io.Closeable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import rx.Observable;
import rx.functions.Func0;
import rx.subscriptions.Subscriptions;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Each call returns a new instance over the shared store, with no thread check. In Realm the
     * instance is cached and reference-counted per thread, so close must be called once per
     * getDefaultInstance call, and using an instance from another thread throws
     * IllegalStateException.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.name);
            if (store == null) {
                STORES.put(configuration.name, store = new Store(configuration.schemaVersion));
            } else if (store.version > configuration.schemaVersion) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                        configuration.schemaVersion, store.version));
            } else if (store.version < configuration.schemaVersion) {
                // Only the schema version numbers are compared here. Realm also throws when the
                // model classes differ from the stored schema without a version bump. It throws
                // RealmMigrationNeededException, a RuntimeException of its own, rather than
                // IllegalStateException.
                if (configuration.migration == null) {
                    throw new IllegalStateException("RealmMigrationNeededException: schema version " + store.version
                            + " must be migrated to " + configuration.schemaVersion + ", but no migration is set");
                }
                store.lock.lock();
                try {
                    configuration.migration.migrate(new DynamicRealm(store.schema), store.version, configuration.schemaVersion);
                    store.version = configuration.schemaVersion;
                    store.changes++;
                } finally {
                    store.lock.unlock();
                }
            }
        }
        return new Realm(configuration, store);
    }

    /** Drops the store of this configuration, as deleting its file does; true when there was one. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Open instances are not checked here. Those instances keep working on the dropped store,
        // and the next getDefaultInstance starts an empty store at the configured version. Realm
        // instead throws IllegalStateException while any instance of the file is still open.
        synchronized (STORES) {
            return STORES.remove(configuration.name) != null;
        }
    }

    public void beginTransaction() {
        check();
        if (store.writer == this) throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        store.lock.lock();
        store.begin(this);
    }

    public void commitTransaction() {
        checkInTransaction();
        store.adopt();
        store.end();
        store.changed();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        store.end();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.writer == this) cancelTransaction();
            throw e;
        }
    }

    /** Runs the transaction at once on the calling thread, in a Realm instance of its own. */
    public void executeTransactionAsync(Transaction transaction) {
        // The transaction has been committed or rolled back before this returns, and any exception
        // it throws reaches the caller. Realm runs it on a background thread and returns a
        // RealmAsyncTask.
        check();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Realm background = new Realm(configuration, store);
        try {
            background.executeTransaction(transaction);
        } finally {
            background.close();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        check();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field pk = store.primaryKey(clazz);
        if (pk == null) throw new IllegalStateException(clazz.getSimpleName() + " does not have a primary key defined");
        Object key = Store.convert(primaryKeyValue, pk.getType());
        if (store.find(clazz, pk, key) != null) throw new IllegalArgumentException("Primary key value already exists: " + key);
        E object = store.newInstance(clazz);
        Store.set(pk, object, key);
        store.add(object);
        return object;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmObject object : objects) {
            if (object == null) throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
            store.copy(object, true, cache);
        }
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        check();
        return Store.detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        check();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) copies.add(Store.detach(object, cache));
        return copies;
    }

    @Override
    public void close() {
        if (closed) return;
        if (store.writer == this) cancelTransaction();
        closed = true;
    }

    void check() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkInTransaction() {
        check();
        if (store.writer != this) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    /** The objects of one Realm file, with its schema record, write lock, undo log and change watchers. */
    static final class Store {
        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

        long version;
        volatile int changes;
        volatile Realm writer;
        final RealmSchema schema = new RealmSchema(this);
        final ReentrantLock lock = new ReentrantLock();
        final List<Runnable> watches = new CopyOnWriteArrayList<>();
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        private Map<Class<?>, List<RealmObject>> undoTables;
        private Map<Object, List<Object>> undo;
        private List<RealmObject> created;

        Store(long version) {
            this.version = version;
        }

        synchronized List<RealmObject> rows(Class<?> clazz) {
            schema.of(clazz);
            List<RealmObject> table = tables.get(clazz);
            return table == null ? Collections.<RealmObject>emptyList() : new ArrayList<>(table);
        }

        private synchronized List<RealmObject> all() {
            List<RealmObject> all = new ArrayList<>();
            for (List<RealmObject> table : tables.values()) all.addAll(table);
            return all;
        }

        synchronized void add(RealmObject object) {
            schema.of(object.getClass());
            List<RealmObject> table = tables.get(object.getClass());
            if (table == null) tables.put(object.getClass(), table = new ArrayList<>());
            table.add(object);
            if (created != null) created.add(object);
            changes++;
        }

        void checkWrite() {
            if (writer == null) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }

        /** Deletes the objects and, as Realm does, clears every link and list entry that pointed at them. */
        synchronized void delete(Collection<? extends RealmObject> objects) {
            checkWrite();
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
            for (RealmObject object : objects) {
                if (object.store == this && !object.deleted) gone.add(object);
            }
            if (gone.isEmpty()) return;
            for (List<RealmObject> table : tables.values()) table.removeIf(gone::contains);
            for (Object object : gone) ((RealmObject) object).deleted = true;
            for (RealmObject object : all()) {
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmList) ((RealmList<?>) value).removeIf(gone::contains);
                    else if (value != null && gone.contains(value)) set(field, object, null);
                }
            }
            changes++;
        }

        Field primaryKey(Class<?> clazz) {
            String name = schema.of(clazz).primaryKey;
            return name == null ? null : field(clazz, name);
        }

        RealmObject find(Class<?> clazz, Field pk, Object key) {
            for (RealmObject object : rows(clazz)) {
                if (RealmQuery.same(get(pk, object), key)) return object;
            }
            return null;
        }

        <E extends RealmObject> E newInstance(Class<E> clazz) {
            try {
                java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                E object = constructor.newInstance();
                object.store = this;
                for (Field field : fields(clazz)) {
                    if (RealmList.class.isAssignableFrom(field.getType())) set(field, object, managedList());
                }
                return object;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create " + clazz.getName(), e);
            }
        }

        private RealmList<RealmObject> managedList() {
            RealmList<RealmObject> list = new RealmList<>();
            list.store = this;
            return list;
        }

        /** copyToRealm (update false) and copyToRealmOrUpdate (update true), both deep, objects with a known primary key matched by it. */
        @SuppressWarnings("unchecked")
        <E extends RealmObject> E copy(E source, boolean update, Map<Object, Object> cache) {
            if (source == null) return null;
            if (source.store == this && !source.deleted) return source;
            if (cache.containsKey(source)) return (E) cache.get(source);
            Class<E> clazz = (Class<E>) source.getClass();
            Field pk = primaryKey(clazz);
            E target = null;
            if (pk != null) {
                Object key = get(pk, source);
                target = (E) find(clazz, pk, key);
                if (target != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            boolean fresh = target == null;
            if (fresh) target = newInstance(clazz);
            cache.put(source, target);
            for (Field field : fields(clazz)) {
                Object value = get(field, source);
                if (value instanceof RealmObject) {
                    value = copy((RealmObject) value, update, cache);
                } else if (RealmList.class.isAssignableFrom(field.getType())) {
                    List<RealmObject> items = value == null ? Collections.<RealmObject>emptyList() : new ArrayList<>((List<RealmObject>) value);
                    RealmList<RealmObject> list = (RealmList<RealmObject>) get(field, target);
                    list.clear();
                    for (RealmObject item : items) list.add(copy(item, update, cache));
                    value = list;
                }
                set(field, target, value);
            }
            if (fresh) add(target);
            return target;
        }

        /** copyFromRealm: a deep, unmanaged copy. */
        @SuppressWarnings("unchecked")
        static <E extends RealmObject> E detach(E source, Map<Object, Object> cache) {
            if (source == null || source.store == null || source.deleted) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            if (cache.containsKey(source)) return (E) cache.get(source);
            E copy = source.store.newInstance((Class<E>) source.getClass());
            copy.store = null;
            cache.put(source, copy);
            for (Field field : fields(source.getClass())) {
                Object value = get(field, source);
                if (value instanceof RealmObject) {
                    value = detach((RealmObject) value, cache);
                } else if (value instanceof RealmList) {
                    RealmList<RealmObject> list = new RealmList<>();
                    for (Object item : (List<?>) value) list.add(detach((RealmObject) item, cache));
                    value = list;
                }
                set(field, copy, value);
            }
            return copy;
        }

        /** On commit, unmanaged objects or lists that setters put into stored objects are copied in, as Realm's proxies do. */
        @SuppressWarnings("unchecked")
        void adopt() {
            Map<Object, Object> cache = new IdentityHashMap<>();
            for (RealmObject object : all()) {
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmObject && ((RealmObject) value).store != this) {
                        set(field, object, copy((RealmObject) value, primaryKey(value.getClass()) != null, cache));
                    } else if (value == null && RealmList.class.isAssignableFrom(field.getType())) {
                        set(field, object, managedList());
                    } else if (value instanceof RealmList) {
                        RealmList<RealmObject> list = (RealmList<RealmObject>) value;
                        if (list.store != this) {
                            RealmList<RealmObject> managed = managedList();
                            managed.addAll(list);
                            set(field, object, list = managed);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            RealmObject item = list.get(i);
                            if (item.store != this) list.set(i, copy(item, primaryKey(item.getClass()) != null, cache));
                        }
                    }
                }
            }
        }

        synchronized void begin(Realm realm) {
            writer = realm;
            undoTables = new LinkedHashMap<>();
            undo = new IdentityHashMap<>();
            created = new ArrayList<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                undoTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    List<Object> values = new ArrayList<>();
                    for (Field field : fields(object.getClass())) {
                        Object value = get(field, object);
                        values.add(value);
                        if (value instanceof RealmList) undo.put(value, new ArrayList<Object>((RealmList<?>) value));
                    }
                    undo.put(object, values);
                }
            }
        }

        @SuppressWarnings("unchecked")
        synchronized void rollback() {
            tables.clear();
            tables.putAll(undoTables);
            for (RealmObject object : created) object.deleted = true;
            for (Map.Entry<Object, List<Object>> entry : undo.entrySet()) {
                if (entry.getKey() instanceof RealmList) {
                    List<Object> list = (List<Object>) entry.getKey();
                    list.clear();
                    list.addAll(entry.getValue());
                } else {
                    RealmObject object = (RealmObject) entry.getKey();
                    object.deleted = false;
                    List<Field> fields = fields(object.getClass());
                    for (int i = 0; i < fields.size(); i++) set(fields.get(i), object, entry.getValue().get(i));
                }
            }
            changes++;
        }

        synchronized void end() {
            writer = null;
            undoTables = null;
            undo = null;
            created = null;
            lock.unlock();
        }

        void changed() {
            synchronized (this) {
                changes++;
            }
            for (Runnable watch : watches) watch.run();
        }

        /** Realm's Rx observables: emit now, then again on this thread's looper after each commit that changed the state. */
        <T> Observable<T> observe(final T item, final Func0<List<Object>> state) {
            return Observable.unsafeCreate(subscriber -> {
                final List<List<Object>> last = new ArrayList<>(Collections.singletonList(state.call()));
                subscriber.onNext(item);
                Looper looper = Looper.myLooper();
                if (looper == null || subscriber.isUnsubscribed()) return;
                final Handler handler = new Handler(looper);
                final Runnable check = () -> {
                    if (subscriber.isUnsubscribed()) return;
                    List<Object> now = state.call();
                    if (!RealmQuery.same(now, last.get(0))) {
                        last.set(0, now);
                        subscriber.onNext(item);
                    }
                };
                final Runnable watch = () -> handler.post(check);
                watches.add(watch);
                subscriber.add(Subscriptions.create(() -> watches.remove(watch)));
            });
        }

        /** Field values of one object, lists copied, to tell whether it changed. */
        static List<Object> snapshot(RealmObject object) {
            if (object.deleted) return Collections.<Object>singletonList("deleted");
            List<Object> values = new ArrayList<>();
            for (Field field : fields(object.getClass())) {
                Object value = get(field, object);
                values.add(value instanceof RealmList ? new ArrayList<Object>((RealmList<?>) value) : value);
            }
            return values;
        }

        /** Clears a field that a migration removed from the schema, in every stored object of that class. */
        synchronized void drop(String className, String fieldName) {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                if (!entry.getKey().getSimpleName().equals(className)) continue;
                for (Field field : fields(entry.getKey())) {
                    if (!field.getName().equals(fieldName)) continue;
                    Object empty = field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null;
                    for (RealmObject object : entry.getValue()) {
                        if (get(field, object) instanceof RealmList) ((RealmList<?>) get(field, object)).clear();
                        else set(field, object, empty);
                    }
                }
            }
        }

        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                                || field.isAnnotationPresent(Ignore.class)) continue;
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) return field;
            }
            throw new IllegalArgumentException(String.format("Field '%s' does not exist in '%s'.", name, clazz.getSimpleName()));
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static Object convert(Object value, Class<?> type) {
            if (!(value instanceof Number)) return value;
            if (type == long.class || type == Long.class) return ((Number) value).longValue();
            if (type == int.class || type == Integer.class) return ((Number) value).intValue();
            if (type == short.class || type == Short.class) return ((Number) value).shortValue();
            if (type == byte.class || type == Byte.class) return ((Number) value).byteValue();
            return value;
        }
    }
}
