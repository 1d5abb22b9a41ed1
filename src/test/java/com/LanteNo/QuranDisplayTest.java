/*
 * Opens QuranDisplay through openSurah and checks what its ayah list shows: shaped Arabic, a
 * number and a translation per row, and which rows get the opening image. It also covers the
 * navigation gallery, the free-version dialog behind the play button, and saving a bookmark by a
 * long press on an ayah.
 */
package com.LanteNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;

import com.LanteNo.Bus.BusGeneral;
import com.LanteNo.Bus.QuranBookmark;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuranDisplayTest extends AppTestSupport {

	@Test
	public void surahShowsShapedArabicNumbersAndTranslation() {
		// Surah 112 has four ayahs, so the list has four rows.
		QuranDisplay screen = openSurah(112, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		ListView list = screen.findViewById(R.id.SurahTextList);
		assertEquals(4, list.getAdapter().getCount());
		View first = row(list, 0);
		String arabic = text(first, R.id.txtarabicinsurahlist);
		// The message shows the text on failure; the range is the Presentation Forms-B block,
		// where joined letter forms live once text is shaped.
		assertTrue(arabic, arabic.chars().anyMatch(c -> c >= 0xFE70 && c <= 0xFEFF));
		// The adapter item is the raw ayah, and the row shows it after reshape.
		assertEquals(ArabicUtilities.reshape((String) list.getAdapter().getItem(0)), arabic);
		// Rows 0 and 3 differ only in the digit, so the number follows the ayah's position.
		assertEquals("\uFD3E\u0661\uFD3F", text(first, R.id.txtarabicno));
		assertEquals("\uFD3E\u0664\uFD3F", text(row(list, 3), R.id.txtarabicno));
		assertEquals("Say, \"He is Allah, [who is] One", text(first, R.id.texttranslation));
		// Only the surah's first row carries the opening image; later rows have no background.
		assertEquals(R.drawable.bismillah, shadowOf(first.findViewById(R.id.imgBismillah).getBackground()).getCreatedFromResId());
		assertNull(row(list, 1).findViewById(R.id.imgBismillah).getBackground());

		((CheckBox) screen.findViewById(R.id.TranslationOnOff)).setChecked(false);
		// A fresh row after unchecking shows the translation as empty text.
		assertEquals("", text(row((ListView) screen.findViewById(R.id.SurahTextList), 0), R.id.texttranslation));
	}

	@Test
	public void bismillahRuleAndLongSurah() {
		ListView baqarah = openSurah(2, QURAN_PLAY_MOD.SURAH_MOD, 1).get().findViewById(R.id.SurahTextList);
		assertEquals(286, baqarah.getAdapter().getCount());
		// Row 285 is the last of the 286, and its number has three digits.
		assertEquals("\uFD3E\u0662\u0668\u0666\uFD3F", text(row(baqarah, 285), R.id.txtarabicno));
		// 2:2: letters join through the marks (lam before U+06E1 stays initial), lam + alef is one
		// ligature with no space left, and the marks stay as they were, after their letters
		String shaped = text(row(baqarah, 1), R.id.txtarabicinsurahlist);
		assertTrue(shaped, shaped.startsWith("\uFEAB\u064E\u0670\uFEDF\u0650\uFEDA\u064E \u0671\uFEDF\u06E1\uFEDC\u0650"));
		assertTrue(shaped, shaped.contains(" \uFEFB\u064E "));
		// Dropping every non-Mn character leaves only the marks, so equal results mean all marks
		// survive shaping, in order.
		assertEquals(((String) baqarah.getAdapter().getItem(1)).replaceAll("\\P{Mn}", ""), shaped.replaceAll("\\P{Mn}", ""));
		assertEquals(R.drawable.bismillah, shadowOf(row(baqarah, 0).findViewById(R.id.imgBismillah).getBackground()).getCreatedFromResId());
		// Unlike surah 2, surah 9 has no opening image on its first row.
		ListView tawbah = openSurah(9, QURAN_PLAY_MOD.SURAH_MOD, 1).get().findViewById(R.id.SurahTextList);
		assertNull(row(tawbah, 0).findViewById(R.id.imgBismillah).getBackground());
	}

	@Test
	public void galleryIsToggledAndJumpsToASurah() {
		QuranDisplay screen = openSurah(112, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		Gallery gallery = screen.findViewById(R.id.SurahSelectionGallery);
		// Whatever the starting visibility, one press changes it and a second press restores it.
		int shown = gallery.getVisibility();
		screen.findViewById(R.id.btnnavigation).performClick();
		assertNotEquals(shown, gallery.getVisibility());
		screen.findViewById(R.id.btnnavigation).performClick();
		assertEquals(shown, gallery.getVisibility());

		// Gallery position 110 opens surah 110, whose three ayahs fill the list.
		gallery.performItemClick(null, 110, 110);
		assertEquals(110, QuranDisplay.SurahNo);
		assertEquals(3, ((ListView) screen.findViewById(R.id.SurahTextList)).getAdapter().getCount());

		// in parah mode too, the tapped surah opens
		QuranDisplay.parahNo = 30;
		// parahNo is set first because openSurah sets only surah, ayah and mode; parah 30 starts
		// at surah 78, ayah 1.
		QuranDisplay parah = openSurah(78, QURAN_PLAY_MOD.PARAH_MOD, 1).get();
		((Gallery) parah.findViewById(R.id.SurahSelectionGallery)).performItemClick(null, 110, 110);
		assertEquals(110, QuranDisplay.SurahNo);
		assertEquals(3, ((ListView) parah.findViewById(R.id.SurahTextList)).getAdapter().getCount());
	}

	@Test
	public void freeVersionDialogOffersTheFullVersion() {
		QuranDisplay screen = openSurah(2, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		// For surah 2, play shows the free-version dialog instead of playing.
		screen.findViewById(R.id.btnPlayPass).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Free Version...", shadowOf(dialog).getTitle());
		assertEquals("'Al-Baqarah' Audio is available only in Full Version", shadowOf(dialog).getMessage());
		// The negative button starts the store intent.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals("market://details?id=com.example.Quran_All_Languages_Full", store.getDataString());

		// The play/pause menu item here leaves the screen open.
		shadowOf(screen).clickMenuItem(R.id.PP);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void longPressOnAnAyahSavesABookmark() {
		QuranDisplay screen = openSurah(112, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		// A long press needs a shown row; row 2 is ayah 3.
		shownRow((ListView) screen.findViewById(R.id.SurahTextList), 2).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title names the surah and the 1-based ayah.
		assertEquals("Add description for bookmark. Surah:'Al-Ikhlas' Ayah#:'3'. And press OK", shadowOf(dialog).getTitle());
		((EditText) shadowOf(dialog).getView()).setText("Oneness");
		click(dialog, DialogInterface.BUTTON_POSITIVE);

		// The saved bookmark holds the surah, the ayah and the typed text.
		List<QuranBookmark> saved = BusGeneral.LoadBookMarks(screen);
		assertEquals(1, saved.size());
		assertEquals(112, saved.get(0).SurahNo);
		assertEquals(3, saved.get(0).AyatNumber);
		assertEquals("Oneness", saved.get(0).Description);
	}
}
