/*
 * The start screen: a surah list and a parah list, both filled by IndexAdapter, plus a reciter
 * picker and the options menu. A tap on either list goes through openQuran, which stores the
 * surah, starting ayah and mode in QuranDisplay's statics and then starts that screen. The reciter
 * choice likewise lives in QuranDisplay.QariName. onCreate wires the listeners once, while
 * onResume rebuilds the adapters and honours the registration screen's request to exit.
 */
package com.LanteNo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/* The index: the 114 surahs and the 30 parahs, the reciter choice and the main menu */
public class SurahIndex extends Activity {

	/**
	 * Index 0 is surah 1; getView reads this array with the 0-based list position.
	 */
	public static final String[] EnglishSurahName = { "Al-Fatihah", "Al-Baqarah", "Ali 'Imran",
		"An-Nisa", "Al-Ma'idah", "Al-An'am", "Al-A'raf", "Al-Anfal", "At-Tawbah", "Yunus", "Hud",
		"Yusuf", "Ar-Ra'd", "Ibrahim", "Al-Hijr", "An-Nahl", "Al-Isra", "Al-Kahf", "Maryam", "Taha",
		"Al-Anbya", "Al-Hajj", "Al-Mu'minun", "An-Nur", "Al-Furqan", "Ash-Shu'ara", "An-Naml",
		"Al-Qasas", "Al-'Ankabut", "Ar-Rum", "Luqman", "As-Sajdah", "Al-Ahzab", "Saba", "Fatir",
		"Ya-Sin", "As-Saffat", "Sad", "Az-Zumar", "Ghafir", "Fussilat", "Ash-Shuraa", "Az-Zukhruf",
		"Ad-Dukhan", "Al-Jathiyah", "Al-Ahqaf", "Muhammad", "Al-Fath", "Al-Hujurat", "Qaf",
		"Adh-Dhariyat", "At-Tur", "An-Najm", "Al-Qamar", "Ar-Rahman", "Al-Waqi'ah", "Al-Hadid",
		"Al-Mujadila", "Al-Hashr", "Al-Mumtahanah", "As-Saf", "Al-Jumu'ah", "Al-Munafiqun",
		"At-Taghabun", "At-Talaq", "At-Tahrim", "Al-Mulk", "Al-Qalam", "Al-Haqqah", "Al-Ma'arij",
		"Nuh", "Al-Jinn", "Al-Muzzammil", "Al-Muddaththir", "Al-Qiyamah", "Al-Insan",
		"Al-Mursalat", "An-Naba", "An-Nazi'at", "'Abasa", "At-Takwir", "Al-Infitar",
		"Al-Mutaffifin", "Al-Inshiqaq", "Al-Buruj", "At-Tariq", "Al-A'la", "Al-Ghashiyah",
		"Al-Fajr", "Al-Balad", "Ash-Shams", "Al-Layl", "Ad-Duhaa", "Ash-Sharh", "At-Tin",
		"Al-'Alaq", "Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-'Adiyat", "Al-Qari'ah",
		"At-Takathur", "Al-'Asr", "Al-Humazah", "Al-Fil", "Quraysh", "Al-Ma'un", "Al-Kawthar",
		"Al-Kafirun", "An-Nasr", "Al-Masad", "Al-Ikhlas", "Al-Falaq", "An-Nas" };

	/**
	 * Row p holds the surah and ayah where parah p + 1 begins.
	 */
	public static final int[][] PARAH_SURAH_AYAH = { { 1, 1 }, { 2, 142 }, { 2, 253 }, { 3, 93 },
		{ 4, 24 }, { 4, 148 }, { 5, 82 }, { 6, 111 }, { 7, 88 }, { 8, 41 }, { 9, 93 }, { 11, 6 },
		{ 12, 53 }, { 15, 1 }, { 17, 1 }, { 18, 75 }, { 21, 1 }, { 23, 1 }, { 25, 21 }, { 27, 56 },
		{ 29, 46 }, { 33, 31 }, { 36, 28 }, { 39, 32 }, { 41, 47 }, { 46, 1 }, { 51, 31 }, { 58, 1 },
		{ 67, 1 }, { 78, 1 } };

	/**
	 * Read each time a surah row is bound: true shows the row's title image and hides the English
	 * name, false does the reverse.
	 */
	public static boolean arabicsurahdisplaylist = false;

	TextView txtRecitor;
	/**
	 * Index of the current reciter in Settings.selectQari, recomputed before each picker opens; if
	 * no entry matches QariName, it keeps its last value, which starts at 0.
	 */
	int selectedQari = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lists);
		// CheckRegistration gets this activity as its context before any of its checks run.
		CheckRegistration.ctx = this;
		if (!CheckRegistration.isAppRegistered()) {
			CheckRegistration.ShowRegistrationActivity(this);
		}

		txtRecitor = (TextView) findViewById(R.id.txtRecitor);
		txtRecitor.setText(QuranDisplay.QariName);
		Button btnQari = (Button) findViewById(R.id.Btnqariselection);
		btnQari.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// There is no break, so the last exactly matching name wins.
				for (int i = 0; i < Settings.selectQari.length; i++)
					if (Settings.selectQari[i].equals(QuranDisplay.QariName))
						selectedQari = i;
				new AlertDialog.Builder(SurahIndex.this).setTitle("Select Reciter")
					.setSingleChoiceItems(Settings.selectQari, selectedQari, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							QuranDisplay.QariName = Settings.selectQari[which];
							txtRecitor.setText(QuranDisplay.QariName);
							dialog.dismiss();
						}
					}).show();
			}
		});

		ListView surahList = (ListView) findViewById(R.id.ListView01);
		surahList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Position 0 is surah 1, and a surah always opens at ayah 1.
				openQuran(QURAN_PLAY_MOD.SURAH_MOD, position + 1, 1);
			}
		});
		ListView parahList = (ListView) findViewById(R.id.ListView02);
		parahList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// parahNo is set here because openQuran stores only mode, surah and ayah; for
				// example, position 1 sets parahNo 2 and opens at surah 2, ayah 142.
				QuranDisplay.parahNo = position + 1;
				openQuran(QURAN_PLAY_MOD.PARAH_MOD, PARAH_SURAH_AYAH[position][0], PARAH_SURAH_AYAH[position][1]);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cancel on the registration screen asks the app to close.
		if (CheckRegistration.gWANTEXIT) {
			CheckRegistration.gWANTEXIT = false;
			finish();
			return;
		}
		// Rebuilt each time, since Settings may have switched the Arabic titles.
		((ListView) findViewById(R.id.ListView01)).setAdapter(new IndexAdapter(114, R.layout.surahlist));
		((ListView) findViewById(R.id.ListView02)).setAdapter(new IndexAdapter(30, R.layout.parahlistitem));
	}

	/**
	 * The Intent carries no extras; everything the next screen gets is put in QuranDisplay's
	 * static fields first.
	 */
	void openQuran(QURAN_PLAY_MOD mod, int surahNo, int ayahNo) {
		QuranDisplay.playMod = mod;
		QuranDisplay.SurahNo = surahNo;
		QuranDisplay.directAyahNo = ayahNo;
		startActivity(new Intent(this, QuranDisplay.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.layout.menuquranindex, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.bookmark:
			startActivity(new Intent(this, Bookmarks.class));
			break;
		case R.id.setting:
			startActivity(new Intent(this, Settings.class));
			break;
		case R.id.about:
			// Shown as a popup centred over this activity's window.
			new AboutWindow(this, getWindowManager()).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			break;
		case R.id.quit:
			finish();
			break;
		}
		// Returns super's result for every item, whether or not it was handled above.
		return super.onOptionsItemSelected(item);
	}

	/* Rows of the surah list (with rowLayout surahlist) or of the parah list */
	class IndexAdapter extends BaseAdapter {
		/**
		 * The number of rows: 114 for surahs, 30 for parahs.
		 */
		int count;
		/**
		 * The row layout id, which also tells getView which list this adapter serves.
		 */
		int rowLayout;

		IndexAdapter(int count, int rowLayout) {
			this.count = count;
			this.rowLayout = rowLayout;
		}

		public int getCount() {
			return count;
		}

		public Object getItem(int position) {
			// Items and ids are 1-based numbers, so position 0 gives 1.
			return position + 1;
		}

		public long getItemId(int position) {
			return position + 1;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each list has its own adapter and gets back only its own rows, so a recycled row
			// always comes from rowLayout.
			View row = convertView != null ? convertView
					: LayoutInflater.from(SurahIndex.this).inflate(rowLayout, parent, false);
			int n = position + 1;
			// Parah rows carry only their number: position 29 shows "Parah 30".
			if (rowLayout == R.layout.parahlistitem) {
				((TextView) row.findViewById(R.id.txtparahno)).setText("Parah " + n);
				return row;
			}
			((TextView) row.findViewById(R.id.txtsurahNo)).setText(String.valueOf(n));
			TextView name = (TextView) row.findViewById(R.id.txtsurahname);
			ImageView image = (ImageView) row.findViewById(R.id.imgsurah);
			name.setText(EnglishSurahName[position]);
			// n is 1-based here, unlike EnglishSurahName, which takes the position.
			image.setImageResource(QuranDisplay.arrSurahImgs[n]);
			// Exactly one of name and image is visible, chosen by the flag's value when the row is
			// bound.
			name.setVisibility(arabicsurahdisplaylist ? View.GONE : View.VISIBLE);
			image.setVisibility(arabicsurahdisplaylist ? View.VISIBLE : View.GONE);
			((TextView) row.findViewById(R.id.txtsurahDetails)).setText(QuranDisplay.getsuratayats[n] + " Ayahs");
			return row;
		}
	}
}
