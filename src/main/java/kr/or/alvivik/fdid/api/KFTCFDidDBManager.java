/*
 * SQLiteOpenHelper for did.db at schema version 2. It holds the VC_INFO table and the AUTH_INFO
 * table whose schema KFTCFDidDBAuthTech defines.
 */
package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KFTCFDidDBManager extends SQLiteOpenHelper  {
	public static SQLiteDatabase database;
	private Context context = null;
	
	private static final int dbVersion = 2;
	private static final String dbName = "did.db";
	
	public KFTCFDidDBManager(Context context) {
		super(context, dbName, null, dbVersion);
	}
	
	//DB 업그레이드 처리
	private static final String _VCINFO_ISSUER_ALTER = "ALTER TABLE VC_INFO ADD COLUMN ISSUER_ID text";
	private static final String _VCINFO_ISSUER_UPDATE = "UPDATE VC_INFO set ISSUER_ID= SITE_ID WHERE VC_LEVEL='001'";
	/**
	 * An upgrade from version 1 keeps stored rows: it adds ISSUER_ID and fills it from SITE_ID in
	 * rows with level '001'. Any other old version drops both tables and recreates them empty.
	 */
	@Override
    public void onUpgrade( SQLiteDatabase db , int oldVersion , int newVersion ){
		KFTCFDidDebug.logMessage("KFTCFDid DBManager oldVersion : "+oldVersion+", newVersion : "+newVersion);
		if( oldVersion == 1 ){
			db.execSQL(_VCINFO_ISSUER_ALTER);
			db.execSQL(_VCINFO_ISSUER_UPDATE);
		}else{
			db.execSQL("DROP TABLE IF EXISTS VC_INFO");
			db.execSQL("DROP TABLE IF EXISTS "+KFTCFDidDBAuthTech.CreateDB._TABLENAME);
	        onCreate(db);
		}
	}

	/**
	 * SQLiteOpenHelper calls this only when did.db does not exist yet, and it creates both tables
	 * together.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table VC_INFO(_id integer primary key autoincrement, VC_ID text not null, SITE_ID text not null, VC_LEVEL text not null, VC_TASK text not null, VC_BIZ text, ISSUER_ID text not null, ISSUER_NAME text not null, ISSUED_DATE text not null, EXPIRY_DATE text not null, NEED_SECURE text not null );");
		db.execSQL(KFTCFDidDBAuthTech.CreateDB._CREATE);
	}
}
