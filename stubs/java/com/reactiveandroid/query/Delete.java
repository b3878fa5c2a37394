// Stand-in for the ReActiveAndroid ORM (not served by any registry): removes the rows of a
// model's table.
package com.reactiveandroid.query;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.internal.TableInfo;

public class Delete {
    private Delete() {
    }

    public static From from(Class<?> type) {
        return new From(type);
    }

    public static class From {
        final Class<?> type;

        From(Class<?> type) {
            this.type = type;
        }

        public Where where(String condition, Object... args) {
            return new Where(type, condition, args);
        }

        public int execute() {
            return ReActiveAndroid.getDatabaseForModel(type).getWritableDatabase()
                    .delete(TableInfo.of(type).name, null, null);
        }
    }

    public static class Where {
        final Class<?> type;
        final String condition;
        final Object[] args;

        Where(Class<?> type, String condition, Object[] args) {
            this.type = type;
            this.condition = condition;
            this.args = args;
        }

        public int execute() {
            return ReActiveAndroid.getDatabaseForModel(type).getWritableDatabase()
                    .delete(TableInfo.of(type).name, condition, Select.toArgs(args));
        }
    }
}
