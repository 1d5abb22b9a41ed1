/*
 * Prints the visible text of the first index rows and of the registration screen once the splash
 * has finished. Nothing is asserted, so the run fails only on an exception, and it never ends if
 * the splash starts no activity.
 */
package com.LanteNo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fileserver.FileServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would, with Robolectric as the host: the stub audio file server
 * runs and the app is pointed at it, the launcher activity's splash runs its course, and what
 * the screens that open show is printed. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Collects the text of visible TextViews in tree order, each followed by two spaces, and gives
	 * an empty string for other leaf views. Only TextViews are checked for visibility, so the
	 * children of a hidden group are still walked.
	 */
	static String shown(View view) {
		if (view instanceof TextView)
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "  " : "";
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			text.append(shown(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	@Test
	public void start() throws Exception {
		// The server is closed when the block ends. FILE_SERVER is pointed at it before the splash
		// starts, so the app's downloads go to this server.
		try (FileServer server = new FileServer(FileServer.FILES)) {
			FileDownload.FILE_SERVER = server.url();
			Robolectric.buildActivity(jQuran.class).setup();
			System.out.println("Splash shown; unpacking the data");
			Intent next = null;
			// Unlike the splash test, this wait has no limit.
			while (next == null) {
				Thread.sleep(100);
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			// The index is built with the very intent the splash started, so it gets any extras
			// that intent carries.
			SurahIndex index = Robolectric.buildActivity(SurahIndex.class, next).setup().get();
			System.out.println("== Index: reciter " + shown(index.findViewById(R.id.txtRecitor)));
			ListView surahs = index.findViewById(R.id.ListView01);
			ListView parahs = index.findViewById(R.id.ListView02);
			// The adapters build the first five rows of each list directly, with no old view to
			// reuse.
			for (int i = 0; i < 5; i++)
				System.out.println(shown(surahs.getAdapter().getView(i, null, surahs)) + "| "
						+ shown(parahs.getAdapter().getView(i, null, parahs)));
			System.out.println("... " + surahs.getCount() + " surahs, " + parahs.getCount() + " parahs");

			// The index queues the registration gate on setup, and that intent builds the
			// registration screen that is printed last.
			Intent gate = shadowOf(index).getNextStartedActivity();
			RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, gate).setup().get();
			System.out.println("== " + register.getTitle() + ": " + shown(register.getWindow().getDecorView()));
		}
	}
}
