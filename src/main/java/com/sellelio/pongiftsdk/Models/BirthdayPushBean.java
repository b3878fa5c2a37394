package com.sellelio.pongiftsdk.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One contact's birthday for the birthday reminders: name, phone, month and day, read from and
 * written to the contacts' JSON ("name", "phone", "month", "day").
 */
public class BirthdayPushBean implements Parcelable {
    private final String name;
    private final String phone;
    private final int month;
    private final int day;

    public BirthdayPushBean(JSONObject json) throws JSONException {
        name = json.optString("name", null);
        phone = json.optString("phone", null);
        month = json.optInt("month");
        day = json.getInt("day");
    }

    private BirthdayPushBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
        month = in.readInt();
        day = in.readInt();
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getBirthDay() {
        return day;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("phone", phone);
            json.put("month", month);
            json.put("day", day);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<BirthdayPushBean> CREATOR = new Creator<BirthdayPushBean>() {
        @Override
        public BirthdayPushBean createFromParcel(Parcel in) {
            return new BirthdayPushBean(in);
        }

        @Override
        public BirthdayPushBean[] newArray(int size) {
            return new BirthdayPushBean[size];
        }
    };
}
