/*
 * Defines the table and column names that SQLiteControl uses, and creates two tables on the
 * database's first use: a wb info table keyed by version and a certificate table keyed by type.
 */
package com.cyralia.omnica.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {
	public final String WbTable = "tb_wbinfo";
	public final String Ver = "version";
	public final String Seed = "rng";
	public final String Hash = "hash";
	public final String Node = "nodeinfo";
	public final String Wbmk = "wbmk";

	public final String CertTable = "tb_cert";
	public final String TYPE = "type";
	public final String CERT_DATA = "cert_data";

	/**
	 * The second argument is passed to SQLiteOpenHelper as the database name.
	 */
	public SQLiteHelper(Context context, String username,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, username, factory, version);
	}

	// 데이터 베이스 최초 사용시 테이블 생성, 이후엔 기본 테이블이 생성되지 않음.
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Primary keys allow one row per version and one per certificate type; cert_data may not
		// be null.
		db.execSQL("create table if not exists " + WbTable + "(" + Ver + " text primary key" + " ," + Seed
				+ " text" + " ," + Hash + " text" + " ," + Node + " text, " + Wbmk + " text);");
		
		db.execSQL("create table if not exists " + CertTable + "("
				+ TYPE + " text primary key" + " ,"
				+ CERT_DATA + " text not null" + ");");
	}

	// 데이터베이스 업데이트시 테이블 정보 변경시 (자동호출)
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
