/*
 * Covers audio recitation in QuranDisplay against a local FileServer that each test starts and
 * points FileDownload.FILE_SERVER at. A missing track is downloaded while a notification and
 * progress bar show, then played, with the highlighted row following the ayah start times. A track
 * already on disk plays at once. Failed downloads, a missing network and DownloadUnicode's unzip
 * and error paths are checked too. Playback time is simulated by idling the main looper.
 */
package com.LanteNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import fileserver.FileServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecitationTest extends AppTestSupport {

	/**
	 * A fresh folder per test for the translation zips, removed afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	FileServer server;

	@Before
	public void startFileServer() throws Exception {
		server = new FileServer(FileServer.FILES);
		// Every download in the test goes to this server unless the test points it elsewhere.
		FileDownload.FILE_SERVER = server.url();
	}

	@After
	public void stopFileServer() throws Exception {
		// Closed after each test, so every test gets its own server.
		server.close();
	}

	/** The host's part: the decoder's view of a track, which Robolectric's MediaPlayer needs. */
	static File track(String qari, String name) {
		File file = new File(Environment.getExternalStorageDirectory(), "QuranDataNew/Audio/" + qari + "/" + name);
		// Registering 16000 ms of duration and no preparation delay lets the shadow player accept
		// this path and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(16000, 0));
		return file;
	}

	/** A track the app downloaded before, after the splash unpacked its data. */
	static void installed(String qari, String name) throws Exception {
		// Unpacks first, so the track is added to the data the splash would have left.
		unpackData();
		File file = track(qari, name);
		file.getParentFile().mkdirs();
		// Copies the server's own file, so its bytes match what a download would give.
		Files.copy(new File(FileServer.FILES, "QuranDataNew/Audio/" + qari + "/" + name).toPath(), file.toPath());
	}

	/** Lets the download thread finish and the main looper hand its messages on. */
	static void awaitText(QuranDisplay screen) throws InterruptedException {
		// Polls at most 200 times, 25 ms apart (about 5 s), and stops as soon as the ayah list
		// exists.
		for (int i = 0; i < 200 && screen.findViewById(R.id.SurahTextList) == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static boolean playing() throws Exception {
		// Reads the private static player; if it is null, this call throws.
		return ((android.media.MediaPlayer) staticField(QuranDisplay.class, "mp").get(null)).isPlaying();
	}

	static void play(Duration time) {
		// Advances the main looper's clock, running whatever falls due, including player progress
		// and highlight updates.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	@Test
	public void missingTrackIsDownloadedThenPlayedWithTheHighlightFollowing() throws Exception {
		// Registered but not on disk, so opening surah 1 has to download it.
		File fatihah = track("Sheikh Sudais", "001_01.mp3");
		unpackData();
		QuranDisplay.SurahNo = 1;
		// Only create runs, so the notification and progress bar can be checked before the screen
		// starts.
		ActivityController<QuranDisplay> controller = Robolectric.buildActivity(QuranDisplay.class).create();
		QuranDisplay screen = controller.get();
		NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notifications).getNotification(1));
		assertNotNull(screen.findViewById(R.id.progressBar1));
		// The remaining lifecycle steps run now, after the download has begun.
		controller.start().resume().visible();

		awaitText(screen);
		assertTrue(fatihah.exists());
		// The same length as the served file means the download is complete.
		assertEquals(new File(FileServer.FILES, "QuranDataNew/Audio/Sheikh Sudais/001_01.mp3").length(), fatihah.length());
		ListView list = screen.findViewById(R.id.SurahTextList);
		assertEquals(7, list.getAdapter().getCount());
		// Surah 1 shows no opening image on its first row.
		assertNull(row(list, 0).findViewById(R.id.imgBismillah).getBackground());
		assertTrue(playing());
		assertTrue(highlighted(row(list, 0)));

		// Here the ayahs start 2 s apart: at 2.1 s, row 1 is lit and row 0 no longer is.
		play(Duration.ofMillis(2100));
		assertTrue(highlighted(row(list, 1)));
		assertFalse(highlighted(row(list, 0)));
		// At 4.1 s, row 2 is lit.
		play(Duration.ofMillis(2000));
		assertTrue(highlighted(row(list, 2)));
		// the last ayah starts at 12 s
		play(Duration.ofMillis(8000));
		// At 12.1 s, the last row is lit and only it.
		assertTrue(highlighted(row(list, 6)));
		assertFalse(highlighted(row(list, 5)));

		View button = screen.findViewById(R.id.btnPlayPass);
		// Pausing swaps the button to the play image.
		button.performClick();
		assertFalse(playing());
		assertEquals(R.drawable.play, shadowOf(button.getBackground()).getCreatedFromResId());
		// Three seconds while paused leave the highlight where it was.
		play(Duration.ofMillis(3000));
		assertTrue(highlighted(row(list, 6)));
		button.performClick();
		assertTrue(playing());
		assertEquals(R.drawable.pause, shadowOf(button.getBackground()).getCreatedFromResId());

		// PP toggles playback, and after stop it starts playback again.
		shadowOf(screen).clickMenuItem(R.id.PP);
		assertFalse(playing());
		shadowOf(screen).clickMenuItem(R.id.PP);
		assertTrue(playing());
		shadowOf(screen).clickMenuItem(R.id.stop);
		assertFalse(playing());
		shadowOf(screen).clickMenuItem(R.id.PP);
		assertTrue(playing());

		// the track's end closes the screen
		play(Duration.ofMillis(17000));
		// Resumed at about 12.1 s, the 17 s that follow pass the 16 s track length, and completion
		// finishes the activity.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void downloadedTrackPlaysAtOnceAndEachReciterHasItsOwn() throws Exception {
		// The track is installed beforehand, so nothing is downloaded and notification 1 stays
		// absent.
		installed("Sheikh Sudais", "114_01.mp3");
		QuranDisplay screen = openSurah(114, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		assertNotNull(screen.findViewById(R.id.SurahTextList));
		assertNull(shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
		assertTrue(playing());
		// At 10.1 s, row 5 (ayah 6) is lit.
		play(Duration.ofMillis(10100));
		assertTrue(highlighted(row((ListView) screen.findViewById(R.id.SurahTextList), 5)));
		// The back key stops the player.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(playing());

		// Tracks are stored per reciter, so the other reciter's copy of the same file name is
		// missing and gets downloaded.
		QuranDisplay.QariName = "Saad Al Ghamdi";
		File other = track("Saad Al Ghamdi", "114_01.mp3");
		QuranDisplay second = openSurah(114, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		NotificationManager notifications = (NotificationManager) second.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notifications).getNotification(1));
		awaitText(second);
		assertTrue(other.exists());
		assertTrue(playing());
	}

	@Test
	public void bookmarkInParahModeStartsAtItsAyahsTime() throws Exception {
		installed("Sheikh Sudais", "001_01.mp3");
		// Parah mode at ayah 4 starts the player at that ayah's time and lights row 3.
		QuranDisplay screen = openSurah(1, QURAN_PLAY_MOD.PARAH_MOD, 4).get();
		ListView list = screen.findViewById(R.id.SurahTextList);
		assertTrue(highlighted(row(list, 3)));
		// ayah 4 starts at 6 s and ayah 5 at 8 s: the highlight moves after 2 s, not 8
		play(Duration.ofMillis(2100));
		// 2.1 s later row 4 is lit, so playback began at 6 s, not at 0.
		assertTrue(highlighted(row(list, 4)));
	}

	@Test
	public void failedDownloadIsReportedAndLeavesNoTrackBehind() throws Exception {
		File fatihah = track("Sheikh Sudais", "001_01.mp3");
		// the server has no such tracks
		FileDownload.FILE_SERVER = server.url() + "/elsewhere";
		// The path under /elsewhere serves nothing, so the download fails.
		QuranDisplay screen = openSurah(1, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		awaitText(screen);
		assertTrue(ShadowToast.showedToast("Error Downloading Audio Data"));
		assertFalse(fatihah.exists());
	}

	@Test
	public void noNetworkShowsAnErrorWhoseOkClosesTheScreen() {
		// Both network types are registered as available but disconnected.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// switched on, but connected to nothing
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		QuranDisplay screen = openSurah(113, QURAN_PLAY_MOD.SURAH_MOD, 1).get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error Downloading Audio Data", shadowOf(dialog).getTitle());
		// OK on the error dialog closes the screen.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void downloadUnicodeUnpacksTheZipBesideItselfAndDeletesIt() throws Exception {
		// A directory entry, then a file entry inside it, served under the folder path the
		// download will use.
		File served = new File(folder.getRoot(), "QuranDataNew/Translation");
		served.mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served, "Urdu pack.zip")))) {
			zip.putNextEntry(new ZipEntry("Urdu/"));
			zip.putNextEntry(new ZipEntry("Urdu/1.txt"));
			zip.write("text".getBytes("UTF-8"));
		}
		// a zip that breaks off in an entry's data
		byte[] noise = new byte[4096];
		// Seed 1 gives the same bytes on every run; random data barely compresses, so the entry's
		// data runs past byte 1000.
		new Random(1).nextBytes(noise);
		File cut = new File(served, "Cut.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(cut))) {
			zip.putNextEntry(new ZipEntry("noise.bin"));
			zip.write(noise);
		}
		// Keeping only the first 1000 bytes cuts the archive inside the entry's data.
		Files.write(cut.toPath(), Arrays.copyOf(Files.readAllBytes(cut.toPath()), 1000));
		try (FileServer translations = new FileServer(folder.getRoot())) {
			FileDownload.FILE_SERVER = translations.url();
			// Downloads into the same relative folder under external storage, unpacks there and
			// then deletes the zip.
			FileDownload.DownloadUnicode("/QuranDataNew/Translation", "Urdu pack.zip");
			// The truncated archive's IOException reaches the caller.
			assertThrows(IOException.class, () -> FileDownload.DownloadUnicode("/QuranDataNew/Translation", "Cut.zip"));
		}
		// The unpacked files land beside the zip, so Urdu/1.txt is under the local Translation
		// folder.
		File local = new File(Environment.getExternalStorageDirectory(), "QuranDataNew/Translation");
		assertEquals("text", new String(Files.readAllBytes(new File(local, "Urdu/1.txt").toPath()), "UTF-8"));
		assertFalse(new File(local, "Urdu pack.zip").exists());
		// the failure reaches the caller, and the zip is kept
		assertTrue(new File(local, "Cut.zip").exists());
	}
}
