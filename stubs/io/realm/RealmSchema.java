// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** The schema record of one store: class name to its fields, filled from the model classes as they are first used. */
public class RealmSchema {
    final Realm.Store store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    public synchronized RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema objectSchema = new RealmObjectSchema(this, className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    synchronized RealmObjectSchema of(Class<?> clazz) {
        RealmObjectSchema objectSchema = classes.get(clazz.getSimpleName());
        if (objectSchema == null) {
            objectSchema = create(clazz.getSimpleName());
            for (java.lang.reflect.Field field : Realm.Store.fields(clazz)) {
                objectSchema.fields.put(field.getName(), field.getType());
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) objectSchema.primaryKey = field.getName();
            }
        }
        return objectSchema;
    }
}
