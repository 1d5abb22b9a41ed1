package com.LanteNo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class jQuran extends Activity {

	private ImageView mUiBackground = null;
	protected boolean _active = true;
	/**
	 * Splash length in milliseconds. With 100 ms steps, 2000 allows at most 20 passes of the loop.
	 */
	protected int _splashTime=2000;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
			mUiBackground = (ImageView) findViewById(R.id.uiBackground);
			mUiBackground.setBackgroundResource(R.drawable.splash);
			SplashScreen();
		}
		
		protected void SplashScreen() {
			// Extraction runs off the UI thread and is retried every 100 ms until the time is up
			// or _active is cleared. Once a call has unpacked the archive, later calls find the
			// folder present and do nothing.
			Thread splashTread = new Thread() {
				@Override
				public void run() {
					int waited = 0;
					try {
						while (_active && (waited < _splashTime)) {
							ExtractZipdata();
							sleep(100);
							if(_active) {
								waited += 100;
							}
						}
					} catch(Exception e) {
					
					} finally {
						// This runs even after an exception, so the index screen always opens.
						// NEW_TASK is set because the activity is started from the application
						// context.
						finish();
						Intent i = new Intent(getApplicationContext(),SurahIndex.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
						interrupt();
					}
				}
			};
			splashTread.start();
		}

		
/** Unzips the data archive from the raw resources
	to the QuranDataNew folder on external storage.
**/
			public void ExtractZipdata() {
				// The zip file is read from res/raw
				String start_path=Environment.getExternalStorageDirectory()+"/QuranDataNew";
				
				try {
					File file=new File(start_path);
					// The archive is unpacked only when the folder is absent. If unpacking stops
					// partway, the folder is removed so that a later call tries again.
					if(!file.exists()) {
						file.mkdirs();
						Resources resources = this.getResources();
						InputStream fis = resources.openRawResource(R.raw.data);
			
						byte[] data = new byte[256];
						int count=0;
						ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis, 256));
						BufferedOutputStream dest = null;
						FileOutputStream fos = null;
				
						ZipEntry entry;
						// Only directory entries create folders, so a file entry needs its
						// directory entry earlier in the archive.
						while ((entry = zis.getNextEntry()) != null) {
							File entryFile=new File(start_path + "/" + entry.getName());
							if(entryFile.exists()) {
								if(entry.getSize() == entryFile.length())
									continue;
							}
							if(entry.isDirectory()) {
								if(!entryFile.exists())
									entryFile.mkdirs();
							}
							if(!entry.isDirectory()) {
								// Existing files are never overwritten, whatever their size.
								if(!entryFile.exists()){
								fos = new FileOutputStream(start_path + "/" + entry.getName());
								dest = new BufferedOutputStream(fos, 256);
								while ((count = zis.read(data, 0, 256)) != -1) 
									dest.write(data, 0, count);
								dest.flush();
								dest.close();
							}
						}
					}
					zis.close();
					}
				} catch (Exception e) {
					Log.e(">>",e.toString());
					e.printStackTrace();
					try (Stream<Path> unpacked = Files.walk(Paths.get(start_path))) {
						unpacked.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
			}
