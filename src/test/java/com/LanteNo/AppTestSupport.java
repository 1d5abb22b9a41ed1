/*
 * Base class for the Robolectric tests. newProcess runs before every test and resets the app's
 * static state, since all tests share one JVM. The static helpers open screens, unpack data, reach
 * private statics by reflection, and read rows, dialogs and pixels.
 */
package com.LanteNo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.LanteNo.Bus.BusGeneral;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/* Puts the app's statics back as a new process has them, and reads what the screens show */
public abstract class AppTestSupport {

	/**
	 * Every field set here is static app state that an earlier test may have changed.
	 */
	@Before
	public void newProcess() throws Exception {
		QuranDisplay.playMod = QURAN_PLAY_MOD.SURAH_MOD;
		QuranDisplay.directAyahNo = 1;
		QuranDisplay.QariName = "Sheikh Sudais";
		QuranDisplay.mqurandisplaystyle = QURAN_DISPLAY_STYLE.ARABIC_PLUS_TRANSLATION;
		QuranDisplay.mfontfaceName = "IslamicFont 1";
		QuranDisplay.mfontsize = 30;
		QuranDisplay.mfontcolor = Color.BLACK;
		QuranDisplay.langName = "English";
		QuranDisplay.isSettingsChanged = false;
		SurahIndex.arabicsurahdisplaylist = false;
		CheckRegistration.gWANTEXIT = false;
		// mp and mDB are private, so they are cleared through reflection.
		setStatic(QuranDisplay.class, "mp", null);
		setStatic(BusGeneral.class, "mDB", null);
	}

	/** What the splash does on the first start: unpacks res/raw/data.zip to external storage. */
	static void unpackData() {
		// Only builds the splash activity, without creating it, and calls its extraction step
		// directly.
		Robolectric.buildActivity(jQuran.class).get().ExtractZipdata();
	}

	static Field staticField(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		// setAccessible lets private fields be read and written.
		field.setAccessible(true);
		return field;
	}

	static void setStatic(Class<?> owner, String name, Object value) throws Exception {
		// The null receiver works because the field is static.
		staticField(owner, name).set(null, value);
	}

	/**
	 * The statics must be set before setup, which runs create, start, resume and visible; the idle
	 * then runs what those steps posted to the main looper.
	 */
	static ActivityController<QuranDisplay> openSurah(int surahNo, QURAN_PLAY_MOD mod, int ayahNo) {
		QuranDisplay.SurahNo = surahNo;
		QuranDisplay.playMod = mod;
		QuranDisplay.directAyahNo = ayahNo;
		unpackData();
		ActivityController<QuranDisplay> controller = Robolectric.buildActivity(QuranDisplay.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	static View row(ListView list, int position) {
		// Asks the adapter for a fresh, unattached row, so no recycled view is involved.
		return list.getAdapter().getView(position, null, list);
	}

	/** The row that the list itself shows for a position (long presses need a shown row). */
	static View shownRow(ListView list, int position) {
		list.setSelection(position);
		shadowOf(list).populateItems();
		// Child indexes count from the first visible row: position 5 with first visible 3 is child
		// 2.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void click(android.app.AlertDialog dialog, int button) {
		// Idling runs the handlers that the click posted.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Whether any pixel of the drawing is exactly that colour. */
	static boolean has(Bitmap drawing, int color) {
		for (int x = 0; x < drawing.getWidth(); x++)
			for (int y = 0; y < drawing.getHeight(); y++)
				if (drawing.getPixel(x, y) == color)
					return true;
		return false;
	}

	static boolean highlighted(View row) {
		// Only a ColorDrawable of exactly GRAY counts; any other background, or none, means not
		// highlighted.
		return row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() == Color.GRAY;
	}
}
