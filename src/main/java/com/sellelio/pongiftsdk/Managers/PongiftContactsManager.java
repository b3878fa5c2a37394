/*
 * Reads birthday entries from the device contacts provider and turns them into JSON objects keyed
 * by month, from "1" to "12". fetchContacts runs FetchContactsTask in the background, which
 * queries every birthday event row and parses its date. For each row it asks fetchPhoneNum for a
 * phone number and fetchThumbNailBase64String for a photo. It keeps only the rows that have a
 * phone, and convertJsonFromContacts groups them before the Callback receives the result on the
 * main thread. fetchContact builds one such contact object for a single contact id, and
 * fetchRemoteContact applies the same month grouping to contacts from PongiftPersistenceManager.
 * The static instance also holds a selected contact, an updated contact and a flag for callers.
 */
package com.sellelio.pongiftsdk.Managers;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Base64;
import android.util.Log;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.sellelio.pongiftsdk.Models.PongiftContact;
import com.sellelio.pongiftsdk.Utils.PongiftUtils;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PongiftContactsManager {

    private final static String LOG_TAG = PongiftContactsManager.class.getSimpleName();

    /**
     * Written and read only through the accessor pair below; no other code in this class reads it.
     */
    private boolean mShouldReturnUptedContact = false;

    public boolean isShouldReturnUpdatedContact() {
        return mShouldReturnUptedContact;
    }

    public void setShouldReturnUptedContact(boolean shouldReturnUptedContact) {
        this.mShouldReturnUptedContact = shouldReturnUptedContact;
    }

    /**
     * Created eagerly when the class loads; getInstance hands out this same object on every call.
     */
    private static PongiftContactsManager sPongiftContactsManager = new PongiftContactsManager();

    public static PongiftContactsManager getInstance() {
        return sPongiftContactsManager;
    }

    /**
     * Stored and returned as given; this class never fills or reads it itself.
     */
    private JSONObject mSelectedContact;

    public JSONObject getSelectedContact() {
        return mSelectedContact;
    }

    public void setSelectedContact(JSONObject jsContact) {
        mSelectedContact = jsContact;
    }

    private JSONObject mUpdatedContact;

    public JSONObject getUpdatedContact() {
        return mUpdatedContact;
    }

    public void setUpdatedContact(JSONObject jsContact) {
        mUpdatedContact = jsContact;
    }

    /**
     * Returns null when the persistence manager gives a null list. Otherwise it returns the same
     * twelve-key month object that fetchContacts delivers.
     */
    public JSONObject fetchRemoteContact() {

        ArrayList<PongiftContact> pongiftContactsArrayList = PongiftPersistenceManager.getInstance().getRemoteContacts();
        if(pongiftContactsArrayList != null) {
            JSONObject jsResult = convertJsonFromContacts(pongiftContactsArrayList);
            return jsResult;
        }
        return null;
    }

    /**
     * Returns null when the contact has no birthday row. Otherwise it returns the contact object,
     * even when a JSON or date error left some keys unset.
     */
    public JSONObject fetchContact(Context context, String strContactId, String strLookUpKey) {
        JSONObject jsContact = new JSONObject();
        String birthDay = null;
        String displayName = "";
        String[] projection = new String[] {
                ContactsContract.CommonDataKinds.Event.DATA1,
                ContactsContract.Contacts.DISPLAY_NAME
        };

        // The contact id is bound as an argument, while the mimetype and event type are inlined
        // constants, so only birthday event rows of that contact match.
        String where =
                ContactsContract.CommonDataKinds.Event.CONTACT_ID + " = ? AND " +
                        ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "' AND " +
                        ContactsContract.CommonDataKinds.Event.TYPE + " = " + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
        String[] whereArgs = new String[] { String.valueOf(strContactId) };

        Cursor cursorContact = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, where, whereArgs, ContactsContract.Contacts.DISPLAY_NAME);

        try {
            if(cursorContact != null && cursorContact.getCount() > 0) {
                // When a contact has several birthday rows, the values from the last row read win.
                while(cursorContact.moveToNext()) {
                    birthDay = cursorContact.getString(cursorContact.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.DATA1));
                    displayName = cursorContact.getString(cursorContact.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                }
            }
        } finally {
            if (cursorContact != null) cursorContact.close();
        }

        // Phone and image fall back to "" so those keys are present whenever a birthday was found.
        if(birthDay != null) {
            String phone = fetchPhoneNum(context, strContactId);
            if (phone == null) phone = "";
            String strImageString = fetchThumbNailBase64String(context, strContactId);
            if (strImageString == null) strImageString = "";
            try {
                jsContact.put("id", strContactId);
                jsContact.put("lookUpKey", strLookUpKey);
                jsContact.put("image", strImageString);
                jsContact.put("name", displayName);
                jsContact.put("phone", phone);
                jsContact.put("editable", true);

                // For example, "1990-03-07" gives year "1990", month "3" and day "7".
                // Calendar.MONTH counts from 0, hence the +1.
                SimpleDateFormat sdfFromDatabase = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                Date dateSelected = null;
                try {
                    dateSelected = sdfFromDatabase.parse(birthDay);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateSelected);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);

                    String birthYear = String.format(Locale.KOREA, "%d", year);
                    String birthMonth = String.format(Locale.KOREA, "%d", month);
                    String birthday = String.format(Locale.KOREA, "%d", day);
                    jsContact.put("year", birthYear);
                    jsContact.put("month", birthMonth);
                    jsContact.put("day", birthday);
                } catch (ParseException e) {
                    // Birthdays saved without a year use the "--MM-dd" form; the year stays 0.
                    Calendar calendar = parseYearlessBirthday(birthDay);
                    // For example, "--03-07" gives year "0", month "3" and day "7". If neither
                    // form parses, no year, month or day keys are added, but the object is still
                    // returned.
                    if (calendar != null) {
                        jsContact.put("year", "0");
                        jsContact.put("month", String.format(Locale.KOREA, "%d", calendar.get(Calendar.MONTH) + 1));
                        jsContact.put("day", String.format(Locale.KOREA, "%d", calendar.get(Calendar.DATE)));
                    } else {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsContact;
        }
        return null;

    }

    /**
     * Returns at once and the result arrives later through callback.onSuccess. A new task is made
     * on each call because an AsyncTask instance can run only once.
     */
    public void fetchContacts(Context context, FetchContactsTask.Callback callback) {
        FetchContactsTask task = new FetchContactsTask(context, callback);
        task.execute();
    }

    /**
     * The result always carries all twelve keys, "1" to "12", each holding an array that may be
     * empty. A contact whose month is outside 1–12, such as 0 after a failed date parse, matches
     * no case and is left out.
     */
    private static JSONObject convertJsonFromContacts(ArrayList<PongiftContact> pongiftContactsArrayList) {

        JSONObject jsResult = new JSONObject();

        JSONArray jsJanArray = new JSONArray();
        JSONArray jsFebArray = new JSONArray();
        JSONArray jsMarArray = new JSONArray();
        JSONArray jsAprArray = new JSONArray();
        JSONArray jsMayArray = new JSONArray();
        JSONArray jsJunArray = new JSONArray();
        JSONArray jsJulArray = new JSONArray();
        JSONArray jsAugArray = new JSONArray();
        JSONArray jsSepArray = new JSONArray();
        JSONArray jsOctArray = new JSONArray();
        JSONArray jsNovArray = new JSONArray();
        JSONArray jsDecArray = new JSONArray();

        for (PongiftContact pongiftContact : pongiftContactsArrayList) {
            // If a put fails, the partly filled object is still placed in its month array below.
            JSONObject jsContact = new JSONObject();
            try {
                jsContact.put("name", pongiftContact.getName());
                jsContact.put("phone", pongiftContact.getPhone());
                jsContact.put("year", pongiftContact.getYear());
                jsContact.put("month", pongiftContact.getMonth());
                jsContact.put("day", pongiftContact.getDay());
                jsContact.put("image", pongiftContact.getImageString());
                jsContact.put("id", pongiftContact.getContactId());
                jsContact.put("lookUpKey", pongiftContact.getLookUpKey());
                jsContact.put("editable", pongiftContact.isEditable());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (pongiftContact.getMonth()) {
                case 1:
                    jsJanArray.put(jsContact);
                    break;
                case 2:
                    jsFebArray.put(jsContact);
                    break;
                case 3:
                    jsMarArray.put(jsContact);
                    break;
                case 4:
                    jsAprArray.put(jsContact);
                    break;
                case 5:
                    jsMayArray.put(jsContact);
                    break;
                case 6:
                    jsJunArray.put(jsContact);
                    break;
                case 7:
                    jsJulArray.put(jsContact);
                    break;
                case 8:
                    jsAugArray.put(jsContact);
                    break;
                case 9:
                    jsSepArray.put(jsContact);
                    break;
                case 10:
                    jsOctArray.put(jsContact);
                    break;
                case 11:
                    jsNovArray.put(jsContact);
                    break;
                case 12:
                    jsDecArray.put(jsContact);
                    break;
            }
        }

        // Each non-empty array is replaced by what PongiftUtils.sortByDay returns for it; empty
        // arrays skip the call.
        if(jsJanArray.length() > 0) jsJanArray = PongiftUtils.sortByDay(jsJanArray);
        if(jsFebArray.length() > 0) jsFebArray = PongiftUtils.sortByDay(jsFebArray);
        if(jsMarArray.length() > 0) jsMarArray = PongiftUtils.sortByDay(jsMarArray);
        if(jsAprArray.length() > 0) jsAprArray = PongiftUtils.sortByDay(jsAprArray);
        if(jsMayArray.length() > 0) jsMayArray = PongiftUtils.sortByDay(jsMayArray);
        if(jsJunArray.length() > 0) jsJunArray = PongiftUtils.sortByDay(jsJunArray);
        if(jsJulArray.length() > 0) jsJulArray = PongiftUtils.sortByDay(jsJulArray);
        if(jsAugArray.length() > 0) jsAugArray = PongiftUtils.sortByDay(jsAugArray);
        if(jsSepArray.length() > 0) jsSepArray = PongiftUtils.sortByDay(jsSepArray);
        if(jsOctArray.length() > 0) jsOctArray = PongiftUtils.sortByDay(jsOctArray);
        if(jsNovArray.length() > 0) jsNovArray = PongiftUtils.sortByDay(jsNovArray);
        if(jsDecArray.length() > 0) jsDecArray = PongiftUtils.sortByDay(jsDecArray);

        try {
            // Keys are month numbers as strings, matching the "month" values that fetchContact
            // writes.
            jsResult.put("1", jsJanArray);
            jsResult.put("2", jsFebArray);
            jsResult.put("3", jsMarArray);
            jsResult.put("4", jsAprArray);
            jsResult.put("5", jsMayArray);
            jsResult.put("6", jsJunArray);
            jsResult.put("7", jsJulArray);
            jsResult.put("8", jsAugArray);
            jsResult.put("9", jsSepArray);
            jsResult.put("10", jsOctArray);
            jsResult.put("11", jsNovArray);
            jsResult.put("12", jsDecArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsResult;
    }

    private static final int LOADER_ID_CONTACTS_BASE = 0;
    private static final int LOADER_ID_CONTACTS_PHONE = 1;
    private static final int LODAER_ID_CONTACTS_BIRTHDAY = 2;

    /**
     * Returns the DATA1 text of the contact's last birthday row read, or null when there is none.
     */
    private static String fetchBirthDay(Context context, String strContactId){

        String strDate = null;
        String[] projection = new String[] {
                ContactsContract.CommonDataKinds.Event.DATA1
        };

        String selectionClause =
                ContactsContract.CommonDataKinds.Event.CONTACT_ID + " = ? AND " +
                        ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "' AND " +
                        ContactsContract.CommonDataKinds.Event.TYPE + " = " + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
        String[] selectionArgs = new String[] { String.valueOf(strContactId) };

        Cursor cursorName = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, selectionClause, selectionArgs, ContactsContract.Contacts.DISPLAY_NAME);
        try {
            if(cursorName != null && cursorName.getCount() > 0) {
                while(cursorName.moveToNext()) {
                    strDate = cursorName.getString(cursorName.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.DATA1));
                }
            }
        } finally {
            if (cursorName != null) cursorName.close();
        }

        return strDate;

    }

    /**
     * Picks one formatted number per contact, in this order: the first mobile-typed number that
     * does not match the pattern below, then the first number of any type that does match it, then
     * the first home number, then the first other number. It returns null when none of these
     * exist. For example, with mobile "01012345678" and home "02-123-4567", the mobile number
     * fills strPhoneNum and the home number fills strHomePhoneNum. The mobile slot stays null, so
     * strPhoneNum is returned.
     */
    public static String fetchPhoneNum(Context context, String strContactId) {


        String strPhoneNum = null;
        String strHomePhoneNum = null;
        String strMobilePhoneNum = null;
        String strOtherPhoneNum = null;

        String[] projection = new String[] {
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE
        };

        String selectionClause = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
        String[] selectionArgs = new String[] { String.valueOf(strContactId) };
        Cursor cursorPhoneNum = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selectionClause, selectionArgs, null);

        try {
            if(cursorPhoneNum != null) {
                try {
                    while(cursorPhoneNum.moveToNext()) {
                        int iPhoneType = cursorPhoneNum.getInt(cursorPhoneNum.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));
                        String strPhoneNumber = cursorPhoneNum.getString(cursorPhoneNum.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Matches "010" followed by exactly eight digits, each optionally preceded
                        // by a hyphen, over the whole string. Both "010-1234-5678" and
                        // "01012345678" match, while "+8210..." does not. A number that matches
                        // never reaches the type switch, and only the first match is kept.
                        if(Pattern.matches("^010(-?[0-9]){8}$", strPhoneNumber)) {
                            if(strPhoneNum == null) strPhoneNum = PongiftUtils.formatPhoneNum(strPhoneNumber);
                        } else {
                            switch (iPhoneType) {
                                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                    if (strHomePhoneNum == null)
                                        strHomePhoneNum = PongiftUtils.formatPhoneNum(strPhoneNumber);
                                    break;
                                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                    if (strMobilePhoneNum == null)
                                        strMobilePhoneNum = PongiftUtils.formatPhoneNum(strPhoneNumber);
                                    break;
                                case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                    if (Pattern.matches("^010(-?[0-9]){8}$", strPhoneNumber)) {
                                        if(strPhoneNum == null) strPhoneNum = PongiftUtils.formatPhoneNum(strPhoneNumber);
                                    }
                                    if (strOtherPhoneNum == null)
                                        strOtherPhoneNum = PongiftUtils.formatPhoneNum(strPhoneNumber);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Logs the type only for the three types that the selection above keeps.
                        switch (iPhoneType) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                Log.i(LOG_TAG, "Phone Type : " + iPhoneType);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    Log.w(LOG_TAG, e);
                }
            }
        } finally {
            if (cursorPhoneNum != null) cursorPhoneNum.close();
        }

        if(strMobilePhoneNum != null) {
            return strMobilePhoneNum;
        } else if(strPhoneNum != null){
            return strPhoneNum ;
        } else if (strHomePhoneNum != null) {
            return strHomePhoneNum;
        } else if(strOtherPhoneNum != null) {
            return strOtherPhoneNum;
        } else {
            return null;
        }

    }

    /**
     * Encodes a contact's photo thumbnail as Base64 PNG text, or returns null when the contact has
     * no photo row, no thumbnail URI or no loadable bitmap. With several photo rows, the last one
     * that loads wins.
     */
    private static String fetchThumbNailBase64String(Context context, String strContactId) {

        String strImageString = null;
        Bitmap bitmap = null;
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI
        };

        String where =
                ContactsContract.Data.CONTACT_ID + "=? AND " +
                        ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";
        String[] whereArgs = new String[] { String.valueOf(strContactId) };
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, where, whereArgs, null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String strThumbnailUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI));

                    if(strThumbnailUri != null && strThumbnailUri.isEmpty() == false) {
                        bitmap = PongiftUtils.getContactBitmapFromURI(context, Uri.parse(strThumbnailUri));
                        if(bitmap != null) {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // PNG is lossless, so Android ignores the quality value 50 here.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
                            // Base64.DEFAULT breaks the output into lines with newline characters,
                            // and those line breaks are stored in the "image" value.
                            strImageString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                        }
                    }
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        return strImageString;
    }

    /**
     * A birthday saved without a year ("--MM-dd") as a date in the year 2000, or null when the
     * text is not in that form or does not parse.
     */
    private static Calendar parseYearlessBirthday(String date) {
        if (date == null || !date.startsWith("--")) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // Prefixing "2000" turns "--03-07" into "2000--03-07", which this pattern reads.
            // Because 2000 is a leap year, "--02-29" stays February 29 instead of rolling into
            // March.
            calendar.setTime(new SimpleDateFormat("yyyy--MM-dd", Locale.KOREA).parse("2000" + date));
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the month-grouped JSON off the main thread and hands it to the Callback on the main
     * thread.
     */
    public static class FetchContactsTask extends AsyncTask<Void, Void, JSONObject> {

        public interface Callback {
            void onSuccess(JSONObject jsResult);
        }

        /**
         * Held weakly so the task does not keep the context alive; each query calls get() again.
         */
        private WeakReference<Context> mContext;
        private Callback mCallback;

        public FetchContactsTask(Context context, Callback callback) {
            // The callback is held strongly until the task object itself is released.
            mContext = new WeakReference<>(context);
            mCallback = callback;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {

            String[] projection = new String[]{
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Event.DATA1
            };

            // Here the mimetype is bound as an argument and the birthday type is inlined. No
            // contact id is given, so rows from all contacts match.
            String[] args = new String[]{ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};
            String selection =
                    ContactsContract.Data.MIMETYPE + "= ? AND " +
                            ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
            // The provider returns one row per birthday event, so a contact with two birthday rows
            // can produce two entries.
            Cursor cursor = mContext.get().getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, selection, args, null);
            ArrayList<PongiftContact> contacts = new ArrayList<>();
            try {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String strImageString = "";
                        String strContactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID));

                        String strDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                        String strLookUpKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY));

                        String strDate = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.DATA1));
                        SimpleDateFormat sdfFromDatabase = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        Date dateSelected = null;
                        // These stay 0 when neither date form parses. A month of 0 is later left
                        // out by convertJsonFromContacts.
                        int iYear = 0;
                        int iMonth = 0;
                        int iDay = 0;
                        try {
                            dateSelected = sdfFromDatabase.parse(strDate);

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(dateSelected);
                            iYear = calendar.get(Calendar.YEAR);
                            iMonth = calendar.get(Calendar.MONTH) + 1;
                            iDay = calendar.get(Calendar.DATE);

                        } catch (ParseException e) {
                            // Birthdays saved without a year use the "--MM-dd" form; the year stays 0.
                            Calendar calendar = parseYearlessBirthday(strDate);
                            if (calendar != null) {
                                iMonth = calendar.get(Calendar.MONTH) + 1;
                                iDay = calendar.get(Calendar.DATE);
                            } else {
                                e.printStackTrace();
                            }
                        }

                        // Each birthday row costs two more provider queries, one for phones and
                        // one for the photo.
                        final String  strPhoneNum = fetchPhoneNum(mContext.get(), strContactId);
                        final String strBase64String = fetchThumbNailBase64String(mContext.get(), strContactId);

                        // Rows without any usable phone number are skipped entirely. A missing
                        // photo becomes an empty image string.
                        if(strPhoneNum != null) {
                            if(strBase64String != null) {
                                strImageString = strBase64String;
                            }
                            PongiftContact pongiftContact = new PongiftContact(strDisplayName, strPhoneNum, iYear, iMonth, iDay);
                            pongiftContact.setEditable(true);
                            pongiftContact.setImageString(strImageString);
                            pongiftContact.setLookUpKey(strLookUpKey);
                            pongiftContact.setContactId(strContactId);
                            contacts.add(pongiftContact);
                        }

                    }
                }
            } finally {
                if (cursor != null) cursor.close();
            }

            // Grouping and sorting also run on the background thread.
            return convertJsonFromContacts(contacts);
        }

        @Override
        protected void onPostExecute(JSONObject jsResult) {
            // With a null callback the result is dropped.
            if(mCallback != null) mCallback.onSuccess(jsResult);
        }
    }

    private LoaderManager.LoaderCallbacks<Cursor> mContactsLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };
}
