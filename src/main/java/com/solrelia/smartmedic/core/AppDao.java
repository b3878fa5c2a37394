/*
 * Reads and writes application records in a SQLite database obtained from DatabaseManager2, with
 * one connection per call. Each method opens the database and runs either a single query or one or
 * two bound statements. Query methods copy the cursor rows into HashMaps keyed by fixed names.
 * Cursor and database are closed in finally even when the call fails, and failures are printed and
 * then rethrown unchanged, so callers see the original exception. Package names and other values
 * are always passed as bind arguments rather than placed into the SQL text.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalleria.mvaccine.crypto.ca;
import com.dalleria.mvaccine.crypto.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, so one instance can serve any number of calls; each call opens and closes its
 * own connection.
 */
public final class AppDao {

    // ── Query returning all rows matching the given argument ──────────────────
    public List queryList(Context context, String packageName) throws Exception {
        SQLiteDatabase db      = null;
        Cursor         cursor  = null;
        // Starts empty and is returned as is when nothing matches, so callers get an empty list,
        // never null.
        List           results = new ArrayList();
        try {
            db     = DatabaseManager2.getDatabase(context);
            // The package name is bound to the query's placeholder, so quotes or other characters
            // in it cannot change the SQL text.
            cursor = db.rawQuery(ca.anyValidIdentifierName(""), new String[]{ packageName });

            // Each row becomes a new map of three string columns; getString gives null for an SQL
            // NULL value, and the HashMap stores that null as is.
            while (cursor.moveToNext()) {
                Map row = new HashMap();
                row.put(m_2.anyValidIdentifierName(""), cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                row.put(m_2.anyValidIdentifierName(""),  cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                row.put(m_2.anyValidIdentifierName(""),  cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                results.add(row);
            }

        } catch (Exception e) {
            // Logged and rethrown, so the finally block below still closes the cursor and database
            // before the caller sees the failure.
            e.printStackTrace();
            throw e;
        } finally {
            // The cursor is closed before its database; either may still be null here if
            // getDatabase or rawQuery threw.
            DatabaseManager2.closeCursor(cursor);
            DatabaseManager2.closeDatabase(db);
        }
        return results;
    }

    // ── Query returning the first row matching the given argument ─────────────
    public Map queryFirst(Context context, String packageName) throws Exception {
        SQLiteDatabase db     = null;
        Cursor         cursor = null;
        // Stays null when no row matches, so callers must test for null rather than for an empty
        // map.
        Map            result = null;

        try {
            db     = DatabaseManager2.getDatabase(context);
            cursor = db.rawQuery(ca.anyValidIdentifierName(""), new String[]{ packageName });

            // Only the first row is read even if the query returns several, and seven columns are
            // copied from it.
            if (cursor.moveToNext()) {
                result = new HashMap();
                result.put(m_2.anyValidIdentifierName(""), cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                result.put(m_2.anyValidIdentifierName(""),  cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                result.put(m_2.anyValidIdentifierName(""),        cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                result.put(m_2.anyValidIdentifierName(""),         cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                result.put(m_2.anyValidIdentifierName(""),            cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                result.put(m_2.anyValidIdentifierName(""),        cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                result.put(m_2.anyValidIdentifierName(""),  cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            DatabaseManager2.closeCursor(cursor);
            DatabaseManager2.closeDatabase(db);
        }
        return result;
    }

    // ── Query returning two columns of the first matching row ─────────────────
    public Map queryFirstPartial(Context context, String packageName) throws Exception {
        SQLiteDatabase db     = null;
        Cursor         cursor = null;
        Map            result = null;

        try {
            db     = DatabaseManager2.getDatabase(context);
            cursor = db.rawQuery(ca.anyValidIdentifierName(""), new String[]{ packageName });

            // Same lookup as queryFirst but copies only two columns; null again means no row
            // matched.
            if (cursor.moveToNext()) {
                result = new HashMap();
                result.put(m_2.anyValidIdentifierName(""),     cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
                result.put(m_2.anyValidIdentifierName(""), cursor.getString(cursor.getColumnIndex(ca.anyValidIdentifierName(""))));
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            DatabaseManager2.closeCursor(cursor);
            DatabaseManager2.closeDatabase(db);
        }
        return result;
    }

    // ── Run two statements bound to the package name ──────────────────────────
    public void deleteApp(Context context, String packageName) throws Exception {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager2.getDatabase(context);
            // The two statements run one after another on the same connection, with no transaction
            // opened here. If the second throws, the first has already taken effect.
            db.execSQL(ca.anyValidIdentifierName(""),
                       new Object[]{ packageName });
            db.execSQL(m_2.anyValidIdentifierName(""),
                       new Object[]{ packageName });
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            DatabaseManager2.closeDatabase(db);
        }
    }

    // ── Run a statement bound to three values ─────────────────────────────────
    public void insertApp(Context context, String packageName, String appName, String timestamp) throws Exception {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager2.getDatabase(context);
            // Bind order must follow the statement's placeholders: package name, then app name,
            // then timestamp.
            db.execSQL(m_2.anyValidIdentifierName(""),
                       new Object[]{ packageName, appName, timestamp });
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            DatabaseManager2.closeDatabase(db);
        }
    }

    // ── Run a statement bound to twenty values taken from the map ─────────────
    public void insertMap(Context context, Map data) throws Exception {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager2.getDatabase(context);
            // Twenty values are bound by position in the order listed, so this array must stay
            // aligned with the statement's placeholders. With a HashMap, a missing key yields
            // null, which is bound as SQL NULL.
            db.execSQL(m_2.anyValidIdentifierName(""),
                       new Object[]{
                           data.get(ca.anyValidIdentifierName("")), data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")), data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")),  data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")), data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")),   data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")),   data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")),        data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")),           data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")),    data.get(m_2.anyValidIdentifierName("")),
                           data.get(ca.anyValidIdentifierName("")),    data.get(m_2.anyValidIdentifierName(""))
                       });
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            DatabaseManager2.closeDatabase(db);
        }
    }

    // ── Query all records ─────────────────────────────────────────────────────
    public List queryAll(Context context, String unused) throws Exception {
        SQLiteDatabase db      = null;
        Cursor         cursor  = null;
        List           results = new ArrayList();
        try {
            db     = DatabaseManager2.getDatabase(context);
            // The second parameter is never read. The query takes no bind arguments and returns
            // every row, each copied into a map of four columns.
            cursor = db.rawQuery(m_2.anyValidIdentifierName(""), null);

            while (cursor.moveToNext()) {
                Map row = new HashMap();
                row.put(ca.anyValidIdentifierName(""), cursor.getString(cursor.getColumnIndex(m_2.anyValidIdentifierName(""))));
                row.put(ca.anyValidIdentifierName(""), cursor.getString(cursor.getColumnIndex(m_2.anyValidIdentifierName(""))));
                row.put(ca.anyValidIdentifierName(""),     cursor.getString(cursor.getColumnIndex(m_2.anyValidIdentifierName(""))));
                row.put(ca.anyValidIdentifierName(""),            cursor.getString(cursor.getColumnIndex(m_2.anyValidIdentifierName(""))));
                results.add(row);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Same cleanup order as the other queries: cursor first, then database, whether the
            // loop finished or threw.
            DatabaseManager2.closeCursor(cursor);
            DatabaseManager2.closeDatabase(db);
        }
        return results;
    }
}
