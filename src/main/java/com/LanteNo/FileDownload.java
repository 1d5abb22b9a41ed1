/*
 * Fetches files over HTTP from FILE_SERVER into matching folders under external storage. Download
 * runs a background thread that fetches each missing file through DownloadInBackground, which
 * streams the file to disk and reports progress to the caller's Handler, and then sends one
 * completion message. DownloadUnicode fetches a zip on the calling thread, unpacks it beside
 * itself with ExtractZipdata and deletes the archive. PATH serves both as the URL path after the
 * server address and as the folder under external storage, so it needs a leading slash.
 */
package com.LanteNo;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileDownload
{
	/** Base address of the audio file server. */
	public static String FILE_SERVER = "http://files.example";

	/**
	 * Returns at once and results arrive only as Handler messages; files already on disk are
	 * skipped, so a rerun fetches just the missing ones.
	 */
	public static void Download(final String PATH,final String[] filenames,final Handler handler) throws Exception
    {
		//We will not return value, Even if the calling activity wants to do so, all processing will be done in the background
		 Thread th=new Thread(new Runnable()
		 {
			
			@Override
			public void run() 
			{
				 try
				 {
					 // Stays 100 unless some file fails; a failure does not stop the loop, so the
					 // remaining files are still tried.
					 int complete=100;
					 for(int i=0;i<filenames.length;i++)
				        {
				        	File file=new File(Environment.getExternalStorageDirectory() + PATH + "/" + filenames[i]);
							 try
							 {
						        if (!file.exists())
								{
						        	DownloadInBackground(PATH,filenames[i],handler);
								}		
							}
							catch (Exception e)
							{
								e.printStackTrace();
								// a partly written file would pass for a downloaded one
								file.delete();
								complete=0;
							}
				        }
					 
					 // Sent once per call after the loop, with arg2 holding 100 or 0.
					 Message MSG_complete=new Message();
					 MSG_complete.arg1=QuranDisplay.DOWNLOAD_COMPLETE_MESSAGE_AUDIO;
					 MSG_complete.arg2=complete;
					 handler.sendMessage(MSG_complete);
				 }
				 catch (Exception e)
				 {
					e.printStackTrace();
				 }
			}
		 });
		 th.start();
    }
	public static void DownloadInBackground(String PATH, String filename, Handler handler) throws Exception
	 	{
		 	// Only spaces are escaped for the URL; the local path turns %20 back into spaces so
		 	// the file keeps its plain name.
		 	String encodedName=filename.replace(" ", "%20");
		 	String encodedPath=PATH.replace(" ", "%20");
			URL url=new URL(FILE_SERVER+encodedPath+"/"+encodedName);
	        HttpURLConnection c = (HttpURLConnection) url.openConnection();
	        c.setRequestMethod("GET");
	        c.setDoOutput(true);
	        c.connect();
	        int Totalbytes=0;
	        Map<String, List<String>> map = c.getHeaderFields();
            // A missing or unparsable length leaves Totalbytes at 0, and then every progress
            // message reports 0.
            List<String> values = map.get("content-length");
            if (values != null && !values.isEmpty()) {
                // use the first value
                String sLength = values.get(0);
                if (sLength != null) {
                	try
                	{
                		Totalbytes=Integer.parseInt(sLength.replace("[", "").replace("]", ""));
                	}
                	catch (Exception ev)
                	{
                		//can not parse length from server (content-length)
                		Totalbytes=0;
                	}
                }
            }
            Log.v("Downloader","PATH: " + encodedPath);
            File file=new File(Environment.getExternalStorageDirectory()+ encodedPath.replace("%20", " "));
	        file.mkdirs();
	        File outputFile=new File(file,encodedName.replace("%20", " "));
	        FileOutputStream fos= new FileOutputStream(outputFile);
	        InputStream is =c.getInputStream();
	        byte[] buffer=new byte[1024];
	        // Progress counts from 1, so with Totalbytes 2048 the first 1024-byte read gives
	        // (1+1024)*100/2048 = 50 percent.
	        float downloaded=1;
	        int len1=0;
	        while ((len1=is.read(buffer)) != -1)
	        {
	        	downloaded=downloaded+len1;
	        	// Any failure while building or sending the progress message is swallowed, and the
	        	// chunk is still written.
	        	try 
	        	{
	        		Message MSG_progress=new Message();
	        		MSG_progress.arg1=QuranDisplay.DOWNLOAD_PROGRESS_MESSAGE_AUDIO;
	        		// obj carries the output file's absolute path alongside the percentage in
	        		// arg2.
	        		MSG_progress.obj=outputFile.getAbsolutePath();
	        		if (len1<1 || Totalbytes<1)
		        		MSG_progress.arg2=0;
	        		else
	        			MSG_progress.arg2=(int)(100.0F*downloaded/Totalbytes);
		        	handler.sendMessage(MSG_progress);
	        	}
	        	catch(Exception ev){}
	        	
	        	fos.write(buffer,0,len1);
	        }
	        c.disconnect();
	        fos.flush();
	        fos.close();
	        is.close();
	 	}	
	/**
	 * Runs on the caller's thread and sends no progress; once the archive is fully written, it is
	 * unpacked next to itself and then deleted.
	 */
	public static void DownloadUnicode(final String PATH, String filename) throws Exception
 	{
		 	String encodedName=filename.replace(" ", "%20");
		 	String encodedPath=PATH.replace(" ", "%20");
			URL url=new URL(FILE_SERVER+encodedPath+"/"+encodedName);
	        HttpURLConnection c = (HttpURLConnection) url.openConnection();
	        c.setRequestMethod("GET");
	        c.setDoOutput(true);
	        c.connect();
	        File file=new File(Environment.getExternalStorageDirectory()+ encodedPath.replace("%20", " "));
	        file.mkdirs();
	        File outputFile=new File(file,encodedName.replace("%20", " "));
	        FileOutputStream fos= new FileOutputStream(outputFile);
	        InputStream is =c.getInputStream();
	        byte[] buffer=new byte[1024];
	        int len1=0;
	        while ((len1=is.read(buffer)) != -1)
	        {
	        	fos.write(buffer,0,len1);
	        }
	        c.disconnect();
	        fos.flush();
	        fos.close();
	        is.close();
	        ExtractZipdata(outputFile);
	        outputFile.delete();
 	}	
	public static void ExtractZipdata(File zipFile) throws IOException
	{
	    // Entries are unpacked into the folder that holds the archive.
	    String start_path=zipFile.getParent();
	    try
	    {
	        File ziptempdir=new File(start_path);
	        if (ziptempdir.exists()==false)
	        {
	            ziptempdir.mkdirs();
	        }
	        InputStream fis=new FileInputStream(zipFile);
	        int BUFFER=256;
	        BufferedOutputStream dest = null;
	        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis, BUFFER));
	        ZipEntry entry;
	        while((entry = zis.getNextEntry()) != null)
	        {
	            int count;
	            byte[] data = new byte[BUFFER];
	            File temp=new File(start_path + "/" + entry.getName());
	            // Entries whose canonical path lands outside that folder, such as a name beginning
	            // with '../', are skipped.
	            if (!isInsideFolder(ziptempdir, temp))
	            {
	                continue;
	            }
	            //skip entries that already exist with the same size
	            if (temp.exists()== false || (temp.exists() && entry.getSize()!=temp.length()))
	            {
	                // An entry is rewritten when its file is absent or its size differs.
	                // ZipEntry.getSize gives -1 when the size is unknown, which never matches a
	                // file length, so such entries are always rewritten.
	                if (entry.isDirectory()&& (!temp.exists()))
	                    temp.mkdirs();
	                if(entry.isDirectory()==false)
	                {
	                    // Parent folders are created first because a file entry may come before
	                    // its directory entry, or without one.
	                    temp.getParentFile().mkdirs();
	                    FileOutputStream fos = new FileOutputStream(start_path + "/" + entry.getName());
	                    dest = new BufferedOutputStream(fos, BUFFER);
	                    while ((count = zis.read(data, 0, BUFFER))!= -1)
	                    {
	                        dest.write(data, 0, count);
	                    }
	                    dest.flush();
	                    dest.close();
	                }
	            }
	        }
	        zis.close();
	    }
	    catch(Exception e)
	    {
	        Log.e(">>",e.toString());
	        e.printStackTrace();
	        // Logged and rethrown, so DownloadUnicode stops before it deletes the archive.
	        throw e;
	    }
	}
	private static boolean isInsideFolder(File base, File target) throws IOException
	{
	    String basePath = base.getCanonicalPath();
	    String targetPath = target.getCanonicalPath();
	    // The separator is appended so a sibling such as /a/bc is not counted as inside /a/b.
	    return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}
}
