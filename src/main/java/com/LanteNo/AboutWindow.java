/*
 * Builds a full-screen popup from the about layout, with two text links that open marketplace
 * pages. Each link first tries the marketplace app. If starting that activity throws, it falls
 * back to a browser intent, and it shows a short toast when neither can be opened. The constructor
 * wires both listeners, then sizes the window from the supplied WindowManager's display and makes
 * it focusable and touchable, so the caller only has to show it.
 */
package com.LanteNo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/*This class displays the custom PopUp introducing the App and offers links to other apps */
public class AboutWindow extends PopupWindow
{
	/**
	 * Kept so the click listeners, which run later, can start activities and show toasts.
	 */
	Context con;//this refers to the context of the attached activity
	WindowManager wm;//this refers to the Activity's windowmanager object
	TextView txtMoreApps,txtUpgrade;
	
	
	public AboutWindow(Context context,WindowManager wmanager)
	{
		super(context);
		con=context;
		LayoutInflater inflater = LayoutInflater.from(context);
		//This view defines the Popup Layout
		View v = inflater.inflate(R.layout.about, null);
		txtMoreApps=(TextView)v.findViewById(R.id.txtmoreapps);
		txtUpgrade=(TextView)v.findViewById(R.id.txtUpgrade);
		
		txtMoreApps.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				//Take user to the marketplace search, falling back to the browser
				try
				{
				// A search aimed at the marketplace package; startActivity throws when no activity
				// handles it, and that sends control to the browser fallback.
				Intent mintent = new Intent(Intent.ACTION_SEARCH);
				mintent.setPackage("com.android.vending");
				mintent.putExtra("query", "ExampleApps");
				// NEW_TASK lets the intent start even when con is not an Activity context.
				mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				con.startActivity(mintent);
				}
				catch (Exception e)
				{
					try 
					{
						Uri uriUrl = Uri.parse("https://market.android.com/search?q=ExampleApps&c=apps");
						Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
						con.startActivity(launchBrowser);
					} 
					catch (Exception ex) {
						Toast.makeText(con, "No Application Found to open link", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		txtUpgrade.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				//Take user to the marketplace page of the upgraded quran application
				try
				{
				// The market scheme resolves only when a marketplace app is installed; otherwise
				// the same details page is tried over https.
				Intent mintent = new Intent(Intent.ACTION_VIEW);
				mintent.setData(Uri.parse("market://details?id=com.zoxcell.Quran_All_Languages_Full"));
				con.startActivity(mintent);
				}
				catch (Exception e)
				{
					try 
					{
						Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
						launchBrowser.setData(Uri.parse("https://market.android.com/details?id=com.zoxcell.Quran_All_Languages_Full"));
						con.startActivity(launchBrowser);
					} 
					catch (Exception ex) {
						Toast.makeText(con, "No Application Found to open link", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		wm=wmanager;
        setContentView(v);
        // The window takes the full display width and the display height less 25 pixels, read once
        // at construction.
        setWidth(wm.getDefaultDisplay().getWidth());
        setHeight(wm.getDefaultDisplay().getHeight()-25);
        setFocusable(true);
        setTouchable(true);
	}
}
