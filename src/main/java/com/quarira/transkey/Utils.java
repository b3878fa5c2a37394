/*
 * Static helpers that convert map entries to {key, value} rows, convert between dp and px, and
 * convert between byte arrays and hex strings. They also slice byte arrays and store integer lists
 * and single ints in private SharedPreferences. A list is saved as one string in which each number
 * is followed by a separator, and it is read back by tokenizing that string. Every preference file
 * name and key comes from a decode call.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.quarira.transkey.crypto.Sha1Digest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class Utils {

	/**
	 * Rows follow the map's insertion order, so {3→7, 1→2} becomes [[3,7],[1,2]]; a null map gives
	 * an empty array, and a null key or value throws NullPointerException on unboxing.
	 */
	public static int[][] convertMapToArray(LinkedHashMap<Integer, Integer> hmap)
	{
	    if (hmap == null)
	        return new int[0][0];
	    int [][] array = new int [hmap.size()][2];
	    int i=0;
	    Iterator<Map.Entry<Integer, Integer>> it = hmap.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry<Integer, Integer> pairs = it.next();
	        array[i][0] = pairs.getKey();
	        array[i][1] = pairs.getValue();
	        i++;
	    }
	    return array;
	}
	
	/**
	 * The list [4, 9] becomes "4", separator, "9", separator; an empty list stores the empty
	 * string, and commit writes synchronously.
	 */
	public static void saveIntListPrefs(String name, Context ctx, List<Integer> list) {
	    SharedPreferences prefs = ctx.getSharedPreferences(Sha1Digest.decode(""), Context.MODE_PRIVATE);
	    String str = "";
	    for (Integer i : list)
	    {
	    	str = str + i + PopupWindows.decode("");
	    }
	    SharedPreferences.Editor prefsEdit = prefs.edit();
	    prefsEdit = prefs.edit();
	    prefsEdit.putString(name, str);
	    prefsEdit.commit();
	}

	/**
	 * Scales by densityDpi/160, so 10 dp at 480 dpi gives 30 px.
	 */
	public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
	}
	
	/**
	 * A null or empty array returns null, not an empty string.
	 */
	public static String byteArrayToHex(byte[] a) {
		if (a == null || a.length == 0)
			return null;
		
		StringBuffer sb = new StringBuffer(a.length * 2);
		for(int i = 0; i < a.length; i++){
			// 0x100 keeps two digits after the cut whatever the hidden prefix holds
			String hex = Sha1Digest.decode("") + Integer.toHexString(0x100 | (0xFF & a[i]));
			// The last two characters are kept: byte -1 gives 0x1ff and then "ff", and byte 5
			// gives "105" and then "05".
			sb.append(hex.substring(hex.length() - 2));
		}
		return sb.toString();
	}
	
	/**
	 * The stored int defaults to -1 when absent; the list is read only when that int equals
	 * length, and otherwise an empty list is returned.
	 */
	public static ArrayList<Integer> loadDummySymbolIndexList(Context mContext, int length) {
		ArrayList<Integer> dindexList = null;
		int pos = readIntPref(Sha1Digest.decode(""), mContext);
		if (length == pos)
			dindexList = readIntArrayPrefs(PopupWindows.decode(""), mContext);
		if (dindexList == null)
			dindexList = new ArrayList<Integer>();
		return dindexList;
	}

	/**
	 * Each byte comes from two hex digits, so an odd trailing digit is dropped ("0aF" gives
	 * {0x0a}), "ff" casts to -1, and non-hex text throws NumberFormatException.
	 */
	public static byte[] hexToByteArray(String hex){
		if (hex == null || hex.length() == 0)
			return null;

		int len = hex.length()/2;
		byte[] a = new byte[len];
		for(int i = 0; i < len; i++)
			a[i] = (byte)Integer.parseInt(hex.substring(i*2, i*2+2),16);
		return a;
	}
	
	/**
	 * Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
	 */
	public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
	}

	/**
	 * The result has length to - from; to < from throws NegativeArraySizeException, and bounds
	 * outside original make arraycopy throw IndexOutOfBoundsException.
	 */
	public static byte[] copyOfRange(byte[] original, int from, int to)
	{
		byte[] ret = new byte[(to - from)];
		System.arraycopy(original, from, ret, 0, to - from);

		return ret;
	}
	
	public static void saveDummyTextIndexList(Context mContext, List<Integer> list) {
		saveIntListPrefs(Sha1Digest.decode(""), mContext, list);
	}
	
	public static ArrayList<Integer> loadDummyTextIndexList(Context mContext) {
		ArrayList<Integer> dindexList = readIntArrayPrefs(PopupWindows.decode(""), mContext);
		if (dindexList == null)
			dindexList = new ArrayList<Integer>();
		return dindexList;
	}
	
	/**
	 * Returns -1 when the key is absent, so a stored -1 looks the same as a missing value.
	 */
	private static int readIntPref(String name, Context mContext) {
		SharedPreferences prefsVal = mContext.getSharedPreferences(PopupWindows.decode(""), mContext.MODE_PRIVATE);
		return prefsVal.getInt(name, -1);
	}

	public static void saveIntPrefs(String name, Context mContext, int pos) {
	    SharedPreferences prefs = mContext.getSharedPreferences(PopupWindows.decode(""), mContext.MODE_PRIVATE);
	    SharedPreferences.Editor prefsVal = prefs.edit();
	    prefsVal.putInt(name, pos);
	    prefsVal.commit();
	}
	
	/**
	 * Saves the list first and then pos as a separate int under another name.
	 */
	public static void saveDummySymbolIndexList(Context mContext, List<Integer> list, int pos) {
		saveIntListPrefs(Sha1Digest.decode(""), mContext, list);
		saveIntPrefs(PopupWindows.decode(""), mContext, pos);
	}

	/**
	 * StringTokenizer treats each separator character as a delimiter and skips empty tokens; a
	 * missing key yields an empty list, and a non-numeric token throws NumberFormatException.
	 */
	public static ArrayList<Integer> readIntArrayPrefs(String name, Context mContext) {
	    SharedPreferences prefs = mContext.getSharedPreferences(Sha1Digest.decode(""), mContext.MODE_PRIVATE);
	    String str = prefs.getString(name,"");
	    StringTokenizer st = new StringTokenizer(str,PopupWindows.decode(""));
	    ArrayList<Integer> list = new ArrayList<Integer>();
	    while (st.hasMoreTokens())
	    {
	    	list.add(Integer.parseInt(st.nextToken()));
	    }
	    	
	    return list; 
	}

	public static ArrayList<Integer> loadDummyNumberIndexList(Context mContext) {
		ArrayList<Integer> dindexList = readIntArrayPrefs(Sha1Digest.decode(""), mContext);
		if (dindexList == null)
			dindexList = new ArrayList<Integer>();
		return dindexList;
	}
	
	public static void saveDummyNumberIndexList(Context mContext, List<Integer> list) {
		saveIntListPrefs(PopupWindows.decode(""), mContext, list);
	}
}
