/*
 * Drives the bookmark screen end to end. Bookmarks inserted through BusGeneral appear as rows, and
 * a tap plus its positive button opens QuranDisplay at that ayah. A long press edits the
 * description, and a further long press's neutral button deletes the bookmark from both the list
 * and the database. A second test round-trips the stored version string.
 */
package com.LanteNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.LanteNo.Bus.BusGeneral;
import com.LanteNo.Bus.QuranBookmark;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest extends AppTestSupport {

	/**
	 * A bookmark row is a LinearLayout of TextViews: index 0 holds the surah name, 1 the ayah, 2
	 * the description, as the asserts expect.
	 */
	static String line(View row, int index) {
		return ((TextView) ((LinearLayout) row).getChildAt(index)).getText().toString();
	}

	/** A finger held on the row, once the list has laid it out, past the long-press time, then lifted. */
	static void hold(View row) {
		// Idles first, so the row is laid out and attached before the touches arrive.
		shadowOf(Looper.getMainLooper()).idle();
		long down = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Waiting past the tap timeout plus the long-press timeout, with a 100 ms margin, lets the
		// long-press callback fire before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
		// Uses the same down time as the press, so the view sees one gesture.
		row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bookmarksAreListedOpenedEditedAndDeleted() {
		Context context = RuntimeEnvironment.getApplication();
		// Inserted first, and expected as row 0 below.
		BusGeneral.InsertBookMark(context, new QuranBookmark(0, 112, 3, "Oneness"));
		BusGeneral.InsertBookMark(context, new QuranBookmark(0, 2, 255, "Throne"));
		Bookmarks screen = Robolectric.buildActivity(Bookmarks.class).setup().get();
		ListView list = screen.findViewById(R.id.listViewBookMark);
		assertEquals(2, list.getAdapter().getCount());
		View first = shownRow(list, 0);
		assertEquals("Al-Ikhlas", line(first, 0));
		assertEquals("Ayah# 3", line(first, 1));
		assertEquals("Oneness", line(first, 2));
		assertEquals("Throne", line(shownRow(list, 1), 2));

		first.performClick();
		// The tap shows a dialog whose positive button starts QuranDisplay with SurahNo and
		// directAyahNo set.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(QuranDisplay.class.getName(), open.getComponent().getClassName());
		assertEquals(112, QuranDisplay.SurahNo);
		assertEquals(3, QuranDisplay.directAyahNo);
		// Builds the display from the statics the tap left, to check where it lands.
		ListView ayahs = openSurah(112, QuranDisplay.playMod, QuranDisplay.directAyahNo).get().findViewById(R.id.SurahTextList);
		// Rows are 0-based, so row 2 is ayah 3.
		assertTrue(highlighted(row(ayahs, 2)));

		// The long press must go through the list's own touch handling, so it needs a shown row.
		hold(shownRow(list, 0));
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("OK", edit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		((EditText) shadowOf(edit).getView()).setText("The Sincerity");
		// Confirming saves the new text, which shows as soon as the row is bound again.
		click(edit, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Updated", ShadowToast.getTextOfLatestToast());
		assertEquals("The Sincerity", line(shownRow(list, 0), 2));

		shownRow(list, 0).performLongClick();
		// The neutral button deletes, leaving only the Throne bookmark.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getAdapter().getCount());
		// Checks that the deletion reached the database, not only the adapter.
		assertEquals(1, BusGeneral.LoadBookMarks(context).size());
		assertEquals("Throne", BusGeneral.LoadBookMarks(context).get(0).Description);
	}

	@Test
	public void versionInfoRoundTrips() {
		Context context = RuntimeEnvironment.getApplication();
		// Relies on the versioninfo row that onCreate inserts.
		BusGeneral.setVersionInfo(context, "2.5");
		assertEquals("2.5", BusGeneral.getVersionInfo(context));
	}
}
