/*
 * Static licence helpers that derive a numeric device code from the kernel version line and the
 * package name, then check a stored key against it. ctx must be set before GetDeviceID,
 * readRegInfo or writeRegInfo runs, since each one reads it. isAppRegistered compares that code
 * with the key kept in default shared preferences under "Key", which writeRegInfo stores.
 * ShowRegistrationActivity launches RegisterActivity in a new task.
 */
package com.LanteNo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckRegistration extends Activity {
	public static Context ctx=null;
	public static boolean regPassed=false;
	public static boolean gWANTEXIT=false;
	/**
	 * Set to the package name as a side effect of GetDeviceID.
	 */
	public static String appname="";
	public static String GetDeviceID()
	{
		String data="";
		String data2="";
		String username="";
		int a=0;
		try
		{
			BufferedReader reader=new BufferedReader(new FileReader("/proc/version"),256);
			try
			{
				String tmp = reader.readLine();
				// Joins the text inside the first parentheses with everything from the first '#'
				// on, drops spaces, sums the code points, then adds the package name's code
				// points. If the stripped text were "ab", the sum would start at 97+98=195.
				username=tmp.substring((tmp.indexOf('(')+1),tmp.indexOf(')'));
				data=tmp.substring((tmp.indexOf('#')));
				data=username + data;
				for (int i=0;i<data.length();i++)
				{
					if (data.charAt(i)!=' ')
						data2+=data.charAt(i) ;
				}
				for (int i=0;i<data2.length();i++)
				{
					a+=data2.codePointAt(i);
				}
				appname=ctx.getApplicationInfo().packageName;
				if (appname!=null)
				{
					for (int i=0;i<appname.length();i++)
					{
						a+=appname.codePointAt(i);
					}
				}
				return String.valueOf(a);
			}
			catch(IOException ex)
			{
				if (ctx!=null)
				{
					Toast.makeText(ctx,ex.getMessage(),Toast.LENGTH_SHORT);
				}
				// A read failure yields an empty device code.
				return "";
			}
		}
		catch(FileNotFoundException ey)
		{
			if (ctx!=null)
			{
				Toast.makeText(ctx,ey.getMessage(),Toast.LENGTH_SHORT);
			}
			return "";
		}
	}
	public static void ShowRegistrationActivity(final Context cct)
	{
        Intent i=new Intent(cct,RegisterActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cct.startActivity(i);
	}
	public static View GetViewForDialog(final Context cct)
	{
		return null;
	}
	public static boolean isAppRegistered()
	{
		return CheckRegistration.VerifyLicenceKey(CheckRegistration.GetDeviceID(),CheckRegistration.readRegInfo());
	}
	public static String readRegInfo()
	{
		SharedPreferences reg_pref = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Returns "Not Registered" when no key has ever been written.
		String Licencekey=reg_pref.getString("Key", "Not Registered");
		return Licencekey;
	}
	public static void  writeRegInfo(String LicenceKey)
	{
		SharedPreferences reg_pref = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor=reg_pref.edit();
		editor.putString("Key", LicenceKey);
		// commit writes synchronously, so a following readRegInfo sees the new key.
		editor.commit();
	}
	public static boolean VerifyLicenceKey(String DeviceID,String UserLicenceKey)
	{
		 String lkey=DeviceID;
		 String s="";
		 List<Character> lkey2=new ArrayList<Character>();
		 for(int i=0;i<lkey.length();i++){
			 // Each character is shifted up by its index plus 50. Device code "12" gives
			 // '1'+50='c' and '2'+51='e', so the expected key is "ce", compared ignoring case.
			 lkey2.add((char)(lkey.charAt(i)+(i+50)));
			 s=s+lkey2.get(i);
		 }
		String a=UserLicenceKey;
		a=a.toLowerCase();
		return s.equalsIgnoreCase(a);
	}
}
