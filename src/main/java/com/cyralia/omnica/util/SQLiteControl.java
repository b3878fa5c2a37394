/*
 * Wraps an SQLiteHelper to keep certificate strings keyed by a type in one table, and version,
 * seed, hash, node and wbmk values in a second table. Every public method is synchronized. Each
 * opens a readable or writable database through the helper, runs one query or change, and then
 * calls db_close, which closes both the database and the helper. The next call reopens them, so
 * the shared sqlite field holds only the handle of the call in progress.
 */
package com.cyralia.omnica.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyralia.omnica.network.OmniLogMgr;

public class SQLiteControl {
	SQLiteHelper helper;
	/**
	 * Reassigned at the start of each method and closed by db_close; the field starts null, so
	 * db_close needs a method to have opened it first.
	 */
	SQLiteDatabase sqlite;

	public SQLiteControl(SQLiteHelper helper) {
		this.helper = helper;
	}

	/**
	 * Type is the table's primary key, so a second insert with the same type adds no row;
	 * duplicate_cert can check beforehand.
	 */
	public synchronized void insert_cert(String type, String cert) {
		sqlite = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(helper.TYPE, type);
		values.put(helper.CERT_DATA, cert);
		sqlite.insert(helper.CertTable, null, values);
		db_close();
	}

	public synchronized String[] select_cert() {
		String str[];
		sqlite = helper.getReadableDatabase();
		Cursor cursor = sqlite.query(helper.CertTable, null, null, null, null,
				null, null);
		String[] columns = { helper.TYPE, helper.CERT_DATA };
		str = new String[columns.length];
		// Each row overwrites str, so the result holds the type and data of the last row read;
		// with an empty table both elements stay null.
		while (cursor.moveToNext()) {
			for (int idx = 0; idx < str.length; idx++) {
				str[idx] = cursor.getString(cursor.getColumnIndex(columns[idx]));
			}
		}
		cursor.close();
		db_close();
		return str;
	}

	public synchronized String selectCertByType(String type) {
		String retCert = null;
		sqlite = helper.getReadableDatabase();
		String query = "SELECT * FROM " + helper.CertTable;
		
		Cursor cursor = sqlite.rawQuery(query, null);
		while (cursor.moveToNext()) {
			String typeTmp = cursor.getString(cursor.getColumnIndex(helper.TYPE));
			String certTmp = cursor.getString(cursor.getColumnIndex(helper.CERT_DATA));
			// Matching is done in Java over every row; the first row whose type equals the
			// argument wins, and null is returned if none does.
			if (typeTmp.equals(type)) {
				retCert = certTmp;
				break;
			}
		}
		
		cursor.close();
		db_close();
		return retCert;
	}
	
	/**
	 * The first argument names the column to set: for example, update_cert(helper.CERT_DATA, data,
	 * "sign") replaces the data of the row whose type is sign.
	 */
	public synchronized void update_cert(String type, String val, String type_val) {
		sqlite = helper.getWritableDatabase();
		ContentValues value = new ContentValues();
		value.put(type, val);
		sqlite.update(helper.CertTable, value, helper.TYPE + "=?",
				new String[] { type_val });
		db_close();
	}

	public synchronized void delete_cert(String type_val) {
		sqlite = helper.getWritableDatabase();
		sqlite.delete(helper.CertTable, helper.TYPE + "=?",
				new String[] { type_val });
		db_close();
	}

	/**
	 * Returns true when no row has this type, so an insert may proceed, and false, after logging,
	 * when one already exists.
	 */
	public synchronized boolean duplicate_cert(String type_val) {
		sqlite = helper.getReadableDatabase();
		String query = "SELECT * FROM " + helper.CertTable + " WHERE "
				+ helper.TYPE + "=?";
		Cursor cursor = sqlite.rawQuery(query, new String[] { type_val });
		boolean result = true;
		if (cursor.moveToFirst()) {
			// query의 결과가 존재한다면 if문 수행
			OmniLogMgr.AddLog(1, "[SQL-Lite]", type_val
					+ "에 대한 인증서 값이 이미 존재합니다.");
			result = false;
		}
		cursor.close();
		db_close();

		return result;
	}

	public synchronized String[] select_config() {
		String str[];
		sqlite = helper.getReadableDatabase();
		Cursor cursor = sqlite.query(helper.WbTable, null, null, null, null,
				null, null);
		String[] columns = { helper.Ver, helper.Seed, helper.Hash };
		str = new String[columns.length];
		// As in select_cert, the last row of the wb table supplies the version, seed and hash;
		// with no rows all three stay null.
		while (cursor.moveToNext()) {
			for (int idx = 0; idx < str.length; idx++) {
				str[idx] = cursor.getString(cursor.getColumnIndex(columns[idx]));
			}
		}
		cursor.close();
		db_close();
		return str;
	}

	public synchronized String[] select_wb() {
		String str[];
		sqlite = helper.getReadableDatabase();
		Cursor cursor = sqlite.query(helper.WbTable, null, null, null, null,
				null, null);
		String[] columns = { helper.Node, helper.Wbmk };
		str = new String[columns.length];
		while (cursor.moveToNext()) {
			for (int idx = 0; idx < str.length; idx++) {
				str[idx] = cursor.getString(cursor.getColumnIndex(columns[idx]));
			}
		}
		cursor.close();
		db_close();
		return str;
	}

	/**
	 * Writes node and wbmk only once. If the last row's node value is non-empty, it returns false
	 * without writing. Otherwise it updates the row whose version equals ver and returns true;
	 * when no row has that version nothing changes, but true is still returned.
	 */
	public synchronized boolean update_node(String ver, String node, String wbmk) {
		// select_wb opens and closes the database itself, so a fresh writable handle is opened
		// below; the nested synchronized call works because the lock is reentrant.
		String str[] = select_wb();
		if (str[0] != null && str[0].length() > 0)
			return false;

		sqlite = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(helper.Node, node);
		values.put(helper.Wbmk, wbmk);
		sqlite.update(helper.WbTable, values, helper.Ver + "=?",
				new String[] { ver });
		db_close();
		return true;
	}

	/**
	 * Version is the primary key, so inserting a version already present adds no row; true is
	 * returned either way.
	 */
	public synchronized boolean insert_version(String ver) {
		sqlite = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(helper.Ver, ver);
		sqlite.insert(helper.WbTable, null, values);
		db_close();

		return true;
	}

	/**
	 * Changes a row's key: the row whose version equals ver gets version val.
	 */
	public synchronized void update_version(String ver, String val) {
		sqlite = helper.getWritableDatabase();
		ContentValues value = new ContentValues();
		value.put(helper.Ver, val);
		sqlite.update(helper.WbTable, value, helper.Ver + "=?",
				new String[] { ver });
		db_close();
	}

	public synchronized void update_cfg(String ver, String seed, String hash) {
		sqlite = helper.getWritableDatabase();
		ContentValues value = new ContentValues();
		value.put(helper.Seed, seed);
		value.put(helper.Hash, hash);
		sqlite.update(helper.WbTable, value, helper.Ver + "=?",
				new String[] { ver });
		db_close();
	}

	/**
	 * Closing the helper as well releases its cached database, so the next getReadableDatabase or
	 * getWritableDatabase call opens the file again.
	 */
	public synchronized void db_close() {
		sqlite.close();
		helper.close();
	}
}
