/*
 * Robolectric tests of the splash screen and the surah index. The splash unpacks the bundled data
 * to external storage and then opens the index; the tests also cover the index lists, the reciter
 * choice, the menu and the registration gate. Started activities are read from Robolectric's
 * queue, and each read removes the intent, so a test sometimes reads once just to clear the gate
 * intent that the index starts on setup. The index sets static QuranDisplay fields when a row is
 * clicked, and the tests read those fields back directly.
 */
package com.LanteNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashAndIndexTest extends AppTestSupport {

	/**
	 * Pops the next started intent from the queue and returns its class name, or null when nothing
	 * was started.
	 */
	static String startedActivity(android.app.Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void splashUnpacksDataThenOpensIndex() throws Exception {
		ActivityController<jQuran> splash = Robolectric.buildActivity(jQuran.class).setup();
		ImageView background = splash.get().findViewById(R.id.uiBackground);
		assertEquals(R.drawable.splash, shadowOf(background.getBackground()).getCreatedFromResId());
		Intent next = null;
		// The splash unpacks in the background, so the test polls up to 100 times at 100 ms each,
		// about 10 seconds, until the next activity is started.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertEquals(SurahIndex.class.getName(), next.getComponent().getClassName());
		// Every reciter in Settings.selectQari must have a non-empty pointer file under
		// QuranDataNew/Pointers.
		for (String qari : Settings.selectQari)
			assertTrue(qari, new File(Environment.getExternalStorageDirectory(), "QuranDataNew/Pointers/" + qari + ".twa").length() > 0);
	}

	@Test
	public void unpackingThatBreaksOffIsTriedAgain() throws Exception {
		Resources real = RuntimeEnvironment.getApplication().getResources();
		// The whole data archive is read first, so that the override below can hand out only its
		// first half.
		byte[] data = real.openRawResource(R.raw.data).readAllBytes();
		// the archive breaks off halfway, as when the storage fills up
		new jQuran() {
			@Override
			public Resources getResources() {
				// Whatever raw resource id is asked for, this returns the first half of the
				// archive bytes. ExtractZipdata runs on this bare instance, outside any activity
				// lifecycle.
				return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new ByteArrayInputStream(Arrays.copyOf(data, data.length / 2));
					}
				};
			}
		}.ExtractZipdata();
		// A normal unpack then follows. Each pointer file must end up at its full length of 37646
		// bytes, not at the length left by the broken run.
		unpackData();
		for (String qari : Settings.selectQari)
			assertEquals(qari, 37646, new File(Environment.getExternalStorageDirectory(), "QuranDataNew/Pointers/" + qari + ".twa").length());
	}

	@Test
	public void indexListsSurahsAndParahsAndOpensThem() {
		SurahIndex index = Robolectric.buildActivity(SurahIndex.class).setup().get();
		// Setting up the index starts the registration activity first.
		assertEquals(RegisterActivity.class.getName(), startedActivity(index));

		ListView surahs = index.findViewById(R.id.ListView01);
		assertEquals(114, surahs.getAdapter().getCount());
		// Rows count from 0: row 111 is surah 112, and parah row 29 is Parah 30. Arabic titles are
		// off here, so the name image is gone.
		View row = row(surahs, 111);
		assertEquals("112", text(row, R.id.txtsurahNo));
		assertEquals("Al-Ikhlas", text(row, R.id.txtsurahname));
		assertEquals("4 Ayahs", text(row, R.id.txtsurahDetails));
		assertEquals(View.GONE, row.findViewById(R.id.imgsurah).getVisibility());
		ListView parahs = index.findViewById(R.id.ListView02);
		assertEquals(30, parahs.getAdapter().getCount());
		assertEquals("Parah 30", text(row(parahs, 29), R.id.txtparahno));

		shadowOf(surahs).performItemClick(111);
		assertEquals(QuranDisplay.class.getName(), startedActivity(index));
		assertEquals(112, QuranDisplay.SurahNo);
		assertEquals(QURAN_PLAY_MOD.SURAH_MOD, QuranDisplay.playMod);
		assertEquals(1, QuranDisplay.directAyahNo);

		// A parah row opens at the parah's first ayah. Parah 30 starts at surah 78, ayah 1, and
		// row 1 (parah 2) starts at surah 2, ayah 142.
		shadowOf(parahs).performItemClick(29);
		assertEquals(QuranDisplay.class.getName(), startedActivity(index));
		assertEquals(QURAN_PLAY_MOD.PARAH_MOD, QuranDisplay.playMod);
		assertEquals(30, QuranDisplay.parahNo);
		assertEquals(78, QuranDisplay.SurahNo);
		assertEquals(1, QuranDisplay.directAyahNo);

		shadowOf(parahs).performItemClick(1);
		assertEquals(2, QuranDisplay.SurahNo);
		assertEquals(142, QuranDisplay.directAyahNo);
	}

	@Test
	public void reciterChoiceSetsTheQariAndItsLabel() {
		SurahIndex index = Robolectric.buildActivity(SurahIndex.class).setup().get();
		assertEquals("Sheikh Sudais", text(index.getWindow().getDecorView(), R.id.txtRecitor));
		((Button) index.findViewById(R.id.Btnqariselection)).performClick();
		// The reciter dialog lists every entry of Settings.selectQari. Item 2 sets both the static
		// QariName and the index label.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Settings.selectQari.length, dialog.getItems().length);
		dialog.clickOnItem(2);
		assertEquals("Saad Al Ghamdi", QuranDisplay.QariName);
		assertEquals("Saad Al Ghamdi", text(index.getWindow().getDecorView(), R.id.txtRecitor));
	}

	@Test
	public void indexMenuOpensBookmarksSettingsAboutAndQuits() {
		SurahIndex index = Robolectric.buildActivity(SurahIndex.class).setup().get();
		// Drains the registration intent queued by setup, so that the next read sees the bookmarks
		// screen.
		startedActivity(index);
		shadowOf(index).clickMenuItem(R.id.bookmark);
		assertEquals(Bookmarks.class.getName(), startedActivity(index));
		shadowOf(index).clickMenuItem(R.id.setting);
		assertEquals(Settings.class.getName(), startedActivity(index));
		shadowOf(index).clickMenuItem(R.id.about);
		// About opens a popup window, not an activity, so it is found as the application's latest
		// popup.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AboutWindow);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		shadowOf(index).clickMenuItem(R.id.quit);
		assertTrue(index.isFinishing());
	}

	/** Draws the screen: the field's text is drawn, and stands out from its box beside the text. */
	static boolean readable(Activity screen, int id) {
		// The whole window is drawn into an ARGB bitmap at window coordinates, which match
		// getLocationInWindow. The box colour is sampled a tenth of the way across the field, at
		// half its height. Color.luminance ranges from 0 to 1, so black text on a white box
		// differs by 1 and passes the 0.4 limit, while grey on grey fails.
		View root = screen.getWindow().getDecorView();
		Bitmap page = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(page));
		EditText field = screen.findViewById(id);
		int[] at = new int[2];
		field.getLocationInWindow(at);
		int text = field.getCurrentTextColor();
		int box = page.getPixel(at[0] + field.getWidth() / 10, at[1] + field.getHeight() / 2);
		return has(Bitmap.createBitmap(page, at[0], at[1], field.getWidth(), field.getHeight()), text)
				&& Math.abs(Color.luminance(text) - Color.luminance(box)) > 0.4;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void registrationRefusesAWrongKeyAndCancelClosesTheIndex() {
		ActivityController<SurahIndex> index = Robolectric.buildActivity(SurahIndex.class).setup();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// The field with id 1010111 shows the device id that CheckRegistration.GetDeviceID gives.
		// The key is typed into 1010222, and 1010333 submits it.
		String deviceId = ((EditText) register.findViewById(1010111)).getText().toString();
		assertFalse(deviceId.isEmpty());
		assertEquals(CheckRegistration.GetDeviceID(), deviceId);

		((EditText) register.findViewById(1010222)).setText("not-a-key");
		assertTrue(readable(register, 1010111));
		assertTrue(readable(register, 1010222));
		register.findViewById(1010333).performClick();
		assertEquals("Invalid License key!", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		// A refused key shows a toast, keeps the screen open and leaves the registration info at
		// Not Registered.
		assertEquals("Not Registered", CheckRegistration.readRegInfo());
		assertFalse(CheckRegistration.isAppRegistered());

		// The other button closes the registration screen. The index, paused and resumed as when
		// it comes back to the front, then finishes as well.
		register.findViewById(10110444).performClick();
		assertTrue(register.isFinishing());
		index.pause().resume();
		assertTrue(index.get().isFinishing());

		// the next start shows the gate again
		SurahIndex again = Robolectric.buildActivity(SurahIndex.class).setup().get();
		// A fresh index still opens, and since the app is still unregistered it starts the
		// registration screen again.
		assertFalse(again.isFinishing());
		assertEquals(RegisterActivity.class.getName(), startedActivity(again));
	}
}
