/*
 * Hands the text unchanged to ArabicUtilities.reshape, so Urdu gets the same shaping and mark
 * handling.
 */
package com.LanteNo;

/* Urdu is written in the Arabic script, so its letters are joined the same way */
public class UrduUtilities
{
	public static String reshape(String text)
	{
		return ArabicUtilities.reshape(text);
	}
}
