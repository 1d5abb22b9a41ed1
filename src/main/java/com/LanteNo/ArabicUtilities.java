/*
 * Shapes Arabic text with ICU's ArabicShaping while keeping combining marks away from the shaper.
 * reshape copies the non-mark characters into one string and shapes it. It then walks the original
 * text again, merging the shaped letters back in order with each mark where it stood. isMark is
 * the one test both passes use, so they agree on which characters are letters.
 */
package com.LanteNo;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/* Gives Arabic letters their joined (presentation) forms, as a TextView without shaping needs */
public class ArabicUtilities
{
	/**
	 * Only general category Mn counts as a mark; spacing and enclosing marks go through the shaper
	 * like letters.
	 */
	static boolean isMark(char c)
	{
		return Character.getType(c) == Character.NON_SPACING_MARK;
	}

	/**
	 * The letters are shaped without their marks, so that a mark never breaks a join; each mark is
	 * then put back, unchanged, after its letter. Lam + alef becomes one ligature, and the space
	 * that it leaves in the alef's place is dropped.
	 */
	public static String reshape(String text)
	{
		StringBuilder letters = new StringBuilder();
		for (int i = 0; i < text.length(); i++)
			if (!isMark(text.charAt(i)))
				letters.append(text.charAt(i));
		String shaped;
		try
		{
			// LETTERS_SHAPE swaps each letter for its joined form; LAMALEF_NEAR puts the
			// ligature's leftover space beside it, where the merge loop drops it.
			shaped = new ArabicShaping(ArabicShaping.LETTERS_SHAPE | ArabicShaping.LAMALEF_NEAR).shape(letters.toString());
		}
		catch (ArabicShapingException e)
		{
			// If ICU rejects the input, the text comes back as given, unshaped and with its marks.
			return text;
		}
		StringBuilder result = new StringBuilder();
		int letter = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (isMark(c))
			{
				result.append(c);
				continue;
			}
			// letter advances only on non-marks, so the input L1 M L2 gives shaped[0], M,
			// shaped[1].
			char form = shaped.charAt(letter++);
			// a space where the line had none is the one that lam + alef leaves
			if (form != ' ' || c == ' ')
				result.append(form);
		}
		return result.toString();
	}
}
