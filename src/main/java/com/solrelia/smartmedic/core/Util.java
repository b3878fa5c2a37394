/*
 * Static helpers for an Android app: they find a data directory, decode license strings, fetch a
 * remote license configuration, download files and read and write Properties files. A license
 * value is a hex string, taken from a stored property or a Constants default. It is parsed with
 * BigInteger to bytes, XORed by xorBytes with the bytes of xorKey, and turned back into a trimmed
 * String. fetchRemoteConfig hands its values to writeConfig, which writes the file that
 * loadLicense and loadCloudLicense later read, and initAvSdk passes the decoded license to
 * BDOfflineAVSDK.init. downloadFile sets the shared static fields lastResponseCode and serverDate
 * as side effects, and callers read them through their getters.
 */
package com.solrelia.smartmedic.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.bitdefender.antimalware.BDOfflineAVException;
import com.bitdefender.antimalware.BDOfflineAVSDK;
import com.dalleria.mvaccine.crypto.PasswordCallbackListener;
import com.dalleria.mvaccine.crypto.BlockCipher;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.VLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class Util
{
	/**
	 * Resolves one host name on whichever thread runs it. The result is published through
	 * synchronized accessors, so a thread waiting in isHostResolvable sees it after a join or a
	 * timed join.
	 */
	public static final class DNSResolver implements Runnable 
	{
		public String hostName;
		/**
		 * Stays null until run succeeds, so null means either failed or not yet finished.
		 */
		public InetAddress address = null;

		public DNSResolver(String hostName)
		{
			this.hostName = hostName;
		}

		public synchronized InetAddress getAddress()
		{
			return address;
		}

		public synchronized void setAddress(InetAddress address)
		{
			this.address = address;
		}

		@Override
		public void run()
		{
			try
			{
				// An UnknownHostException leaves address null, which isHostResolvable reports as
				// false.
				setAddress(InetAddress.getByName(hostName));
			}
			catch (UnknownHostException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Holds the decimal text of the HTTP status that downloadFile stores once a body has been
	 * read; it is null before any download.
	 */
	public static String lastResponseCode;
	/**
	 * Set by downloadFile from a response header that has been reformatted with a fixed pattern;
	 * shared, unsynchronized static state.
	 */
	public static String serverDate;

	/**
	 * Each decode call turns this into bytes with String.getBytes in the platform default charset,
	 * then passes them to xorBytes as the key.
	 */
	public static String xorKey = "";

	// Turns a compact timestamp into a separated form with a 12-hour clock and day-half marker.
	public static String interleaveParts(String input)
	{
		StringBuffer buffer = new StringBuffer();

		// Input needs at least 12 characters: 0-3, 4-5 and 6-7 are copied with separators, 8-9 are
		// the hour, 10-11 the minutes, and the rest from index 12 is appended unchanged. Shorter
		// input throws StringIndexOutOfBoundsException.
		buffer.append(input.substring(0, 4)).append(PasswordCallbackListener.text("")).append(input.substring(4, 6)).append(BlockCipher.text("")).append(input.substring(6, 8)).append(PasswordCallbackListener.text(""));
		int hour = Integer.parseInt(input.substring(8, 10));
		// The marker is chosen from the 24-hour value before conversion, so hours 12 to 23 take
		// the first marker and 0 to 11 the second.
		buffer.append((hour > 11) ? BlockCipher.text("") : PasswordCallbackListener.text(""));
		hour = (hour > 11) ? hour - 12 : hour;
		// Worked values: 00 becomes 0 and then 12, 13 becomes 1, and 12 becomes 0 and then 12. The
		// int is appended without padding, so 09 comes out as 9.
		hour = (hour == 0) ? 12 : hour;
		buffer.append(hour).append(BlockCipher.text("")).append(input.substring(10, 12)).append(PasswordCallbackListener.text("")).append(input.substring(12));

		return buffer.toString();
	}

	public static String getLastResponseCode()
	{
		return lastResponseCode;
	}

	// Tries several candidate directories in turn and returns the first whose marker file exists,
	// or the last candidate when none does.
	public static String findDataDir(Context context)
	{
		String dir;

		// Each candidate directory is tested by the existence of a marker path, formed by
		// appending a fixed suffix to the candidate.
		dir = new StringBuilder().insert(0, BlockCipher.text("")).append(context.getPackageName()).append(PasswordCallbackListener.text("")).toString();

		File dataDir = new File(new StringBuilder().insert(0, dir).append(
		    BlockCipher.text("")).toString());

		VLog.log(PasswordCallbackListener.text(""), 
			new StringBuilder().insert(0, dir).append(BlockCipher.text("")).append(dataDir.exists()).toString());

		// Each later block runs only when the previous marker was missing, so the first existing
		// marker wins and later candidates are never probed.
		if (!dataDir.exists())
		{
			dir = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath().replace(PasswordCallbackListener.text(""), "")).append(BlockCipher.text("")).toString();

			dataDir = new File(new StringBuilder().insert(0, dir).append(PasswordCallbackListener.text("")).toString());

			VLog.log(BlockCipher.text(""), 
				new StringBuilder().insert(0, dir).append(PasswordCallbackListener.text("")).append(dataDir.exists()).toString());
		}

		if (!dataDir.exists())
		{
			// Below API 9 getNativeLibraryDir returns null, and StringBuilder.insert then inserts
			// the text "null" into the marker path.
			dir = getNativeLibraryDir(context);

			dataDir = new File(new StringBuilder().insert(0, dir).append(BlockCipher.text("")).toString());

			VLog.log(PasswordCallbackListener.text(""), 
				new StringBuilder().insert(0, dir).append(BlockCipher.text("")).append(dataDir.exists()).toString());
		}

		if (!dataDir.exists())
		{
			dir = PasswordCallbackListener.text("");

			dataDir = new java.io.File(new StringBuilder().insert(0, dir).append(BlockCipher.text("")).toString());

			VLog.log(PasswordCallbackListener.text(""), 
				new StringBuilder().insert(0, dir).append(BlockCipher.text("")).append(dataDir.exists()).toString());
		}

		VLog.log(PasswordCallbackListener.text(""), 
			new StringBuilder().insert(0, BlockCipher.text("")).append(dir).toString());

		return dir;
	}

	/**
	 * Missing file and missing property both fall back to Constants.dual_cloud_license, while an
	 * I/O error returns "". BigInteger.toByteArray gives the two's-complement form, so hex "ff01"
	 * yields bytes 00 ff 01 and "0001" yields only 01.
	 */
	public static String loadCloudLicense(String dir)
	{
		String licenseFile = new StringBuilder().insert(0, dir).append(PasswordCallbackListener.text("")).toString();

		File file = new File(licenseFile);

		VLog.log(BlockCipher.text(""), 
			new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(file.exists()).toString());

		if (!file.exists())
			return new String(xorBytes(new BigInteger(Constants.dual_cloud_license, 16).toByteArray(), xorKey.getBytes())).trim();

		try
		{
		    Properties localProperty = new Properties();
		    localProperty.load(new FileInputStream(licenseFile));

		    String str = localProperty.getProperty(BlockCipher.text(""));
		    VLog.log(PasswordCallbackListener.text(""), 
		    	new StringBuilder().insert(0,  BlockCipher.text("")).append(str != null).toString());

		    if (str == null)
		    	str = Constants.dual_cloud_license;
		    
		    return new String(xorBytes(new BigInteger(str, 16).toByteArray(), xorKey.getBytes())).trim();
		}
		catch (FileNotFoundException e)
		{
		    e.printStackTrace();
		    return "";
		}
		catch (IOException e)
		{
		    e.printStackTrace();
		}

		return "";
	}

	/**
	 * Deletes the plain files directly inside dirName, then tries to delete dirName.
	 * Subdirectories are left alone, and File.delete returns false on a non-empty directory, so
	 * then dirName stays. A null result from listFiles throws inside the try and is swallowed.
	 */
	public static void deleteDirectory(String dirName)
	{
		File file = new java.io.File(dirName);

		if (!file.exists())
			return;

		try
		{
			for (File tmp : file.listFiles())
			{
				if (!tmp.isDirectory())
					tmp.delete();
			}
		}
		catch (Exception e)
		{
		}

		file.delete();
	}

	public static String getSiteId()
	{
		return Constants.site_id;
	}

	/**
	 * Uses the same lookup as loadCloudLicense, with its own property name and
	 * Constants.dual_license as the fallback. initAvSdk passes it a path under the SDK data
	 * directory.
	 */
	public static String loadLicense(String dir)
	{
		String licenseFile = new StringBuilder().insert(0, dir).append(PasswordCallbackListener.text("")).toString();

		File file = new File(licenseFile);

		VLog.log(BlockCipher.text(""), 
			new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(file.exists()).toString());

		if (!file.exists())
			return new String(xorBytes(new BigInteger(Constants.dual_license, 16).toByteArray(), xorKey.getBytes())).trim();

	    try
	    {
	    	String key;

	    	Properties localProperty = new Properties();
	    	localProperty.load(new FileInputStream(licenseFile));

	    	key = localProperty.getProperty(BlockCipher.text(""));
	    	VLog.log(PasswordCallbackListener.text(""), 
	    		new StringBuilder().insert(0, BlockCipher.text("")).append(key != null).toString());

	    	if (key == null)
	    		key = Constants.dual_license;
	    	
	      	return new String(xorBytes(new BigInteger(key, 16).toByteArray(), xorKey.getBytes())).trim();
	    }
	    catch (FileNotFoundException e)
	    {
	      e.printStackTrace();
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }
  
	    return "";
	}

	public static String getLicenseKey()
	{
		return Constants.license_key;
	}

	public static String stripMarkers(String input)
	{	
		// Both arguments are regular expressions for replaceAll, so metacharacters in them are
		// interpreted, not matched literally, and the first removal is applied before the second.
		String strip_end = input.replaceAll(PasswordCallbackListener.text(""), "");
		return strip_end.replaceAll(BlockCipher.text(""), "");
	}

	// Downloads the license settings and stores them under the given directory.
	public static void fetchRemoteConfig(String dir)
	{
		// The download is skipped only when the base URL contains a given substring and a fixed
		// host fails to resolve within the DNS wait bound; any other URL is tried directly.
		if (Constants.baseUrl.contains(PasswordCallbackListener.text(""))
				&& !Util.isHostResolvable(BlockCipher.text("")))
			return;

		String str1 = Constants.baseUrl;
		String configUri = new StringBuilder().insert(0, str1).append(PasswordCallbackListener.text("")).toString();
		java.util.Properties properties = new Properties();
		BufferedInputStream in = null;

		try
		{
			HttpURLConnection httpConn = (HttpURLConnection) new URL(configUri).openConnection();
			httpConn.setRequestMethod(BlockCipher.text(""));
			httpConn.setDoOutput(true);
			httpConn.setDoInput(true);
			// Only a 3-second connect timeout is set, so reads keep HttpURLConnection's default
			// read timeout of zero, which waits without limit.
			httpConn.setConnectTimeout(3000);

			// A custom SSLContext is built only for HTTPS URLs containing a given substring. If
			// the first protocol name is refused the second is tried, and a failure there reaches
			// the outer catch. Passing nulls to init selects the default key managers, trust
			// managers and random source.
			if ((httpConn instanceof HttpsURLConnection) && configUri.contains(PasswordCallbackListener.text("")))
			{
				SSLContext sc = null;

				try
				{
					sc = SSLContext.getInstance(BlockCipher.text(""));
				}
				catch (Exception e1)
				{
					sc = SSLContext.getInstance(PasswordCallbackListener.text(""));
				}

				sc.init(null, null, null);

				((HttpsURLConnection) httpConn).setSSLSocketFactory(sc.getSocketFactory());
			}

			in = new BufferedInputStream(httpConn.getInputStream());
			// The response body is parsed as Properties text, and each of the two values falls
			// back to its Constants default when absent, so writeConfig always receives two
			// values.
			properties.load(in);
			String str2 = properties.getProperty(BlockCipher.text(""));
			VLog.log(PasswordCallbackListener.text(""), 
				new StringBuilder().insert(0, BlockCipher.text("")).append(str2 != null).toString());

			String str3 = properties.getProperty(PasswordCallbackListener.text(""));
			VLog.log(BlockCipher.text(""), 
				new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(str3 != null).toString());

			if (str2 == null)
				str2 = Constants.dual_license;

			if (str3 == null)
				str3 = Constants.dual_cloud_license;

			VLog.log(BlockCipher.text(""), 
				new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(str2 != null).toString());
			VLog.log(BlockCipher.text(""), 
				new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(str3 != null).toString());
				
			writeConfig(dir, str2, str3);
	  
			in.close();
		}
		catch (Exception localException)
		{
			// A failure before writeConfig leaves any earlier file untouched, so the loaders keep
			// using it or the constants.
			localException.printStackTrace();
		}
		finally 
    {
      // On success in was already closed above, and a second close of a BufferedInputStream has no
      // effect.
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          if (Constants.debug) {
            e.printStackTrace();
          }
        }
      }
    }
  }
  
	public static BDOfflineAVSDK initAvSdk(Context context, String dataDir, String nativeLibDir)
	    throws UnsatisfiedLinkError, BDOfflineAVException
	{
	    // The license path is dataDir plus a suffix, and loadLicense then appends its own file
	    // name. The declared exceptions from init propagate, and the instance returned is one
	    // constructed here, separate from the static init call.
	    BDOfflineAVSDK localBDOfflineAVSDK = new BDOfflineAVSDK();
	    BDOfflineAVSDK.init(context, dataDir, nativeLibDir,
	    	loadLicense(new StringBuilder().insert(0, dataDir).append(BlockCipher.text("")).toString()));
	    return localBDOfflineAVSDK;
	}

	public static File downloadFile(Context context, String baseUrl, String propertiesName, String destFileName)
	{
		HttpURLConnection httpConn = null;
		BufferedInputStream in = null;
		FileOutputStream fos = null;
		File downloadedFile = null;

		try
		{
			// The destination is the files directory's absolute path with destFileName appended
			// directly, with no separator added. The result is returned only when the bytes read
			// equal Content-Length and the status is not 404; otherwise, or on any exception, it
			// is null.
			String toDir = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append("").toString();

			File folder = new java.io.File(toDir);
			folder.mkdirs();

			toDir = new StringBuilder().insert(0, toDir).append(destFileName).toString();

			URL dn = new URL(new StringBuilder().insert(0, baseUrl).append(propertiesName).toString());
			httpConn = (HttpURLConnection) dn.openConnection();

			httpConn.setRequestMethod(PasswordCallbackListener.text(""));
			httpConn.setDoInput(true);
			httpConn.setConnectTimeout(3000);

			// readTimeoutSec is multiplied in long arithmetic and narrowed by intValue, so values
			// above 2,147,483 seconds overflow the int. Zero or a negative value selects 60
			// seconds.
			if (Constants.readTimeoutSec > 0)
				httpConn.setReadTimeout(Long.valueOf(Constants.readTimeoutSec * 1000L).intValue());
			else
				httpConn.setReadTimeout(60000);

			if ((httpConn instanceof HttpsURLConnection) && baseUrl.contains(BlockCipher.text("")))
			{
				SSLContext sc = null;
				try
				{
					sc = SSLContext.getInstance(PasswordCallbackListener.text(""));
				}
				catch (Exception e)
				{
					sc = SSLContext.getInstance(BlockCipher.text(""));
				}

				sc.init(null, null, null);

				((HttpsURLConnection) httpConn).setSSLSocketFactory(sc.getSocketFactory());
			}

			// An error status is only logged, and the method carries on. getInputStream below
			// throws IOException for statuses of 400 and up, and the outer catch turns that into
			// null.
			if (httpConn.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST)
			{
				Log.d(PasswordCallbackListener.text(""), 
					new StringBuilder().insert(0, BlockCipher.text("")).append(httpConn.getResponseCode()).toString());
				if (httpConn.getErrorStream() != null)
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(
											httpConn.getErrorStream(), PasswordCallbackListener.text("")));
					String line = "";

					while ((line = reader.readLine()) != null)
						Log.d(BlockCipher.text(""), 
							new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(line).toString());
				}
				else
				{
					Log.d(BlockCipher.text(""), PasswordCallbackListener.text(""));
				}
			}

			String header = httpConn.getHeaderField(BlockCipher.text(""));
			SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(PasswordCallbackListener.text(""));
			// Date(String) throws IllegalArgumentException when the header is absent (null) or
			// unparseable, so the download then ends with null before the file is opened.
			Util.setServerDate(dateFormat.format(new Date(header)));

			downloadedFile = new File(toDir);
			// Opening the stream truncates any earlier file at that path, so a failed download can
			// leave a partial file behind.
			fos = new FileOutputStream(downloadedFile);

			in = new BufferedInputStream(httpConn.getInputStream());

			byte[] buffer = new byte[1024];
			int size = 0;
			long startTime = System.currentTimeMillis();
			int downloadedSize = 0;
			try
			{
				while ((size = in.read(buffer)) > 0)
				{
					fos.write(buffer, 0, size);
					fos.flush();

					downloadedSize = downloadedSize + size;
					// Progress is reported only when showProgress is on and the base URL contains
					// one of two substrings, passing the running total and Content-Length, which
					// is -1 when unknown.
					if ((Constants.showProgress) && ((baseUrl.contains(BlockCipher.text(""))) || (baseUrl.contains(PasswordCallbackListener.text("")))))
					{
						SmartMedicUpdaterImpl.updateProgress("", downloadedSize, httpConn.getContentLength());
					}
				}
			}
			catch (SocketTimeoutException e)
			{
				// A read timeout or protocol error returns null at once, and the finally block
				// still closes both streams.
				VLog.log(BlockCipher.text(""), 
					new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(System.currentTimeMillis() - startTime).toString());
				return null;
			}
			catch (ProtocolException e)
			{
				VLog.log(BlockCipher.text(""), PasswordCallbackListener.text(""));
				return null;
			}

			if (Constants.debug) {
				Log.d(BlockCipher.text(""), 
					new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(httpConn.getResponseCode()).toString());
			}

			// HttpURLConnection caches the status after its first retrieval, so the repeated
			// getResponseCode calls issue no new request.
			Util.setLastResponseCode(Integer.toString(httpConn.getResponseCode()));

			fos.close();
			in.close();

			// For example, a Content-Length of 5000 with 5000 bytes read returns the file, while
			// 4096 bytes read, or an unknown length of -1, returns null.
			if ((downloadedSize != httpConn.getContentLength()) || (httpConn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND))
				return null;

			return downloadedFile;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();

			return null;
		}
		finally 
		{
	        try {
	          if (fos != null)
	            fos.close();
	          if (in != null)
	            in.close();
	        }
	        catch (IOException e)
	        {
	          e.printStackTrace();
	        }
     }
    }

	public static String currentDateString()
	{
		String format = BlockCipher.text("");
		// A new SimpleDateFormat per call means no formatter instance is shared between threads;
		// the result uses the default time zone and locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);

		return dateFormat.format(new java.util.Date());
	}

	public static String getAbiName(Context context)
	{
		// When usesFixedAbi reports true, one fixed name is returned; otherwise Build.CPU_ABI is
		// checked against substrings in order, the first match wins, and a default covers no
		// match.
		if (SmartMedic.usesFixedAbi(context))
			return BlockCipher.text("");

		String abi = Build.CPU_ABI;

		if (abi.contains(PasswordCallbackListener.text("")))
			return BlockCipher.text("");

		if (abi.contains(PasswordCallbackListener.text("")))
			return BlockCipher.text("");

		return PasswordCallbackListener.text("");
	}

	public static String loadPropertyValue(Context context, String properties, String key)
	{
		FileInputStream fis = null;
		try
		{
			// The files directory is created but not used; the path comes straight from
			// properties. A missing key returns null, and each read failure becomes a
			// RuntimeException with no message or cause.
			String toDir = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append("").toString();
			File folder = new java.io.File(toDir);
			folder.mkdirs();

			File source = new java.io.File(properties);
			java.util.Properties gotRes = new Properties();

			fis = new FileInputStream(properties);
			gotRes.load(fis);
               
			return gotRes.getProperty(key);
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
			throw new RuntimeException();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			throw new RuntimeException();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			throw new RuntimeException();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new RuntimeException();
		}
		finally {
			if (fis != null) {
				try {
					fis.close();
				}
				catch (Exception localException1) {
				}
			}
		}
	}

	public static String readFileContents(File embedFile) throws Exception
	{
		FileInputStream fis = new FileInputStream(embedFile);
		StringBuilder sb = new StringBuilder();

		// Uses the platform default charset, and since readLine drops line terminators, "a\nb\n"
		// yields "ab".
		BufferedReader br = new BufferedReader(new InputStreamReader(fis));

		String line = "";

		while ((line = br.readLine()) != null)
			sb.append(line);

		br.close();

		return sb.toString();
	}

	public static String formatKey(String inputKey)
	{
		// Null or empty gives "". Otherwise the first 8 characters are split 4-2-2 with two
		// separators, so "ABCDEFGH" gives ABCD, EF and GH, anything past index 7 is dropped, and
		// fewer than 8 characters throws StringIndexOutOfBoundsException.
		if ((inputKey == null) || ("".equals(inputKey)))
			return "";

		StringBuffer buffer = new StringBuffer();
		buffer.append(inputKey.substring(0, 4)).append(BlockCipher.text(""));
		buffer.append(inputKey.substring(4, 6)).append(PasswordCallbackListener.text(""));
		buffer.append(inputKey.substring(6, 8));

		return buffer.toString();
	}

	public static String lookupByKey(String[] tmp, String[] file, String input)
	{
		// This is a parallel-array lookup: with file {"a","b","a"}, tmp {"x","y","z"} and input
		// "a", the first match at index 0 yields "x". tmp must be at least as long as file, and a
		// null element in file throws NullPointerException.
		int index = -1;

		for (int i = 0; i < file.length; i++)
		{
			if (!file[i].equals(input))
				continue;
			index = i;
			break;
		}

		if (index < 0)
			return "";

		return tmp[index];
	}

	public static Map loadPropertiesMap(Context context, String filename)
	{
		FileInputStream fis = null;
		Properties gotRes = null;

		try
		{
			String toDir = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append("").toString();
			File folder = new java.io.File(toDir);
			folder.mkdirs();

			// The path is the files directory plus filename plus a suffix, with no separator. A
			// missing file gives an empty Properties, and an IOException returns whatever load had
			// read before failing.
			String fullPath = new StringBuilder().insert(0, toDir).append(filename).append(BlockCipher.text("")).toString();
			java.io.File source = new java.io.File(fullPath);

			gotRes = new Properties();

			if (!source.exists())
			{
				VLog.log(PasswordCallbackListener.text(""), 
					new StringBuilder().insert(0, fullPath).append(BlockCipher.text("")).toString());
				return gotRes;
			}

			fis = new FileInputStream(fullPath);
			gotRes.load(fis);
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			return gotRes;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return gotRes;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return gotRes;
		}
		finally {
			if (fis != null) {
				try {
					fis.close();
				}
				catch (Exception localException1) {
				}
			}
		}

		return gotRes;
	}

	public static void setSecureWindow(Activity activity)
	{
		// FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
	}

	public static void clearOldFiles(Context context)
	{
		File folder = new File(context.getFilesDir().getAbsolutePath());
		if (!folder.exists())
		{
			folder.mkdirs();
		}

		// Each fixed name is looked up directly in the files directory and skipped when absent.
		// The loop below then deletes top-level plain files whose names contain a substring, and
		// it never enters directories.
		String[] fnames =
		{ PasswordCallbackListener.text(""), 
		BlockCipher.text(""), PasswordCallbackListener.text(""), 
		BlockCipher.text(""), PasswordCallbackListener.text(""), 
		BlockCipher.text(""), };

		for (String fname : fnames)
		{
			File tmp = new File(new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append(File.separator).append(fname).toString());

			if (!tmp.exists()) {
				continue;
			}
			VLog.log(PasswordCallbackListener.text(""), 
				new StringBuilder().insert(0, BlockCipher.text("")).append(fname).toString());

			tmp.delete();
		}

		for (File tmp : folder.listFiles())
		{
			if (!tmp.isDirectory())
			{
				if (tmp.getName().contains(PasswordCallbackListener.text("")))
				{
					VLog.log(BlockCipher.text(""), 
						new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(tmp.getName()).toString());

					tmp.delete();
				}
			}
		}
	}

	public static void saveProperties(Context context, String filename, Map map)
	{
		FileInputStream fis = null;
		FileOutputStream fos = null;
		String toDir = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append("").toString();

		File folder = new java.io.File(toDir);
		folder.mkdirs();

		// The path is built like loadPropertiesMap's. Existing entries are loaded, each map entry
		// is set, and the whole set is stored after each entry, so the final file holds the old
		// keys plus every map key. With an empty map the file is only created.
		String fullPath = new StringBuilder().insert(0, toDir).append(filename).append(BlockCipher.text("")).toString();
		File source = new java.io.File(fullPath);

		java.util.Properties properties = new Properties();
		try
		{
			source.createNewFile();
			fis = new FileInputStream(fullPath);
			properties.load(fis);

			Object[] keys = map.keySet().toArray();

			for (int i = 0; i < map.size(); i++)
			{
				// Values must be Strings, or the cast throws ClassCastException, which is not
				// caught here.
				properties.setProperty(keys[i].toString(), (String) map.get(keys[i].toString()));
               
				fos = new FileOutputStream(fullPath);
				try
				{
					properties.store(fos, "");
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				finally
				{
					closeStream(fos);
				}
			}
			// A file named from the site id plus a suffix is removed after the save.
			File tmp = new File(new StringBuilder().insert(0, toDir).append(getSiteId()).append(PasswordCallbackListener.text("")).toString());
			if (tmp.exists())
			{
				tmp.delete();
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try {
				if (fis != null) {
					fis.close();
					if (fos != null)
						fos.close(); 
				}
			}
			catch (Exception localException2) {
			}
		}
	}

	public static void copyFile(File scr, File det)
	{
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try
		{
			// det is opened in append mode, so its existing content stays ahead of the copy. If
			// either open fails, nothing is copied or reported, and the finally block still closes
			// whichever stream did open.
			fis = new FileInputStream(scr);
			fos = new FileOutputStream(det, true);
		}
		catch (IOException ex)
		{
			// a file that cannot be opened leaves nothing to copy
		}
		try
		{
			if (fis != null && fos != null)
				copyStream(fis, fos);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			closeStream(fis);
			closeStream(fos);
		}
	}

	/**
	 * A null-tolerant close that prints the error and does not rethrow it; copyFile relies on it
	 * even after copyStream has already closed both streams.
	 */
	public static void closeStream(FileInputStream fis) {
		try {
			if (fis != null)
				fis.close();
		}
		catch (IOException ex) 
		{
			ex.printStackTrace();
		}
	}

	public static void closeStream(FileOutputStream os) {
		try {
			if (os != null)
				os.close();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public static void copyStream(InputStream in, OutputStream os)
			throws IOException
			{
		// Copies in 40960-byte chunks until read returns -1, then flushes and closes both streams,
		// so callers must not use either stream afterwards.
		final int BUF = 40960;
		int len;
		byte[] data = new byte[BUF];
		while ((len = in.read(data)) != -1)
		{
			os.write(data, 0, len);
		}
		os.flush();
		os.close();
		in.close();
		}

	public static void setLastResponseCode(String code)
	{
		lastResponseCode = code;
	}

	public static void writeConfig(String dir, String key, String key2)
	{
		FileOutputStream fos = null;
		new File(dir).mkdirs();

		String licenseFile = new StringBuilder().insert(0, dir).append(PasswordCallbackListener.text("")).toString();
		VLog.log(BlockCipher.text(""), 
			new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(licenseFile).toString());

		java.util.Properties properties = new Properties();
		try
		{
			// The Properties object gains one key per iteration and is stored after each, so the
			// second store holds both keys. HashMap iteration order decides which key is written
			// alone first.
			Map map = new HashMap();
			map.put(BlockCipher.text(""), key);
			map.put(PasswordCallbackListener.text(""), key2);
			Object[] keys = map.keySet().toArray();
			for (int i = 0; i < map.size(); i++)
			{
				// A null key or key2 makes setProperty throw NullPointerException, because
				// Properties is a Hashtable. The generic catch takes it, so the file may hold one
				// entry or none.
				properties.setProperty(keys[i].toString(), (String) map.get(keys[i].toString()));

				String fullPath = licenseFile;

				fos = new FileOutputStream(fullPath);
				try
				{
					properties.store(fos, "");
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				finally
				{
					closeStream(fos);
				}
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (Exception localException1)
		{
			localException1.printStackTrace();
		}
		finally
		{
			if (fos != null)
				try {
					fos.close();
				}
				catch (Exception localException2) {
				}
		}
		// Whether the file exists afterwards is the only outcome signal, since errors are printed
		// and not thrown.
		VLog.log(BlockCipher.text(""), 
			new StringBuilder().insert(0, PasswordCallbackListener.text("")).append(new File(licenseFile).exists()).toString());
	}

	public static void putBoolean(Map dstMap, boolean val) {
		// Stores the text "true" or "false" under a fixed key, replacing any earlier value.
		dstMap.put(PasswordCallbackListener.text(""), String.valueOf(val));
	}

	/**
	 * Each call starts a new thread and waits up to testDNS_join_time milliseconds, or without
	 * limit when below 1. For example, with 2000 and a lookup taking 3 seconds, the result is
	 * false and the still-running thread's later answer is ignored. The argument goes to
	 * InetAddress.getByName, so it must be a host name or literal address, not a full URL.
	 */
	public static boolean isHostResolvable(String url) {
		try {
			DNSResolver dRunner = new DNSResolver(url);
			Thread t = new Thread(dRunner);
			t.start();
			if (Constants.testDNS_join_time < 1)
				t.join();
			else {
				t.join(Constants.testDNS_join_time);
			}
			InetAddress resolved = null;
			if ((resolved = dRunner.getAddress()) != null) {
				return true;
			}
		}
		catch (Exception e) {
		}
		catch (OutOfMemoryError e) {
		}
		return false;
	}

	public static boolean isFlagSet(Map props) {
		return isFlagSet(props, BlockCipher.text(""));
	}

	public static boolean isFlagSet(Map mapObject, String key) {
		// Values must be Strings, or the cast throws ClassCastException. The result is true only
		// for a case-insensitive match with a fixed text, and false for a missing key or any other
		// value.
		String strVal = (String) mapObject.get(key);

		if (strVal != null) {
			if (BlockCipher.text("").equalsIgnoreCase(strVal)) {
				return true;
			}
			return false;
		}

		return false;
	}

	public static byte[] getMasterKey() {
		// Delegates to the native bridge with no caching here.
		return SmartMedicJni.getMasterKey();
	}

	// After wrapping around, the key index restarts at 1, so the first key byte is only used once.
	public static byte[] xorBytes(byte[] ciphered, byte[] barr)
	{
		// Output is as long as ciphered. With a 3-byte key and 7 input bytes the key indices used
		// are 0,1,2,1,2,1,2. Since the index sequence depends only on the lengths, applying the
		// same key again restores the input.
		int lenCiphered = ciphered.length;
		int lenKeyArr = barr.length;

		byte[] result = new byte[lenCiphered];

		int keyIdx = 0;

		for (int i = 0; i < lenCiphered; i++)
		{
			result[i] = (byte)(ciphered[i] ^ barr[keyIdx]);
			if (keyIdx >= lenKeyArr - 1)
				keyIdx = 0;
			keyIdx++;
		}
		return result;
	}

	public static String getServerDate() {
		return serverDate;
	}

	public static String getNativeLibraryDir(Context context)
	{
		// ApplicationInfo.nativeLibraryDir exists from API 9, so older versions get null, which
		// callers must handle.
		if (Build.VERSION.SDK_INT >= 9) {
			return new StringBuilder().insert(0, context.getApplicationContext().getApplicationInfo().nativeLibraryDir).append("").toString();
		}

		return null;
	}

	public static String loadResourceProperty(Context context, String resourceName, String propName)
	{
		InputStream inputStream = null;
		java.util.Properties prop = null;
		try
		{
			prop = new Properties();
			// Class.getResourceAsStream resolves a name without a leading slash relative to this
			// class's package. A missing resource gives a null stream, and load then fails with a
			// NullPointerException that is not converted like the other failures.
			inputStream = Util.class.getResourceAsStream(resourceName);
			prop.load(inputStream);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new RuntimeException();
		} catch (IOException e1) {
			e1.printStackTrace();
			throw new RuntimeException();
		} finally {
			if (inputStream != null)
				try {
					inputStream.close();
				}
				catch (Exception localException2) {
				}
		}
		return prop.getProperty(propName);
	}

	public static String formatDate(String dateFormat)
	{
		// An invalid pattern throws IllegalArgumentException and a null pattern
		// NullPointerException. The result uses the default time zone and locale.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat(dateFormat);
		return dateFormat2.format(new Date());
	}

	public static void setServerDate(String serverDate) {
		Util.serverDate = serverDate;
	}
}
