/*
 * Lists the saved bookmarks loaded through BusGeneral and lets the user open, edit or delete each
 * one. reloaddata loads the list again and installs a fresh adapter, and the edit and delete
 * dialogs call it after a successful store change, so the screen follows storage. The adapter
 * builds each row in code as three stacked text views for surah name, ayah number and description.
 * A tap opens a confirm dialog that starts QuranDisplay at that bookmark, and a long press opens
 * an edit dialog with update and delete buttons.
 */
package com.LanteNo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.LanteNo.Bus.BusGeneral;
import com.LanteNo.Bus.QuranBookmark;

import java.util.List;

public class Bookmarks extends Activity {
	public void onCreate(Bundle savedInstanceState)  
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmarks);
        reloaddata();
    }
	/**
	 * Builds a new adapter over a freshly loaded list on each call, so callers never mutate the
	 * previous list.
	 */
	private void reloaddata() {
		ListView lstView=(ListView) findViewById(R.id.listViewBookMark);
		List<QuranBookmark> allBookmarks=BusGeneral.LoadBookMarks(this);
		BookmarkAdapter adp=new BookmarkAdapter(this, allBookmarks);
		lstView.setAdapter(adp);
	}
	class BookmarkAdapter extends ArrayAdapter<QuranBookmark>
	{
       	Context mContext=null;
           public BookmarkAdapter(Context context,List<QuranBookmark> objects) {
				// Resource and text-view ids of 0 are passed because getView never inflates
				// anything and builds every row itself.
				super(context,0 , 0, objects);
				this.mContext=context;
		   }
           
		@SuppressWarnings("unused")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
           	// A recycled LinearLayout already holds the three text views, found again by the ids
           	// 101, 102 and 103 given when the row was first built; only new rows get styled and
           	// have children added.
           	boolean isOld=false;
          	if (convertView!=null && convertView instanceof LinearLayout)
           		isOld=true;
           	LinearLayout Row=null;
           	if (convertView!=null && convertView instanceof LinearLayout)
           		Row=(LinearLayout) convertView;
           	else
           		Row=new LinearLayout(this.mContext);
      		Row.setOrientation(LinearLayout.VERTICAL);
      		TextView txtSurah;
       		if (isOld)
           		txtSurah=(TextView) Row.findViewById(101);
           	else
           		txtSurah=new TextView(this.mContext);
           	TextView txtAyah;
       		if (isOld)
           		txtAyah=(TextView) Row.findViewById(102);
           	else
           		txtAyah=new TextView(this.mContext);
          	TextView txtDescription;
       		if (isOld)
           		txtDescription=(TextView) Row.findViewById(103);
           	else
           		txtDescription=new TextView(this.mContext);
          	// The position is stored as the row's tag because a recycled row is re-bound to
          	// another item; the listeners read the tag at click time.
          	final QuranBookmark currentBookmark=this.getItem(position);
          	Row.setTag(position);
           	try
           	{
          		// Ayah and description are set before the surah lookup. SurahNo is 1-based while
          		// the name array is 0-based, so SurahNo 1 reads index 0. An out-of-range number is
          		// caught and only logged, which leaves just the surah text unchanged.
          		txtAyah.setText("Ayah# " + String.valueOf(currentBookmark.AyatNumber));
               	txtDescription.setText(currentBookmark.Description);
           		txtSurah.setText(SurahIndex.EnglishSurahName[currentBookmark.SurahNo - 1]);
           	}
           	catch(Exception ev)
           	{
           		ev.printStackTrace();
           	}
      		if (isOld==false)
       		{
           		txtSurah.setId(101);
                txtAyah.setId(102);
                txtDescription.setId(103);
                txtSurah.setClickable(false);
                txtAyah.setClickable(false);
                txtDescription.setClickable(false);
           		txtSurah.setTextColor(Color.BLACK);
           		txtAyah.setTextColor(Color.DKGRAY);
           		txtDescription.setTextColor(Color.DKGRAY);
           		txtSurah.setSingleLine();
           		txtAyah.setSingleLine();
           		txtDescription.setSingleLine();
           		txtSurah.setGravity(Gravity.LEFT);
           		txtAyah.setGravity(Gravity.CENTER);
           		txtDescription.setGravity(Gravity.RIGHT);
           		txtSurah.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                txtAyah.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                txtDescription.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
       			Row.addView(txtSurah);
       			Row.addView(txtAyah);
       			Row.addView(txtDescription);
       		}
       		Row.setClickable(true);
       		Row.setOnClickListener(new View.OnClickListener()
       		{
				@Override
				public void onClick(View v)
				{
					// Guards against a tag outside the adapter's current range before getItem is
					// called.
					int position=(Integer) v.getTag();
					if (position<getCount() && position>=0)
					{
						final QuranBookmark currentBookmark=getItem(position);
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
		                .setTitle("Bookmark: Surah:'" + SurahIndex.EnglishSurahName[currentBookmark.SurahNo - 1] + "' Ayah#:'" + String.valueOf(currentBookmark.AyatNumber))
		                .setPositiveButton("Open Bookmark", 
		                new DialogInterface.OnClickListener()
		                {
						     public void onClick(DialogInterface dialog, int which) 
						     {
						    	 // The target is handed to QuranDisplay through its static fields,
						    	 // so all of them are set before startActivity; this path always
						    	 // uses PARAH_MOD together with directAyahNo.
						    	 QuranDisplay.playMod = QURAN_PLAY_MOD.PARAH_MOD;
								 QuranDisplay.SurahNo = currentBookmark.SurahNo;
								 QuranDisplay.directAyahNo = currentBookmark.AyatNumber;
								 QuranDisplay.isSettingsChanged=false;
								 Intent i=new Intent(getApplicationContext(),QuranDisplay.class);
								 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								 startActivity(i);
						     }	
		                }) 
		                .setNegativeButton("Cancel",null);
		                builder.show();
					}
				}
       		});
       		Row.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					int position=(Integer) v.getTag();
					if (position<getCount() && position>=0)
					{
						final QuranBookmark currentBookmark=getItem(position);
						// Prefilled with the current description so OK saves the edited text.
						final EditText edittext = new EditText(mContext);
						edittext.setText(currentBookmark.Description);
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
		                .setTitle("Bookmark: Surah:'" + SurahIndex.EnglishSurahName[currentBookmark.SurahNo - 1] + "' Ayah#:'" + String.valueOf(currentBookmark.AyatNumber))
		                .setPositiveButton("OK", 
		                new DialogInterface.OnClickListener()
		                {
						     public void onClick(DialogInterface dialog, int which) 
						     {
						    	 // The description is changed on the shared bookmark object before
						    	 // the store call; the list reloads and a toast shows only when
						    	 // UpdateBookMark returns more than zero.
						    	 currentBookmark.Description=edittext.getText().toString();
						    	 if (BusGeneral.UpdateBookMark(mContext, currentBookmark)>0)
						    	 {
						    		 Bookmarks.this.reloaddata();
						    		 Toast.makeText(mContext, "Updated", Toast.LENGTH_LONG).show();
						    	 }
						     }	
		                }) 
		                .setNegativeButton("Cancel",null).setNeutralButton("Delete Bookmark", new DialogInterface.OnClickListener() {
				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Same rule as update: a result above zero reloads the list, and
								// the dialog is dismissed either way.
								if (BusGeneral.DeletBookMark(mContext, currentBookmark)>0)
								{
									Bookmarks.this.reloaddata();
									Toast.makeText(mContext, "Deleted", Toast.LENGTH_LONG).show();
								}	
								dialog.dismiss();
							}
						}).setView(edittext);
		                builder.show();
					}
					// Returning true consumes the long press, so the row's click listener does not
					// also fire.
					return true;
				}
       		});
       		return Row;
		}
	}
}
