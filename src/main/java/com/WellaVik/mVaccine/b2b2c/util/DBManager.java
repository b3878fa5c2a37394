/*
 * Keeps one shared SQLite helper that stores two kinds of records, those written by insertVList
 * and those written by insertAppList, and reads them back as lists of maps with one map per row.
 * Outside onCreate and onUpgrade, every query and write goes through getDatabase, which asks
 * SQLiteOpenHelper for a writable handle and stores it in the shared database field that
 * closeDatabase later closes. renewalVList and renewalAppList look up each listed row in the
 * PackageManager and delete the rows whose lookup fails. All SQL text and map keys come from
 * StringDecoder.decode and StringCipher.decode calls, so statements and keys are whatever those
 * calls return.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrelia.smartmedic.VLog;
import com.strings.crypt.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DBManager extends SQLiteOpenHelper {
	/**
	 * Holds the last handle returned by getDatabase; after closeDatabase closes it, the next
	 * getDatabase call asks the helper for a writable database again.
	 */
	public SQLiteDatabase database;
	
	/**
	 * Tag passed to VLog.log for each log line written by this class.
	 */
	public static String TAG = "";
	/**
	 * Created lazily by getInstance; once it is set, later calls return it and ignore their
	 * arguments.
	 */
	public static DBManager instance;

	public DBManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	/**
	 * Synchronized on this instance, so the field assignment and getWritableDatabase do not
	 * interleave between threads; callers use the returned handle directly.
	 */
	private synchronized SQLiteDatabase getDatabase() {
		return database = getWritableDatabase();
	}

	/**
	 * Static and synchronized, so two threads cannot both see null and build two helpers; context,
	 * name, factory and version only take effect on the first call.
	 */
	public static synchronized DBManager getInstance(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		if (null == instance) {
			instance = new DBManager(context, name, factory, version);
		}
		
		return instance;
	}

	/**
	 * Called by SQLiteOpenHelper when the database has no schema yet; it uses the given db rather
	 * than getDatabase because the helper is still opening the file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(StringDecoder.decode(""));
	}

	/**
	 * Runs one decoded statement and then onCreate on the same handle, so any version change
	 * rebuilds the schema from onCreate's statement.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(StringCipher.decode((Object) ""));
		onCreate(db);
	}
	
	/**
	 * Does nothing when getDatabase has never run, because database is then still null.
	 */
	public synchronized void closeDatabase() {
		if ( database != null )
			database.close();
	}

	/**
	 * Logs, then runs one decoded statement; unlike onCreate, it can run at any time after the
	 * helper exists.
	 */
	public void createAppListTable() {
		VLog.log(TAG, StringDecoder.decode(""));
		getDatabase().execSQL(StringCipher.decode((Object) ""));
	}

	/**
	 * Runs caller-supplied SQL and then closes the handle, so unlike the other write methods it
	 * leaves the database closed until the next getDatabase call.
	 */
	public void execSQL(String sql) {
		getDatabase().execSQL(sql);
		closeDatabase();
	}

	/**
	 * Walks every row of the decoded query and returns true at the first row whose column 2 equals
	 * value; with value "x" and rows holding "a" then "x", it returns true on the second row. It
	 * returns false when no row matches or the query returns no rows. If value is null, the first
	 * comparison throws, the catch logs it, and the method returns false.
	 */
	public boolean checkVList(String value) {
		Cursor cursor = getDatabase().rawQuery(StringDecoder.decode(""), null);

		try {
			if(cursor.moveToFirst()) {
				while(!cursor.isAfterLast()) {
					if(value.equals(cursor.getString(2)) || cursor.getString(2).equals(value)) {
						return true;
					}
					
					cursor.moveToNext();
				}
			}
		} catch(Exception exception) {
			exception.printStackTrace();
		}
		
		cursor.close();
		
		return false;
	}

	/**
	 * Same scan as checkVList, but compares value against column 0.
	 */
	public boolean checkAppList(String value) {
		Cursor cursor = getDatabase().rawQuery(StringCipher.decode((Object) ""), null);

		try {
			if(cursor.moveToFirst()) {
				while(!cursor.isAfterLast()) {
					if(value.equals(cursor.getString(0)) || cursor.getString(0).equals(value)) {
						return true;
					}
					
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		cursor.close();
		
		return false;
	}

	/**
	 * Builds the insert by placing name, packageName, filePath, md5 and the computed type between
	 * decoded fragments, so each value goes into the statement text as given.
	 */
	public void insertVList(String name, String packageName, String filePath, String md5) {
		// Stays 0 when neither marker is found in filePath. The first marker gives 1 and the
		// second gives 2; the checks run in that order, so a path containing both gets 1.
		int virusType = 0;
		
		// 경로에 포함된 표시에 따라 종류 값을 정하고 표시는 제거
		if(filePath.contains(StringDecoder.decode(""))) {
			virusType = 1;
		} else if(filePath.contains(StringCipher.decode((Object) ""))) {
			virusType = 2;
			filePath = filePath.replace(StringDecoder.decode(""), "");
		}

		
		// A further decoded substring is removed after the type is chosen, so the stored path can
		// differ from the one examined above.
		if(filePath.contains(StringCipher.decode((Object) ""))) {
			filePath = filePath.replace(StringDecoder.decode(""), "");
		}
		
		getDatabase().execSQL(StringCipher.decode((Object) "") + name + StringDecoder.decode("") + packageName + StringCipher.decode((Object) "") + filePath + StringDecoder.decode("") + md5 + StringCipher.decode((Object) "") + virusType + StringDecoder.decode(""));
	}

	/**
	 * Logs the four values, then inserts them in the order appName, packageName, appPath, dexPath.
	 */
	public void insertAppList(String appName, String packageName, String appPath, String dexPath) {
		VLog.log(TAG, StringCipher.decode((Object) "") + appName + StringDecoder.decode("") + packageName + StringCipher.decode((Object) "") + appPath + StringDecoder.decode("") + dexPath);
		
		String sql = StringCipher.decode((Object) "") + appName + StringDecoder.decode("") + packageName + StringCipher.decode((Object) "") + appPath + StringDecoder.decode("") + dexPath + StringCipher.decode((Object) "");
		
		getDatabase().execSQL(sql);
	}

	/**
	 * Runs one decoded statement with no arguments; the overload below adds a file path to its
	 * statement.
	 */
	public void deleteVList() {
		getDatabase().execSQL(StringCipher.decode((Object) ""));
	}

	/**
	 * Runs one decoded statement with no arguments; the overload below adds a package name.
	 */
	public void deleteAppList() {
		getDatabase().execSQL(StringDecoder.decode(""));
	}
	
	/**
	 * Places filepath between two decoded fragments; renewalVList calls it with a value taken from
	 * a row map.
	 */
	public void deleteVList(String filepath) {
		String sql = StringCipher.decode((Object) "") + filepath + StringDecoder.decode("");
		getDatabase().execSQL(sql);
	}

	/**
	 * Places packageName between two decoded fragments; renewalAppList calls it for rows whose
	 * package lookup fails.
	 */
	public void deleteAppList(String packageName) {
		String sql = StringDecoder.decode("") + packageName + StringCipher.decode((Object) "");
		getDatabase().execSQL(sql);
	}
	
	/**
	 * Changes and returns the same list it is given. For each row map it reads one value and looks
	 * it up as a package. If the lookup fails, it deletes the matching database row and removes
	 * the map from the list. Example: for [A, B, C] where only B fails, the call at i=1 removes B,
	 * i-- and i++ leave i at 1, and C, now at index 1, is checked next.
	 */
	public ArrayList renewalVList(PackageManager packageManager, ArrayList virusList) {
		VLog.log(TAG, StringCipher.decode((Object) ""));
		
		Map row = new HashMap();
		
		for (int i = 0; i < virusList.size(); i++){
			row = (Map)virusList.get(i);
			
			String filePath = (String)row.get(StringDecoder.decode(""));
			
			VLog.log(TAG, StringCipher.decode((Object) "") + filePath);
			
			try {
				// getPackageInfo throws for an unknown package; the null check sends a null result
				// through the same catch, so both cases delete the row.
				PackageInfo packageInfo = packageManager.getPackageInfo(filePath, 0);
				
				if (packageInfo == null)
					throw new Exception();
			} catch (Exception e) {
				deleteVList((String)row.get(StringDecoder.decode("")));
				
				virusList.remove(virusList.get(i));
				// 제거된 항목 자리로 다음 항목이 당겨지므로 같은 인덱스를 다시 검사
				i--;
			}
		}
		
		return virusList;
	}
	
	/**
	 * Deletes the database rows of packages that no longer resolve, but unlike renewalVList it
	 * leaves the list as it was and returns the same list object.
	 */
	public ArrayList renewalAppList(PackageManager packageManager, ArrayList virusList) {
		VLog.log(TAG, StringDecoder.decode(""));
		
		Map row = new HashMap();
		
		for (int i = 0; i < virusList.size(); i++){
			row = (Map)virusList.get(i);
			
			String packageName = (String)row.get(StringCipher.decode((Object) ""));
			
			VLog.log(TAG, StringDecoder.decode("") + packageName);
			
			try {
				PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
				
				if (packageInfo == null)
					throw new Exception();
			} catch (Exception e) {
				deleteAppList((String)row.get(StringCipher.decode((Object) "")));
			}
		}
		
		return virusList;
	}
	
	/**
	 * Copies columns 0 to 5 of each row into a new HashMap under six decoded keys and returns the
	 * maps in cursor order; a query with no rows gives an empty list. If an exception is thrown
	 * mid-scan, it is logged and the rows read so far are returned.
	 */
	public ArrayList getVList() {
		VLog.log(TAG, StringDecoder.decode(""));
		
		ArrayList rowVList = new ArrayList();
		
		Cursor cursorVList = getDatabase().rawQuery(StringCipher.decode((Object) ""), null);

		try {
			if(cursorVList.moveToFirst()) {
				while(!cursorVList.isAfterLast()) {
					Map rowVListCols = new HashMap();

					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(0));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(1));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(2));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(3));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(4));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(5));
					
					VLog.log(TAG, StringDecoder.decode("") + cursorVList.getString(2) + StringCipher.decode((Object) "") + cursorVList.getString(3));
					
					rowVList.add(rowVListCols);
					
					cursorVList.moveToNext();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		cursorVList.close();
		
		VLog.log(TAG, StringDecoder.decode("") + rowVList.size());

		return rowVList;
	}

	/**
	 * Places limit between two decoded fragments to build the query, and copies only columns 0 to
	 * 4, so each map gets five entries instead of getVList's six.
	 */
	public ArrayList getVListWithLimit(int limit){
		VLog.log(TAG, StringCipher.decode((Object) ""));
		ArrayList rowVList = new ArrayList();

		String sqlString = StringDecoder.decode("") + limit + StringCipher.decode((Object) "");
		Cursor cursorVList = getDatabase().rawQuery(sqlString, null);

		try {
			if(cursorVList.moveToFirst()) {
				while(!cursorVList.isAfterLast()) {
					Map rowVListCols = new HashMap();

					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(0));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(1));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(2));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(3));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(4));

					VLog.log(TAG, StringCipher.decode((Object) "") + cursorVList.getString(2) + StringDecoder.decode("") + cursorVList.getString(3));

					rowVList.add(rowVListCols);

					cursorVList.moveToNext();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		cursorVList.close();

		VLog.log(TAG, StringCipher.decode((Object) "") + rowVList.size());

		return rowVList;
	}

	/**
	 * Same row-to-map copy as getVList, over a different decoded query, with six columns per map.
	 */
	public ArrayList getMalwareList() {
		VLog.log(TAG, StringDecoder.decode(""));
		
		ArrayList rowVList = new ArrayList();
		
		Cursor cursorVList = getDatabase().rawQuery(StringCipher.decode((Object) ""), null);

		try {
			if(cursorVList.moveToFirst()) {
				while(!cursorVList.isAfterLast()) {
					Map rowVListCols = new HashMap();

					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(0));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(1));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(2));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(3));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(4));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(5));
					
					VLog.log(TAG, StringDecoder.decode("") + cursorVList.getString(2) + StringCipher.decode((Object) "") + cursorVList.getString(3));
					
					rowVList.add(rowVListCols);
					
					cursorVList.moveToNext();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		cursorVList.close();
		
		VLog.log(TAG, StringDecoder.decode("") + rowVList.size());

		return rowVList;
	}

	/**
	 * Works like getVListWithLimit: limit is placed in the query text and five columns are copied
	 * per row.
	 */
	public ArrayList getMalwareListWithLimit(int limit) {
		VLog.log(TAG, StringCipher.decode((Object) ""));

		ArrayList rowVList = new ArrayList();

		String sqlString = StringDecoder.decode("") + limit + StringCipher.decode((Object) "");
		Cursor cursorVList = getDatabase().rawQuery(sqlString, null);

		try {
			if(cursorVList.moveToFirst()) {
				while(!cursorVList.isAfterLast()) {
					Map rowVListCols = new HashMap();

					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(0));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(1));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(2));
					rowVListCols.put(StringCipher.decode((Object) ""), cursorVList.getString(3));
					rowVListCols.put(StringDecoder.decode(""), cursorVList.getString(4));

					VLog.log(TAG, StringCipher.decode((Object) "") + cursorVList.getString(2) + StringDecoder.decode("") + cursorVList.getString(3));

					rowVList.add(rowVListCols);

					cursorVList.moveToNext();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		cursorVList.close();

		VLog.log(TAG, StringCipher.decode((Object) "") + rowVList.size());

		return rowVList;
	}
	
	/**
	 * Copies columns 0 to 4 of each row into a map and logs columns 1 to 4; it returns an empty
	 * list when the query has no rows.
	 */
	public ArrayList getAppList() {
		VLog.log(TAG, StringCipher.decode((Object) ""));
		
		ArrayList rowAppList = new ArrayList();
		
		Cursor cursorAppList = getDatabase().rawQuery(StringDecoder.decode(""), null);

		try {
			if(cursorAppList.moveToFirst()) {
				while(!cursorAppList.isAfterLast()) {
					Map rowAppListCols = new HashMap();
					
					rowAppListCols.put(StringCipher.decode((Object) ""), cursorAppList.getString(0));
					rowAppListCols.put(StringDecoder.decode(""), cursorAppList.getString(1));
					rowAppListCols.put(StringCipher.decode((Object) ""), cursorAppList.getString(2));
					rowAppListCols.put(StringDecoder.decode(""), cursorAppList.getString(3));
					rowAppListCols.put(StringCipher.decode((Object) ""), cursorAppList.getString(4));
					
					VLog.log(TAG, StringDecoder.decode("") + cursorAppList.getString(1) + StringCipher.decode((Object) "") + cursorAppList.getString(2) + StringDecoder.decode("") + cursorAppList.getString(3) + StringCipher.decode((Object) "") + cursorAppList.getString(4));
					
					rowAppList.add(rowAppListCols);
					
					cursorAppList.moveToNext();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		cursorAppList.close();
		
		VLog.log(TAG, StringDecoder.decode("") + rowAppList.size());
		
		return rowAppList;
	}
	
	/**
	 * Unlike the other queries, passes packageName to rawQuery as a bound argument. Only the first
	 * matching row is read, so further matches are ignored, and when nothing matches it returns an
	 * empty map.
	 */
	public Map getAppList(String packageName) {
		VLog.log(TAG, StringCipher.decode((Object) ""));
		
		Map rowList = new HashMap();
		
		String sql = StringDecoder.decode("");

		Cursor cursor = getDatabase().rawQuery(sql, new String[] {packageName});

		try {
			if (cursor != null) {
				if (cursor.getCount() != 0) {
					cursor.moveToFirst();

					rowList.put(StringCipher.decode((Object) ""), cursor.getString(0));
					rowList.put(StringDecoder.decode(""), cursor.getString(1));
					rowList.put(StringCipher.decode((Object) ""), cursor.getString(2));
					rowList.put(StringDecoder.decode(""), cursor.getString(3));
					rowList.put(StringCipher.decode((Object) ""), cursor.getString(4));
					
					VLog.log(TAG, StringDecoder.decode("") + cursor.getString(1) + StringCipher.decode((Object) "") + cursor.getString(2) + StringDecoder.decode("") + cursor.getString(3) + StringCipher.decode((Object) "") + cursor.getString(4));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
		
		VLog.log(TAG, StringDecoder.decode("") + rowList.size());
		
		return rowList;
	}
}
