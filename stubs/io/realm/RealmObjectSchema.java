// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final RealmSchema schema;
    private final String className;
    /** Field name to its type: a Class, or the RealmObjectSchema a link points to. */
    final Map<String, Object> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(RealmSchema schema, String className) {
        this.schema = schema;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                if (primaryKey != null) throw new IllegalStateException("A primary key is already defined");
                primaryKey = fieldName;
            }
        }
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, objectSchema);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /** Also clears the field's data in the stored objects of this class. */
    public RealmObjectSchema removeField(String fieldName) {
        if (!hasField(fieldName)) throw new IllegalStateException(fieldName + " does not exist.");
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        schema.store.drop(className, fieldName);
        return this;
    }

    private void checkNew(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) throw new IllegalArgumentException("Field name can not be null or empty");
        if (hasField(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
    }
}
