package com.LanteNo.Bus;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handels book marks
 **/
public class BusBookMarks {

	/**
	 * Database Table information
	 */
	private final static String BOOK_TABLE_NAME = "bookmarks";

	/**
	 * Returns rows ordered by _id. On any exception the list comes back empty rather than partly
	 * filled.
	 */
	public static List<QuranBookmark> LoadBookMarks(SQLiteDatabase mDB) {

		// Load all bookmarks
		List<QuranBookmark> allBookMarks = new ArrayList<QuranBookmark>();

		try {

			allBookMarks.clear();
			// The column order must match the indexes read below: 0 id, 1 surah, 2 ayat, 3
			// description.
			String[] Columns = new String[] { "_id", "Surah", "Ayat",
					"description" };
			Cursor DbReader = mDB.query(BOOK_TABLE_NAME, Columns, null, null,
					null, null, "_id");

			// Loop in the result and load all bookmakrs
			if (DbReader.moveToFirst()) {

				do {

					// Create a temp book mark object
					QuranBookmark tempBookMark = new
					QuranBookmark(DbReader.getInt(0), DbReader.getInt(1),
							DbReader.getInt(2), DbReader.getString(3));

					// Add the temp book mark to the list
					allBookMarks.add(tempBookMark);

				} while (DbReader.moveToNext());
			}

			if (DbReader != null && !DbReader.isClosed()) {
				DbReader.close();
			}

		} catch (Exception e) {
			Log.e("BusBookMArks", e.toString());
			// Rows read before the failure are dropped, so callers get all bookmarks or none.
			allBookMarks.clear();
		}

		// return the loaded bookmarks
		return allBookMarks;
	}

	/**
	 * This method generate the max value for the id field in the table
	 * 
	 */
	public static int GetMax(SQLiteDatabase mDB) {

		// Next id is one past the largest, e.g. ids 1, 2, 5 give 6. On an empty table max(_id) is
		// NULL, and NULL+1 stays NULL.
		String SQL = "select max(_id)+1 from " + BOOK_TABLE_NAME;
		int id = 0;
		Cursor cr = null;

		cr = mDB.rawQuery(SQL, null);

		if (cr != null && cr.moveToFirst()) {
			id = cr.getInt(0);
			cr.close();
		} else {
			try {
				cr.close();
			} catch (Exception ex) {
			}
		}

		return id;
	}

	/**
	 * Save the new bookMark in the DB
	 */
	public static void InsertBookMark(QuranBookmark objbookMark,
			SQLiteDatabase mDB) {

		try {

			ContentValues ctVal = new ContentValues();
			ctVal.clear();
			// The id is computed here, so any id already set on the bookmark is ignored.
			ctVal.put("_id", GetMax(mDB));
			ctVal.put("Surah", objbookMark.SurahNo);
			ctVal.put("Ayat", objbookMark.AyatNumber);
			ctVal.put("description", objbookMark.Description);
			mDB.insertOrThrow(BOOK_TABLE_NAME, null, ctVal);

		} catch (Exception e) {
			// Failures are only logged, and the caller gets no result to check.
			Log.e("BusBookMArks", e.toString());
		}

	}

	/**
	 * Delete BookMark
	 * 
	 * @return int number of deleted rows, 0 on failure
	 */
	public static int DeletBookMark(QuranBookmark objbookMark,
			SQLiteDatabase mDB) {

		int i = 0;
		try {

			// Matches on id alone. An exception also yields 0, the same as no matching row.
			i = mDB.delete(BOOK_TABLE_NAME, "_id=" + objbookMark.id, null);

		} catch (Exception ex) {
		}

		return i;
	}

	/**
	 * Update Book Mark information
	 */
	public static int UpdateBookMark(QuranBookmark objbookMark,
			SQLiteDatabase mDB) {

		int iResult = 0;

		try {

			ContentValues ctVal = new ContentValues();
			ctVal.clear();
			ctVal.put("Surah", objbookMark.SurahNo);
			ctVal.put("Ayat", objbookMark.AyatNumber);
			ctVal.put("description", objbookMark.Description);
			// The id selects the row and is never changed. Returns the number of rows updated, or
			// 0.
			iResult = mDB.update(BOOK_TABLE_NAME, ctVal, "_id = "
					+ objbookMark.id, null);

		} catch (Exception e) {
			Log.e("BusBookMArks", e.toString());
		}
		return iResult;
	}

}
