package kr.or.alvivik.fdid.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 발급받은 VC 정보(VC_INFO)를 관리하기 위한 데이터베이스 클래스
 */
public final class KFTCFDidDBVC {
	public static final String _TABLENAME = "VC_INFO";
	private static final String[] COLUMNS = {"VC_ID", "SITE_ID", "VC_LEVEL", "VC_TASK", "VC_BIZ",
			"ISSUER_ID", "ISSUER_NAME", "ISSUED_DATE", "EXPIRY_DATE", "NEED_SECURE"};

	public KFTCFDidDBManager dbManager;
	public Context context;
	public SQLiteDatabase database;

	public KFTCFDidDBVC(Context context) {
		this.context = context;
	}

	/**
	 * Must run before any other method, because database and dbManager stay null until then.
	 */
	public void open() throws KFTCFDidException {
		try {
			dbManager = new KFTCFDidDBManager(context);
			database = dbManager.getWritableDatabase();
		} catch (Exception e) {
			throw new KFTCFDidException(e.getMessage());
		}
	}

	public void close() {
		dbManager.close();
	}

	/**
	 * Recreates an empty VC_INFO, discarding every stored VC.
	 */
	public void dropTable() {
		database.execSQL("DROP TABLE IF EXISTS " + _TABLENAME);
		database.execSQL("create table VC_INFO(_id integer primary key autoincrement, VC_ID text not null, SITE_ID text not null, VC_LEVEL text not null, VC_TASK text not null, VC_BIZ text, ISSUER_ID text not null, ISSUER_NAME text not null, ISSUED_DATE text not null, EXPIRY_DATE text not null, NEED_SECURE text not null );");
	}

	private static ContentValues values(String... values) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < COLUMNS.length; i++) cv.put(COLUMNS[i], values[i]);
		return cv;
	}

	// VC 정보 Insert
	public long insertColumn(String vcId, String siteId, String vcLevel, String vcTask, String vcBiz, String issuerId,
							 String issuerName, String issuedDate, String expiryDate, String needSecure) {
		return database.insert(_TABLENAME, null, values(vcId, siteId, vcLevel, vcTask, vcBiz, issuerId, issuerName, issuedDate, expiryDate, needSecure));
	}

	public boolean updateColumn(int rowId, String vcId, String siteId, String vcLevel, String vcTask, String vcBiz, String issuerId,
								String issuerName, String issuedDate, String expiryDate, String needSecure) {
		return database.update(_TABLENAME, values(vcId, siteId, vcLevel, vcTask, vcBiz, issuerId, issuerName, issuedDate, expiryDate, needSecure),
				"_id = ?", new String[]{String.valueOf(rowId)}) > 0;
	}

	public boolean deleteColumn(String vcId) {
		return database.delete(_TABLENAME, "VC_ID = ?", new String[]{vcId}) > 0;
	}

	public Cursor getColumnVcId(String vcId) {
		return database.query(_TABLENAME, null, "VC_ID = ?", new String[]{vcId}, null, null, null);
	}

	/**
	 * Rows of the given issuer, level, task and biz code; a null value does not filter its column.
	 */
	public Cursor getColumn(String issuerId, String vcLevel, String vcTask, String vcBiz) {
		return select(new String[]{"ISSUER_ID", "VC_LEVEL", "VC_TASK", "VC_BIZ"}, issuerId, vcLevel, vcTask, vcBiz);
	}

	/** Rows of the given level, task and biz code (VTR); a null value does not filter its column. */
	public Cursor getColumn_VTR(String vcLevel, String vcTask, String vcBiz) {
		return select(new String[]{"VC_LEVEL", "VC_TASK", "VC_BIZ"}, vcLevel, vcTask, vcBiz);
	}

	private Cursor select(String[] columns, String... values) {
		StringBuilder where = new StringBuilder();
		List<String> args = new ArrayList<>();
		for (int i = 0; i < columns.length; i++) {
			if (values[i] == null) continue;
			if (where.length() > 0) where.append(" and ");
			where.append(columns[i]).append(" = ?");
			args.add(values[i]);
		}
		return database.query(_TABLENAME, null, where.length() == 0 ? null : where.toString(),
				args.isEmpty() ? null : args.toArray(new String[0]), null, null, "_id");
	}
}
