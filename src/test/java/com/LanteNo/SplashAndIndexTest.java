package com.LanteNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAndIndexTest {

	@Test
	public void splashUnpacksDataThenOpensIndex() throws Exception {
		ActivityController<jQuran> splash = Robolectric.buildActivity(jQuran.class).setup();
		assertEquals(R.drawable.splash, shadowOf(((android.widget.ImageView) splash.get().findViewById(R.id.uiBackground)).getBackground()).getCreatedFromResId());
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertEquals(SurahIndex.class.getName(), next.getComponent().getClassName());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "QuranDataNew/Pointers/Sheikh Sudais.twa").length() > 0);
	}
}
