/*
 * Holds one contact's name, phone number and a birth date split into year, month and day, all
 * fixed at construction because they have no setters. An image string, contact ID, lookup key and
 * editable flag can be set afterwards through setters.
 */
package com.sellelio.pongiftsdk.Models;

public class PongiftContact {
    private String mName;
    private String mPhone;

    /**
     * These three default to empty strings rather than null, so their getters return empty text
     * until a setter runs.
     */
    private String mImageString = "";
    private String mContactId = "";
    private String mLookUpKey = "";

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Starts false, and only setEditable changes it.
     */
    private boolean mIsEditable = false;

    public PongiftContact(String name, String phone, int year, int month, int day) {
        this.mName = name;
        this.mPhone = phone;
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    public void setImageString(String imageString) {
        this.mImageString = imageString;
    }

    public void setEditable(boolean editable) {
        this.mIsEditable = editable;
    }

    public void setContactId(String contactID) {
        this.mContactId = contactID;
    }

    public void setLookUpKey(String lookUpKey) {
        this.mLookUpKey = lookUpKey;
    }

    public String getName() {
        return mName;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getImageString() {
        return mImageString;
    }

    public String getContactId() {
        return mContactId;
    }

    public String getLookUpKey() {
        return mLookUpKey;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    public boolean isEditable() {
        return mIsEditable;
    }
}
