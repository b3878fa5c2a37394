// Stand-in for the ReActiveAndroid ORM (not served by any registry): reads rows of a model's
// table, all of them or those that match a condition with bound arguments.
package com.reactiveandroid.query;

import android.database.Cursor;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.internal.TableInfo;

import java.util.ArrayList;
import java.util.List;

public class Select {
    private Select() {
    }

    public static <T> From<T> from(Class<T> type) {
        return new From<>(type);
    }

    static String[] toArgs(Object[] args) {
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            out[i] = a instanceof Boolean ? (((Boolean) a) ? "1" : "0") : a instanceof Enum ? ((Enum<?>) a).name() : String.valueOf(a);
        }
        return out;
    }

    static <T> List<T> query(Class<T> type, String where, Object[] args, String limit) {
        TableInfo info = TableInfo.of(type);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = ReActiveAndroid.getDatabaseForModel(type).getReadableDatabase()
                .query(info.name, null, where, where == null ? null : toArgs(args), null, null, null, limit)) {
            while (cursor.moveToNext()) {
                result.add(info.fromCursor(type, cursor));
            }
        }
        return result;
    }

    public static class From<T> {
        final Class<T> type;

        From(Class<T> type) {
            this.type = type;
        }

        public Where<T> where(String condition, Object... args) {
            return new Where<>(type, condition, args);
        }

        public List<T> fetch() {
            return query(type, null, null, null);
        }

        public T fetchSingle() {
            List<T> rows = query(type, null, null, "1");
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    public static class Where<T> {
        final Class<T> type;
        final String condition;
        final Object[] args;

        Where(Class<T> type, String condition, Object[] args) {
            this.type = type;
            this.condition = condition;
            this.args = args;
        }

        public List<T> fetch() {
            return query(type, condition, args, null);
        }

        public T fetchSingle() {
            List<T> rows = query(type, condition, args, "1");
            return rows.isEmpty() ? null : rows.get(0);
        }
    }
}
