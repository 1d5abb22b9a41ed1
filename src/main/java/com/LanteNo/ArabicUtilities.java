package com.LanteNo;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/* Gives Arabic letters their joined (presentation) forms, as a TextView without shaping needs */
public class ArabicUtilities
{
	public static String reshape(String text)
	{
		try
		{
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		}
		catch (ArabicShapingException e)
		{
			return text;
		}
	}
}
