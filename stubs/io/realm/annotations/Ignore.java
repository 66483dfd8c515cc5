// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
// Kept at run time here (Realm's own is SOURCE-retained, for its annotation processor), since the store reads it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
