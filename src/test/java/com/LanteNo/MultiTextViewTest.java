/*
 * Renders a MultiTextView into a small bitmap and checks which colours appear. The two strings
 * draw in blue and black, and while a press is down, green replaces blue until the finger lifts.
 */
package com.LanteNo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes draw produce real pixels to inspect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiTextViewTest {

	static boolean has(MultiTextView view, int color) {
		// 200 by 30 pixels; anything drawn outside that area is clipped and not seen.
		Bitmap bitmap = Bitmap.createBitmap(200, 30, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return AppTestSupport.has(bitmap, color);
	}

	static void touch(MultiTextView view, int action) {
		long now = SystemClock.uptimeMillis();
		// Calls onTouchEvent directly at (5, 5), skipping dispatch and any touch listener.
		view.onTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	@Test
	public void drawsTwoStringsInTwoColoursAndGreenWhilePressed() {
		MultiTextView view = new MultiTextView(RuntimeEnvironment.getApplication(), "Surah", "1");
		view.setTextSize(20);
		assertTrue(has(view, Color.BLUE));
		assertTrue(has(view, Color.BLACK));
		assertFalse(has(view, Color.GREEN));

		touch(view, MotionEvent.ACTION_DOWN);
		assertTrue(has(view, Color.GREEN));
		assertFalse(has(view, Color.BLUE));
		touch(view, MotionEvent.ACTION_UP);
		assertTrue(has(view, Color.BLUE));
	}
}
