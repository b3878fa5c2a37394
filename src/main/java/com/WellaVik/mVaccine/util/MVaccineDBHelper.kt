/*
 * Wraps one SQLite database behind MVaccineDBInterface, holding an app list and a virus list that
 * callers read as lists of string maps and change through insert and delete calls. Every method
 * fetches writableDatabase, runs one statement or query whose text comes from StringCipher.decode
 * or Crypto.decode, and closes the database through use when the block ends, so no connection
 * stays open between calls. Failures are caught and logged through Logger2. Callers then get
 * false, an empty or partly filled collection, or no change. The two renewal methods check stored
 * entries against PackageManager and delete those whose package lookup fails, while
 * deleteVirusByPkgname finishes by calling deleteVList.
 */
package com.WellaVik.mVaccine.util

import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.WellaVik.mVaccine.db.MVaccineDBInterface
import com.dalleria.mvaccine.crypto.Crypto
import com.dalleria.mvaccine.crypto.StringCipher
import com.solrelia.smartmedic.Logger2

/**
 * Open so it can be subclassed; the constructor arguments go straight to SQLiteOpenHelper, which
 * opens or creates the named database file on the first writableDatabase access.
 */
open class MVaccineDBHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory, version), MVaccineDBInterface {


    /**
     * Walks every row of the decoded query and returns true on the first row whose third column
     * (index 2) equals pkgname. The return inside the nested use blocks is non-local, yet both use
     * calls still close the cursor and the database on the way out. No match, an empty result or
     * any exception gives false.
     */
    override fun checkVList(pkgname: String): Boolean {
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(StringCipher.decode(""), null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            // moveToFirst has already returned false for an empty result, so this
                            // loop only runs with at least one row; the moveToNext at the end of
                            // each pass is what finally sets isAfterLast.
                            while (!cursor.isAfterLast) {
                                if (pkgname == cursor.getString(2) || cursor.getString(2) == pkgname) {
                                    return true
                                }
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }

        return false
    }

    /**
     * Same scan as checkVList but against its own decoded query, comparing column 0 instead of
     * column 2.
     */
    override fun checkAppList(pkgname: String): Boolean {
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(StringCipher.decode(""), null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                if (pkgname == cursor.getString(0) || cursor.getString(0) == pkgname) {
                                    return true
                                }
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }

        return false
    }

    /**
     * Logs the four values, then splices them directly into the statement text between decoded
     * fragments. A value that makes the resulting statement invalid causes execSQL to throw; the
     * exception is logged and nothing is inserted.
     */
    override fun insertAppList(pkgname: String, appname: String, permission_result: String, update_time: String) {
        Logger2.d(TAG, Crypto.decode("") + pkgname + StringCipher.decode("") + appname + Crypto.decode("") + permission_result + StringCipher.decode("") + update_time)
        val database = writableDatabase
        try {
            database.use { db ->
                db.execSQL(Crypto.decode("") + pkgname + StringCipher.decode("") + appname + Crypto.decode("") + permission_result + StringCipher.decode("") + update_time + Crypto.decode(""))
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }
    }

    /**
     * Runs the given SQL text as is and closes the database afterwards; errors are only logged, so
     * the caller cannot tell whether the statement ran.
     */
    override fun execSQL(Exec: String) {
        val database = writableDatabase
        try {
            database.use { db -> db.execSQL(Exec) }
        } catch (e: Exception) {
            Logger2.e(TAG, StringCipher.decode("") + e.message)
        }
    }

    /**
     * Executes a single decoded statement. Because onCreate runs nothing, any schema the other
     * queries expect has to be set up by statements like this one or by execSQL before those
     * queries are used.
     */
    override fun createAppListTable() {
        Logger2.d(TAG, StringCipher.decode(""))
        val database = writableDatabase
        try {
            database.use { db ->
                db.execSQL(Crypto.decode(""))
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }
    }

    /**
     * Appends pkgname and a closing semicolon to the decoded prefix; renewalAppList calls this for
     * each entry whose package lookup fails.
     */
    override fun deleteAppList(pkgname: String) {
        val database = writableDatabase
        try {
            database.use { db ->
                db.execSQL(Crypto.decode("") + pkgname + ";")
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }
    }

    /**
     * Overload with no package name that runs one fixed decoded statement.
     */
    override fun deleteAppList() {
        val database = writableDatabase
        try {
            database.use { db ->
                db.execSQL(StringCipher.decode(""))
            }
        } catch (e: Exception) {
            Logger2.e(TAG, StringCipher.decode("") + e.message)
        }
    }

    /**
     * Finds the first row whose column 2 matches pkgname ignoring case, takes its column 0 as the
     * id and hands that id to deleteVList. v_id starts as the same decoded value it is compared
     * with in finally, so deleteVList runs only after the loop has replaced it with a row's id
     * that differs from that starting value. deleteVList fetches writableDatabase again, which
     * reopens the database that use closed here.
     */
    override fun deleteVirusByPkgname(pkgname: String?) {
        var v_id = Crypto.decode("")
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(StringCipher.decode(""), null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                if (cursor.getString(2).equals(pkgname, ignoreCase = true)) {
                                    v_id = cursor.getString(0)
                                    // break leaves the while loop, so only the first matching row
                                    // counts; the enclosing use blocks still close the cursor and
                                    // the database.
                                    break
                                }
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        } finally {
            // the matched entry is removed even when the lookup failed part-way
            if (!v_id.equals(Crypto.decode(""), ignoreCase = true)) {
                deleteVList(v_id)
            }
        }
    }

    /**
     * Copies each row's first five columns into a fresh HashMap keyed by decoded names and appends
     * it. An exception part-way leaves the rows already added in the returned list, so a short
     * list does not by itself mean the table is short.
     */
    override fun getAppList(): ArrayList<Map<String, String>> {
        Logger2.d(TAG, StringCipher.decode(""))
        val output_list = java.util.ArrayList<Map<String, String>>()
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(Crypto.decode(""), null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                val map: MutableMap<String, String> = HashMap()
                                map[Crypto.decode("")] = cursor.getString(0)
                                map[Crypto.decode("")] = cursor.getString(1)
                                map[Crypto.decode("")] = cursor.getString(2)
                                map[Crypto.decode("")] = cursor.getString(3)
                                map[Crypto.decode("")] = cursor.getString(4)
                                Logger2.d(TAG, StringCipher.decode("") + map[Crypto.decode("")] + StringCipher.decode("") + map[Crypto.decode("")] + StringCipher.decode("") + map[Crypto.decode("")] + StringCipher.decode("") + map[Crypto.decode("")])
                                output_list.add(map)
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }

        Logger2.d(TAG, Crypto.decode("") + output_list.size)
        return output_list
    }

    /**
     * Binds strCallPkgName as the single selection argument instead of splicing it into the text,
     * and reads only the first row of the result. With no rows the returned map is empty.
     * LinkedHashMap keeps the five entries in the order they were put, which is column order.
     */
    override fun getAppList(strCallPkgName: String): Map<String, String> {
        Logger2.d(TAG, StringCipher.decode(""))
        val output_data: MutableMap<String, String> = LinkedHashMap()
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(Crypto.decode(""), arrayOf(strCallPkgName))
                    .use { cursorjoin ->
                        if (cursorjoin.count != 0) {
                            cursorjoin.moveToFirst()
                            output_data[Crypto.decode("")] = cursorjoin.getString(0)
                            output_data[Crypto.decode("")] = cursorjoin.getString(1)
                            output_data[Crypto.decode("")] = cursorjoin.getString(2)
                            output_data[Crypto.decode("")] = cursorjoin.getString(3)
                            output_data[Crypto.decode("")] = cursorjoin.getString(4)
                            Logger2.d(TAG, StringCipher.decode("") + output_data[Crypto.decode("")] + StringCipher.decode("") + output_data[Crypto.decode("")] + StringCipher.decode("") + output_data[Crypto.decode("")] + StringCipher.decode("") + output_data[Crypto.decode("")])
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }

        Logger2.d(TAG, Crypto.decode("") + output_data.size)
        return output_data
    }

    /**
     * Picks scan_type from v_name before storing it: 1 when the first decoded marker is present,
     * otherwise 2 when the second is present, with a fragment stripped from v_name, otherwise 0.
     * The checks are ordered, so a name holding both markers gets 1 and skips that first strip,
     * while a name holding only the second gets 2. The cleaned name and the numeric type are then
     * spliced into the insert statement with the other three values.
     */
    override fun insertVList(v_id: String, pkgname: String, v_name: String, appname: String) {
        // Shadowing the parameter with a var lets the marker handling below rewrite the name that
        // gets stored.
        var v_name = v_name

        // the scan type follows from markers in the virus name
        var scan_type: Int
        if (v_name.contains(StringCipher.decode(""))) {
            scan_type = 1
        }
        else if (v_name.contains(Crypto.decode(""))) {
            v_name = v_name.replace(StringCipher.decode(""), "")
            scan_type = 2
        } else {
            scan_type = 0
        }

        // This strip runs whenever the Crypto-decoded fragment is present, whichever scan_type was
        // chosen above.
        if (v_name.contains(Crypto.decode(""))) {
            v_name = v_name.replace(StringCipher.decode(""), "")
        }
        val database = writableDatabase
        try {
            database.use { db ->
                db.execSQL(Crypto.decode("") + v_id + StringCipher.decode("") + pkgname + Crypto.decode("") + v_name + StringCipher.decode("") + appname + Crypto.decode("") + scan_type + StringCipher.decode(""))
            }
        } catch (e: Exception) {
            Logger2.e(TAG, StringCipher.decode("") + e.message)
        }
    }

    /**
     * Same row-to-map copy as getAppList but over six columns per row, logging two of them. Rows
     * added before an exception are still returned.
     */
    override fun getVList(): ArrayList<Map<String, String>> {
        Logger2.d(TAG, Crypto.decode(""))
        val output_list = ArrayList<Map<String, String>>()
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(StringCipher.decode(""), null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                val map: MutableMap<String, String> = HashMap()
                                map[StringCipher.decode("")] = cursor.getString(0)
                                map[StringCipher.decode("")] = cursor.getString(1)
                                map[StringCipher.decode("")] = cursor.getString(2)
                                map[StringCipher.decode("")] = cursor.getString(3)
                                map[StringCipher.decode("")] = cursor.getString(4)
                                map[StringCipher.decode("")] = cursor.getString(5)
                                Logger2.d(TAG, Crypto.decode("") + map[StringCipher.decode("")] + Crypto.decode("") + map[StringCipher.decode("")])
                                output_list.add(map)
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, StringCipher.decode("") + e.message)
        }
        Logger2.d(TAG, StringCipher.decode("") + output_list.size)
        return output_list
    }

    /**
     * Built exactly like getVList, with six columns per row and the same logging; only the decoded
     * query text differs.
     */
    override fun getMalwareList(): ArrayList<Map<String, String>> {
        Logger2.d(TAG, Crypto.decode(""))
        val output_list = ArrayList<Map<String, String>>()
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(StringCipher.decode(""), null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                val map: MutableMap<String, String> = HashMap()
                                map[StringCipher.decode("")] = cursor.getString(0)
                                map[StringCipher.decode("")] = cursor.getString(1)
                                map[StringCipher.decode("")] = cursor.getString(2)
                                map[StringCipher.decode("")] = cursor.getString(3)
                                map[StringCipher.decode("")] = cursor.getString(4)
                                map[StringCipher.decode("")] = cursor.getString(5)
                                Logger2.d(TAG, Crypto.decode("") + map[StringCipher.decode("")] + Crypto.decode("") + map[StringCipher.decode("")])
                                output_list.add(map)
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, StringCipher.decode("") + e.message)
        }
        Logger2.d(TAG, StringCipher.decode("") + output_list.size)
        return output_list
    }

    /**
     * The limit is appended as decimal text after the decoded prefix, followed by a semicolon, so
     * for a limit of 20 the query text ends in "20;". Only five columns per row are copied, one
     * fewer than getVList.
     */
    override fun getVListWithLimit(limit: Int): ArrayList<Map<String, String>> {
        Logger2.d(TAG, StringCipher.decode(""))
        val output_list = java.util.ArrayList<Map<String, String>>()
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(Crypto.decode("") + limit + ";", null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                val map: MutableMap<String, String> = HashMap()
                                map[Crypto.decode("")] = cursor.getString(0)
                                map[Crypto.decode("")] = cursor.getString(1)
                                map[Crypto.decode("")] = cursor.getString(2)
                                map[Crypto.decode("")] = cursor.getString(3)
                                map[Crypto.decode("")] = cursor.getString(4)
                                Logger2.d(TAG, StringCipher.decode("") + map[Crypto.decode("")] + StringCipher.decode("") + map[Crypto.decode("")])
                                output_list.add(map)
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }
        Logger2.d(TAG, Crypto.decode("") + output_list.size)
        return output_list
    }

    /**
     * Matches getVListWithLimit apart from its decoded query prefix; both copy five columns per
     * row.
     */
    override fun getMalwareListWithLimit(limit: Int): ArrayList<Map<String, String>> {
        Logger2.d(TAG, StringCipher.decode(""))
        val output_list = java.util.ArrayList<Map<String, String>>()
        val database = writableDatabase
        try {
            database.use { db ->
                db.rawQuery(Crypto.decode("") + limit + ";", null)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                val map: MutableMap<String, String> = HashMap()
                                map[Crypto.decode("")] = cursor.getString(0)
                                map[Crypto.decode("")] = cursor.getString(1)
                                map[Crypto.decode("")] = cursor.getString(2)
                                map[Crypto.decode("")] = cursor.getString(3)
                                map[Crypto.decode("")] = cursor.getString(4)
                                Logger2.d(TAG, StringCipher.decode("") + map[Crypto.decode("")] + StringCipher.decode("") + map[Crypto.decode("")])
                                output_list.add(map)
                                cursor.moveToNext()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }
        Logger2.d(TAG, Crypto.decode("") + output_list.size)
        return output_list
    }

    /**
     * For each entry, asks PackageManager for the package named by one of its values.
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and a null
     * result is turned into an exception, so both cases reach the catch. There deleteAppList
     * removes the stored row, or continue skips the entry when the map lacks the key it needs. The
     * list itself is returned unchanged, so callers still see entries whose rows were just
     * deleted.
     */
    override fun renewalAppList(manager: PackageManager, list: ArrayList<Map<String, String>>): ArrayList<Map<String, String>> {
        Logger2.d(TAG, Crypto.decode(""))
        for (map in list) {
            val pn = map[Crypto.decode("")] ?: ""
            Logger2.d(TAG, Crypto.decode("") + pn)
            try {
                val pi = manager.getPackageInfo(pn, 0)
                if (pi == null) {
                    throw Exception()
                }
            } catch (e: Exception) {
                deleteAppList(map[StringCipher.decode("")] ?: continue)
            }
        }
        return list
    }

    /**
     * Unlike renewalAppList, this drops failed entries from the returned list as well as from the
     * database. Entries whose second looked-up value is empty or absent are passed over without
     * any package check. When the lookup fails, the row is deleted by id through deleteVList if
     * the id key exists, and the entry leaves the list either way.
     */
    override fun renewalVList(manager: PackageManager, list: ArrayList<Map<String, String>>): ArrayList<Map<String, String>> {
        Logger2.d(TAG, StringCipher.decode(""))
        // walk backwards so that removing an entry does not shift the ones still to visit
        for (i in list.indices.reversed()) {
            val pn = list[i][StringCipher.decode("")] ?: ""
            val pn_tmp = list[i][Crypto.decode("")] ?: ""
            if (pn_tmp != "") {
                Logger2.d(TAG, Crypto.decode("") + pn)
                try {
                    val pi = manager.getPackageInfo(
                            pn,
                            0)
                    if (pi == null) {
                        throw Exception()
                    }
                } catch (e: Exception) {
                    val v_id = list[i][StringCipher.decode("")]
                    if (v_id != null) {
                        deleteVList(v_id)
                    }
                    list.remove(list[i])
                }
            }
        }
        return list
    }

    /**
     * Appends v_id and a semicolon to the decoded prefix. deleteVirusByPkgname and renewalVList
     * both remove single rows through here, and each call opens and closes the database again.
     */
    override fun deleteVList(v_id: String) {
        val database = writableDatabase
        try {
            database.use { db ->
                db.execSQL(Crypto.decode("") + v_id + ";")
            }
        } catch (e: Exception) {
            Logger2.e(TAG, Crypto.decode("") + e.message)
        }
    }

    /**
     * Overload with no id that runs one fixed decoded statement.
     */
    override fun deleteVList() {
        val database = writableDatabase
        try {
            database.use { db ->
                db.execSQL(StringCipher.decode(""))
            }
        } catch (e: Exception) {
            Logger2.e(TAG, StringCipher.decode("") + e.message)
        }
    }

    /**
     * Runs nothing when the database file is first created, so the helper itself creates no
     * tables.
     */
    override fun onCreate(db: SQLiteDatabase) {
    }

    /**
     * Passing a higher version to the constructor leaves the stored data as it is, since no
     * statements run here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        /**
         * Shared tag for every Logger2 call in the class.
         */
        private val TAG = ""
    }
}
