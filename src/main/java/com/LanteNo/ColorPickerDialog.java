/*
 * Builds one horizontal row of ten coloured swatches in onCreate. Tapping a swatch calls the
 * listener with the key given at construction and that colour, then dismisses the dialog. The
 * dialog keeps no chosen state of its own: the caller learns the choice only through the callback.
 */
package com.LanteNo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/* Offers a row of colour swatches; the one tapped is handed with the key to the listener */
public class ColorPickerDialog extends Dialog
{
	public interface OnColorChangedListener
	{
		void colorChanged(String key, int color);
	}

	private final OnColorChangedListener mListener;
	private final String mKey;
	private final int mInitialColor;
	private final int[] mColors;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, String key, int initialColor, int defaultColor)
	{
		super(context);
		mListener = listener;
		mKey = key;
		mInitialColor = initialColor;
		// defaultColor leads, so it is the leftmost swatch; if it equals one of the fixed colours,
		// that colour appears twice.
		mColors = new int[] { defaultColor, Color.LTGRAY, Color.GREEN, Color.WHITE, Color.YELLOW,
				Color.GRAY, Color.MAGENTA, Color.RED, Color.CYAN, Color.BLUE };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("Pick a Font Color");
		LinearLayout row = new LinearLayout(getContext());
		for (final int color : mColors)
		{
			TextView swatch = new TextView(getContext());
			swatch.setBackgroundColor(color);
			// A channel sum above 384 picks black text: yellow gives 255+255+0 = 510, so black;
			// blue gives 255, so white.
			swatch.setTextColor(Color.red(color) + Color.green(color) + Color.blue(color) > 384 ? Color.BLACK : Color.WHITE);
			// Exact int comparison, alpha included; every swatch equal to mInitialColor gets the
			// label, and none does if nothing matches.
			swatch.setText(color == mInitialColor ? "Now" : "");
			swatch.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					mListener.colorChanged(mKey, color);
					dismiss();
				}
			});
			// Zero width with weight 1 shares the row equally among the swatches; 96 is the height
			// in pixels.
			row.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
		}
		setContentView(row);
	}
}
