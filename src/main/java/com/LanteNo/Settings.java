/*
 * A settings screen that edits display options kept in static fields on QuranDisplay and
 * SurahIndex. Each button opens a single-choice AlertDialog with the current static value
 * preselected. A shared index field holds the tapped choice, and only the Ok button writes that
 * choice back and refreshes the button label. Font colour goes through ColorPickerDialog, which
 * reports back through colorChanged. The bottom OK button sets QuranDisplay.isSettingsChanged and
 * finishes the activity, and nothing in this class saves the values to storage.
 */
package com.LanteNo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Handler.Callback is met by a handleMessage that declines every message, and
 * OnColorChangedListener lets the colour picker call back into colorChanged.
 */
public class Settings extends Activity implements Handler.Callback,ColorPickerDialog.OnColorChangedListener {

	static final String[] selectQari = { "Ahmed Al Ajmi", "Muhammad Ayoub",
		"Saad Al Ghamdi", "Ali Al Hudaifi", "Mahir Moeqali",
		"Misheri Rashid", "Sheikh Minshawi", "Sheikh Sudais" };

		/**
		 * The buttons are kept as fields so that dialog Ok handlers and colorChanged can update
		 * their labels or colours after onCreate returns.
		 */
		Button qurantranslationSpinner,qurandisplaySpinner,fontsizespinner,fontcolorspinner,fontfacespinner,
			btnTranslationLanguage;

		final String[] selectdisplaystyle = { "ARABIC ONLY", "TRANSLATION ONLY", "ARABIC PLUS TRANSLATION" };
		/**
		 * Entries are parsed with Integer.parseInt both when preselecting and when saving, so each
		 * must be a plain integer string.
		 */
		final String[] selectfontsize = { "12", "14", "15", "16", "18", "20", "25", "30", "35", "40", "50" };
		final String[] selectfontcolor = { "LTGray", "Green", "White", "Black", "Yellow", "Gray", "Magenta", "Red", "Cyan", "Blue" };
		/**
		 * Faces are matched to QuranDisplay.mfontfaceName without regard to case, and the chosen
		 * label itself is stored as the new name.
		 */
		final String[] selectfontface = { "IslamicFont 1", "my_Qurn"  };
		/**
		 * Entries are matched to QuranDisplay.langName with case-sensitive equals and stored
		 * exactly as written, so an entry is preselected only on an exact match.
		 */
		final String[] strTranslationLanguages = {  "Albenian", "Bosnian","Bulgarian",
			"Chinese", "Czeck-Hrbek",
			"Dutch",
			"English","English_ArbSAW",
			"Finnish",	"French", "German-Elyas",
			"Indonesian", "Italian-Piccardo",
			"Japanese", "Korean", "Kurdi",
			"Malay", "Maranao", "Norwegian-Einar",
			"Polish", "Romanian",  "Russian",
			"Spanish-Cortes",
			"Swahili", "Swedish-Rashad", "Tatar-Yakub",
			"Turkish", "Urdu-Jalandri" };

		/**
		 * Each dialog's item listener and its Ok listener share these indices. They keep their
		 * values between openings, so if the current value matches no entry, the dialog preselects
		 * whatever index was left from the last use.
		 */
		int SelectedTranslation = 0,displaystyle=0,translation=0,fontsize=0,fontstyle=0;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.settings);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Any exception while wiring these views is printed and swallowed, so a missing view
			// leaves the later controls in this block without listeners while the screen still
			// opens. The translation and OK buttons are set up outside this try.
			try {
				// title of the settings page..
				final TextView title = (TextView) findViewById(R.id.settingTitleText);
				title.setText("Quran Settings\n");
				title.setTextColor(Color.BLUE);
				title.setTextSize(24);

				//title for toggle arabic titles
				final TextView arbSurahTitle = (TextView) findViewById(R.id.arabicSurahTitle);
				arbSurahTitle.setText("Use Arabic Surah Titles");
				arbSurahTitle.setTextColor(Color.BLACK);
				arbSurahTitle.setTextSize(20);
				
				final CheckBox cBox = (CheckBox) findViewById(R.id.settingsArbTitleCheckBox);
				cBox.setOnClickListener(checkBoxClickLstner);
				// The checkbox starts from the shared SurahIndex flag, and its listener writes the
				// flag back on each click rather than waiting for OK.
				cBox.setChecked(SurahIndex.arabicsurahdisplaylist);
				
				final TextView arbSurahTitleExplain = (TextView) findViewById(R.id.arabicTitleExplain);
				arbSurahTitleExplain.setText("This will display Surah names in Arabic on the main Index Screen");
				arbSurahTitleExplain.setTextColor(Color.GRAY);
				arbSurahTitleExplain.setTextSize(12);

				qurandisplaySpinner = (Button) findViewById(R.id.btnQuranDisplayStyle);
				qurandisplaySpinner.setText("Quran Display Style("+ QuranDisplay.mqurandisplaystyle+")");
				qurandisplaySpinner.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
						builder.setTitle("Select Quran Display Style");
						// Maps the current style to its dialog position so it opens already
						// checked, e.g. TRANSLATION_ONLY gives index 1.
						switch(QuranDisplay.mqurandisplaystyle){
						case ARABIC_ONLY:
							displaystyle=0;
							break;
						case TRANSLATION_ONLY:
							displaystyle=1;
							break;
						case ARABIC_PLUS_TRANSLATION:
							displaystyle=2;
							break;
						}


						/*** Caution : the order of selectdisplaystyle must match
						 * the indices mapped to QURAN_DISPLAY_STYLE here.
						 */
						builder.setSingleChoiceItems(selectdisplaystyle,displaystyle, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								// A tap only records the index and leaves the shared style
								// untouched until Ok, so Cancel or dismissing the dialog changes
								// nothing.
								displaystyle = item;
							}
						});
						builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Turns the chosen index back into the style, e.g. index 2 becomes
								// ARABIC_PLUS_TRANSLATION.
								switch(displaystyle){
								case 0:
									QuranDisplay.mqurandisplaystyle = QURAN_DISPLAY_STYLE.ARABIC_ONLY;
									break;
								case 1:
									QuranDisplay.mqurandisplaystyle = QURAN_DISPLAY_STYLE.TRANSLATION_ONLY;
									break;
								case 2:
									QuranDisplay.mqurandisplaystyle = QURAN_DISPLAY_STYLE.ARABIC_PLUS_TRANSLATION;
									break;
								}	
								qurandisplaySpinner.setText("Quran Display Style("+ QuranDisplay.mqurandisplaystyle+")");
							}

						});
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// DO NOTHING..
							}
						});
						builder.show();

					}

				});



				fontfacespinner = (Button) findViewById(R.id.fontface);
				fontfacespinner.setText("Font Style("+ QuranDisplay.mfontfaceName+")");
				fontfacespinner.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
						builder.setTitle("Select Font Style");

						// There is no break, so the last match wins, and with no match fontstyle
						// keeps its previous value, which is 0 on the first opening.
						for(int i=0;i<selectfontface.length;i++)
						if(selectfontface[i].equalsIgnoreCase(QuranDisplay.mfontfaceName))
							fontstyle=i;
						builder.setSingleChoiceItems(selectfontface,fontstyle, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								fontstyle = item;

							}
						});
						builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Stores the label itself, e.g. picking index 1 stores "my_Qurn".
								QuranDisplay.mfontfaceName=selectfontface[fontstyle];
								fontfacespinner.setText("Font Style("+ QuranDisplay.mfontfaceName+")");
							}

						});
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// DO NOTHING..
							}
						});
						builder.show();

					}

				});

				fontsizespinner = (Button) findViewById(R.id.fontsize);
				fontsizespinner.setText("Font Size("+ QuranDisplay.mfontsize+")");
				fontsizespinner.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
						builder.setTitle("Select Font Size");

						// For example, a current size of 18 matches index 4, which becomes the
						// checked item.
						for(int i=0;i<selectfontsize.length;i++)
						if(Integer.parseInt(selectfontsize[i])==QuranDisplay.mfontsize)
							fontsize=i;
						builder.setSingleChoiceItems(selectfontsize,fontsize, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								fontsize = item;

							}
						});
						builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Converts the chosen label back to an int, e.g. index 6 gives 25.
								QuranDisplay.mfontsize = Integer.parseInt(selectfontsize[fontsize]);
								
								fontsizespinner.setText("Font Size("+ QuranDisplay.mfontsize+")");
							}

						});
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// DO NOTHING..
							}
						});
						builder.show();

					}

				});

				fontcolorspinner = (Button) findViewById(R.id.FontColor);
				// The current font colour is shown as this button's text colour rather than as
				// text.
				fontcolorspinner.setTextColor(QuranDisplay.mfontcolor);
				fontcolorspinner.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// Opens the picker on the current font colour, passing "colorlightbg" as
						// the key and Color.BLACK as a second colour, and the picked colour
						// returns through colorChanged on this activity.
						new ColorPickerDialog(Settings.this, Settings.this, "colorlightbg",QuranDisplay.mfontcolor,Color.BLACK).show();
					}

				});
			} catch (Exception e) {
				e.printStackTrace();
			}

			//Choose the language for translation
			
			btnTranslationLanguage = (Button) findViewById(R.id.btnTranslationLanguage);
			// Unlike the other dialogs, Ok here updates only QuranDisplay.langName and does not
			// relabel the button.
			btnTranslationLanguage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Select Translation Language");

					/*Preselect the current translation language..*/
					for(int i=0;i<strTranslationLanguages.length;i++){
						// Only an exact, case-sensitive match moves the index, and no match keeps
						// the index from the previous opening.
						if(QuranDisplay.langName.equals(strTranslationLanguages[i]))
							SelectedTranslation = i;
					}
					builder.setSingleChoiceItems(strTranslationLanguages,SelectedTranslation, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SelectedTranslation = which;
						}
					});
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
							QuranDisplay.langName = strTranslationLanguages[SelectedTranslation];

						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});

					builder.show();
				}
			});

			final Button btnOK=(Button)findViewById(R.id.btnok);
			btnOK.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The flag is set whenever OK is pressed, whether or not anything was edited.
					// Leaving by Back skips the flag, although the edits above are already stored.
					QuranDisplay.isSettingsChanged=true;
					finish();
				}

			});

		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			// This only defers to the base class, and nothing is rebuilt here.
			super.onConfigurationChanged(newConfig); 
		}

		@Override
		public boolean handleMessage(Message msg) {
			// Returning false tells the Handler that the message was not handled here.
			return false;
		}
		/**
		 * This field is initialised before onCreate, and the checkbox is looked up only on click,
		 * after setContentView, instead of using the clicked view v.
		 */
		private View.OnClickListener checkBoxClickLstner = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				CheckBox cBox = (CheckBox)findViewById(R.id.settingsArbTitleCheckBox);
				if(cBox.isChecked())
					SurahIndex.arabicsurahdisplaylist = true;
				else
					SurahIndex.arabicsurahdisplaylist = false;
			}
		};

			
		@Override
		public void colorChanged(String key, int color) {
			// ColorPickerDialog calls this with the picked colour. The key is ignored, and the
			// colour is stored at once with no Ok or Cancel step, then shown on the button.
			QuranDisplay.mfontcolor = color;
			fontcolorspinner.setTextColor(QuranDisplay.mfontcolor);
		}
	

}
