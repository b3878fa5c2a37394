/*
 * Stores the settings for one notification in public fields and exposes chainable setters that
 * fill them, so a caller can configure it step by step and then read the fields back. Each setter
 * assigns its argument to one field, or three for lights and progress, and returns this. Three
 * text setters cap their input at a fixed length before storing it. A single shared instance is
 * available through getInstance, so values written by one caller stay in place for the next caller
 * of that instance.
 */
package m.client.push.library.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/**
 * Extends NotificationCompat, so constants such as VISIBILITY_PUBLIC can be used unqualified; the
 * setters here are this class's own and only record values.
 */
@SuppressWarnings("deprecation")
public class NotificationBuilder extends NotificationCompat {
    /**
     * 5 * 1024 = 5120 characters; applied to content info, sub text and settings text, but not to
     * the title, content text or ticker.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    /**
     * Shared instance created lazily by getInstance; it keeps whatever fields earlier callers set
     * until they are overwritten.
     */
    private static NotificationBuilder mNotificationBuilder;
    final Bundle extras = new Bundle();
    /**
     * Non-zero starting priority; the other int fields start at 0 unless given an initializer
     * here.
     */
    public int mPriority = 1;
    public int mDefaults = 0;
    /**
     * Starts as an empty string rather than null, so reading the group key never yields null until
     * setGroup(null) is called.
     */
    public String mGroupKey = "";
    public boolean mGroupSummary = false;
    public boolean mChronometer = false;
    public boolean mOnlyAlertOnce = false;
    public boolean mOngoing = false;
    public boolean mLocalOnly = false;
    public int mColor = 0;
    public Bitmap mLargeIcon;
    public Uri mSoundUri;
    public NotificationCompat.Style mStyle;
    public CharSequence mContentInfo;
    public CharSequence mSubText;
    public CharSequence mSettingsText;
    public String mCategory;
    public CharSequence mTicker;
    public int mNumber = 0;
    /**
     * Default visibility; setVisibility replaces it with any int without checking the range.
     */
    public int mVisibility = VISIBILITY_PUBLIC;
    public int mProgressMax;
    public int mProgress;
    public boolean mProgressIndeterminate;
    public boolean mCancel;
    public String mTitle;
    public String mContentText;
    public int mIcon;
    public PendingIntent mIntent;
    public PendingIntent mdeleteIntent;
    public String mChannel_id;
    public long[] mVibrate;
    public int ledOnMS;
    public int ledOffMS;
    public int ledARGB;
    public NotificationChannel mChannel;
    Context context;
    public Notification.BubbleMetadata mBubbleMetadata;

    /**
     * Field initializers run before this body, so the chain passes each field's current value back
     * into its own setter. The defaults above are kept, references stay null, and ints and
     * booleans stay 0 and false. Length capping applies to the three text fields, but their values
     * are still null here, so nothing is cut.
     */
    public NotificationBuilder() {
        setChannel(mChannel)
                .setChannelId(mChannel_id)
                .setAutoCancel(mCancel)
                .setContentTitle(mTitle)
                .setContentText(mContentText)
                .setSmallIcon(mIcon)
                .setLargeIcon(mLargeIcon)
                .setSound(mSoundUri)
                .setContentIntent(mIntent)
                .setPriority(mPriority)
                .setDefaults(mDefaults)
                .setStyle(mStyle)
                .setContentInfo(mContentInfo)
                .setSubText(mSubText)
                .setSettingsText(mSettingsText)
                .setGroup(mGroupKey)
                .setGroupSummary(mGroupSummary)
                .setUsesChronometer(mChronometer)
                .setOnlyAlertOnce(mOnlyAlertOnce)
                .setOngoing(mOngoing)
                .setLocalOnly(mLocalOnly)
                .setCategory(mCategory)
                .setVibrate(mVibrate)
                .setVisibility(mVisibility)
                .setTicker(mTicker)
                .setNumber(mNumber)
                .setLights(ledARGB, ledOnMS, ledOffMS)
                .setColor(mColor)
                .setBubbleMetadata(mBubbleMetadata)
                .setDeleteIntent(mdeleteIntent)
                .setProgress(mProgressMax, mProgress, mProgressIndeterminate);

    }

    /**
     * Returns the same object on every call once it exists; the first call runs the constructor
     * and stores the result.
     */
    public static NotificationBuilder getInstance() {
        if (mNotificationBuilder == null)
            mNotificationBuilder = new NotificationBuilder();
        return mNotificationBuilder;
    }

    public NotificationBuilder setChannel(NotificationChannel channel) {
        mChannel = channel;
        return this;
    }

    public NotificationBuilder setChannelId(String channel_id) {
        mChannel_id = channel_id;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean cancel) {
        mCancel = cancel;
        return this;
    }

    public NotificationBuilder setContentTitle(String title) {
        mTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(String text) {
        mContentText = text;
        return this;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        this.mIcon = icon;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        this.mLargeIcon = icon;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.mSoundUri = sound;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        this.mIntent = intent;
        return this;
    }

    public NotificationBuilder setDeleteIntent(PendingIntent intent) {
        this.mdeleteIntent = intent;
        return this;
    }

    public NotificationBuilder setPriority(int pri) {
        this.mPriority = pri;
        return this;
    }

    public NotificationBuilder setDefaults(int defaults) {
        this.mDefaults = defaults;
        return this;
    }

    public NotificationBuilder setStyle(NotificationCompat.Style style) {
        this.mStyle = style;
        return this;
    }

    /**
     * The stored value may be shorter than the argument; see limitCharSequenceLength.
     */
    public NotificationBuilder setContentInfo(CharSequence info) {
        this.mContentInfo = limitCharSequenceLength(info);
        return this;
    }

    /* Caps the CharSequence at MAX_CHARSEQUENCE_LENGTH characters. */
    protected CharSequence limitCharSequenceLength(CharSequence cs) {
        // Null passes through unchanged, so clearing a capped field with null still works.
        if (cs == null) return cs;
        // Example: a 6000-character input becomes its first 5120 characters, and a 5120-character
        // input is returned as is.
        if (cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            cs = cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    public NotificationBuilder setSubText(CharSequence text) {
        this.mSubText = limitCharSequenceLength(text);
        return this;
    }

    public NotificationBuilder setSettingsText(CharSequence text) {
        this.mSettingsText = limitCharSequenceLength(text);
        return this;
    }

    public NotificationBuilder setGroup(String groupKey) {
        this.mGroupKey = groupKey;
        return this;
    }

    public NotificationBuilder setGroupSummary(boolean isGroupSummary) {
        this.mGroupSummary = isGroupSummary;
        return this;
    }

    /**
     * Stores the colour and the on and off durations together; the parameter order is colour, on,
     * off.
     */
    public NotificationBuilder setLights(int argb, int onMs, int offMs) {
        this.ledARGB = argb;
        this.ledOnMS = onMs;
        this.ledOffMS = offMs;
        return this;
    }

    public NotificationBuilder setUsesChronometer(boolean b) {
        this.mChronometer = b;
        return this;
    }

    public NotificationBuilder setOnlyAlertOnce(boolean b) {
        this.mOnlyAlertOnce = b;
        return this;
    }

    public NotificationBuilder setOngoing(boolean b) {
        this.mOngoing = b;
        return this;
    }

    public NotificationBuilder setLocalOnly(boolean b) {
        this.mLocalOnly = b;
        return this;
    }

    public NotificationBuilder setCategory(String category) {
        this.mCategory = category;
        return this;
    }


    public NotificationBuilder setVibrate(long[] pattern) {
        this.mVibrate = pattern;
        return this;
    }

    public NotificationBuilder setColor(int c) {
        this.mColor = c;
        return this;
    }

    public NotificationBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
        this.mBubbleMetadata = data;
        return this;
    }

    public NotificationBuilder setNumber(int number) {
        this.mNumber = number;
        return this;
    }

    /**
     * The ticker is stored at its full length, unlike the capped text fields.
     */
    public NotificationBuilder setTicker(CharSequence tickerText) {
        this.mTicker = tickerText;
        return this;
    }

    public NotificationBuilder setVisibility(int visibility) {
        this.mVisibility = visibility;
        return this;
    }

    /**
     * The three values are stored as given, with no check that progress lies between 0 and max.
     */
    public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
        this.mProgressMax = max;
        this.mProgress = progress;
        this.mProgressIndeterminate = indeterminate;
        return this;
    }
}
