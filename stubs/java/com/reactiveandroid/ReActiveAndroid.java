// Stand-in for the ReActiveAndroid ORM (not served by any registry): opens the configured
// databases and finds the one that holds a model's table.
package com.reactiveandroid;

import com.reactiveandroid.internal.database.DatabaseConfig;
import com.reactiveandroid.internal.database.DatabaseHolder;

import java.util.HashMap;
import java.util.Map;

public class ReActiveAndroid {
    private static final Map<Class<?>, DatabaseHolder> DATABASES = new HashMap<>();
    private static final Map<Class<?>, DatabaseHolder> MODELS = new HashMap<>();

    private ReActiveAndroid() {
    }

    public static synchronized void init(ReActiveConfig config) {
        for (DatabaseHolder holder : DATABASES.values()) {
            holder.close();
        }
        DATABASES.clear();
        MODELS.clear();
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            DatabaseHolder holder = new DatabaseHolder(config.context, databaseConfig);
            DATABASES.put(databaseConfig.databaseClass, holder);
            for (Class<?> type : databaseConfig.modelClasses) {
                MODELS.put(type, holder);
            }
        }
    }

    public static synchronized DatabaseHolder getDatabase(Class<?> databaseClass) {
        DatabaseHolder holder = DATABASES.get(databaseClass);
        if (holder == null) {
            throw new IllegalStateException("Database not initialized: " + databaseClass.getName());
        }
        return holder;
    }

    public static synchronized DatabaseHolder getDatabaseForModel(Class<?> modelClass) {
        DatabaseHolder holder = MODELS.get(modelClass);
        if (holder == null) {
            throw new IllegalStateException("Model not registered: " + modelClass.getName());
        }
        return holder;
    }
}
