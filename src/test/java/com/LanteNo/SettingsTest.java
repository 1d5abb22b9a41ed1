/*
 * Robolectric tests of the settings screen and the About popup. They drive the app's static
 * settings fields through the UI and check that the open reading screen and the surah index pick
 * them up. The settings live in static fields of QuranDisplay and SurahIndex, so each step's value
 * carries into the next step and into later screens. Dialog choices go through choose, which
 * clicks a settings button, picks a list item in the alert dialog that opened and then presses a
 * dialog button.
 */
package com.LanteNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

	/**
	 * The dialog is found as the latest alert dialog, so the button click must open exactly one.
	 * The list item is picked before the answer button is pressed.
	 */
	static void choose(Activity screen, int button, int item, int answer) {
		screen.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		click(dialog, answer);
	}

	/**
	 * Reads a settings button's caption, which shows the current value in parentheses, for example
	 * Font Size(40).
	 */
	static String label(Activity screen, int button) {
		return ((Button) screen.findViewById(button)).getText().toString();
	}

	@Test
	public void settingsChangeTheOpenSurahAndTheIndexTitles() {
		ActivityController<QuranDisplay> reading = openSurah(112, QURAN_PLAY_MOD.SURAH_MOD, 1);
		shadowOf(reading.get()).clickMenuItem(R.id.setting);
		// The menu item only queues an intent for Settings, and Robolectric does not launch it, so
		// the test builds its own Settings activity.
		assertEquals(Settings.class.getName(), shadowOf(reading.get()).getNextStartedActivity().getComponent().getClassName());
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

		// Item 0 with the negative answer leaves the style at ARABIC_PLUS_TRANSLATION. Item 1 with
		// the positive answer switches it to TRANSLATION_ONLY.
		choose(settings, R.id.btnQuranDisplayStyle, 0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(QURAN_DISPLAY_STYLE.ARABIC_PLUS_TRANSLATION, QuranDisplay.mqurandisplaystyle);
		choose(settings, R.id.btnQuranDisplayStyle, 1, DialogInterface.BUTTON_POSITIVE);
		assertEquals(QURAN_DISPLAY_STYLE.TRANSLATION_ONLY, QuranDisplay.mqurandisplaystyle);
		assertEquals("Quran Display Style(TRANSLATION_ONLY)", label(settings, R.id.btnQuranDisplayStyle));
		// Item 9 of the font size list sets the value 40.
		choose(settings, R.id.fontsize, 9, DialogInterface.BUTTON_POSITIVE);
		assertEquals(40, QuranDisplay.mfontsize);
		assertEquals("Font Size(40)", label(settings, R.id.fontsize));
		choose(settings, R.id.fontface, 1, DialogInterface.BUTTON_POSITIVE);
		assertEquals("my_Qurn", QuranDisplay.mfontfaceName);
		assertEquals("Font Style(my_Qurn)", label(settings, R.id.fontface));
		choose(settings, R.id.btnTranslationLanguage, 9, DialogInterface.BUTTON_POSITIVE);
		assertEquals("French", QuranDisplay.langName);
		// langName is static, so it is set back to English. The translation check on the reading
		// screen below expects English text, and later tests see this value too.
		QuranDisplay.langName = "English";

		settings.findViewById(R.id.FontColor).performClick();
		// The colour dialog's content holds one group. Its child 0 is a label reading Now, and
		// child 7 is the swatch that picks red. Picking a colour also colours the button's text
		// and closes the dialog.
		ViewGroup swatches = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
		swatches = (ViewGroup) swatches.getChildAt(0);
		assertEquals("Now", ((TextView) swatches.getChildAt(0)).getText().toString());
		swatches.getChildAt(7).performClick();
		assertEquals(Color.RED, QuranDisplay.mfontcolor);
		assertEquals(Color.RED, ((Button) settings.findViewById(R.id.FontColor)).getCurrentTextColor());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		((CheckBox) settings.findViewById(R.id.settingsArbTitleCheckBox)).performClick();
		assertTrue(SurahIndex.arabicsurahdisplaylist);
		settings.findViewById(R.id.btnok).performClick();
		assertTrue(settings.isFinishing());

		// The reading screen gets focus again, as on returning from Settings, before its first
		// ayah row is checked. Under TRANSLATION_ONLY the Arabic text is empty, and the
		// translation size stays 30 although the font size setting is now 40.
		reading.get().onWindowFocusChanged(true);
		View ayah = row((ListView) reading.get().findViewById(R.id.SurahTextList), 0);
		assertEquals("", text(ayah, R.id.txtarabicinsurahlist));
		assertEquals("Say, \"He is Allah, [who is] One", text(ayah, R.id.texttranslation));
		assertEquals(30f, ((TextView) ayah.findViewById(R.id.texttranslation)).getTextSize(), 0.01f);

		SurahIndex index = Robolectric.buildActivity(SurahIndex.class).setup().get();
		// List rows count from 0, so row 111 is surah 112. With Arabic titles on, its name text is
		// gone and the title image drawn from sname_112 shows instead.
		View surah = row((ListView) index.findViewById(R.id.ListView01), 111);
		assertEquals(View.GONE, surah.findViewById(R.id.txtsurahname).getVisibility());
		ImageView title = surah.findViewById(R.id.imgsurah);
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals(R.drawable.sname_112, shadowOf(title.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void fontColourShowsInTheArabicText() {
		// The colour is set in the static field before the screen opens, so the rows are built
		// with it.
		QuranDisplay.mfontcolor = Color.BLUE;
		View ayah = row((ListView) openSurah(112, QURAN_PLAY_MOD.SURAH_MOD, 1).get().findViewById(R.id.SurahTextList), 0);
		assertEquals(Color.BLUE, ((TextView) ayah.findViewById(R.id.txtarabicinsurahlist)).getCurrentTextColor());
		assertEquals(30f, ((TextView) ayah.findViewById(R.id.txtarabicinsurahlist)).getTextSize(), 0.01f);
	}

	@Test
	public void aboutLinksAskForTheStoreAndFallBackToTheBrowser() {
		ActivityController<QuranDisplay> reading = openSurah(112, QURAN_PLAY_MOD.SURAH_MOD, 1);
		shadowOf(reading.get()).clickMenuItem(R.id.about);
		PopupWindow about = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(about.isShowing());
		about.getContentView().findViewById(R.id.txtmoreapps).performClick();
		// Activity checks are off at first, so Robolectric records any started intent. The first
		// click therefore shows the store search intent with its package set.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEARCH, store.getAction());
		assertEquals("com.android.vending", store.getPackage());

		// without a store, the links open the browser, once each
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, an intent that no activity resolves can't be started, so the
		// store intent now fails. A browser registered for https VIEW intents gives the links
		// somewhere to open instead.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
		for (int link : new int[] { R.id.txtmoreapps, R.id.txtUpgrade }) {
			about.getContentView().findViewById(link).performClick();
			Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertTrue(page.getDataString(), page.getDataString().startsWith("https://"));
			// An empty queue after each page shows that one click starts exactly one activity.
			assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
	}
}
