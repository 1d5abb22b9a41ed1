/*
 * Two play modes; opening a bookmark sets QuranDisplay.playMod to PARAH_MOD.
 */
package com.LanteNo;

enum QURAN_PLAY_MOD
{
	SURAH_MOD,PARAH_MOD
}
