/*
 * Builds the registration screen in code: a read-only field showing the device ID from
 * CheckRegistration, a field for a key, and Register and Cancel buttons. Register checks the typed
 * key against the device ID through CheckRegistration. On a match it stores the key, clears
 * gWANTEXIT and closes the screen; otherwise it shows a toast and stays open. Cancel sets
 * gWANTEXIT to true before closing, so code that reads that static flag afterwards can tell a
 * cancel from a registration.
 */
package com.LanteNo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class RegisterActivity extends Activity {

	static public boolean regPassed = false; 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("Register Application");
		//Set layout, margins , gravity on runtime, by code.
		LinearLayout main=new LinearLayout(this);
		main.setOrientation(LinearLayout.VERTICAL);
		main.setBackgroundColor(Color.BLACK);
		//Deviceid
		TextView txtview1 = new TextView(this);
		txtview1.setText("Device ID:"); 
		txtview1.setTextColor(Color.WHITE);
		txtview1.setTextSize(20);
		EditText edttext1 = new EditText(this);
		edttext1.setTextColor(Color.WHITE);
		edttext1.setId(1010111);
		// Disabled so the ID can be read but not edited.
		edttext1.setEnabled(false);
		edttext1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
		//set the deviceid into this textbox
		try
		{
			String deviceId = CheckRegistration.GetDeviceID();
			edttext1.setText(deviceId);
		}
		catch(Exception e)
		{
			// If GetDeviceID throws, the ID field stays empty and only the exception message is
			// shown.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		
		//Registration info
		TextView txtview2 = new TextView(this);
		txtview2.setText("Registration key"); 
		txtview2.setTextColor(Color.WHITE);
		txtview2.setTextSize(20);
		// Declared final so the Register click listener below can read the typed key.
		final EditText edttext2 = new EditText(this);
		edttext2.setTextColor(Color.BLACK);
		edttext2.setId(1010222);
		edttext2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
		//Buttonlayout
		LinearLayout btnlayout=new LinearLayout(this);
		btnlayout.setGravity(Gravity.CENTER);
		final Button btnok = new Button(this);
		btnok.setText("Register");
		btnok.setId(1010333);
		
		Button btncancel = new Button(this);
		btncancel.setText("Cancel");
		btncancel.setId(10110444);
		
		btnlayout.addView(btnok);
		btnlayout.addView(btncancel);
		
		main.addView(txtview1);
		main.addView(edttext1); 
		
		main.addView(txtview2); 
		main.addView(edttext2);
		main.addView(btnlayout);
		
		setContentView(main);
		
		btnok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//call the write methos but first validate then show message and
				//finish
				if(CheckRegistration.VerifyLicenceKey(CheckRegistration.GetDeviceID(),edttext2.getText().toString()))
				{
					Toast.makeText(RegisterActivity.this, "Registration Successful!",Toast.LENGTH_SHORT).show();
					// Reached only after VerifyLicenceKey returns true, so a key that fails the
					// check is never written.
					CheckRegistration.writeRegInfo(edttext2.getText().toString());
					CheckRegistration.gWANTEXIT=false;
					finish();
				}
				else
				{
					Toast.makeText(RegisterActivity.this, "Invalid License key!", Toast.LENGTH_SHORT).show();
					// The screen stays open so the user can try another key.
					CheckRegistration.gWANTEXIT=false;
				}
			}
		});
		
		btncancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Set before finish so the flag already records the cancel when the activity
				// closes.
				CheckRegistration.gWANTEXIT=true;
				finish();
			}
		});
	}
	
	
}
