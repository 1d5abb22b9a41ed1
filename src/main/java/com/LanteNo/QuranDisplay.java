/*
 * Shows one surah as a scrolling list of Arabic lines with optional translation and plays its
 * recitation from per-track MP3 files, moving a highlight to each ayah as the audio reaches it. A
 * binary pointer file per reciter gives each ayah's track number and start offset.
 * LoadAudioPointers reads it into pointerArray and groups the ayahs into tracks, LoadTrackAudios
 * builds the track file names, and LoadData cuts out the pointer window for the current track.
 * Playback uses the static MediaPlayer while a long CountDownTimer polls its position every 10 ms
 * to advance the selected row, and each finished track slides the window on until the surah ends
 * and the activity finishes. Much of this state is static and shared, so InitFields must run
 * before LoadData, and LoadData before DisplaySurahText and any play call. Audio plays only for
 * surahs 1, 113 and 114; their missing files are downloaded first, with progress arriving through
 * handleMessage.
 */
package com.LanteNo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.LanteNo.Bus.BusGeneral;
import com.LanteNo.Bus.QuranBookmark;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class QuranDisplay extends Activity implements Handler.Callback {
	String audioFileName;
	private int audioTrackIndex;
	public int ayahNo = 1;
	/**
	 * Start offset, in milliseconds within its own track, of every ayah of the current surah,
	 * indexed from 0 for ayah 1; LoadAudioPointers fills it and LoadTrackPointers slices it per
	 * track.
	 */
	static int[] pointerArray;

	public static int SurahNo;
	public static int parahNo;
	/**
	 * 1-based ayah at which playback and the list start; a value above 1 makes LoadData begin
	 * mid-surah, as parah navigation sets it.
	 */
	public static int directAyahNo = 1; 
	public static String QariName = "Sheikh Sudais";

	/**
	 * Chooses between surah and parah stepping in the previous-button handler and between
	 * PlayTilawat and PlayTilawatAt when playback restarts.
	 */
	public static QURAN_PLAY_MOD playMod = QURAN_PLAY_MOD.SURAH_MOD;
	public static QURAN_DISPLAY_STYLE mqurandisplaystyle = QURAN_DISPLAY_STYLE.ARABIC_PLUS_TRANSLATION;
	public static String mfontfaceName = "IslamicFont 1";
	public static int mfontsize = 30;
	public static int mfontcolor = Color.BLACK;
	/**
	 * onWindowFocusChanged reads and clears this flag to reload the text and restart audio when
	 * the window regains focus.
	 */
	public static boolean isSettingsChanged = false;
	private volatile Thread runner;
	Thread child2Thread;
	private static int ayatCounter = 0;
	private int ayatNo_tmp;

	public static boolean isParahClicked = false;
	private final static String Translation = null;
	private static final String MEDIA_ROOT_PATH = "/QuranDataNew/Audio/";
	static final String POINTERS_ROOT_PATH = "/QuranDataNew/Pointers/";
	private static String MEDIA_PATH = null;
	public static String POINTER_PATH = null;
	private static MediaPlayer mp = null;
	private static int surahIndex = 0;
	/**
	 * 1-based number of the highlighted ayah; MyCustomAdapter greys the row at position ayat_Index
	 * - 1 and TimerMethod advances it.
	 */
	private static int ayat_Index = 1;
	private static int ptrIndex = 3;
	static StringBuilder strPointer = null;
	Thread thread;
	/**
	 * Number of audio tracks in the current surah; InitFields resets it to 1 and LoadAudioPointers
	 * raises it on each track change, so read it only after the pointers are loaded.
	 */
	public static int track_Count;
	/**
	 * Ayahs counted so far in the track that LoadAudioPointers is scanning.
	 */
	static int trackAyatCounter = 0;
	/**
	 * True after StopAudio halts playback; play requests then go through PlayAudio, which reloads
	 * the data instead of resuming the stopped player.
	 */
	private static boolean isStoped = false;
	private static boolean Display_Translation = true;
	/**
	 * Flipped by every DisplaySurahText call and by the navigation button; true means the gallery
	 * is shown.
	 */
	private static boolean Display_Gallery = false;
	Button PlayPauss;
	Button btnnavigation;
	WindowManager wmanager;
	CheckBox TranslalationShowHide;
	AboutWindow aboutWin;
	Gallery SurahSelectionGallery;
	private List<String> surahAudioList = null;
	private String[] surahArray = null;
	public TextView translationText;
	static String[] ptrData;
	static String[] surah_Audio_Tracks;
	private int suratNo = 1;
	private int parahStartTrackNo = 0;
	myTimer timer;
	/**
	 * Created in onCreate with this activity as its callback, so download messages reach
	 * handleMessage on the main thread.
	 */
	static Handler messageHandler;
	/**
	 * Both values are compared against msg.arg1 in handleMessage, not msg.what.
	 */
	public static final int DOWNLOAD_PROGRESS_MESSAGE_AUDIO = 1010250;
	public static final int DOWNLOAD_COMPLETE_MESSAGE_AUDIO = 1010251;
	private static final int NOTIFICATION_ID = 1;
	private static final int PLAY_PAUSE_ID = 1;
	private static final int STOP_ID = 2;
	/**
	 * Index in trackPointerArray of the next ayah start that onTick waits for; PlayTilawat sets it
	 * to 1, so the tick first waits for the window's second ayah start.
	 */
	private int currentIndex = 0;
	/**
	 * Set by user pauses; onTick skips polling while it is true.
	 */
	private boolean isPaused = false;
	List<String> quran_dataList = new ArrayList<String>();
	List<String> trans_dataList = new ArrayList<String>();
	String ns = null;
	NotificationManager mNotificationManager = null;
	/**
	 * Slice of pointerArray for the current track, from trackStart inclusive to trackEnd
	 * exclusive, both in 0-based surah ayah numbering.
	 */
	static int[] trackPointerArray;
	static int trackStart;
	static int trackEnd;
	public static String langName = "English";
	/**
	 * 1-based number of the playing track; surah_Audio_Tracks[currTrackNo - 1] is its file name.
	 */
	static int currTrackNo;
	/**
	 * Ayah count per track, in order, built by LoadAudioPointers; tracks holding ayahs 1-3 and 4-5
	 * give [3, 2].
	 */
	public static List<Integer> trackAyatsList;
	ProgressBar progressDownload = null;
	TextView TextViewDownload = null;
	public static ListView surahTextList;
	/**
	 * Indexed by surah number with 0 at index 0, so entry n is the ayah count that sizes
	 * pointerArray and ptrData for surah n and marks the last ayah in PlayTilawatAt.
	 */
	public static int[] getsuratayats = {
		0, 7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98,
		135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75,
		85, 54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24,
		13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46,
		42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8,
		11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6
	};
	/**
	 * Index 0 holds 0 so that index n is the name image of surah n; the gallery position is used
	 * directly as the surah number.
	 */
	static int[] arrSurahImgs = { 
		0, R.drawable.sname_1, R.drawable.sname_2, R.drawable.sname_3, R.drawable.sname_4,
		R.drawable.sname_5, R.drawable.sname_6, R.drawable.sname_7, R.drawable.sname_8, R.drawable.sname_9,
		R.drawable.sname_10, R.drawable.sname_11, R.drawable.sname_12, R.drawable.sname_13,
		R.drawable.sname_14, R.drawable.sname_15, R.drawable.sname_16, R.drawable.sname_17,
		R.drawable.sname_18, R.drawable.sname_19, R.drawable.sname_20, R.drawable.sname_21,
		R.drawable.sname_22, R.drawable.sname_23, R.drawable.sname_24, R.drawable.sname_25,
		R.drawable.sname_26, R.drawable.sname_27, R.drawable.sname_28, R.drawable.sname_29,
		R.drawable.sname_30, R.drawable.sname_31, R.drawable.sname_32, R.drawable.sname_33,
		R.drawable.sname_34, R.drawable.sname_35, R.drawable.sname_36, R.drawable.sname_37,
		R.drawable.sname_38, R.drawable.sname_39, R.drawable.sname_40, R.drawable.sname_41,
		R.drawable.sname_42, R.drawable.sname_43, R.drawable.sname_44, R.drawable.sname_45,
		R.drawable.sname_46, R.drawable.sname_47, R.drawable.sname_48, R.drawable.sname_49,
		R.drawable.sname_50, R.drawable.sname_51, R.drawable.sname_52, R.drawable.sname_53,
		R.drawable.sname_54, R.drawable.sname_55, R.drawable.sname_56, R.drawable.sname_57,
		R.drawable.sname_58, R.drawable.sname_59, R.drawable.sname_60, R.drawable.sname_61,
		R.drawable.sname_62, R.drawable.sname_63, R.drawable.sname_64, R.drawable.sname_65,
		R.drawable.sname_66, R.drawable.sname_67, R.drawable.sname_68, R.drawable.sname_69,
		R.drawable.sname_70, R.drawable.sname_71, R.drawable.sname_72, R.drawable.sname_73,
		R.drawable.sname_74, R.drawable.sname_75, R.drawable.sname_76, R.drawable.sname_77,
		R.drawable.sname_78, R.drawable.sname_79, R.drawable.sname_80, R.drawable.sname_81,
		R.drawable.sname_82, R.drawable.sname_83, R.drawable.sname_84, R.drawable.sname_85,
		R.drawable.sname_86, R.drawable.sname_87, R.drawable.sname_88, R.drawable.sname_89,
		R.drawable.sname_90, R.drawable.sname_91, R.drawable.sname_92, R.drawable.sname_93,
		R.drawable.sname_94, R.drawable.sname_95, R.drawable.sname_96, R.drawable.sname_97,
		R.drawable.sname_98, R.drawable.sname_99, R.drawable.sname_100, R.drawable.sname_101,
		R.drawable.sname_102, R.drawable.sname_103, R.drawable.sname_104, R.drawable.sname_105,
		R.drawable.sname_106, R.drawable.sname_107, R.drawable.sname_108, R.drawable.sname_109, 
		R.drawable.sname_110, R.drawable.sname_111, R.drawable.sname_112, R.drawable.sname_113, R.drawable.sname_114 
	};
		
	/**
	 * Opens the surah-picker dialog with the name images and a font from assets; the cancel button
	 * and any list item only dismiss it, and exceptions surface as a toast.
	 */
	private OnClickListener surahNextClickLstner = new OnClickListener() {

		public void onClick(View v) {

			try {
				final MycustomDialogue dlg = new MycustomDialogue(
						QuranDisplay.this, arrSurahImgs);
				dlg.setTitle("Select Surah");
				dlg.font1 = Typeface.createFromAsset(getAssets(),
						"Font/IslamicFontnew.ttf");
				dlg.show();
				dlg.btncancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						dlg.dismiss();
					}
				});
				dlg.mListView.setOnItemClickListener(new OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						dlg.dismiss();
					}
				});
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

		}
	};
	/**
	 * Steps back one surah or one parah, wrapping from 1 to 114 or 30, then stops the current
	 * player and reloads fields, pointers, text and audio in that order.
	 */
	private OnClickListener surahPrevClickLstner = new OnClickListener() {

		public void onClick(View v) {
			try {
				switch (playMod) {
				case SURAH_MOD:

					SurahNo--;
					ayahNo = 1;
					if (SurahNo < 1) {
						SurahNo = 114;
					}

					if (mp != null)
						mp.stop();
					if (isPaused)
						isPaused = false;
					InitFields();
					LoadData();
					DisplaySurahText();
					PlayTilawat(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1],
							surah_Audio_Tracks[currTrackNo - 1]);
					break;
				case PARAH_MOD:
					parahNo--;
					if (parahNo < 1) {
						parahNo = 30;
					}

					if (mp != null)
						mp.stop();
					if (isPaused)
						isPaused = false;
					// Row parahNo - 1 of SurahIndex.PARAH_SURAH_AYAH gives the surah in column 0
					// and the start ayah in column 1; both must be set before InitFields and
					// LoadData, which read SurahNo and directAyahNo.
					SurahNo = SurahIndex.PARAH_SURAH_AYAH[parahNo - 1][0];
					directAyahNo = SurahIndex.PARAH_SURAH_AYAH[parahNo - 1][1];
					InitFields();
					LoadData();
					DisplaySurahText();
					// A parah that starts mid-surah seeks into its track; one that starts at ayah
					// 1 plays from the beginning.
					if (directAyahNo > 1) {
						PlayTilawatAt(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1], directAyahNo,
								surah_Audio_Tracks[currTrackNo - 1]);
					} else {
						PlayTilawat(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1],
								surah_Audio_Tracks[currTrackNo - 1]);
					}
					break;
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	};
	/**
	 * Only changes the list's cache colour hint; returning true consumes the long press.
	 */
	private OnLongClickListener surahTextLngClickLstner = new OnLongClickListener() {

		public boolean onLongClick(View v) {
			surahTextList.setCacheColorHint(Color.RED);
			return true;
		}
	};
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		wmanager = getWindowManager();

		ns = Context.NOTIFICATION_SERVICE;
		mNotificationManager = (NotificationManager) getSystemService(ns);
		// One-element placeholder, so the existence loop below still has an array if LoadData
		// throws before replacing it.
		surah_Audio_Tracks = new String[1];
		InitFields();
		try {
			LoadData();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		messageHandler = new Handler(this);
		File file = null;
		boolean needsDownload = false;
		// Any missing track file marks a download, but it is acted on only for surahs 1, 113 and
		// 114; other surahs go straight to InitAndStart.
		for (int i = 0; i < surah_Audio_Tracks.length; i++) {
			file = new File(MEDIA_PATH + surah_Audio_Tracks[i]);
			if (!file.exists()) {
				needsDownload = true;
				break;
			}

		}
		if (needsDownload && (SurahNo == 1 || SurahNo == 113 || SurahNo == 114)) {
			ShowNotification(0);
			try {
				// Building the screen waits for the download: handleMessage calls InitAndStart
				// when the completion message arrives.
				chkConnectionStatus();
			} catch (Exception e) {
				// The log tag names the first stack frame whose text starts with the package name,
				// giving the file, method and line inside this app.
				String MethodName = "";
				StackTraceElement[] arr = Thread.currentThread().getStackTrace();
				for (int j = 0; j < arr.length; j++) {
					if (arr[j].toString().startsWith(getPackageName())) {
						MethodName = ("File: " + arr[j].getFileName() + " Method:"
								+ arr[j].getMethodName() + " Line#" + arr[j].getLineNumber());
						break;
					}
				}
				Log.e(MethodName, e.toString());
			}
		} else {
			InitAndStart();
		}

	}

	/**
	 * Rebuilds the state and the screen for the current surah, then, for surahs 1, 113 and 114
	 * only, restarts the highlight timer and plays from directAyahNo in parah mode or from the
	 * first track otherwise. Errors are printed, not shown.
	 */
	private void InitAndStart() {
		try {
			InitFields();

			LoadData();
			DisplaySurahText();
			if(SurahNo==1 || SurahNo==113 || SurahNo==114)
			{
				createTimer();
				if (playMod == QURAN_PLAY_MOD.PARAH_MOD) {
					PlayTilawatAt(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1], directAyahNo,
							surah_Audio_Tracks[currTrackNo - 1]);
				} else {
					PlayTilawat(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1],
							surah_Audio_Tracks[currTrackNo - 1]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the static player as the object kept across a configuration change.
	 */
	public Object onRetainNonConfigurationInstance() {
		return (mp);
	}

	/**
	 * Returns the 1-based track that holds a 1-based ayah by summing trackAyatsList until the
	 * total reaches it; with [3, 2], ayah 4 gives 3 < 4, then 5 >= 4, so track 2. An ayah beyond
	 * the total, or an empty list, yields 1.
	 */
	public static int getParahStartTrackNo(int parahStartAyat) {
		int parahStartTrack = 1;
		int i = 0;
		int tmpAyats = 0;
		for (i = 0; i < trackAyatsList.size(); i++) {
			tmpAyats += trackAyatsList.get(i);
			if (parahStartAyat <= tmpAyats) {
				parahStartTrack = i + 1;
				break;
			}
		}
		return parahStartTrack;
	}

	/**
	 * Replaces any running timer with a 120-hour countdown that ticks every 10 ms, which serves as
	 * the polling loop for the highlight.
	 */
	public void createTimer() {
		long time = 120l * 3600l * 1000l;// will complete in 120 hrs
		if (timer != null)
			timer.stopTimer();
		timer = new myTimer(time, 10);
		timer.startTimer();
	}

	/**
	 * The pointers must load first because they set track_Count and trackAyatsList, which
	 * LoadTrackAudios and the window below read; InitFields must already have run, since trackEnd
	 * is summed from 0.
	 */
	public void LoadData() throws IOException {
		LoadAudioPointers(SurahNo);
		surah_Audio_Tracks = LoadTrackAudios(SurahNo);
		if (directAyahNo > 1) {
			// With trackAyatsList [3, 2] and directAyahNo 4: track 2, trackEnd 3 + 2 = 5 and
			// trackStart 3, so the window covers ayahs 4 and 5.
			currTrackNo = getParahStartTrackNo(directAyahNo);

			for (int i = 0; i < currTrackNo; i++) {
				trackEnd += trackAyatsList.get(i);
			}

			trackStart = directAyahNo - 1;
		} else {
			// currTrackNo is 1 here from InitFields, so the window is the first track's ayahs, [0,
			// 3) for [3, 2].
			trackEnd = trackAyatsList.get(currTrackNo - 1);
			trackStart = 0;
		}

		trackPointerArray = LoadTrackPointers(trackStart, trackEnd);
	}

	/**
	 * Resets the per-surah counters and rebuilds both file paths from the current reciter name; it
	 * must precede LoadData, whose scans accumulate into these fields, and the new lists give
	 * LoadAudioPointers empty ones to fill.
	 */
	public void InitFields() {
		trackAyatsList = new ArrayList<Integer>();
		surahAudioList = new ArrayList<String>();
		ayatCounter = 0;
		isStoped = false;
		MEDIA_PATH = Environment.getExternalStorageDirectory() + MEDIA_ROOT_PATH + QariName + "/";
		POINTER_PATH = Environment.getExternalStorageDirectory() + POINTERS_ROOT_PATH + QariName + ".twa";
		track_Count = 1;
		trackAyatCounter = 0;
		audioTrackIndex = 0;
		currTrackNo = 1; // First track
		ayat_Index = 1;
		trackStart = 0;
		trackEnd = 0;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops the audio and the polling timer for the playable surahs; the key is still
		// passed on, so the activity closes as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(SurahNo==1 || SurahNo==113 || SurahNo==114)
			{
				if (mp != null) {
					if (mp.isPlaying()) {
						mp.stop();
					}
				}
				if (timer != null) {
					timer.stopTimer();
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.layout.menuqurandisplay, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.setting:
			// Audio stops before settings open; onWindowFocusChanged reloads when this screen
			// regains focus.
			StopAudio();
			Intent intent = new Intent(getApplicationContext(), Settings.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.about:
			aboutWin = new AboutWindow(this, wmanager);
			aboutWin.showAtLocation((View) findViewById(R.id.LinearLayout01), Gravity.CENTER, 0, 0);
			break;
		case R.id.PP:
			// Pauses a playing player, rebuilds playback after a stop and otherwise resumes; an
			// IllegalStateException from start is only printed.
			if (mp != null && mp.isPlaying()) {
				isPaused = true;
				mp.pause();
			} else if (isStoped) {
				PlayAudio();
			} else if (mp != null) {
				try {
					isPaused = false;
					mp.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}

			}
			break;
		case R.id.stop:
			StopAudio();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Full restart after a stop: state and data are reloaded, then play begins at the first track
	 * or, in parah mode, at directAyahNo, which also becomes the highlighted ayah.
	 */
	private void PlayAudio() {
		InitFields();
		try {
			LoadData();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (playMod == QURAN_PLAY_MOD.SURAH_MOD)
			PlayTilawat(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1], surah_Audio_Tracks[currTrackNo - 1]);
		else {
			PlayTilawatAt(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1], directAyahNo,
					surah_Audio_Tracks[currTrackNo - 1]);
			ayat_Index = directAyahNo;
		}

	}

	/**
	 * Acts only while playing: it marks the stop so the next play request reloads, and scrolls the
	 * list back to the current mode's start ayah.
	 */
	private void StopAudio() {
		if (mp != null && mp.isPlaying()) {
			mp.stop();
			isStoped = true;
			if (playMod == QURAN_PLAY_MOD.SURAH_MOD)
				surahTextList.setSelection(0);
			else
				surahTextList.setSelection(directAyahNo - 1);
		}
	}

	/**
	 * Builds one name per track from the three-digit surah, an underscore and the two-digit track,
	 * so surah 1 with two tracks gives 001_01.mp3 and 001_02.mp3; track_Count must already come
	 * from LoadAudioPointers.
	 */
	public static String[] LoadTrackAudios(int surah_no) {
		int j = 0;
		String[] AudioTracks = new String[track_Count];
		StringBuilder strFileName = null;
		for (int i = 1; i <= track_Count; i++) {
			strFileName = new StringBuilder(format(surah_no, 3) + "_");
			strFileName.append(format(i, 2));
			strFileName.append(".mp3");
			AudioTracks[j] = strFileName.toString();
			j++;
		}

		return AudioTracks;
	}

	/**
	 * Copies pointerArray entries trackStart through trackEnd - 1 into a new array, so (3, 5)
	 * copies entries 3 and 4; a trackEnd below trackStart gives a negative size and a
	 * NegativeArraySizeException.
	 */
	public static int[] LoadTrackPointers(int trackStart, int trackEnd) {
		int j = trackStart;

		int size = trackEnd - trackStart;
		int[] trackPointerArray = new int[size];
		for (int i = 0; i < size && j < trackEnd; i++) {
			trackPointerArray[i] = pointerArray[j];
			j++;
		}
		return trackPointerArray;
	}

	/**
	 * Adds every name in MEDIA_PATH to surahAudioList; surahArray is replaced only when the folder
	 * lists at least one file.
	 */
	public void LoadAudioFiles() {

		File home = new File(MEDIA_PATH);
		if (home.listFiles().length > 0) {
			surahArray = home.list();
		}
		for (int i = 0; i < surahArray.length; i++) {
			surahAudioList.add(surahArray[i].toString());
		}

	}

	/**
	 * Little-endian read: the byte at index i adds at bit 8 * i, so {3, 0, 1, 0} gives 3 + (1 <<
	 * 16) = 65539. The loop runs over b.length bytes, so offset must be 0 for the read to stay
	 * inside the array.
	 */
	public static int byteArrayToInt(byte[] b, int offset) {
		int value = 0;
		for (int i = b.length - 1; i >= 0; i--) {
			int shift = (i) * 8;
			value += (b[i + offset] & 0x00FF) << shift;
		}
		return value;
	}

	/**
	 * Pads on the left with zeros up to digitLength, so format(7, 3) is "007"; a number already
	 * that long or longer comes back unchanged, as format(114, 2) gives "114".
	 */
	public static String format(int number, int digitLength) {
		String strNumber = Integer.toString(number);
		int numberLen = strNumber.length();
		for (int i = 1; i <= digitLength - numberLen; i++) {
			strNumber = "0" + strNumber;
		}
		return strNumber;
	}

	/**
	 * Swaps the bytes within each pair in place, 0 with 1 and 2 with 3, and returns the same
	 * array; the buffer needs at least 4 bytes.
	 */
	public static byte[] swapBuffer(byte[] buffer) {

		byte tmpByte = buffer[0];
		buffer[0] = buffer[1];
		buffer[1] = tmpByte;

		tmpByte = buffer[2];
		buffer[2] = buffer[3];
		buffer[3] = tmpByte;

		return buffer;
	}

	/**
	 * Reads one surah's entries from the pointer file at POINTER_PATH. RandomAccessFile reads
	 * shorts big-endian, while each 4-byte ayah record is pair-swapped and then read little-endian
	 * by byteArrayToInt. track_Count, trackAyatCounter and trackAyatsList accumulate here, so
	 * InitFields must run first.
	 */
	public static void LoadAudioPointers(int surah_no) throws IOException {
		ptrData = new String[getsuratayats[surah_no] + 1];
		pointerArray = new int[getsuratayats[surah_no]];
		File ptrfile = null;
		RandomAccessFile randFile = null;
		try {
			ptrfile = new File(POINTER_PATH);
			randFile = new RandomAccessFile(ptrfile, "r");
			byte[] buffer = new byte[4];
			long offset = 0;

			ptrData[0] = format(surah_no, 3);
			if (randFile != null) {
				// the file starts with a table of surah addresses
				offset = ((surah_no - 1) * 2) + 2;
				randFile.seek(offset);
				int surahAddress = randFile.readUnsignedShort();

				surahAddress += 2;

				for (int i = 1; i <= getsuratayats[surah_no]; i++) {
					strPointer = new StringBuilder(format(surah_no, 3) + "_");
					// Ayah i's two-byte slot lies at base + 2 * i, and the address it holds is
					// also shifted by 2 before seeking; slot 0 at the base is skipped because i
					// starts at 1.
					offset = ((i) * 2) + surahAddress;
					randFile.seek(offset);
					offset = randFile.readUnsignedShort() + 2;
					randFile.seek(offset);
					randFile.read(buffer, 0, 4);
					// Trace: file bytes 00 03 00 01 become 03 00 01 00 and read as 65539, which is
					// track 3 in the low byte and start 256 in the rest.
					buffer = swapBuffer(buffer);
					int ayatAddress = byteArrayToInt(buffer, 0);
					// low byte holds the track number, the rest the start time
					if ((ayatAddress % 256) > track_Count) {
						trackAyatsList.add(trackAyatCounter);
						track_Count++;
						trackAyatCounter = 0;
					}
					strPointer.append(format(ayatAddress % 256, 2));
					ayatAddress = ayatAddress / 256;
					trackAyatCounter++;
					pointerArray[i - 1] = ayatAddress;
					strPointer.append("," + ayatAddress);
					ptrData[i] = strPointer.toString();

				}
				// The last track has no change after it, so its count is added once the loop ends.
				trackAyatsList.add(trackAyatCounter);
			}
			randFile.close();
		} catch (IOException e) {
			throw e;
		}

	}

	/**
	 * Posts the update to the list's message queue. invalidateViews only schedules the rebinding,
	 * so rows redraw after the post-increment: with ayat_Index 1, row 1 is selected and ayat_Index
	 * becomes 2, which the adapter highlights as that same row. The gallery stays on the current
	 * surah.
	 */
	public void TimerMethod() {
		surahTextList.post(new Runnable() {
			public void run() {
				surahTextList.invalidateViews();
				surahTextList.setSelection(ayat_Index++);
				SurahSelectionGallery.setSelection(SurahNo);
			}
		});
	}

	/**
	 * Plays a track from its start; trackCompleteHandler uses it for each following track.
	 */
	public void PlayNextTrack(String audioTrackFile) {
		PlayTilawat(MEDIA_PATH + audioTrackFile, audioTrackFile);
	}

	/**
	 * Tells the user that the recitation audio of this surah is being downloaded.
	 */
	private void ShowNotification(int Status) {
		// Creating a channel whose id already exists adds no second channel, so this can run on
		// every call.
		mNotificationManager.createNotificationChannel(new NotificationChannel("audio", "Recitation audio",
				NotificationManager.IMPORTANCE_LOW));
		Notification notification = new Notification.Builder(this, "audio").setSmallIcon(R.drawable.icon)
				.setContentTitle(getString(R.string.app_name))
				.setContentText("Downloading the recitation audio of " + SurahIndex.EnglishSurahName[SurahNo - 1])
				.build();
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * Plays only for surahs 1, 113 and 114, and a missing file only shows a toast. pointerArray
	 * covers the whole surah, so directAyahNo - 1 picks that ayah's own offset within its track.
	 */
	public void PlayTilawatAt(String trackAudioPath, int directAyahNo, String surahAudioTracks) {

		File file = null;
		if(SurahNo==1 || SurahNo==113 || SurahNo==114)
		{
			file = new File(trackAudioPath);
			if (!file.exists()) {
				Toast.makeText(QuranDisplay.this, "File not found, downloading  in progress", Toast.LENGTH_SHORT).show();
			} else {
				try {
					if (mp != null) {
						mp.stop();
						mp.release();
					}
				} catch (Exception e) {

				}
				// Read before the new player is built; an ayah number above the surah's count
				// throws ArrayIndexOutOfBoundsException here.
				int ayatStartTime = pointerArray[directAyahNo - 1];
				mp = new MediaPlayer();
				mp.reset();
				try {
					mp.setDataSource(trackAudioPath);
					mp.prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
				}
				mp.seekTo(ayatStartTime);
				mp.start();
				// currentIndex becomes 1 unless directAyahNo is the surah's last ayah, in which
				// case it becomes 0.
				if (currTrackNo <= 1 && SurahNo != 1) {
					if (directAyahNo < getsuratayats[SurahNo]) {
						currentIndex = 1;
					} else {
						currentIndex = 0;
					}
				} else {
					if (directAyahNo < getsuratayats[SurahNo]) {
						currentIndex = 1;
					} else {
						currentIndex = 0;
					}
				}
				// The listener releases the finished player and passes control to
				// trackCompleteHandler, which plays the next track or ends the screen.
				mp.setOnCompletionListener(new OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {
						mp.release();
						trackCompleteHandler();

					}
				});

			}
		}

	}

	/**
	 * Plays a whole track from its beginning, with no surah check, unlike PlayTilawatAt; a missing
	 * file only shows a toast, since the download runs from onCreate.
	 */
	public void PlayTilawat(String trackAudioPath, String surahAudioTracks) {
		File file = null;
		file = new File(trackAudioPath);
		if (!file.exists()) {
			try {
				Toast.makeText(QuranDisplay.this, "File not found, downloading  in progress", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {

			}

		} else {
			// The static player is stopped and released before being replaced. Errors are ignored
			// because the completion listener may already have released it, and stop on a released
			// player throws.
			try {
				if (mp != null) {
					mp.stop();
					mp.release();
				}
			} catch (Exception e) {

			}
			mp = new MediaPlayer();
			mp.reset();
			try {
				mp.setDataSource(trackAudioPath);
				mp.prepare();
			} catch (IllegalArgumentException e) {
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			} catch (IllegalStateException e) {
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			} catch (IOException e) {
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			mp.start();

			// currentIndex is set to 1 in every case.
			if (currTrackNo <= 1 && SurahNo != 1) {
				currentIndex = 1;
			} else {
				currentIndex = 1;
			}
			mp.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					trackCompleteHandler();

				}
			});

		}
	}

	/**
	 * While tracks remain, the pointer window slides to start at the old end, so [0, 3) becomes
	 * [3, 5) for [3, 2], and the next file plays. After the last track the timer stops and the
	 * activity finishes.
	 */
	public void trackCompleteHandler() {
		if (currTrackNo < track_Count) {
			currTrackNo++;

			surahTextList.setSelection(ayat_Index);

			ayat_Index++;
			trackStart = trackEnd;
			trackEnd += trackAyatsList.get(currTrackNo - 1);

			trackPointerArray = LoadTrackPointers(trackStart, trackEnd);
			PlayNextTrack(surah_Audio_Tracks[currTrackNo - 1]);

		} else {
			if (timer != null) {
				timer.stopTimer();
			}
			finish();
		}

	}

	/**
	 * Same 120-hour countdown with 10 ms ticks as createTimer, and it also replaces any running
	 * timer.
	 */
	public void ScreenTimer(int trackStart) {
		long time = 120l * 3600l * 1000l;// will complete in 120 hrs
		if (timer != null)
			timer.stopTimer();
		timer = new myTimer(time, 10);
		timer.startTimer();
	}

	/**
	 * Wraps a CountDownTimer so it can be paused and resumed with the time left: startTimer
	 * records the start clock, and puaseTimer cancels the counter and builds a new one for the
	 * remainder, which the next startTimer begins.
	 */
	public class myTimer {

		long length = 10000;
		long interval = 10;
		long startTime = 0;
		long currentTime = 0;
		long timeElapsed = 0;
		long timeRemaining = 0;
		long prevTimeRemaining = 0;
		long totalelispedtime = 0;
		boolean abnormalStop = false;
		MyCount counter;

		myTimer(long lenght, long interv) {
			length = lenght;
			interval = interv;
			counter = new MyCount(length, interval);
		}

		public void resetTimer(long lenght, long interv) {
			length = lenght;
			interval = interv;
			counter = new MyCount(length, interval);
		}

		public void setDuration(int duration) {
			length = duration;
		}

		public long getDuration() {
			return length;
		}

		public void setInterval(int interv) {
			interval = interv;
		}

		public long getInterval() {
			return interval;
		}

		public void startTimer() {
			startTime = System.currentTimeMillis();
			abnormalStop = false;
			counter.start();
		}

		public void stopTimer() {
			counter.cancel();
		}

		/**
		 * A length of 10000 paused after 4000 ms leaves 6000; after a restart and 1000 ms more, a
		 * second pause leaves 5000, taken from prevTimeRemaining.
		 */
		public void puaseTimer() {
			currentTime = System.currentTimeMillis();
			timeElapsed = currentTime - startTime;

			if (prevTimeRemaining == 0) {
				timeRemaining = length - timeElapsed;
			} else {
				timeRemaining = prevTimeRemaining - timeElapsed;
			}
			abnormalStop = true;
			counter.cancel();
			prevTimeRemaining = timeRemaining;
			counter = new MyCount(timeRemaining, interval);
		}

		// countdowntimer is an abstract class, so extend it and fill in methods
		public class MyCount extends CountDownTimer {
			public MyCount(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}

			/**
			 * Nothing runs at the end, so the highlight simply stops moving when the countdown
			 * expires.
			 */
			@Override
			public void onFinish() {
			}

			/**
			 * Runs every 10 ms. When the player passes the start of the next ayah in the track
			 * window, currentIndex advances and the highlight moves. The last entry is passed like
			 * the others, and the bound is checked before an entry is read. It does nothing while
			 * paused or with no player.
			 */
			@Override
			public void onTick(long millisUntilFinished) {

				if (!isPaused && mp != null) {

					// getCurrentPosition gives milliseconds, the unit that seekTo also takes from
					// pointerArray; at most one ayah advances per tick.
					int playerPosition = mp.getCurrentPosition();
					if (currentIndex < trackPointerArray.length
							&& playerPosition >= trackPointerArray[currentIndex]) {
						currentIndex++;
						TimerMethod();
					}
				}
			}
		}
	}

	/**
	 * When focus returns with settings changed, the whole screen is rebuilt and playback restarts;
	 * the flag is cleared first, so later focus changes do nothing.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			if (hasFocus && isSettingsChanged) {
				isSettingsChanged = false;
				InitFields();
				LoadData();
				DisplaySurahText();
				createTimer();
				if (playMod == QURAN_PLAY_MOD.PARAH_MOD) {
					PlayTilawatAt(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1], directAyahNo,
							surah_Audio_Tracks[currTrackNo - 1]);
				} else {
					PlayTilawat(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1],
							surah_Audio_Tracks[currTrackNo - 1]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Toasts "move" while a drag stays within 60 px of the left edge, and "out" on release or
	 * whenever x is past 60; it always returns true.
	 */
	public boolean onMotionEvent(MotionEvent event) {
		final int action = event.getAction();
		final int mCurX = (int) event.getX();
		final int mCurY = (int) event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			if (mCurX <= 60) {
				Toast.makeText(getApplicationContext(), "move", Toast.LENGTH_LONG).show();
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			break;
		}
		if (action == MotionEvent.ACTION_UP || mCurX > 60) {
			Toast.makeText(getApplicationContext(), "out", Toast.LENGTH_LONG).show();

		}

		return true;

	}

	/**
	 * Reads the asset Data/<SurahNo>.txt as UTF-16, one entry per line, which MyCustomAdapter
	 * shows as one ayah per row. The list is cleared first so a reload replaces rather than
	 * appends; a missing asset leaves it empty and shows a toast.
	 */
	private void readdata() throws IOException {

		InputStreamReader Reader = null;
		String line = "";
		BufferedReader buffreader = null;
		quran_dataList.clear();
		try {

			Reader = new InputStreamReader(getAssets().open("Data/" + SurahNo + ".txt"), "UTF-16");
			buffreader = new BufferedReader(Reader);
			if (Reader != null) {
				while ((line = buffreader.readLine()) != null) {
					quran_dataList.add(line);
				}

				Reader.close();

			}
		} catch (FileNotFoundException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Only English is read; for any other langName the list stays empty, and the adapter shows
	 * blank translation rows because it checks each position against the list size.
	 */
	private void readtransdata() throws IOException {

		InputStreamReader Reader = null;
		String line = "";
		BufferedReader buffreader = null;
		trans_dataList.clear();
		try {
			if ("English".equals(langName)) {
				Reader = new InputStreamReader(getAssets().open("Translation/" + langName + "/" + SurahNo + ".txt"),
						"UTF-16");
				buffreader = new BufferedReader(Reader);
				if (Reader != null) {
					while ((line = buffreader.readLine()) != null) {
						trans_dataList.add(line);
					}
					Reader.close();
				} else {
					Toast.makeText(getApplicationContext(), "File is Null", Toast.LENGTH_LONG).show();
				}

			}

		} catch (FileNotFoundException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Appends the ayah number between the brackets U+FD3E and U+FD3F, then maps every ASCII digit,
	 * including any in text, to its Arabic-Indic form, so ArabicNumber("", 12) gives the brackets
	 * around U+0661 U+0662.
	 */
	public String ArabicNumber(String text, int AyahNumber) {
		String result;
		text = text + "\uFD3E" + String.valueOf(AyahNumber) + "\uFD3F";
		// convert western digits to Arabic-Indic digits
		result = text.replace("0", "\u0660").replace("1", "\u0661").replace("2", "\u0662")
				.replace("3", "\u0663").replace("4", "\u0664").replace("5", "\u0665")
				.replace("6", "\u0666").replace("7", "\u0667").replace("8", "\u0668")
				.replace("9", "\u0669");
		return result;
	}

	/**
	 * Reads the text, then replaces the content view, so every view and listener is rebuilt on
	 * each call; callers reload through this method after changing SurahNo, and exceptions are
	 * rethrown.
	 */
	public void DisplaySurahText() throws Exception {
		
		try {
			readdata();
			readtransdata();
			setContentView(R.layout.quran_new);
// ///////Play Pause button
			PlayPauss = (Button) findViewById(R.id.btnPlayPass);
			// Surahs other than 1, 113 and 114 start with the play icon, and their button opens
			// the full-version dialog instead of playing.
			if(SurahNo!=1 && SurahNo!=113 && SurahNo!=114)
			{
				PlayPauss.setBackgroundResource(R.drawable.play);
			}
			
			PlayPauss.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (SurahNo == 1 || SurahNo == 113 || SurahNo == 114) {
						if (mp != null && mp.isPlaying()) {
							PlayPauss.setBackgroundResource(R.drawable.play);
							isPaused = true;
							mp.pause();

						} else if (isStoped) {
							PlayPauss.setBackgroundResource(R.drawable.pause);
							PlayAudio();
						} else {
							try {
								PlayPauss.setBackgroundResource(R.drawable.pause);
								isPaused = false;
								mp.start();
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
						
					}
					else {
						final AlertDialog alertDialog = new AlertDialog.Builder(QuranDisplay.this).create();
						alertDialog.setTitle("Free Version...");
						alertDialog.setMessage("'" + SurahIndex.EnglishSurahName[SurahNo - 1]+ "' Audio is available only in Full Version");
						alertDialog.setOnDismissListener(new OnDismissListener() {
								public void onDismiss(DialogInterface dialog) {
									
								}
							});
						alertDialog.setButton("OK",new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which) {
								
								
							}
						});
						alertDialog.setButton2("Buy full version",new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which) {
								try {
									// Opens the store listing; if no app handles that scheme, the
									// exception leads to a browser link to the same listing.
									Intent mintent = new Intent(Intent.ACTION_VIEW);
									mintent.setData(Uri.parse("market://details?id=com.example.Quran_All_Languages_Full"));
									startActivity(mintent);
								} catch (Exception e) {

									try {
										Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
										launchBrowser.setData(Uri.parse("https://market.android.com/details?id=com.example.Quran_All_Languages_Full"));
										startActivity(launchBrowser);
									} catch (Exception e2) {
										e2.printStackTrace();
									}

								}
								
							}
						});
						
						alertDialog.show();
					}
				}

			});

// ////////////////////////////////Check box off translation
			TranslalationShowHide = (CheckBox) findViewById(R.id.TranslationOnOff);
			TranslalationShowHide.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Changing the flag alone redraws nothing, so a new adapter rebinds every row
					// and the list scrolls back to the highlighted ayah.
					Display_Translation = isChecked;
					try {
						surahTextList = (ListView) findViewById(R.id.SurahTextList);
						surahTextList.setClickable(true);
						MyCustomAdapter surahtxt = new MyCustomAdapter(QuranDisplay.this,
								R.layout.surahlist, quran_dataList);
						surahTextList.setAdapter(surahtxt);
						surahTextList.setSelection(ayat_Index - 1);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			});

// ////////////////////////////////////Gallery Code
			SurahSelectionGallery = (Gallery) findViewById(R.id.SurahSelectionGallery);
			SurahSelectionGallery.setAdapter(new AddImgAdp(this));
			SurahSelectionGallery.setUnselectedAlpha(0.3f);

			// Gallery positions equal surah numbers because arrSurahImgs holds a placeholder at 0.
			SurahSelectionGallery.setSelection(SurahNo);
			SurahSelectionGallery.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView parent, View v, int position, long id) {
					try {

						switch (playMod) {
						case SURAH_MOD:
							ayahNo = 1;
							// The tapped position becomes SurahNo, and the InitFields, LoadData,
							// DisplaySurahText order must hold before the play call.
							SurahNo = position;
							if (mp != null)
								mp.stop();
							if (isPaused)
								isPaused = false;
							InitFields();
							LoadData();
							DisplaySurahText();

							PlayTilawat(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1],
									surah_Audio_Tracks[currTrackNo - 1]);
							break;
						case PARAH_MOD:
							if (mp != null)
								mp.stop();
							if (isPaused)
								isPaused = false;
							// The tapped surah opens at its first ayah.
							SurahNo = position;
							// Resetting directAyahNo to 1 makes LoadData start at the first track
							// and PlayTilawat play it from the beginning.
							directAyahNo = 1;
							InitFields();
							LoadData();
							DisplaySurahText();
							PlayTilawat(MEDIA_PATH + surah_Audio_Tracks[currTrackNo - 1],
									surah_Audio_Tracks[currTrackNo - 1]);
							break;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			btnnavigation = (Button) findViewById(R.id.btnnavigation);
			// Each call flips Display_Gallery, so a rebuilt screen shows the gallery if the
			// previous build hid it and hides it otherwise.
			if (Display_Gallery) {
				Display_Gallery = false;
				SurahSelectionGallery.setVisibility(View.GONE);
				btnnavigation.setBackgroundResource(R.drawable.nav_down_selector);
			} else {
				Display_Gallery = true;
				SurahSelectionGallery.setVisibility(View.VISIBLE);
				btnnavigation.setBackgroundResource(R.drawable.nav_up_selector);
			}
			btnnavigation.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					if (Display_Gallery) {
						Display_Gallery = false;
						SurahSelectionGallery.setVisibility(View.GONE);
						btnnavigation.setBackgroundResource(R.drawable.nav_down_selector);

					} else {
						Display_Gallery = true;
						SurahSelectionGallery.setVisibility(View.VISIBLE);
						btnnavigation.setBackgroundResource(R.drawable.nav_up_selector);
					}

				}
			});

// //////////////////Display SurahText
			surahTextList = (ListView) findViewById(R.id.SurahTextList);
			surahTextList.setClickable(true);
			MyCustomAdapter surahtxt = new MyCustomAdapter(this, R.layout.surahlist, quran_dataList);
			surahTextList.setAdapter(surahtxt);

			// A directAyahNo above 1 moves the highlight and the scroll to that ayah; otherwise
			// ayat_Index keeps its value.
			if (directAyahNo > 1) {
				ayat_Index = directAyahNo;
				surahTextList.invalidateViews();
				surahTextList.setSelection(ayat_Index - 1);
			}

		}

		catch (Exception e) {
			throw e;
		}
	}

	/********************************************************
	 * Gallery related function
	 *******************************************************/

	public class AddImgAdp extends BaseAdapter {

		/**
		 * Resource id from the first attribute of the GalleryTheme styleable, or 0 if it is unset.
		 */
		int GalItemBg;
		private Context cont;

		public AddImgAdp(Context c) {
			cont = c;
			TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
			GalItemBg = typArray.getResourceId(0, 0);
			typArray.recycle();
		}

		public int getCount() {

			return arrSurahImgs.length;
		}

		public Object getItem(int position) {

			return position;
		}

		public long getItemId(int position) {

			return position;
		}

		/**
		 * Builds a new 120 by 80 image for each position without reusing convertView; position n
		 * shows arrSurahImgs[n].
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imgView = new ImageView(cont);

			imgView.setImageResource(arrSurahImgs[position]);

			imgView.setLayoutParams(new Gallery.LayoutParams(120, 80));
			imgView.setBackgroundResource(R.drawable.img_frame);
			imgView.setBackgroundColor(Color.TRANSPARENT);
			return imgView;
		}
	}

	/********************************************************
	 * Gallery related function end here
	 *******************************************************/

	public class MyCustomAdapter extends ArrayAdapter<String> {

		public MyCustomAdapter(Context context, int textViewResourceId,
				List<String> quran_dataList) {
			super(context, textViewResourceId, quran_dataList);
		}

		/**
		 * Inflates a fresh row for each position and fills it from quran_dataList and
		 * trans_dataList at that same index, with the font, size and colour taken from the static
		 * display settings.
		 */
		public View getView(final int position, View convertView, ViewGroup parent)
		{

			LayoutInflater inflater = getLayoutInflater();
			View row;
			row = inflater.inflate(R.layout.surahcontent, parent, false);
			TextView txtArabicInSurahList;
			TextView txtArabicNo;
			TextView txtTransInSurahList;
			if (ayat_Index == position + 1) {
				row.setBackgroundColor(Color.GRAY);
			} else {
				row.setBackgroundColor(Color.TRANSPARENT);
			}
			txtArabicInSurahList = (TextView) (row.findViewById(R.id.txtarabicinsurahlist));
			ImageView imageViewBismillah = (ImageView) (row.findViewById(R.id.imgBismillah));
			txtArabicNo = (TextView) (row.findViewById(R.id.txtarabicno));
			txtTransInSurahList = (TextView) (row.findViewById(R.id.texttranslation));
			// Row 0 gets the bismillah image for every surah except 1 and 9.
			if (SurahNo != 9) {
				if (position == 0 && (SurahNo != 1)) {
					imageViewBismillah.setBackgroundResource(R.drawable.bismillah);
				} else if (position == 0 && (SurahNo == 95 || SurahNo == 97)) {
					imageViewBismillah.setBackgroundResource(R.drawable.bismillah2);
				}
			}
			if (mqurandisplaystyle == QURAN_DISPLAY_STYLE.ARABIC_ONLY
					|| mqurandisplaystyle == QURAN_DISPLAY_STYLE.ARABIC_PLUS_TRANSLATION) {
				// The typeface file is "Font/" + mfontfaceName + ".ttf", loaded from assets each
				// time a row is bound.
				Typeface mfontface = Typeface.createFromAsset(getAssets(), "Font/"+mfontfaceName+".ttf");

				txtArabicInSurahList.setVisibility(View.VISIBLE);
				txtArabicInSurahList.setTypeface(mfontface);
				txtArabicInSurahList.setTextSize(mfontsize);
				txtArabicInSurahList.setGravity(Gravity.RIGHT);
				String mystr = quran_dataList.get(position);

				txtArabicNo.setTypeface(mfontface);
				txtArabicNo.setTextSize(mfontsize);
				txtArabicNo.setText(ArabicNumber("", position + 1));
				txtArabicNo.setTextColor(mfontcolor);

				txtArabicInSurahList.setText(ArabicUtilities.reshape(mystr).replace("\n", ""));
				txtArabicInSurahList.setTextColor(mfontcolor);
			} else {
				txtArabicInSurahList.setVisibility(View.VISIBLE);
				txtArabicInSurahList.setText("");
			}

			if (mqurandisplaystyle == QURAN_DISPLAY_STYLE.TRANSLATION_ONLY
					|| mqurandisplaystyle == QURAN_DISPLAY_STYLE.ARABIC_PLUS_TRANSLATION) {
				if (Display_Translation) {
					String transText = "";
					// The translation can have fewer lines than the Arabic; rows past its end show
					// an empty string.
					if (position < trans_dataList.size()) {
						transText = trans_dataList.get(position);
					}
					Typeface mfontface1 = Typeface.DEFAULT;

					
					if (langName.equalsIgnoreCase("Urdu-Jalandri")) {
						mfontface1 = Typeface.createFromAsset(getAssets(), "Font/" + "Aleem Urdu Unicode.ttf");
						transText = UrduUtilities.reshape(transText);
					}

					
					txtTransInSurahList.setVisibility(View.VISIBLE);
					txtTransInSurahList.setText(transText);
					txtTransInSurahList.setTypeface(mfontface1);
					// Translation text is 10 smaller than mfontsize, so the default of 30 gives
					// 20.
					txtTransInSurahList.setTextSize(mfontsize - 10);
					txtTransInSurahList.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					txtTransInSurahList.setTextColor(Color.argb(255, 0, 0, 100));

				} else {
					txtTransInSurahList.setVisibility(View.VISIBLE);
					txtTransInSurahList.setText("");

				}
			} else {
				txtTransInSurahList.setVisibility(View.VISIBLE);
				txtTransInSurahList.setText("");
			}

			// ayahNo ends as the last bound position plus one, so it follows scrolling, not
			// playback.
			ayahNo = position + 1;

			row.setTag(position);
			row.setOnLongClickListener(new OnLongClickListener() {
				public boolean onLongClick(View v) {
					// The position comes from the row's tag, set above, so each listener reads the
					// row it is attached to.
					int position = (Integer) v.getTag();

					if (position >= 0) {
						String SurahName = SurahIndex.EnglishSurahName[SurahNo - 1];
						int AyatNumber = position + 1;
						final EditText edittext = new EditText(QuranDisplay.this);
						edittext.setText("");
						AlertDialog.Builder builder = new AlertDialog.Builder(QuranDisplay.this)
								.setTitle("Add description for bookmark. Surah:'"
										+ SurahName + "' Ayah#:'" + String.valueOf(AyatNumber)
										+ "'. And press OK")
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// The bookmark is stored with 1 first, then the surah, the
										// 1-based ayah and the typed description.
										QuranBookmark bookmark = new QuranBookmark(1, SurahNo, AyatNumber, edittext
														.getText().toString());
										BusGeneral.InsertBookMark(QuranDisplay.this, bookmark);
									}
								})
								.setNegativeButton("Cancel", null).setView(edittext);
						// The playing state is captured before PlayPause(false) pauses the audio,
						// so dismissing the dialog resumes only audio that was playing.
						boolean wasPlaying = mp != null && mp.isPlaying();
						AlertDialog dlg = builder.create();
						dlg.setOnDismissListener(new OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {
								if(wasPlaying) {
									PlayPause(true);
								}
							}
						});
						PlayPause(false);
						dlg.show();

					}
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});

			return row;
		}
	}

	/**
	 * false pauses only a playing player; true restarts through PlayAudio after a stop and
	 * otherwise resumes, updating the button icon. A null player on resume throws inside the try
	 * and is only printed.
	 */
	void PlayPause(boolean Play) {
		if (Play == false) {
			if (mp != null && mp.isPlaying()) {
				PlayPauss.setBackgroundResource(R.drawable.play);
				isPaused = true;
				mp.pause();
			}
		} else {
			if (isStoped) {
				PlayPauss.setBackgroundResource(R.drawable.pause);
				PlayAudio();
			} else {
				try {
					PlayPauss.setBackgroundResource(R.drawable.pause);
					isPaused = false;
					mp.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Dispatches on msg.arg1; arg2 carries the percentage and obj an optional file name for the
	 * progress text. Only progress messages return true.
	 */
	public boolean handleMessage(Message msg)
	{
		boolean isHandle=false;
		switch (msg.arg1) {
			case DOWNLOAD_PROGRESS_MESSAGE_AUDIO:{
				if (progressDownload!=null) {
					progressDownload.setProgress(msg.arg2);
				}
				if (TextViewDownload!=null) {
					String strFilePath = "";
					if (msg.obj != null) {
						strFilePath = (String)msg.obj;
					}
					TextViewDownload.setText("Downloading "+ strFilePath +" :" + String.valueOf(msg.arg2) + "%");
				}
				isHandle = true;
				break;
			}
			case DOWNLOAD_COMPLETE_MESSAGE_AUDIO: {
				// arg2 is 100 only when every track was downloaded
				Toast.makeText(QuranDisplay.this, msg.arg2 == 100 ? "complete" : "Error Downloading Audio Data", Toast.LENGTH_SHORT).show();
				if (progressDownload!=null) {
					progressDownload.setProgress(msg.arg2);
				}
				try {
				    // The sleep runs on the handler's thread, the main thread here, holding the UI
				    // for 200 ms before InitAndStart rebuilds the screen.
				    Thread.sleep(200);
				} catch (InterruptedException e) {
				    e.printStackTrace();
				}
				
				InitAndStart();
			}
		}
		return isHandle;
	}

	/**
	 * Starts the download over Wi-Fi if it is connected, else over mobile data, after swapping in
	 * the progress layout whose bar and label handleMessage updates. With neither connected, a
	 * dialog's OK button finishes the activity.
	 */
	void chkConnectionStatus()
	{
		
		ConnectivityManager connMgr = (ConnectivityManager)
		getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if(wifi.isConnected()) { //Wifi is connected, then
			messageHandler = new Handler(this);
			setContentView(R.layout.progress);
			progressDownload = (ProgressBar)this.findViewById(R.id.progressBar1);
			TextViewDownload = (TextView)this.findViewById(R.id.textView1);
			try
			{
				// The folder passed is MEDIA_ROOT_PATH plus the reciter name, and the track names
				// are the ones LoadData built.
				FileDownload.Download(MEDIA_ROOT_PATH+QariName, surah_Audio_Tracks, messageHandler);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}			
		} else if (mobile.isConnected()) {

			//From mobile networking connection is available then
			setContentView(R.layout.progress);
			progressDownload = (ProgressBar)this.findViewById(R.id.progressBar1);
			TextViewDownload = (TextView)this.findViewById(R.id.textView1);

			try
			{
				FileDownload.Download(MEDIA_ROOT_PATH+QariName, surah_Audio_Tracks, messageHandler);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		} else {
			new AlertDialog.Builder(this).setTitle("Error Downloading Audio Data")
				.setMessage("There is some problem with your internet connection, please check your WiFi/GPRS")
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) 
					{ 
						QuranDisplay.this.finish();
					}
				}).show();
		}
	}
}
