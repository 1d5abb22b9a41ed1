/*
 * Static facade that keeps one database handle shared by the whole process and passes it to
 * BusBookMarks for bookmark work, or reads and writes the versioninfo table itself. Each public
 * method first stores the caller's Context in the static field and then calls
 * CheckConnectionState. That check reopens the database through DBACESS only when the handle is
 * null or closed, so the context must be set before it runs.
 */
package com.LanteNo.Bus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.LanteNo.DA.DBACESS;

import java.util.List;

/**
 * This class offer most of the business logic functions
 */
public class BusGeneral {

	private static SQLiteDatabase mDB;
	private static String DATABASE_NAME = "Quran_db.db";
	private static DBACESS mDbAccess = null;

	public static Context context;

	public static void CheckConnectionState() {

		if (mDB != null && mDB.isOpen()) {
			// nothing
		} else {

			// Open DB again
			DBACESS.DATABASE_NAME = DATABASE_NAME;

			// DBACESS.DATABASE_NAME is assigned just above, before the helper is built, so the
			// helper opens Quran_db.db.
			mDbAccess = new DBACESS(context);
			mDB = mDbAccess.getReadableDatabase();
		}

	}

	/**
	 * Load all bookmarks
	 * 
	 * @return list of bookmarks
	 */
	public static List<QuranBookmark> LoadBookMarks(Context oContext) {

		context = oContext;

		CheckConnectionState();

		return BusBookMarks.LoadBookMarks(mDB);
	}

	public static void InsertBookMark(Context oContext,
			QuranBookmark objbookMark) {

		context = oContext;

		CheckConnectionState();

		BusBookMarks.InsertBookMark(objbookMark, mDB);

	}

	/**
	 * Update Book Mark information
	 */
	public static int UpdateBookMark(Context oContext,
			QuranBookmark objbookMark) {

		context = oContext;

		CheckConnectionState();
		return BusBookMarks.UpdateBookMark(objbookMark, mDB);

	}

	/**
	 * Delete BookMark
	 * 
	 * @return int number of deleted rows, 0 on failure
	 */
	public static int DeletBookMark(Context oContext, QuranBookmark objbookMark) {

		context = oContext;

		CheckConnectionState();

		return BusBookMarks.DeletBookMark(objbookMark, mDB);
	}

	public static String getVersionInfo(Context oContext) {

		context = oContext;

		// Stays empty when versioninfo has no row or the query throws.
		String szOutput = "";
		CheckConnectionState();

		String SQL = "SELECT version FROM versioninfo";
		try {
			Cursor reader = mDB.rawQuery(SQL, null);

			if (reader.moveToFirst()) {
				szOutput = reader.getString(0);
			}
			if (reader != null && !reader.isClosed()) {
				reader.close();
			}

		} catch (Exception ex) {
		}

		return szOutput;
	}

	public static void setVersionInfo(Context oContext, String versionName) {

		context = oContext;

		CheckConnectionState();

		// The handle is closed here, so the check below always finds it closed and builds a new
		// DBACESS.
		if (mDB.isOpen()) {
			mDB.close();
		}

		// Open DB again
		if (mDB != null && mDB.isOpen()) {
			// nothing
		} else {

			DBACESS.DATABASE_NAME = DATABASE_NAME;

			mDbAccess = new DBACESS(context);
			mDB = mDbAccess.getReadableDatabase();
		}

		try {
			ContentValues ctVal = new ContentValues();
			ctVal.clear();
			ctVal.put("version", versionName);
			// An empty where clause adds no WHERE condition, so every row of versioninfo gets the
			// new version.
			mDB.update("versioninfo", ctVal, "", null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
