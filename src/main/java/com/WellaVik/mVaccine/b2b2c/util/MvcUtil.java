/*
 * Static helpers that flag a device by comparing build properties, installed packages and a value
 * read by reflection with strings decoded at run time. They also query PackageManager for
 * packages, signatures and launcher entries, keep a package list and a properties file in the
 * app's files directory, hash strings and files, and post JSON reports to a server. Each reporting
 * method builds a JSONObject, starts a RequestThread and joins it, so the caller blocks until the
 * exchange ends, then reads getResponse. Most reports carry sha256Hex of getDeviceId as the device
 * identifier.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import com.WellaVik.mVaccine.b2b2c.IMvcIsolService;
import com.WellaVik.mVaccine.b2b2c.data.ScanOption;
import com.WellaVik.mVaccine.b2b2c.service.MvcIsolService;
import com.dalleria.mvaccine.crypto.ByteCrypto;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.SmartMedicUpdater;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.Constants;
import com.solrelia.smartmedic.core.SmartMedicJni;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;
import com.string.codec.text.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here is static except isNetworkConnected, which needs an instance even though it
 * reads no instance state.
 */
@SuppressWarnings("all")
public final class MvcUtil {
    public static final String TAG = "" ;

    // Returns a description of the last matching device check, or an empty string if none matched.
    public static String getSuspiciousDeviceInfo(Context context) {
        // Each matching group below overwrites what, so the text returned comes from the last
        // group that matched.
        String what = "";
        boolean result = false;

        String fingerprint = Build.FINGERPRINT;
        result = fingerprint.startsWith(ScanOption.decode(""))
                || fingerprint.startsWith(StringDecoder.decode(""));
        if ( result ) {
            VLog.log(TAG, ScanOption.decode("")+fingerprint) ;
            what = StringDecoder.decode("")+fingerprint ;
        }

        // result is reassigned by each group rather than combined, so after the third group it
        // reflects only the manufacturer, brand, device and product test.
        String model = Build.MODEL;
        result = model.contains(ScanOption.decode(""))
                || model.contains(StringDecoder.decode(""))
                || model.contains(ScanOption.decode(""))
                || model.contains(StringDecoder.decode(""));
        if ( result ) {
            VLog.log(TAG, ScanOption.decode("")+model) ;
            what = StringDecoder.decode("")+model ;
        }

        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        result = manufacturer.contains(ScanOption.decode(""))
                || manufacturer.contains(StringDecoder.decode(""))
                || (brand.startsWith(ScanOption.decode(""))
                && device.startsWith(StringDecoder.decode("")))
                || ScanOption.decode("").equals(Build.PRODUCT);
        if ( result ) {
            String product  = Build.PRODUCT;
            VLog.log(TAG, StringDecoder.decode("") + manufacturer + ScanOption.decode("") + brand + StringDecoder.decode("") + device + ScanOption.decode("") + product) ;
            what = StringDecoder.decode("") + manufacturer + ScanOption.decode("") + brand + StringDecoder.decode("") + device + ScanOption.decode("") + product ;
        }

        // The package and reflection checks run only when the third group failed, even if an
        // earlier group already set what. A later match here replaces that text.
        if (!result) {
            String MvcPkg[] = { StringDecoder.decode(""), ScanOption.decode(""), StringDecoder.decode(""), ScanOption.decode(""), StringDecoder.decode(""), ScanOption.decode("") };
            // findInstalledPackages returns an empty string when none of the six names is
            // installed, so any non-empty return counts as a match.
            String ret = findInstalledPackages(MvcPkg, context);
            if ( !ret.equalsIgnoreCase("")) {
                VLog.log(TAG, StringDecoder.decode("")+ret) ;
                what = ScanOption.decode("")+ret ;
                result = true;
            }

            if (!result) {
                // Loads a class by a decoded name and calls a static one-argument String method on
                // it. A missing class, missing method, failed cast or null value throws, and the
                // catch leaves what unchanged.
                try {
                    Class<?> c = context.getClassLoader().loadClass(StringDecoder.decode(""));
                    Method get = c.getMethod(ScanOption.decode(""), String.class);
                    // For a static method the receiver passed to invoke is ignored, so passing the
                    // Class object works the same as passing null.
                    String value = (String) (get.invoke(c, new String(StringDecoder.decode(""))));
                    // A non-empty value that differs from the first decoded string is tested
                    // against a second one. An empty value, or one equal to the first string,
                    // falls through to the file and getFileLine test.
                    if (!value.isEmpty() && !value.equals(ScanOption.decode(""))) {
                        if (value.equals(ScanOption.decode(""))) {
                            what = StringDecoder.decode("")+value;
                            VLog.log(TAG, ScanOption.decode("")+value);
                        }
                    } else if (!new File(StringDecoder.decode("")).exists()
                            && getFileLine().equals(ScanOption.decode(""))) {
                        what = StringDecoder.decode("")+getFileLine();
                        VLog.log(TAG, ScanOption.decode("")+value);
                        VLog.log(TAG, StringDecoder.decode("")+getFileLine());
                    }
                    // This third test runs whatever the earlier branches found. It sets what when
                    // the value, the model and the absence of two files all match.
                    if (value.equals(StringDecoder.decode("")))
                        if (model.equalsIgnoreCase(ScanOption.decode("")) || model.equalsIgnoreCase(StringDecoder.decode("")))
                            if (!new File(ScanOption.decode("")).exists() && !new File(StringDecoder.decode("")).exists()) {
                                what = ScanOption.decode("");
                                VLog.log(TAG, StringDecoder.decode(""));
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return what ;
    }

    public static String getFileLine() {
        // readFileText appends a decoded separator after every line and returns an empty string on
        // any failure, so an unreadable file takes the else branch.
        String line = readFileText( ScanOption.decode("") ) ;
        String value = null ;
        try {
            // Drops the last character of the accumulated text.
            if( line.length() > 0 )
                value = line.substring( 0, line.length()-1 ) ;
            else
                value =  StringDecoder.decode("") ;
        } catch ( Exception e ) {
            value = ScanOption.decode("") ;

        }
        return value ;
    }

    /**
     * Packages are probed in array order. Each installed one is appended between two decoded
     * strings, a name listed twice is appended twice, and a missing one is skipped through
     * NameNotFoundException.
     */
    public static String findInstalledPackages(String pkgList[], Context context) {
        String result = "";
        for (int i = 0; i < pkgList.length; i++) {
            try {
                context.getPackageManager().getPackageInfo(pkgList[i], PackageManager.GET_ACTIVITIES);
                result = result + StringDecoder.decode("") + pkgList[i] + ScanOption.decode("");
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return result;
    }

    /**
     * Compares only the first signing certificate of packageName with the first one of a fixed
     * decoded package. Either package being absent gives false.
     */
    public static boolean isSignedSame(String packageName, PackageManager packageManager) {
        PackageInfo createrPkgInfo = null;
        PackageInfo packageInfo = null;

        try {
            createrPkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            packageInfo = packageManager.getPackageInfo(StringDecoder.decode(""), PackageManager.GET_SIGNATURES);

            // A null signatures array on the probed package gives false without reaching the
            // comparison.
            if (createrPkgInfo != null && createrPkgInfo.signatures != null) {
                if ((packageInfo.signatures[0]).equals(createrPkgInfo.signatures[0])) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**
     * Runs the same checks as getSuspiciousDeviceInfo but returns true at the first build-property
     * or package group that matches, instead of continuing to the later checks.
     */
    public static boolean isDeviceSuspicious(Context context) {
        boolean result = false;

        String fingerprint = Build.FINGERPRINT;
        result = fingerprint.startsWith(ScanOption.decode(""))
                || fingerprint.startsWith(StringDecoder.decode(""));
        if ( result ) {
            VLog.log(TAG, ScanOption.decode("")+fingerprint) ;
            return true ;
        }

        String model = Build.MODEL;
        result = model.contains(StringDecoder.decode(""))
                || model.contains(ScanOption.decode(""))
                || model.contains(StringDecoder.decode(""))
                || model.contains(ScanOption.decode(""));
        if ( result ) {
            VLog.log(TAG, StringDecoder.decode("")+model) ;
            return true ;
        }

        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        result = manufacturer.contains(ScanOption.decode(""))
                || manufacturer.contains(StringDecoder.decode(""))
                || (brand.startsWith(ScanOption.decode(""))
                && device.startsWith(StringDecoder.decode("")))
                || ScanOption.decode("").equals(Build.PRODUCT);
        if ( result ) {
            String product = Build.PRODUCT;
            VLog.log(TAG, StringDecoder.decode("")+manufacturer+ScanOption.decode("")+brand+StringDecoder.decode("")+device+ScanOption.decode("")+product) ;
            return true ;
        }

        // Reached only when all three build-property groups failed, because each of them returns
        // early on a match.
        if (!result) {
            String MvcPkg[] = { StringDecoder.decode(""), ScanOption.decode(""), StringDecoder.decode(""), ScanOption.decode(""), StringDecoder.decode(""), ScanOption.decode("") };
            String ret = findInstalledPackages(MvcPkg, context);
            if (!ret.equalsIgnoreCase("")) {
                VLog.log(TAG, StringDecoder.decode("")+ret) ;
                return true ;
            }

            if (!result) {
                // Any exception from the reflective lookup or call is printed and ignored, leaving
                // result as it was.
                try {
                    Class<?> c = context.getClassLoader().loadClass(ScanOption.decode(""));
                    Method get = c.getMethod(StringDecoder.decode(""), String.class);
                    String value = (String) (get.invoke(c, new String(ScanOption.decode(""))));
                    // A match in this branch sets result but does not return, so the nested model
                    // and file test below still runs.
                    if (!value.isEmpty() && !value.equals(StringDecoder.decode(""))) {
                        if (value.equals(ScanOption.decode(""))) {
                            VLog.log(TAG, StringDecoder.decode("")+value);
                            result = true ;
                        }
                    } else if (!new File(ScanOption.decode("")).exists()
                            && getFileLine().equals(StringDecoder.decode(""))) {
                        VLog.log(TAG, ScanOption.decode("")+value);
                        VLog.log(TAG, StringDecoder.decode("")+getFileLine());
                        result = true ;
                    }
                    // This nested test returns true directly. Otherwise the method returns result
                    // as set by the branches above.
                    if (value.equals(ScanOption.decode("")))
                        if (model.equalsIgnoreCase(StringDecoder.decode("")) || model.equalsIgnoreCase(ScanOption.decode("")))
                            if (!new File(StringDecoder.decode("")).exists() && !new File(ScanOption.decode("")).exists()) {
                                VLog.log(TAG, StringDecoder.decode(""));
                                return true ;
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Tries up to four candidate directories in a fixed order. Each is probed for a decoded file
     * name appended to it, and the first one where that file exists is kept.
     */
    public static String findBinaryPath(Context context) {

        String mvcBinPath = StringDecoder.decode("")+context.getPackageName()+ScanOption.decode("");

        File file = new File(mvcBinPath+StringDecoder.decode(""));
        VLog.log(ScanOption.decode(""), mvcBinPath+StringDecoder.decode("")+file.exists()) ;

        // The second candidate is the app's files directory with a decoded fragment removed, plus
        // a decoded suffix.
        if ( !file.exists() ) {
            mvcBinPath = context.getFilesDir().getAbsolutePath().replace(ScanOption.decode(""), "" )+StringDecoder.decode("") ;

            file = new File( mvcBinPath+ScanOption.decode("") );
            VLog.log(StringDecoder.decode(""), mvcBinPath+ScanOption.decode("")+file.exists()) ;
        }

        if ( !file.exists() ) {
            // getNativeLibraryDir returns null below Gingerbread, and string concatenation then
            // yields the text null followed by the file name.
            mvcBinPath = getNativeLibraryDir(context) ;
            file = new File(mvcBinPath+StringDecoder.decode(""));
            VLog.log(ScanOption.decode(""), mvcBinPath+StringDecoder.decode("")+file.exists()) ;
        }

        // The fourth candidate is returned even when its file does not exist either, so callers
        // receive a path that may hold no file.
        if ( !file.exists() ) {
            mvcBinPath = ScanOption.decode("");
            file = new File(mvcBinPath+StringDecoder.decode(""));
            VLog.log(ScanOption.decode(""), mvcBinPath+StringDecoder.decode("")+file.exists()) ;
        }

        VLog.log(ScanOption.decode(""), StringDecoder.decode("")+mvcBinPath);
        return mvcBinPath ;
    }

    public static String getNativeLibraryDir(Context c) {
        int sdk = Build.VERSION.SDK_INT ;
        String dir = null ;
        // ApplicationInfo.nativeLibraryDir was added in API level 9, so older SDKs return null.
        if ( sdk >= Build.VERSION_CODES.GINGERBREAD ) {
            ApplicationInfo info = c.getApplicationContext().getApplicationInfo();
            dir = info.nativeLibraryDir ;
            // Appending an empty literal leaves dir unchanged.
            dir+= "" ;
        }
        return dir ;
    }

    /**
     * RandomAccessFile.readLine maps each byte to one char and does not decode multi-byte text, so
     * non-ASCII content comes back altered.
     */
    public static String readFileText(String fileName) {
        String str = "";
        try {
            // The access mode string is decoded at run time and is passed to the RandomAccessFile
            // constructor, which rejects unknown modes by throwing.
            RandomAccessFile randomFile = new RandomAccessFile(fileName, StringDecoder.decode(""));
            String line = "";
            while ((line = randomFile.readLine()) != null) {
                str += line + ScanOption.decode("");
            }
            randomFile.close();
            return str;
        } catch (Exception e) {
        }
        return "" ;
    }

    public static String md5Hex(String message) {
        try {
            // Declares only NoSuchAlgorithmException, which is rethrown unchecked, so callers get
            // a RuntimeException when the decoded algorithm name is not supported.
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] digest = md.digest( message.getBytes() );
            // The signum 1 makes the digest a non-negative number. toString(16) drops leading zero
            // digits, so a digest starting with byte 0x0a gives a string one character short.
            BigInteger bigInt = new BigInteger(1,digest);
            String hashtext = bigInt.toString(16);
            // Prepends the decoded pad string until the text reaches 32 characters, the length of
            // a 128-bit value in hex.
            while( hashtext.length() < 32 ){
                hashtext = ScanOption.decode("")+hashtext;
            }
            return hashtext;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isProcessForeground(Context context, String process) {
        boolean isForeground = false;
        ActivityManager am = (ActivityManager)context.getSystemService(ScanOption.decode(""));
        List<ActivityManager.RunningAppProcessInfo> liProcessInfo = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which counts as not in the foreground.
        if( null == liProcessInfo )
            return false;
        // The loop does not stop at the first hit. The result is true if any entry with the given
        // process name has foreground importance.
        for(ActivityManager.RunningAppProcessInfo item : liProcessInfo) {
            if( item.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && item.processName.equals(process) ) {
                isForeground = true;
            }
        }
        return isForeground;
    }

    public static boolean hasLauncherPackage(Context context, String packageName) {
        Intent launcherIntent = new Intent( ScanOption.decode(""), null);
        launcherIntent.addCategory( StringDecoder.decode("") );
        launcherIntent.setFlags( Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageManager pm = context.getPackageManager();
        // Lists the activities matching an intent whose action and category are decoded strings.
        // Flags set on the intent do not affect this query.
        List<ResolveInfo> listOfApps = pm.queryIntentActivities(launcherIntent, 0);

        for(ResolveInfo ri : listOfApps) {
            ActivityInfo ts = ri.activityInfo;
            // System apps are skipped, so a system package never matches even when its name equals
            // packageName.
            if( isSystemApp(ri) ) {
                continue;
            }
            if( ts.applicationInfo.packageName.equalsIgnoreCase(packageName) )
                return true ;
        }
        return false ;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if(networkInfo != null) {
            // Only Wi-Fi and mobile active networks count. Any other active network type is logged
            // and gives false, unlike isNetworkConnected.
            if( networkInfo.getType() == ConnectivityManager.TYPE_WIFI ) {
                return true ;
            } else if( networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ) {
                return true ;
            }
        }
        VLog.log(TAG, ScanOption.decode("")) ;
        return false ;
    }

    public static void openUrl(Context context, String url) {
        if ( (url==null) || (url.equalsIgnoreCase("")) )
            return ;
        // A URL that starts with neither of two decoded prefixes gets the first prefix prepended
        // before parsing.
        if ( !url.startsWith(ScanOption.decode("")) && !url.startsWith(StringDecoder.decode("")) )
            url = ScanOption.decode("")+url ;

        Intent intent = new Intent( StringDecoder.decode("") ) ;
        intent.setData( Uri.parse(url) ) ;
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, because Android
        // refuses to start an activity from such a context without it.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) ;

        context.startActivity(intent);
    }

    public static byte[] encrypt(byte[] b) {
        return ByteCrypto.encrypt(b) ;
    }

    // XORs the bytes of data with the repeating bytes of keyStr.
    public static byte[] xorBytes(String data, String keyStr) {
        // getBytes uses the platform default charset, so the byte count can differ from the
        // character count for non-ASCII text.
        byte[] buf = data.getBytes() ;
        byte[] key = keyStr.getBytes() ;
        // The key index wraps with the modulo. With a 5-byte data string and a 2-byte key, the key
        // bytes used are 0, 1, 0, 1, 0. An empty key throws ArithmeticException from the division
        // by zero.
        for(int i=0; i<buf.length; i++) {
            buf[i] = (byte) (buf[i] ^ key[i%key.length]);
        }
        return buf ;
    }

    public static byte[] scramble(byte[] buf) {
        return ByteCrypto.scramble(buf);
    }

    public static String[] splitOnDelimiter(String packageList) {
        String packageAry[] = null ;
        // Null or empty input returns null rather than an empty array, so callers must check for
        // null.
        if ((packageList == null) || (packageList.equalsIgnoreCase(""))) {
            return null ;
        } else {
            // String.split treats the decoded delimiter as a regular expression and drops trailing
            // empty strings.
            packageAry = packageList.split(ScanOption.decode("")) ;
        }
        return packageAry ;
    }

    /**
     * Unlike openUrl, the URL is parsed exactly as given, with no prefix added.
     */
    public static void viewUrl(Context context, String url) {
        if ( (url==null) || (url.equalsIgnoreCase("")) )
            return ;

        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static boolean verifyWithNative(Context context, String pkg) {
        // A new native wrapper is created for every call, with null for its second argument.
        SmartMedicJni mvcnative = new SmartMedicJni(context, null);
        return mvcnative.isWhiteApp(pkg);
    }

    public static boolean isSuspiciousPackage(Context context, String pkg) {
        boolean suspiciousPkg = false;
        // Packages without the decoded marker are never reported. Those with it have their value
        // extracted and are reported only if that value is a non-system launcher package.
        if (pkg.contains(ScanOption.decode(""))) {
            pkg = extractValue(pkg);
            suspiciousPkg = hasLauncherPackage(context, pkg);
        }
        return suspiciousPkg;
    }

    public static String extractValue(String str) {
        // The result starts three characters after the marker. When the marker is absent indexOf
        // gives -1, so the first two characters are dropped. For a marker at index 4, the text
        // from index 7 onward is kept.
        str = str.substring(str.indexOf(StringDecoder.decode("")) + 3);
        // If a second decoded marker follows, the text is cut just before it.
        if (str.contains(ScanOption.decode("")))
            str = str.substring(0, str.indexOf(StringDecoder.decode("")));
        return str;
    }

    public boolean isNetworkConnected(Context context) {
        boolean ret = false;
        ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(ScanOption.decode(""));
        NetworkInfo actInfo = cmgr.getActiveNetworkInfo();
        // Any active network of any type counts as connected here.
        ret = actInfo != null;
        return ret;
    }

    public static boolean hasSuspiciousApp(Context context) {
        boolean susApp = false;
        List<ApplicationInfo> packages =  null ;
        // API level 33 added the ApplicationInfoFlags overload, and the int-flags form is used
        // below it.
        if( Build.VERSION.SDK_INT >= 33 )
            packages =  context.getPackageManager().getInstalledApplications(PackageManager.ApplicationInfoFlags.of(0L));
        else
            packages = context.getPackageManager().getInstalledApplications(0);

        for (ApplicationInfo packageInfo : packages) {
            // The loaded label is discarded, so this line only costs a label lookup per app.
            String.valueOf(packageInfo.loadLabel(context.getPackageManager()));
            String pkgName = packageInfo.packageName;
            String pkgArray[] = { ScanOption.decode(""), StringDecoder.decode("") };

            // isSignedSame makes two getPackageInfo calls for every installed application, so this
            // loop grows with the number of installed apps.
            boolean isSignedSame = isSignedSame(pkgName, context.getPackageManager());

            if ( isSignedSame ) {
                // A package is flagged only when it is signed like the fixed package and also
                // matches one of two decoded names, ignoring case.
                for (int count = 0; count < pkgArray.length; count++) {
                    if ( pkgArray[count].equalsIgnoreCase(pkgName) == true ) {
                        VLog.log(TAG, ScanOption.decode("")+pkgName);
                        susApp = true;
                    }
                }
            }
        }
        return susApp;
    }

    public static boolean isSystemPackage(PackageManager pm, String pkg) {
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(pkg, 0);
            if((info != null) && ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes the list to a file in the files directory, merging it with the saved list first when
     * modify equals a decoded value. The passed list and its maps are changed in place.
     */
    public static void saveList(Context context, List<Map<String, String> > list, String modify, boolean isCached) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null ;
        ObjectOutputStream outStream = null ;

        try {
            String fileBase = context.getFilesDir().getAbsolutePath()+"";
            new File( fileBase ).mkdirs() ;
            String fileName = fileBase+ScanOption.decode("") ;

            File listFile = new File(fileName) ;
            // A newly created file is empty, so the loadSavedList call below then fails to read a
            // header and returns an empty list.
            if( listFile.exists() == false ) {
                listFile.createNewFile() ;
            }

            if ( (listFile.exists()) && (modify.equals(StringDecoder.decode(""))) ) {
                // The old list must be read before the FileOutputStream below truncates the file.
                // Reversing these steps would always load an empty list.
                List<Map<String, String> > oldList = loadSavedList(context) ;
                // When isCached is true the old entries are not appended, so the saved file holds
                // only the new list.
                if ( isCached == false ) {
                    for ( int i=0; i<oldList.size(); i++ )
                        list.add( oldList.get(i) ) ;
                }
            }

            fos = new FileOutputStream(fileName) ;
            bos = new BufferedOutputStream( fos ) ;
            outStream = new ObjectOutputStream( bos );

            if ( Global.debug == true ) {
                Log.d( TAG, ScanOption.decode("") ) ;
            }

            // Remove later entries whose package name repeats an earlier one.
            for ( int i=0; i<list.size()-1; i++ ) {
                String pkg1 = list.get(i).get(StringDecoder.decode("")) ;
                for ( int j=i+1; j<list.size(); ) {
                    String pkg2 = list.get(j).get(ScanOption.decode("")) ;
                    // A map with no value under the key gives a null pkg1 and a
                    // NullPointerException, which escapes because only IOException is caught.
                    if ( pkg1.compareToIgnoreCase( pkg2 ) == 0 ) {
                        list.remove(j) ;
                        if ( Global.debug == true ) {
                            Log.d( TAG, StringDecoder.decode("")+j+ScanOption.decode("")+pkg2 ) ;
                        }
                    } else {
                        j++ ;
                    }
                }
            }

            if ( Global.debug == true ) {
                Log.d( TAG, StringDecoder.decode("")+list.size() ) ;
            }

            // The file format is an Integer count followed by that many maps, which is the order
            // loadSavedList reads. A whole-list object follows, and loadSavedList does not read
            // it.
            outStream.writeObject( list.size() ) ;
            for ( int i=0; i<list.size(); i++ ) {
                // Removes a decoded key from each map before writing, which also removes it from
                // the caller's maps.
                list.get(i).remove( ScanOption.decode("") ) ;
                outStream.writeObject( list.get(i) ) ;
            }

            outStream.writeObject( list );
            outStream.flush();

            outStream.close();
            bos.close();
            fos.close();
            if ( Global.debug == true ) {
                Log.d( TAG, StringDecoder.decode("") ) ;
            }
        } catch (IOException e) {
            if ( Global.debug == true ) {
                Log.d( TAG, ScanOption.decode("")+e.getMessage() ) ;
            }
        } finally {
            // Only the file stream is closed here. The buffered and object streams were closed on
            // the success path.
            try {
                if ( fos != null )          fos.close();
            }
            catch ( IOException e ) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<Map<String, String> > loadSavedList(Context context) {
        ArrayList<Map<String, String> > retList = new ArrayList<Map<String, String> >() ;
        FileInputStream fin = null ;
        BufferedInputStream bis = null ;
        ObjectInputStream inStream = null;

        try {
            String fileBase = context.getFilesDir().getAbsolutePath()+"";
            new File( fileBase ).mkdirs() ;
            // Missing files, an empty file, a bad header or a wrong object type all end in the
            // catch, so the method never throws and returns whatever maps were read before the
            // failure.
            String fileName = fileBase+StringDecoder.decode("") ;

            File listFile = new File(fileName) ;
            if( ( listFile.exists() == true ) && ( Global.debug == true ) ) {
                Log.d( TAG, ScanOption.decode("") ) ;
            }

            fin = new FileInputStream(fileName) ;
            bis = new BufferedInputStream(fin) ;
            inStream = new ObjectInputStream(bis) ;

            // The first object must be the Integer count written by saveList.
            int size = (Integer) inStream.readObject();
            for(int i=0; i<size; i++) {
                // Each entry is cast to HashMap, so a saved map of another type throws
                // ClassCastException, and the list read so far is returned.
                HashMap<String, String> map = (HashMap<String, String>) inStream.readObject() ;
                retList.add( map ) ;
            }
            inStream.close();

            fin.close();
            bis.close();
            inStream.close();
        } catch(Exception e) {
            if ( Global.debug == true ) {
                Log.d( TAG, StringDecoder.decode("") ) ;
            }
            e.printStackTrace();
        } finally {
            try {
                if ( fin != null )          fin.close();
                if ( bis != null )          bis.close();
                if ( inStream != null )     inStream.close();
            }
            catch ( IOException e ) {
                ;
            }
        }
        return retList;
    }

    public static boolean allCachedFilesExist(Context context, String fileList[]) {
        boolean allCached = true ;
        // Stops at the first missing file. An empty array returns true.
        for ( int i=0; i<fileList.length; i++ ) {
            if ( hasCachedFile(context, fileList[i]) == false ) {
                allCached = false ;
                break ;
            }
        }
        return allCached ;
    }

    public static void saveProperties(Context context, Map<String, String> map) {
        String fileBase = context.getFilesDir().getAbsolutePath()+"";
        new File( fileBase ).mkdirs() ;

        // The properties file sits directly in the files directory under a decoded name, shared
        // with loadProperties.
        String fileName = fileBase+ScanOption.decode("") ;
        if (Global.debug == true)
            Log.d( TAG, StringDecoder.decode("")+fileName ) ;
        File listFile = new File(fileName) ;

        try {
            // Creating the file first lets the FileInputStream below open it even on first use.
            if( listFile.exists() == false ) {
                listFile.createNewFile() ;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Properties p = new Properties();
        FileInputStream fis = null ;
        FileOutputStream fos = null ;

        try {
            fis = new FileInputStream(fileName) ;
            p.load(fis) ;

            // newMap is read from the same file as p, so both hold the stored values.
            Map<String, String>newMap = loadProperties(context) ;
            // Keys are a decoded prefix followed by the indexes 0 to map.size()-1, so map must use
            // exactly those contiguous keys. A missing key gives null, and calling equals on it
            // throws NullPointerException, which is not caught.
            for ( int i=0; i<map.size(); i++ ) {
                if ( map.get(ScanOption.decode("")+i).equals( newMap.get(StringDecoder.decode("")+i) ) == false )
                    p.setProperty( ScanOption.decode("")+i, map.get(StringDecoder.decode("")+i) ) ;
                // The whole file is rewritten on every iteration, so a map of three entries writes
                // it three times, and only changed values differ from what was stored.
                fos = new FileOutputStream(fileName) ;
                p.store(fos, "");
                fos.close() ;
            }
        } catch ( FileNotFoundException e ) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if ( fis != null )      fis.close() ;
                if ( fos != null )      fos.close() ;
            } catch (Exception e) {  }
        }
    }

    public static Map<String, String> loadProperties(Context context) {
        String fileBase = context.getFilesDir().getAbsolutePath()+"";
        new File( fileBase ).mkdirs() ;
        String fileName = fileBase+ScanOption.decode("") ;
        // Creating this File object has no effect on disk. A missing file is handled by the
        // FileNotFoundException catch below.
        new File(fileName) ;

        Properties p = new Properties();
        FileInputStream fis = null ;
        // Properties is a Hashtable of Object to Object. The raw cast works because entries loaded
        // from a file have String keys and values, and the returned map is the live Properties
        // object.
        Map<String, String> map = (Map) p ;
        try {
            fis = new FileInputStream(fileName) ;
            p.load(fis) ;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception e) { }
        }
        return map ;
    }

    public static boolean hasCachedFile(Context context, String fileName) {
        boolean result = false ;
        // No separator is inserted between the cache directory and fileName, so fileName must
        // begin with one, for example /data.bin.
        fileName = context.getCacheDir().getAbsolutePath()+""+fileName ;
        File file = new File(fileName);
        if ( file.exists() )
            result = true ;
        else
            result = false ;
        return result ;
    }

    public static void bindMvcService( Context context, ServiceConnection connection ) {
        Intent serverIntent = new Intent(context, MvcIsolService.class) ;
        // BIND_AUTO_CREATE starts the service if needed. The connection's callbacks arrive
        // asynchronously, and the caller must later unbind with the same connection.
        context.bindService( serverIntent, connection, Context.BIND_AUTO_CREATE) ;
    }

    public static void runUpdate( Context context, String str ) {
        SmartMedicUpdater smartmedic = null ;

        VLog.log( TAG, StringDecoder.decode("") ) ;
        VLog.log( TAG, ScanOption.decode("")+str ) ;

        try {
            smartmedic = new SmartMedicUpdaterImpl( context ) ;
            // A null or empty path leaves the updater's default update path in place.
            if ((str != null) && (str.length() > 0)) {
                smartmedic.setUpdatePath(str) ;
            }
            // The updater is consulted in a fixed order: check, download, install, then check for
            // completion.
            boolean needUpdate = smartmedic.isUpdateNeeded() ;
            if( needUpdate == true ) {
                smartmedic.downloadUpdate() ;
                smartmedic.installUpdate() ;
            }
            boolean isCompleted = smartmedic.isUpdateCompleted() ;

            VLog.log( TAG, StringDecoder.decode("")+needUpdate ) ;
            VLog.log( TAG, ScanOption.decode("")+isCompleted ) ;
            // The incomplete-update handler runs only when an update was needed and did not
            // finish, so a failed completion check alone does nothing when no update was due.
            if ( ( needUpdate == true ) && ( isCompleted == false ) ) {
                smartmedic.handleIncompleteUpdate() ;
            }
        } catch ( NetworkNotAvailableException e ) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestPkgInfo( Context context, String pkgList, StringKeyC smartMedicRequestCompleteListener ) {
        Log.d( TAG, StringDecoder.decode("") );
        SmartMedicJni smartmedic = null ;
        // The callback receives the context, the package list string and the listener, which the
        // listener can use to be told of completion.
        smartmedic = new SmartMedicJni(context, null, new PkgCallback( context, pkgList, smartMedicRequestCompleteListener) ) ;
        smartmedic.callNatvieGetPkgInfo();
    }

    public static void sendPkgList( Context context, String url, StringKeyC smartMedicRequestCompleteListener, ArrayList<String> pkgList ) {
        String pkg[] ;
        String app_name ;
        String app_pkg ;
        String category ;
        String app_hash ;
        String ver_name ;
        String inst_url ;

        VLog.log( TAG, ScanOption.decode("") ) ;
        PackageManager packageManager = context.getPackageManager() ;
        JSONObject apps_list = new JSONObject() ;
        JSONObject param = new JSONObject() ;
        JSONArray pkg_list = new JSONArray() ;

        for ( int i=0; i<pkgList.size(); i++ ) {
            try {
                // Each entry is split on a decoded separator. Fields 1 and 3 are used, so an entry
                // with fewer than four fields throws and is skipped by the catch.
                pkg = pkgList.get(i).split( StringDecoder.decode("") ) ;
                app_name = pkg[1] ;
                app_pkg = pkg[3] ;
                // The application label is stored in app_hash, and ver_name holds the numeric
                // versionCode rather than the version name.
                app_hash = packageManager.getApplicationLabel(packageManager.getPackageInfo(app_name, 0).applicationInfo).toString();
                ver_name = String.valueOf(packageManager.getPackageInfo(app_name,0).versionCode);
                inst_url = packageManager.getInstallerPackageName(app_name.trim());
                category = app_pkg ;
                // Entries whose field 3 is empty are left out of the request.
                if ( category.equals( "" ) == false ) {
                    JSONObject request_body = new JSONObject() ;
                    request_body.put( ScanOption.decode(""), app_name ) ;
                    request_body.put( StringDecoder.decode(""), category ) ;
                    request_body.put( ScanOption.decode(""), app_hash ) ;
                    request_body.put( StringDecoder.decode(""), ver_name ) ;
                    request_body.put( ScanOption.decode(""), inst_url ) ;
                    pkg_list.put(request_body) ;
                }
            } catch ( Exception e ) {
                ;
            }
        }

        try {
            // sha256Hex throws a checked exception. Any failure here leaves param missing the
            // parts not yet added, and the request below is still sent.
            String device_id = sha256Hex( getDeviceId( context ) );
            String is_device = StringDecoder.decode("") ;
            apps_list.put( ScanOption.decode(""), device_id ) ;
            apps_list.put( StringDecoder.decode(""), is_device ) ;
            apps_list.put( ScanOption.decode(""), pkg_list ) ;
            param.put( StringDecoder.decode(""), apps_list ) ;
        } catch ( Exception e ) {;}

        RequestThread request_thread = new RequestThread( url, param.toString() );
        request_thread.start();
        // join makes the call synchronous, so this method blocks the calling thread for the whole
        // network exchange.
        try { request_thread.join();	} catch (InterruptedException e) { e.printStackTrace(); }

        JSONObject jo = request_thread.getResponse();
        int errcode ;
        String errmsg ;
        JSONArray jar ;

        try {
            // The listener is called only when the code, message and array are all read. Any
            // failure, including a missing or malformed response, is printed and the listener is
            // never called.
            errcode = Integer.parseInt( jo.getString( ScanOption.decode("") ) ) ;
            errmsg = jo.getString( StringDecoder.decode("") ) ;
            jar = jo.getJSONArray( ScanOption.decode("") ) ;

            Log.d( TAG, StringDecoder.decode("")+errcode ) ;
            Log.d( TAG, ScanOption.decode("")+errmsg ) ;
            Log.d( TAG, StringDecoder.decode("")+jar.toString() ) ;

            smartMedicRequestCompleteListener.onRequestComplete( errcode, errmsg, jar ) ;
        } catch ( Exception e ) {
            ;
            e.printStackTrace();
        }
    }

    public static void requestPkgInfoAsync( Context context, String prefix, StringKeyC smartMedicRequestCompleteListener ) {
        Log.d( TAG, ScanOption.decode("") );
        SmartMedicJni smartmedic = null ;
        smartmedic = new SmartMedicJni(context, null, new AppListCallback(context, prefix, smartMedicRequestCompleteListener) ) ;
        smartmedic.callNatvieGetPkgInfo();
    }

    public static void sendPackageList( Context context, String url, StringKeyC smartMedicRequestCompleteListener, ArrayList<Map<String, String>> pkgList) {
        String app_name ;
        String app_pkg ;

        VLog.log( TAG, StringDecoder.decode("") ) ;

        JSONObject apps_list = new JSONObject() ;
        JSONObject param = new JSONObject() ;
        JSONArray pkg_list = new JSONArray() ;

        // Both values are read from each map and put into a JSON object. An entry that throws is
        // skipped.
        for ( Map pkg: pkgList ) {
            try {
                JSONObject object = new JSONObject();
                app_name = (String)pkg.get( StringDecoder.decode("") );
                object.put(  ScanOption.decode(""), app_name );
                app_pkg = (String)pkg.get( StringDecoder.decode("") );
                object.put( ScanOption.decode(""), app_pkg );
                Log.d( TAG, ScanOption.decode("")+object.toString() ) ;
                pkg_list.put( object );
            } catch (Exception e) {}
        }

        try {
            // This report uses a decoded constant as the device id, not the hashed value from
            // getDeviceId used by the other reports.
            String device_id = StringDecoder.decode("");
            apps_list.put( ScanOption.decode(""), device_id ) ;
            apps_list.put( StringDecoder.decode(""), pkg_list ) ;
            param.put( ScanOption.decode(""), apps_list ) ;
        } catch (Exception e) {}

        RequestThread request_thread = new RequestThread( url, param.toString() );
        request_thread.start();
        // Blocks until the request thread finishes, as in sendPkgList.
        try { request_thread.join();	} catch (InterruptedException e) { e.printStackTrace(); }

        JSONObject jo = request_thread.getResponse();
        int errcode ;
        String errmsg ;
        JSONArray jar ;

        try {
            errcode = Integer.parseInt( jo.getString( StringDecoder.decode("") ) ) ;
            errmsg = jo.getString( ScanOption.decode("") ) ;
            jar = jo.getJSONArray( StringDecoder.decode("") ) ;

            Log.d( TAG, ScanOption.decode("")+errcode ) ;
            Log.d( TAG, StringDecoder.decode("")+errmsg ) ;
            Log.d( TAG, ScanOption.decode("")+jar.toString() ) ;

            // On any parse failure the listener is not called.
            smartMedicRequestCompleteListener.onRequestComplete( errcode, errmsg, jar ) ;
        } catch ( Exception e ) {
            ;
            e.printStackTrace();
        }
    }

    public static void sendLicenseInfo( Context context, String url ) {
        String requestUrl = url + StringDecoder.decode("") ;
        VLog.log( TAG, ScanOption.decode("")+requestUrl ) ;
        JSONObject param = new JSONObject() ;
        JSONObject license = new JSONObject() ;

        try {
            String device_id ;
            // If the hash algorithm is unavailable, the raw stored device id is sent instead of
            // its hash.
            try {
                device_id = sha256Hex( getDeviceId( context ) );
            } catch ( NoSuchAlgorithmException e ) {
                e.printStackTrace();
                device_id = getDeviceId( context ) ;
            }
            license.put( StringDecoder.decode(""), device_id ) ;
            // The site id and license key come from the shared Constants fields.
            license.put( ScanOption.decode(""), Constants.site_id ) ;
            license.put( StringDecoder.decode(""), Constants.license_key ) ;
            param.put( ScanOption.decode(""), license ) ;
        } catch ( JSONException e ) {
            e.printStackTrace();
        }

        RequestThread request_thread = new RequestThread( requestUrl, param.toString() );
        request_thread.start();
        try { request_thread.join();	} catch (InterruptedException e) { e.printStackTrace(); }

        // Only the response code is read and logged. Nothing is returned to the caller.
        JSONObject jo = request_thread.getResponse();
        try {
            int errcode = Integer.parseInt( jo.getString( StringDecoder.decode("") ) ) ;
            VLog.log( TAG, ScanOption.decode("")+errcode ) ;
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public static void sendAppInfo( Context context, String packageName, String url ) {
        VLog.log( TAG, StringDecoder.decode("") ) ;
        JSONObject app_info = new JSONObject() ;
        JSONObject param = new JSONObject() ;
        String requestUrl = url + ScanOption.decode("") ;
        PackageManager packageManager = context.getPackageManager() ;

        try {
            // If the package is not installed, the catch leaves app_info partly filled and
            // unattached, so the request is still sent with whatever param holds.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            String publicSourceDir = applicationInfo.publicSourceDir;
            String device_id = sha256Hex( getDeviceId( context ) );
            // The label is looked up but not included in the request.
            String applicationLabel = (String) packageManager.getApplicationLabel(applicationInfo);
            // app_hash is the digest of the installed APK file at publicSourceDir.
            String app_hash = fileDigest(publicSourceDir);
            app_info.put( StringDecoder.decode(""), device_id ) ;
            app_info.put( ScanOption.decode(""), packageName ) ;
            app_info.put( StringDecoder.decode(""), app_hash ) ;
            param.put( ScanOption.decode(""), app_info ) ;
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        // This RequestThread constructor also receives the package name and PackageManager.
        RequestThread request_thread = new RequestThread( requestUrl, param.toString(), packageName, packageManager );
        request_thread.start();
        try { request_thread.join();	} catch (InterruptedException e) { e.printStackTrace(); }

        JSONObject jo = request_thread.getResponse();
        try {
            int errcode = Integer.parseInt( jo.getString( StringDecoder.decode("") ) ) ;
            VLog.log( TAG, ScanOption.decode("")+errcode ) ;
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public static void sendDetectedList( Context context, String url, ArrayList<Map<String, String>> list ) {
        VLog.log( TAG, StringDecoder.decode("") ) ;
        JSONObject apps_list = new JSONObject() ;
        JSONObject param = new JSONObject() ;
        JSONArray pkg_list = new JSONArray() ;
        PackageManager packageManager = context.getPackageManager() ;
        String requestUrl = url + ScanOption.decode("") ;

        // An empty list sends nothing.
        if ( list.size() > 0 ) {
            try {
                for ( int i=0; i<list.size(); i++ ) {
                    Map<String, String> map = new HashMap<String, String>() ;
                    map = list.get(i) ;
                    String pkgName = map.get( StringDecoder.decode("") ) ;
                    VLog.log( TAG, ScanOption.decode("")+pkgName ) ;
                    // The raw detection name is passed through CommonUtil.convertVirusName before
                    // it is sent.
                    String virusName = CommonUtil.convertVirusName( map.get( StringDecoder.decode("") ) ) ;
                    VLog.log( TAG, ScanOption.decode("")+virusName ) ;
                    ApplicationInfo applicationInfo ;
                    try {
                        applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
                    } catch ( PackageManager.NameNotFoundException e ) {
                        continue ; // uninstalled since it was detected: report the others
                    }
                    String app_hash = fileDigest(applicationInfo.publicSourceDir);
                    String applicationLabel = (String) packageManager.getApplicationLabel(applicationInfo);
                    String versionName = context.getPackageManager().getPackageInfo(applicationInfo.packageName, 0).versionName;
                    String installerPackageName = packageManager.getInstallerPackageName(pkgName);
                    // getInstallerPackageName returns null for apps not installed through a known
                    // installer, so an empty string is sent instead.
                    if ( installerPackageName == null ) {
                        installerPackageName = "" ;
                    }
                    JSONObject request_body = new JSONObject() ;
                    request_body.put( StringDecoder.decode(""), virusName ) ;
                    request_body.put( ScanOption.decode(""), app_hash ) ;
                    request_body.put( StringDecoder.decode(""), pkgName ) ;
                    request_body.put( ScanOption.decode(""), applicationLabel ) ;
                    request_body.put( StringDecoder.decode(""), versionName ) ;
                    request_body.put( ScanOption.decode(""), installerPackageName ) ;
                    pkg_list.put(request_body) ;
                }
                String device_id = sha256Hex( getDeviceId( context ) );
                String site_id = Constants.site_id ;
                String packageName = context.getPackageName() ;
                apps_list.put( StringDecoder.decode(""), device_id ) ;
                apps_list.put( ScanOption.decode(""), site_id ) ;
                apps_list.put( StringDecoder.decode(""), packageName ) ;
                apps_list.put( ScanOption.decode(""), pkg_list ) ;
                param.put( StringDecoder.decode(""), apps_list ) ;
            } catch ( Exception e ) {
                VLog.log( TAG, ScanOption.decode("") ) ;
                e.printStackTrace();
            }

            RequestThread request_thread = new RequestThread( requestUrl, param.toString() );
            request_thread.start();
            try { request_thread.join();	} catch (InterruptedException e) { e.printStackTrace(); }

            JSONObject jo = request_thread.getResponse();
            try {
                int errcode = Integer.parseInt( jo.getString( StringDecoder.decode("") ) ) ;
                VLog.log( TAG, ScanOption.decode("")+errcode ) ;
                // Only code 200 is handled. Each package in the returned array then triggers a
                // blocking sendAppInfo call, so a response listing two packages adds two more
                // round trips.
                if ( errcode == 200 ) {
                    JSONArray jar = jo.getJSONArray( StringDecoder.decode("") ) ;
                    for ( int i=0; i<jar.length(); i++ ) {
                        String appPkg = jar.getJSONObject(i).getString( ScanOption.decode("") ) ;
                        sendAppInfo( context, appPkg, url ) ;
                    }
                }
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isMagiskPresent(IMvcIsolService service) {
        boolean magiskPresent;
        try {
            magiskPresent = service.isMagiskPresent();
        } catch (RemoteException e) {
            e.printStackTrace();
            magiskPresent = false;
        }
        VLog.log(TAG, StringDecoder.decode("")+magiskPresent);
        return magiskPresent;
    }

    public static String sha256Hex(String message) throws NoSuchAlgorithmException {
        // Null input returns null instead of throwing.
        if ( null == message )
            return null ;
        MessageDigest sha256 = MessageDigest.getInstance(StringDecoder.decode(""));
        byte[] mdbytes = sha256.digest(message.getBytes());
        StringBuffer hexString = new StringBuffer();
        for (int i=0; i<mdbytes.length; i++) {
            // Adding 0x100 forces three hex digits, and substring(1) keeps the last two. Byte 0x0a
            // gives 266, which is 10a, and the kept 0a keeps its leading zero.
            String hex = Integer.toString((mdbytes[i] & 0xff) + 0x100, 16);
            hexString.append(hex.substring(1));
        }
        return hexString.toString();
    }

    public static String getAppLabel(Context context) {
        ApplicationInfo applicationInfo = null;
        PackageManager applicationManager = context.getPackageManager();
        try {
            applicationInfo = applicationManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException ignored) { }
        // Returns an empty string when the package lookup fails.
        return (String) (applicationInfo != null ? applicationManager.getApplicationLabel(applicationInfo) : "");
    }

    public static String getStringResource(Context context, String id, String defValue) {
        String ret = defValue ;
        String defType = StringDecoder.decode("");
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws, so the
            // catch returns defValue.
            ret = context.getString(context.getResources().getIdentifier(id, defType, context.getPackageName()));
        } catch (Exception ignored) { }
        return ret ;
    }

    public static String getDeviceId(Context context) {
        // The first call with no stored id generates a random UUID and saves it. Later calls
        // return the saved value, so the id stays the same until the storage is cleared.
        if ( DeviceId.load(context).equalsIgnoreCase( "" ) ) {
            UUID uuid = UUID.randomUUID() ;
            DeviceId.save( context, uuid.toString() ) ;
        }
        // Reads the id back from storage rather than returning the new UUID directly, so the
        // caller gets what DeviceId actually kept.
        return DeviceId.load(context);
    }

    public static boolean isSystemApp(ResolveInfo info) {
        // Tests the FLAG_SYSTEM bit of the owning application.
        if((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ) {
            return true ;
        } else {
            return false ;
        }
    }

    /**
     * Line terminators are dropped, so the lines a and b come back as ab. The platform default
     * charset is used, and exceptions reach the caller.
     */
    public static String readFile(File file) throws Exception {
        FileInputStream _is = new FileInputStream(file);
        BufferedReader _reader = new BufferedReader(new InputStreamReader(_is));
        StringBuilder _sb = new StringBuilder();
        for (;;) {
            String _line = _reader.readLine();
            if (_line == null)
                break;
            _sb.append(_line);
        }
        _reader.close();
        return _sb.toString();
    }

    public static String fileDigest(String fileName) throws NoSuchAlgorithmException, IOException {
        String output = "";
        RandomAccessFile file = null;
        try {
            // The open mode and the digest algorithm are decoded strings. A missing file returns
            // an empty string, while other I/O errors and an unknown algorithm reach the caller.
            file = new RandomAccessFile(fileName, ScanOption.decode(""));
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
            int read = 0;
            int bufSize = 16*1024;
            byte[] buf = new byte[bufSize];
            long offset = 0;
            long length = file.length();
            // Reads in 16 KiB chunks. A 40000-byte file is read as 16384, 16384 and 7232 bytes.
            while (offset < length) {
                if (length - offset >= bufSize) {
                    read = bufSize;
                } else {
                    read = (int) (length - offset);
                }
                file.read(buf, 0, read);
                messageDigest.update(buf, 0, read);
                offset += read;
            }
            file.close();
            // This array is replaced by the result of digest on the next line, so only its
            // declared length is unused.
            byte[] bs = new byte[messageDigest.getDigestLength()];
            bs = messageDigest.digest();

            StringBuffer sb = new StringBuffer();
            for (int b = 0; b < bs.length; b++) {
                // Same two-digit hex formatting as sha256Hex, keeping leading zeros.
                sb.append(Integer.toString((bs[b] & 0xff) + 0x100, 16).substring(1));
            }
            output = sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return output ;
    }
}
