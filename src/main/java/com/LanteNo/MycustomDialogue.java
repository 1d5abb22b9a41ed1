/*
 * Sets its layout in the constructor, so the list and button fields are bound before the
 * constructor returns. The list shows one ImageView per resource id in the given array, in array
 * order.
 */
package com.LanteNo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

/* A dialog listing the given images, with a Cancel button */
public class MycustomDialogue extends Dialog
{
	public Typeface font1;
	public ListView mListView;
	public Button btncancel;

	public MycustomDialogue(Context context, final int[] images)
	{
		super(context);
		setContentView(R.layout.dialogue);
		mListView = (ListView) findViewById(R.id.dlglist);
		btncancel = (Button) findViewById(R.id.dlgbtncancel);
		// The anonymous adapter holds the caller's array itself, so its length fixes the row count
		// and later writes to its elements show on redraw.
		mListView.setAdapter(new BaseAdapter()
		{
			public int getCount()
			{
				return images.length;
			}

			public Object getItem(int position)
			{
				return images[position];
			}

			public long getItemId(int position)
			{
				// The row id is just the position.
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent)
			{
				// A new ImageView is built on every call; convertView is not used.
				ImageView imgView = new ImageView(getContext());
				imgView.setImageResource(images[position]);
				return imgView;
			}
		});
	}
}
