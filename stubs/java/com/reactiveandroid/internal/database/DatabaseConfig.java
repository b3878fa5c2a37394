// Stand-in for the ReActiveAndroid ORM (not served by any registry): one database class and the
// model classes whose tables it holds.
package com.reactiveandroid.internal.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseConfig {
    public final Class<?> databaseClass;
    public final List<Class<?>> modelClasses;

    DatabaseConfig(Builder builder) {
        this.databaseClass = builder.databaseClass;
        this.modelClasses = new ArrayList<>(builder.modelClasses);
    }

    public static class Builder {
        private final Class<?> databaseClass;
        private final List<Class<?>> modelClasses = new ArrayList<>();

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder addModelClasses(Class<?>... classes) {
            modelClasses.addAll(Arrays.asList(classes));
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
