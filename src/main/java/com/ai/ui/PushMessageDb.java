package com.ai.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.ai.obf.StringCodec;

import java.io.File;

public class PushMessageDb {
	private Context context;
	public String label;
	public static SQLiteDatabase database;
	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "cbsapp1.db";
	private PushDbHelper helper;
	public static String databasePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
			File.separator + DB_NAME;

	public PushMessageDb(Context context){
		this.context = context;
		try {
			databasePath = context.getDatabasePath( DB_NAME ).getPath();
		}catch( NullPointerException e ) {
			AppLogger.logWarning(IntentReader.xorDecode((Object) ""), StringCodec.unscramble(""));
		}catch( IllegalStateException e ) {
			AppLogger.logWarning(IntentReader.xorDecode((Object) ""), StringCodec.unscramble(""));
		}
	}

	public PushMessageDb open() {
		try {
			helper = new PushDbHelper(this, context, databasePath, null, DB_VERSION);
			database = helper.getWritableDatabase();
		}	catch(NullPointerException e) {
			AppLogger.logWarning(IntentReader.xorDecode((Object) ""), StringCodec.unscramble(""));
		}	catch(IllegalStateException e) {
			AppLogger.logWarning(IntentReader.xorDecode((Object) ""), StringCodec.unscramble(""));
		}
		return this;
	}
	public void close() {
		database.close();
	}

	public boolean deleteDatabase() {
		return context.deleteDatabase( databasePath );
	}
	public long insertPushMessage(String pushtype, String message,	String extData, String encryptdata) {

		String timestamp = Long.toString(System.currentTimeMillis());
		long time = 0 ;
		try {
			ContentValues values = new ContentValues();
			values.put("", timestamp);
			values.put("", message);
			values.put("extdata", extData);
			values.put("encryptdata", encryptdata);
			values.put("date", TimeStampUtil.getCurrentDateStamp());
			time = database.insert("push_msg", null, values);
		}catch(NullPointerException e) {
			time = -99l;
			AppLogger.logWarning(IntentReader.xorDecode((Object) ""), StringCodec.unscramble(""));
		}catch(IllegalStateException e) {
			time = -99l;
			AppLogger.logWarning(IntentReader.xorDecode((Object) ""), StringCodec.unscramble(""));
		}
		return time;
	}

	public Cursor queryAll() {
		Cursor cursor = database.query("push_msg", null, null, null, null, null, null);
		if(cursor != null && cursor.getCount() != 0) cursor.moveToFirst();
		return cursor;
	}

	public Cursor queryWhere( String where ) {
		Cursor cursor = database.query("push_msg", null, IntentReader.xorDecode((Object) "") + where + StringCodec.unscramble(""), 
				null, null, null, null);
		if(cursor != null && cursor.getCount() != 0) cursor.moveToFirst();
		return cursor;
	}

	public int  deletePushMessage( String timeStamp ) {
		int ret ;
		
		try
		{
			ret = database.delete("push_msg", IntentReader.xorDecode((Object) "") + timeStamp + StringCodec.unscramble(""), null );
		}
		catch( SQLException e )
		{
			ret = -1 ;
			AppLogger.logWarning(IntentReader.xorDecode((Object) ""), StringCodec.unscramble(""));
		}
		
		return ret ;
	}


}
