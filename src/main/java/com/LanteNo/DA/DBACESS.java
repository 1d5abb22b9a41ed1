/*
 * A SQLiteOpenHelper whose onCreate runs only when the database does not exist yet, building both
 * tables and seeding the version row in one pass.
 */
package com.LanteNo.DA;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database under DATABASE_NAME, which BusGeneral sets before constructing,
 * and creates the bookmarks and versioninfo tables on first use.
 */
public class DBACESS extends SQLiteOpenHelper {

	/**
	 * Read once per constructor call; changing it later does not affect helpers already built.
	 */
	public static String DATABASE_NAME;
	private static final int DATABASE_VERSION = 1;

	public DBACESS(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// INTEGER PRIMARY KEY lets SQLite assign the row ids; Surah and Ayat hold the numbers a
		// bookmark points to.
		db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY, Surah INTEGER, Ayat INTEGER, description TEXT)");
		db.execSQL("CREATE TABLE versioninfo (version TEXT)");
		// setVersionInfo only updates, so the table starts with its one row.
		db.execSQL("INSERT INTO versioninfo (version) VALUES (?)", new Object[] { "1.0" });
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
