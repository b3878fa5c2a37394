/*
 * Static helpers for contact and birthday features: loading a contact photo from a content URI,
 * rewriting Korean phone numbers, checking runtime permissions and preparing birthday JSON.
 * Birthday data runs through sortByDay, which orders entries by their day field, and then into
 * getGroupedBirthDayList, which splits the sorted array into runs that share a day. toJsonArray
 * and toBirthdayPushBeans convert between BirthdayPushBean lists and JSON arrays. getWeekDay maps
 * Calendar-style day numbers to English day names.
 */
package com.sellelio.pongiftsdk.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;

import androidx.core.app.ActivityCompat;

import com.sellelio.pongiftsdk.Models.BirthdayPushBean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PongiftUtils {
    public static Bitmap getContactBitmapFromURI(Context context, Uri uri) {
        // Returns null when the URI can't be opened, or, as BitmapFactory does, when the data
        // can't be decoded, and an opened stream is always closed.
        InputStream input = null;

        try {
            input = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (input == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // +82를 0으로 바꾼 뒤 번호 형식에 맞게 정리
    public static String formatPhoneNum(String oritinalNum) {
        // replace swaps every occurrence, so +821012345678 becomes 01012345678 before formatting.
        String cleanString = oritinalNum.replace("+82", "0");
        return PhoneNumberUtils.formatNumber(cleanString);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        // Before API 23, permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public static JSONArray sortByDay(JSONArray birthdayJsonArray) {
        List<JSONObject> jsonValues = new ArrayList<JSONObject>();

        for (int i = 0; i < birthdayJsonArray.length(); i++) {
            try {
                // Elements that are not objects are skipped, so the result can be shorter than the
                // input.
                jsonValues.add(birthdayJsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(jsonValues, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject first, JSONObject second) {
                int firstDay;
                int secondDay;

                try {
                    // day is read as a string and then parsed, so both "7" and 7 in the JSON sort
                    // the same way, and a missing day makes the pair compare as equal.
                    firstDay = Integer.parseInt(first.getString("day"));
                    secondDay = Integer.parseInt(second.getString("day"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return 0;
                }

                return Integer.valueOf(firstDay).compareTo(secondDay);
            }
        });

        return new JSONArray(jsonValues);
    }

    /**
     * Expects entries with equal day values to be next to each other, as sortByDay produces. The
     * running group is copied into the result whenever the day changes and again at the last
     * element. Example: days 3,3,5,7 save [3,3] when 5 arrives, then at 7 (the last element) save
     * [5] and [7], giving [[3,3],[5],[7]]. An empty array returns an empty list.
     */
    public static ArrayList<ArrayList<BirthdayPushBean>> getGroupedBirthDayList(JSONArray sortedBirthDayArray) {
        ArrayList<ArrayList<BirthdayPushBean>> sortedBirthDayList = new ArrayList<>();
        int prevDay = -1;

        ArrayList<BirthdayPushBean> groupedBirthdayList = new ArrayList<BirthdayPushBean>();
        // A single entry needs its own branch because index 0 is also the last index, and the
        // loop's first-item case would add it to the group without ever saving it.
        if (sortedBirthDayArray.length() == 1) {
            try {
                groupedBirthdayList.add(new BirthdayPushBean(sortedBirthDayArray.getJSONObject(0)));
                // clone stores a shallow copy, so the later clear of the working list does not
                // empty groups that are already saved.
                sortedBirthDayList.add((ArrayList) groupedBirthdayList.clone());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            for (int i = 0; i < sortedBirthDayArray.length(); i++) {
                try {
                    JSONObject dayJson = sortedBirthDayArray.getJSONObject(i);
                    int currDay = dayJson.getInt("day");

                    if (currDay == prevDay) {
                        groupedBirthdayList.add(new BirthdayPushBean(dayJson));

                        if (i == (sortedBirthDayArray.length() - 1)) {
                            sortedBirthDayList.add((ArrayList) groupedBirthdayList.clone());
                        }

                    } else if (i == 0 || i == (sortedBirthDayArray.length() - 1)) {
                        // 최초 or 마지막 item일 때
                        if (i == 0) {
                            groupedBirthdayList.add(new BirthdayPushBean(dayJson));
                        } else {
                            sortedBirthDayList.add((ArrayList) groupedBirthdayList.clone());
                            groupedBirthdayList.clear();

                            groupedBirthdayList.add(new BirthdayPushBean(dayJson));
                            sortedBirthDayList.add((ArrayList) groupedBirthdayList.clone());
                        }

                    } else {
                        sortedBirthDayList.add((ArrayList) groupedBirthdayList.clone());

                        groupedBirthdayList.clear();
                        groupedBirthdayList.add(new BirthdayPushBean(dayJson));
                    }

                    // An element that throws skips this update, so the next element is compared
                    // with the last day that could be read.
                    prevDay = currDay;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return sortedBirthDayList;
    }

    public static JSONArray toJsonArray(ArrayList<BirthdayPushBean> todayBirthDayList) {
        JSONArray jsonBirthDays = new JSONArray();
        for (BirthdayPushBean birthdayPushBean : todayBirthDayList) {
            jsonBirthDays.put(birthdayPushBean.toJson());
        }

        return jsonBirthDays;
    }

    public static ArrayList<BirthdayPushBean> toBirthdayPushBeans(JSONArray jsonArray) {
        ArrayList<BirthdayPushBean> birthdayPushBeans = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                birthdayPushBeans.add(new BirthdayPushBean(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return birthdayPushBeans;
    }

    public static boolean isStringNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Numbers follow java.util.Calendar's DAY_OF_WEEK, where 1 is Sunday, and anything outside 1
     * to 7 returns an empty string.
     */
    public static String getWeekDay(int day) {
        String date = "";

        switch (day) {
            case 1:
                date = "SUNDAY";
                break;

            case 2:
                date = "MONDAY";
                break;

            case 3:
                date = "TUESDAY";
                break;

            case 4:
                date = "WEDNESDAY";
                break;

            case 5:
                date = "THURSDAY";
                break;

            case 6:
                date = "FRIDAY";
                break;

            case 7:
                date = "SATURDAY";
                break;
        }

        return date;
    }
}
