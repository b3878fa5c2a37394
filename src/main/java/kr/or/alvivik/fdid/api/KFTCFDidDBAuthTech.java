/*
 * Keeps one row per authentication technique code in AUTH_INFO inside did.db, holding an error
 * count and the local time the row was last written. open() must run first, because it creates the
 * KFTCFDidDBManager and the writable database that every other method uses; close() releases them.
 * Reads return raw Cursors that the caller is responsible for closing.
 */
package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.StringTokenizer;

/**
 * 인증 기술별 오류 횟수를 관리하기 위한 데이터베이스 클래스
 */
public final class KFTCFDidDBAuthTech {
	public static final String COL_AUTH_TECH_CODE = "AUTH_TECH_CODE";
	public static final String COL_ERR_CNT = "ERR_CNT";
	public static final String COL_USE_DATE = "USE_DATE";

	public KFTCFDidDBManager dbManager;
	public Context context;
	public SQLiteDatabase database;

	public static final class CreateDB implements BaseColumns {
		public static final String _TABLENAME = "AUTH_INFO";
		/**
		 * AUTH_TECH_CODE is the primary key, so at most one row exists per code.
		 */
		public static final String _CREATE =
			"create table "+_TABLENAME+"("
			+COL_AUTH_TECH_CODE+" text primary key, "
			+COL_ERR_CNT+" integer default 0, "
			+COL_USE_DATE+" date not null);"
			;
	}
	
	/**
	 * Drops AUTH_INFO and immediately recreates it, which empties every stored error count.
	 */
	public void dropTable() {
		database.execSQL("DROP TABLE IF EXISTS AUTH_INFO");
		database.execSQL(CreateDB._CREATE);
	}	

	public KFTCFDidDBAuthTech(Context context){
		this.context = context;
	}

	public void open() throws KFTCFDidException {
		try {
			dbManager = new KFTCFDidDBManager(context);
			database = dbManager.getWritableDatabase();
		} catch(Exception e) {
			throw new KFTCFDidException(e.getMessage());
		}
	}

	public void close(){
		dbManager.close();
	}

	// 인증 오류 횟수 Insert
	public void insertColumn(String authTechCode, int errCnt) throws KFTCFDidException {
		// INSERT OR REPLACE overwrites any row with the same code, so this both creates and resets
		// a row. errCnt is spliced in as a quoted literal, and SQLite stores it as an integer
		// because of the column's integer affinity.
		String infQuery = "INSERT OR REPLACE INTO "+CreateDB._TABLENAME+"("
		+COL_AUTH_TECH_CODE+","+COL_ERR_CNT+","+COL_USE_DATE+") VALUES(?,'"
		+errCnt+"',(SELECT datetime('now','localtime')));"
		;

		database.execSQL(infQuery, new Object[] { authTechCode });
	}	

	public boolean deleteColumn(String authTechCode){
		return database.delete(CreateDB._TABLENAME, COL_AUTH_TECH_CODE+" = ?", new String[] { authTechCode }) > 0;
	}	

	/**
	 * Changes nothing when no row has this code, unlike insertColumn.
	 */
	public void updateColumn(String authTechCode, int errCount) throws KFTCFDidException {
		String updateQuery = "UPDATE AUTH_INFO SET "
		+COL_ERR_CNT			+" = "+errCount+","
		+COL_USE_DATE			+" = (SELECT datetime('now','localtime')) "
		+"WHERE "+COL_AUTH_TECH_CODE+" = ?;"
		;		

		database.execSQL(updateQuery, new Object[] { authTechCode });
	}	

	/**
	 * Builds the query with a trailing "where " or "and ", then trims it using the last token.
	 * With no code, "...AUTH_INFO where " loses 6 characters and returns all rows. With code FP,
	 * "...=? and " loses 4 characters, leaving "where AUTH_TECH_CODE=? ".
	 */
	public Cursor getColumn(String authTechCode){
		String selectQuery = "SELECT * from "+CreateDB._TABLENAME+" where ";
		String[] selectionArgs = null;

		if(authTechCode != null && authTechCode.length() != 0) {
			selectQuery += COL_AUTH_TECH_CODE+"=? and ";
			selectionArgs = new String[] { authTechCode };
		}

		StringTokenizer st = new StringTokenizer(selectQuery);

		// 끝에 남은 where / and 를 잘라내기 위해
		// bottom 변수에 마지막으로 분석된 토큰을 담는다.
		String bottom = null;

		while(st.hasMoreTokens()){
			bottom = st.nextToken();
		}

		if(bottom != null && bottom.equals("where"))
			selectQuery = selectQuery.substring(0, selectQuery.length() - 6);

		if(bottom != null && bottom.equals("and"))
			selectQuery = selectQuery.substring(0, selectQuery.length() - 4);

		return database.rawQuery(selectQuery, selectionArgs);
	}	
	
	// Select ALL..
	public Cursor getAllColumn(){
		// The datetime text sorts correctly as a string, so descending order puts the most
		// recently written technique first.
		Cursor c = database.query(CreateDB._TABLENAME, null, null, null, null, null, COL_USE_DATE+" DESC");

		return c;
	}

	/**
	 * Looks rows up by SQLite's implicit rowid, because the table declares no _id column.
	 */
	public Cursor getColumn(int _id){
		String selectQuery = "SELECT * from "+CreateDB._TABLENAME+" where rowid="+_id;
		Cursor c = database.rawQuery(selectQuery, null);

		return c;
	}	
}
