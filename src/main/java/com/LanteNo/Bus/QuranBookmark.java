package com.LanteNo.Bus;

/**
 * This class hold information about single bookMark
 */
public class QuranBookmark {

	/**
	 * Holds the _id key that delete and update select on. InsertBookMark ignores it.
	 */
	public int id;
	public int SurahNo;
	public int AyatNumber;
	public String Description;

	/**
	 * Load object with data
	 */
	public QuranBookmark(int org_id, int org_SurahNo, int org_AyatNumber,
			String org_Description) {

		this.id = org_id;
		this.SurahNo = org_SurahNo;
		this.AyatNumber = org_AyatNumber;
		this.Description = org_Description;

	}

	/**
	 * Load object with default values
	 */
	public QuranBookmark() {

		this.id = 0;
		this.SurahNo = 0;
		this.AyatNumber = 0;
		this.Description = "";

	}

}
