/*
 * Static, stateless helpers shared across screens: formatting of numbers, amounts, phone numbers,
 * dates and durations; date and time arithmetic; density conversions; popup, text-span, animation
 * and keyboard helpers for views; and a two-key XOR string decoder. No method keeps state between
 * calls, and the only fields are constants. Separators, format patterns, service names and log
 * text are not literals but come from calls on MinusList and AppScrapingData, so each call fetches
 * them afresh. Callers must meet each method's input preconditions, since several index into
 * strings without checking length.
 */
package com.ai.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.main.home.ext.MinusList;

/**
 * The SimpleDateFormat and DefaultLocale lint warnings are suppressed because every formatter here
 * is built with the default locale.
 */
@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public abstract class IntentReader {
    public static final String EMPTY = "";
    public static final int ONE = 1;
    // EMPTY_TEXT is what urlDecode returns for null or equal input, and it is the regex source
    // that isEmpty compiles.
    private static final String EMPTY_TEXT="",BLANK="";
    // Splits value at the first occurrence of the separator from MinusList into the part before it
    // and the part after it; the separator must be present, otherwise indexOf gives -1 and
    // substring throws StringIndexOutOfBoundsException.
    public static String[] splitOnce(String value)
    {
        int idx;

        idx = value.indexOf(MinusList.unmaskString(""));

        return new String[]{
                value.substring(0, idx),
                value.substring(idx + 1) };
    }
    public static String currentTimestamp(){
        // An explicit time zone makes the stamp independent of the device setting, unlike
        // currentDate, which uses the default zone.
        TimeZone timeZone = TimeZone.getTimeZone(AppScrapingData.xorDecode(""));
        Date calendar = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(MinusList.unmaskString(""));
        formatter.setTimeZone(timeZone);
        // The same Date is formatted for the log and for the return value, so both show the same
        // instant.
        AppLogger.logWarning(AppScrapingData.xorDecode("")+ formatter.format(calendar));
        return formatter.format(calendar);
    }
    // Scans the installed application list linearly and returns true on the first exact
    // package-name match, or false when nothing matches.
    public static boolean isPackageInstalled(Context context, String pkgNm) {
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        AppLogger.logWarning(MinusList.unmaskString(""));
        for (ApplicationInfo app : apps) {
            if(app.packageName.equals(pkgNm)){
                return true;
            }
        }
        AppLogger.logWarning(AppScrapingData.xorDecode(""));
        return false;
    }
    // Returns true only when both strings split into exactly three integer parts and current's
    // weighted value is smaller; any other part count gives false, and a non-numeric part throws
    // NumberFormatException.
    public static boolean isVersionLower(String current, String latest) {
        String[] _current = current.split(AppScrapingData.xorDecode(""));
        String[] _latest =  latest.split(MinusList.unmaskString(""));
        if(_current.length == 3 && _latest.length == 3){
            int[] currentValue = { Integer.valueOf(_current[0]),Integer.valueOf(_current[1]), Integer.valueOf(_current[2]) };
            int[] latestValue = { Integer.valueOf(_latest[0]),Integer.valueOf(_latest[1]), Integer.valueOf(_latest[2]) };

            // Parts are weighted 1000, 100 and 1, so parts 1,2,3 against 1,3,0 give 1203 and 1300;
            // current is lower and true is returned.
            int currentVer = (currentValue[0] * 1000 + currentValue[1] * 100 + currentValue[2]);
            int latestVer = (latestValue[0] * 1000 + latestValue[1] * 100 + latestValue[2]);
            AppLogger.logTrace(AppScrapingData.xorDecode("")+currentVer);
            AppLogger.logTrace(MinusList.unmaskString("")+latestVer);
            if (currentVer < latestVer)
                return true;
            else
                return false;
        }else{
            return false;
        }
    }
    
    // Parses data as a long and formats it with the pattern from MinusList; input that cannot be
    // parsed is logged and returns an empty string instead of throwing.
    public static String formatNumber(String data) {
        String formattedNumber;
        try {
            Long value = Long.parseLong(data);
            DecimalFormat formatter = new DecimalFormat(MinusList.unmaskString(""));
            formattedNumber = formatter.format(value);
        } catch (NullPointerException ne) {
            AppLogger.logWarning(AppScrapingData.xorDecode(""), MinusList.unmaskString(""));
            return "";
        } catch (java.lang.NumberFormatException ne) {
            AppLogger.logWarning(AppScrapingData.xorDecode(""), MinusList.unmaskString(""));
            return "";
        }
        return formattedNumber;
    }

    // Formats the current moment in the device's default time zone with the pattern from
    // AppScrapingData.
    public static final String currentDate() {

        String string = AppScrapingData.xorDecode("");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                string);
        return simpleDateFormat.format(new Date());
    }

    // The service name from AppScrapingData must resolve to the window service, because the result
    // is cast to WindowManager; the width is the default display's size in pixels.
    public static final int getScreenWidth(Context context) {

        String string = AppScrapingData.xorDecode("");

        WindowManager wm = (WindowManager) context
                .getSystemService(string);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

    // Null input, or input equal to EMPTY_TEXT, returns EMPTY_TEXT. A malformed escape makes
    // URLDecoder throw IllegalArgumentException, which is swallowed, so the undecoded input is
    // returned.
    public static String urlDecode(String src) {
        if (src == null || src.equals(EMPTY_TEXT))
            return EMPTY_TEXT;

        try {
            src = URLDecoder.decode(src);
        } catch (IllegalArgumentException e) {
        }
        return src;
    }
    // Splits a digit string into a prefix, a middle and the last four digits. The prefix is
    // matched against CITY_CODES and CELL_CODES, a '-' is inserted after it and before the last
    // four, and the result is split with the delimiter from AppScrapingData. Empty input, or input
    // shorter than nine characters, returns null.
    public static String[] formatPhoneNumber(String number) {

        if (number.length() == 0) {
            return null;
        }

        // Index 0 holds the two-character code that is checked first; indexes 1 to 26 hold
        // three-character codes tried by the loops below.
        String[] CITY_CODES = { "", AppScrapingData.xorDecode(""), "",
                "", MinusList.unmaskString(""), AppScrapingData.xorDecode(""), MinusList.unmaskString(""),
                AppScrapingData.xorDecode(""),
                MinusList.unmaskString(""), AppScrapingData.xorDecode(""), MinusList.unmaskString(""),
                AppScrapingData.xorDecode(""), MinusList.unmaskString(""), AppScrapingData.xorDecode(""),
                MinusList.unmaskString(""), AppScrapingData.xorDecode(""), MinusList.unmaskString(""),
                AppScrapingData.xorDecode(""), MinusList.unmaskString(""), "",
                AppScrapingData.xorDecode(""), "", MinusList.unmaskString(""),
                "", "", "", AppScrapingData.xorDecode("") };

        // Four-character codes, tried before the three-character city codes when the number starts
        // with the three-character value from MinusList.
        String[] CELL_CODES = { MinusList.unmaskString(""), AppScrapingData.xorDecode(""), MinusList.unmaskString(""),
                AppScrapingData.xorDecode(""), MinusList.unmaskString(""), AppScrapingData.xorDecode("") };



        // Nine characters is the minimum, so every leading substring of up to four characters and
        // the trailing four below have room.
        if (number.length() < 9) {
            return null;
        }

        boolean isAreaCode = false;
        // Example: a ten-digit number whose first two characters equal CITY_CODES[0] becomes 2, 4
        // and 4 characters joined by '-'.
        if (number.substring(0, 2).equals(CITY_CODES[0])) {

            number = number.substring(0, 2) + '-'
                    + number.substring(2, number.length() - 4) + '-'
                    + number.substring(number.length() - 4, number.length());

        } else if (number.substring(0, 3).equals(MinusList.unmaskString(""))) {

            // A matching cell code takes priority, and isAreaCode records the match so the
            // three-character city codes are not tried afterwards.
            for (int i = 0; i < 6; i++) {
                if (number.substring(0, 4).equals(CELL_CODES[i])) {
                    number = number.substring(0, 4) + '-'
                            + number.substring(4, number.length() - 4) + '-'
                            + number.substring(number.length() - 4, number.length());
                    isAreaCode = true;
                    break;
                }
            }
            if (!isAreaCode) {
                for (int i = 1; i < 27; i++) {
                    if (number.substring(0, 3).equals(CITY_CODES[i])) {
                        number = number.substring(0, 3) + '-'
                                + number.substring(3, number.length() - 4) + '-'
                                + number.substring(number.length() - 4, number.length());
                    }
                }
            }

        } else {

            // Without the three-character start from MinusList, city codes are tried first and
            // cell codes second.
            for (int i = 1; i < 27; i++) {
                if (number.substring(0, 3).equals(CITY_CODES[i])) {
                    number = number.substring(0, 3) + '-'
                            + number.substring(3, number.length() - 4) + '-'
                            + number.substring(number.length() - 4, number.length());
                }
            }
            for (int i = 0; i < 6; i++) {
                if (number.substring(0, 4).equals(CELL_CODES[i])) {
                    number = number.substring(0, 4) + '-'
                            + number.substring(4, number.length() - 4) + '-'
                            + number.substring(number.length() - 4, number.length());
                }
            }
        }

        String[] arrTelNo = number.split(AppScrapingData.xorDecode(""));

        return arrTelNo;
    }
    // Dims the screen behind a popup that is already showing, by updating the layout params of the
    // view attached to the window manager; the popup must be showing, because those params are
    // cast to WindowManager.LayoutParams.
    @SuppressLint("NewApi")
    public static void dimPopupBackground(PopupWindow ppw) {
        View container;
        // pick the view that holds the popup window's layout params
        if (ppw.getBackground() == null) {
            // The window-attached view sits one level further up from API 23, and a set background
            // adds one more level, which the other branch handles.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) ppw.getContentView().getParent();
            } else {
                container = ppw.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) ppw.getContentView().getParent().getParent();
            } else {
                container = (View) ppw.getContentView().getParent();
            }
        }
        // The service name from MinusList must resolve to the window service for this cast to
        // succeed.
        WindowManager wm = (WindowManager) ppw.getContentView().getContext().getSystemService(MinusList.unmaskString(""));
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // FLAG_DIM_BEHIND : [중요] 화면을 어둡게 한다.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // dimAmount : [중요] 투명도 값
        p.dimAmount = 0.5f;
        // The flags field was assigned rather than combined, so the popup window keeps only
        // FLAG_DIM_BEHIND after this update.
        wm.updateViewLayout(container, p);
    }
    // Same parsing as formatNumber but with its own pattern. Null or empty input returns an empty
    // string before parsing, and parse failures log the exception message.
    public static String formatAmount(String number) {
        if(!TextUtils.isEmpty(number)){
            String formattedNumber;
            try {
                Long value = Long.parseLong(number);
                DecimalFormat formatter = new DecimalFormat(AppScrapingData.xorDecode(""));
                formattedNumber = formatter.format(value);
            } catch (NullPointerException ne) {
                AppLogger.logWarning(MinusList.unmaskString(""), AppScrapingData.xorDecode("")+ne.getMessage());
                return "";
            } catch (NumberFormatException ne) {
                AppLogger.logWarning(MinusList.unmaskString(""), AppScrapingData.xorDecode("")+ne.getMessage());
                return "";
            }
            return formattedNumber;
        }
        else{
            return "";
        }
    }
    // Keeps only the last four characters of value, wrapped between strings from AppScrapingData
    // and MinusList; value must have at least four characters, otherwise substring throws.
    public static String wrapLastFour(String value){
        String data;
        String value1 = value.substring(value.length() - 4, value.length());
        data  = AppScrapingData.xorDecode("")+value1+MinusList.unmaskString("");
        return data;
    }
    public static void recycleImage(ImageView bm) {
        // Determine if current ImageView contains a BitmapDrawable in its src
        Drawable currentDrawable = bm.getDrawable();
        if (currentDrawable instanceof BitmapDrawable) {
            AppLogger.logWarning(MinusList.unmaskString(""));
            ((BitmapDrawable) currentDrawable).getBitmap().recycle();
            // Clearing the callback detaches the drawable from the view's invalidation after its
            // bitmap is recycled; the view must not draw that bitmap again.
            currentDrawable.setCallback(null);
        }
    }

    // Sets txt as spannable text, then styles the first occurrence of colorTxt with color, size,
    // style and optional underline, and also sizes the first occurrence of sizeTxt. colorTxt must
    // occur in txt, otherwise start is -1 and setSpan throws IndexOutOfBoundsException.
    public static void styleTextSpans(Context context,TextView txtPopTitle, String txt,String colorTxt,String sizeTxt, int color, int size, int style, boolean isUnderLine) {

        txtPopTitle.setText(txt, TextView.BufferType.SPANNABLE);
        // The cast holds because BufferType.SPANNABLE makes getText return a Spannable.
        Spannable txtSpan = (Spannable) txtPopTitle.getText();

        int start = txt.indexOf(colorTxt);
        int start2 = txt.indexOf(sizeTxt);

        // A color or size of zero or below skips that span.
        if (color > 0) {
            txtSpan.setSpan(
                    new ForegroundColorSpan(color),
                    start,
                    colorTxt.length() + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (size > 0) {
            // size is in dp and is converted with dpToPx, so 14 at density 2.0 gives 28 px.
            txtSpan.setSpan(
                    new AbsoluteSizeSpan(dpToPx(context, size)),
                    start,
                    colorTxt.length() + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An EMPTY sizeTxt skips the second size span.
            if (!sizeTxt.equals(EMPTY)) {
                txtSpan.setSpan(
                        new AbsoluteSizeSpan(dpToPx(context, size)),
                        start2,
                        sizeTxt.length() + start2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The StyleSpan is applied on every call, so pass Typeface.NORMAL to leave the weight
        // unchanged.
        txtSpan.setSpan(
                new StyleSpan(style),
                start,
                colorTxt.length() + start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(isUnderLine) {
            txtSpan.setSpan(new UnderlineSpan(), start, colorTxt.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    // Splits seconds into whole minutes and remaining seconds: 125 gives 2 and 5, joined with
    // strings from AppScrapingData and MinusList.
    public static String formatDuration(int duration) {
        int min = duration / 60;
        int sec = duration - min * 60;

        String data = min+ AppScrapingData.xorDecode("")+sec+MinusList.unmaskString("");

        return data;
    }
    // Starts an activity whose action and URI come from the helper strings, with milReceiver and
    // milTitle placed between the URI parts. FLAG_ACTIVITY_NEW_TASK lets a non-activity context
    // start it, and if no activity handles the intent, startActivity throws
    // ActivityNotFoundException.
    public static void openExternalUri(Context context, String milReceiver, String milTitle) {

        Intent intent = new Intent(MinusList.unmaskString(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String uriSchemeForMail = AppScrapingData.xorDecode("")+milReceiver+MinusList.unmaskString("")+milTitle;
        Uri mail = Uri.parse(uriSchemeForMail);
        intent.setData(mail);
        context.startActivity(intent);
    }

    // Returns how many days date 1 falls after date 2, or a negative count when it falls before;
    // months are 1-based.
    public static int daysBetween(int year1, int month1, int day1, int year2, int month2, int day2) {

        int day = 0;
        Calendar stdCal = Calendar.getInstance();

        if (year1 > year2){
            // set(i, 12, 0) rolls over leniently to the last day of December of year i, so
            // DAY_OF_YEAR adds 365 or 366 for each whole year in the gap.
            for(int i = year2; i < year1; i++){
                stdCal.set(i, 12, 0);
                day = day + stdCal.get(Calendar.DAY_OF_YEAR);
            }
        } else if (year1 < year2){
            for(int i = year1; i < year2; i++){
                stdCal.set(i, 12, 0);
                day = day + stdCal.get(Calendar.DAY_OF_YEAR);
            }

            // When date 1 is in an earlier year, the whole-year total counts against it.
            day=day * -1;
        }

        // Example: 2024-01-05 against 2023-12-30 adds 365 for 2023, then adds day 5 and subtracts
        // day 364, giving 6.
        stdCal.set(year1, month1-1, day1);
        day = day + stdCal.get(Calendar.DAY_OF_YEAR);

        stdCal.set(year2, month2-1, day2);
        day = day - stdCal.get(Calendar.DAY_OF_YEAR);

        return day;
    }

    // Returns whether all of src matches the pattern from MinusList; a null src or any error
    // yields false.
    public static boolean matchesPattern(String src) {

        boolean isMatches = false;
        try {
            Pattern p = Pattern.compile(MinusList.unmaskString(""));
            Matcher m = p.matcher(src);
            isMatches = m.matches();
        } catch (Throwable t) {
        }
        return isMatches;
    }

    // Splits message at any character in mark. Each token is cut at the first occurrence of one
    // marker and then of a second, and the kept parts are joined with separators from the helpers.
    public static String filterTokens(String message, String mark) {
        StringBuffer buff = new StringBuffer();
        StringTokenizer st = new StringTokenizer(message, mark);
        while (st.hasMoreElements()) {
            String msg = (String) st.nextElement();

            int idx = msg.indexOf(AppScrapingData.xorDecode(""));
            if (idx != -1) {
                msg = msg.substring(0, idx);
                int idx2 = msg.indexOf(MinusList.unmaskString(""));
                if (idx2 != -1) {
                    buff.append(msg.substring(0, idx2)).append(AppScrapingData.xorDecode(""));
                } else {
                    buff.append(msg).append(MinusList.unmaskString(""));
                }
            } else {
                buff.append(msg).append(AppScrapingData.xorDecode(""));
            }
        }
        // Drops one final character, the separator appended after the last token; an empty buffer
        // is left alone.
        if (buff.length() > 0) {
            buff.deleteCharAt(buff.length() - 1);
        }
        return buff.toString();
    }

    public static float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.density;
    }

    // Adding 0.5 before truncating rounds to the nearest pixel, so 3 dp at density 1.5 is 4.5 and
    // becomes 5.
    public static int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int px = (int) (dp * metrics.density + 0.5f);
        return px;
    }

    /**
     * @param delay    to hide view
     */

    public static void fadeIn(View view, int time, boolean autoHide, int delay) {

        view.setVisibility(View.VISIBLE);

        // fade in effect
        Animation animFadeIn = new AlphaAnimation(0, 1);
        animFadeIn.setDuration(time);
        view.setAnimation(animFadeIn);
        if (autoHide) {
            view.postDelayed(new HideViewRunnable(view), delay);
        }
    }

    // Returns two lowercase hex digits per byte, or null for null input.
    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        }
        int len = data.length;
        String str = "";
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF maps a negative byte into 0 to 255, and the leading zero plus the
            // last two characters pads the value: 0x0A gives "0a" and byte -1 gives "ff".
            String hex = "0" + java.lang.Integer.toHexString(data[i] & 0xFF);
            str = str + hex.substring(hex.length() - 2);
        }
        return str;
    }



    // Works like currentTimestamp but takes its zone and pattern from the other helper pair; the
    // log and the return value use the same Date.
    public static String currentTime(){

        TimeZone mTimezone = TimeZone.getTimeZone(MinusList.unmaskString(""));
        Date mCalendar = new Date();
        SimpleDateFormat mFormatter = new SimpleDateFormat(AppScrapingData.xorDecode(""));
        mFormatter.setTimeZone(mTimezone);

        String ct = mFormatter.format(mCalendar);
        AppLogger.logWarning(MinusList.unmaskString("")+ ct);
        return mFormatter.format(mCalendar);
    }

    // Splits htmlText with regex, wraps each part using tag1 when it starts with line and tag2
    // otherwise, and renders the joined list as HTML into tv.
    public static void setHtmlList(String htmlText, TextView tv, String line, String regex, String tag1, String tag2) {

        String[] topicArray = htmlText.split(regex);
        ArrayList<String> htmlTopicList = new ArrayList<String>();
        for (int i = 0; i < topicArray.length; i++) {

            boolean flag = topicArray[i].startsWith(line);

            String StringBuss1 = AppScrapingData.xorDecode("")+tag1+MinusList.unmaskString("")+topicArray[i]+AppScrapingData.xorDecode("");
            String StringBuss2 = MinusList.unmaskString("")+tag2+AppScrapingData.xorDecode("")+topicArray[i]+MinusList.unmaskString("");
            if (flag) {
                htmlTopicList.add(StringBuss1);
            } else {
                htmlTopicList.add(StringBuss2);
            }
            // The text is rebuilt from the whole list and set on every pass, so the view ends up
            // showing all parts after the last iteration.
            String entireTopicText = htmlTopicList.toString();
            // Fragments from the helpers are stripped from the list's toString text before it is
            // parsed as HTML.
            entireTopicText = entireTopicText.replace(AppScrapingData.xorDecode(""), "").replace(MinusList.unmaskString(""), "");
            tv.setText(Html.fromHtml(entireTopicText.replace(AppScrapingData.xorDecode(""), "")));
        }
    }
    // Rearranges characters 0-3, 4-5 and 6-7 as year, month and day with separators from the
    // helpers. Null input is logged and returns empty, and fewer than eight characters throws
    // StringIndexOutOfBoundsException out of the method.
    public static String formatDateString(String dtStr) {
        String formattedDate;
        try {
            String year = dtStr.substring(0, 4);
            String month = dtStr.substring(4, 6);
            String day = dtStr.substring(6, 8);

            formattedDate = year + AppScrapingData.xorDecode("") + month + MinusList.unmaskString("") + day;
            return formattedDate;
        } catch (NullPointerException ne) {
            AppLogger.logWarning(AppScrapingData.xorDecode(""), MinusList.unmaskString(""));
            return "";
        } catch (java.lang.NumberFormatException ne) {
            AppLogger.logWarning(AppScrapingData.xorDecode(""), MinusList.unmaskString(""));
            return "";
        }
    }
    // Returns null when strDate cannot be parsed with strFormat.
    public static Date parseDate(String strDate, String strFormat){
        Date date = null;
        SimpleDateFormat format  = new SimpleDateFormat(strFormat);
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            AppLogger.logWarning( MinusList.unmaskString("") , AppScrapingData.xorDecode(""));
        }
        return date;
    }
    // Weight is divided by height squared, with height in centimetres and 0.0001 converting cm² to
    // m²: 65 and 170 give 65 / 2.89, about 22.5.
    public static float calculateBmi(float ht , float wt ){
        float fWtCnvt = (float) (wt / (ht * ht * 0.0001));
        AppLogger.logWarning(MinusList.unmaskString("")+fWtCnvt);
        return fWtCnvt;
    }

    // Truncates toward zero, so 10 px at density 1.5 gives 6.
    public static int pxToDp(Context context, float px) {
        int result = (int) (px / context.getResources().getDisplayMetrics().density);
        AppLogger.logWarning(MinusList.unmaskString("")+context.getResources().getDisplayMetrics().density);
        AppLogger.logWarning(AppScrapingData.xorDecode("")+result);
        return result;
    }
    // Converts dp to pixels like dpToPx but truncates instead of rounding, so 3 dp at density 1.5
    // gives 4.
    public static int dimensionToPixels(float dimension, Resources res) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dimension, res.getDisplayMetrics());
    }
    // Returns true only when the pattern compiled from EMPTY_TEXT matches all of word; a null word
    // makes matcher throw, and the catch returns false.
    public static boolean isEmpty(String word) {

        boolean isEmpty = false;

        try {
            String empty = EMPTY_TEXT;
            Pattern p = Pattern.compile(empty);
            Matcher m = p.matcher(word);
            isEmpty = m.matches();
        } catch (Throwable t) {
            return isEmpty;
        }

        return isEmpty;

    }
    // Posts a ShowKeyboardTask for the view to run 200 ms later on the view's message queue.
    public static void showKeyboardDelayed(Context context, EditText view) {

        view.postDelayed(new ShowKeyboardTask(context, view), 200);
    }
    public static String formatThousands(int n) {
        return new DecimalFormat(AppScrapingData.xorDecode("")).format(n);
    }
    // Posts a HideKeyboardRunnable for etTokenView to run 100 ms later.
    public static void focusDelayed(Context context, EditText etTokenView) {
        etTokenView.postDelayed(new HideKeyboardRunnable(context, etTokenView), 100);
    }
    // Keys are counted from the end: for a three-character input, indexes 2, 1 and 0 use 0x71,
    // 0x5C and 0x71. XOR is its own inverse, so the same call also encodes. input must be a
    // non-null String, or the cast and length call throw.
    public static String xorDecode(Object input) {
        String str = (String) input;
        int s = str.length();
        int a = 0;
        int b = 0;
        char[] dec = new char[s];
        // walk backwards, alternating the two xor keys
        while (--s >= 0) {
            a = (int) str.charAt(s) ^ 0x071;
            dec[s] = (char) a;
            // An odd-length input ends here, after its first character has taken the 0x71 key.
            if (--s < 0) {
                break;
            }
            b = (int) str.charAt(s) ^ 0x05C;
            dec[s] = (char) b;
        }
        return new String(dec);
    }

}
