// Stand-in for Realm Java 3.x (io.realm), whose native core cannot load on this JVM: objects are kept in memory
// (see Realm.Store). Only the members this project calls.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    private final File directory;

    private RealmConfiguration(Builder builder) {
        this.name = "default.realm";
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.directory = builder.directory;
    }

    /** Where Realm would keep the file; nothing is written there, the data stays in memory. */
    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public static class Builder {
        private final File directory;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
