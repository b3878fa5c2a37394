/*
 * Builds Android notification channels under one channel group and reports whether notifications
 * can be shown, on API 26 and above. createChannel first deletes channels by fixed ids, then makes
 * sure the group exists through createChannelGroup, then creates the channel or channels for the
 * requested id only if they are missing. The two areNotificationEnabled overloads check the
 * app-wide switch and, from API 28, whether the group exists and is blocked; the second also
 * checks one channel. Both return false for a null context and true below API 26, where channels
 * do not exist. Every id and label is produced by StringDecoder.decode.
 */
package com.pririra.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import java.util.List;

import ocs.StringDecoder;

public class NotificationUtil {
    /**
     * Distinct integer notification ids, each a multiple of 1000.
     */
    public static final int VDL_NOTIFICATION_ID = 1000;
    public static final int TV_NOTIFICATION_ID = 2000;
    public static final int WV_NOTIFICATION_ID = 3000;
    public static final int WVB_NOTIFICATION_ID = 4000;
    public static final int IPP_NOTIFICATION_ID = 5000;
    public static final int IPE_NOTIFICATION_ID = 6000;
    /**
     * These ids are decoded once at class load, while the methods below decode their ids inline.
     */
    public static final String CHANNEL_GROUP_ID =           StringDecoder.decode("");
    public static final String VDL_CHANNEL_ID =             StringDecoder.decode("");
    public static final String TV_CHANNEL_ID =              StringDecoder.decode("");
    public static final String WV_CHANNEL_ID =              StringDecoder.decode("");
    public static final String WVB_CHANNEL_ID =             StringDecoder.decode("");
    public static final String IPE_CHANNEL_ID =             StringDecoder.decode("");
    public static final String IPP_CHANNEL_ID =             StringDecoder.decode("");

    /**
     * Does nothing for a null context or below API 26, because channel groups exist only from API
     * 26. Creating a group whose id already exists updates its name instead of adding a second
     * group.
     */
    public static void createChannelGroup(Context context) {
        if(context == null) return;
        if(Build.VERSION.SDK_INT < 26) return;

        // The cast needs the decoded service name to resolve to the notification service; any
        // other service object would raise ClassCastException.
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(""));

        NotificationChannelGroup group = new NotificationChannelGroup(StringDecoder.decode(""), StringDecoder.decode(""));
        notificationManager.createNotificationChannelGroup(group);
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Guards match createChannelGroup. The deletions and the group step run on every call. After
     * that, only the first branch whose decoded id equals channelId creates anything. An id
     * matching no branch still deletes and ensures the group but creates no channel.
     */
    public static void createChannel(Context context, String channelId) {
        if(context == null) return;
        if(Build.VERSION.SDK_INT < 26) return;

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(""));

        // The first id is deleted only if a lookup finds it. The second is deleted without a
        // lookup. Both run whatever channelId is.
        NotificationChannel deletenotificationchannel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
        if(deletenotificationchannel != null) {
            notificationManager.deleteNotificationChannel(StringDecoder.decode(""));
        }

        notificationManager.deleteNotificationChannel(StringDecoder.decode(""));

        //채널 그룹 확인
        if(Build.VERSION.SDK_INT < 28) {
            // Below API 28 there is no lookup of a single group by id, so every group is scanned
            // for the id.
            List<NotificationChannelGroup> groups = notificationManager.getNotificationChannelGroups();

            boolean hasChannelGroup = false;
            // Stops at the first match. An empty list leaves hasChannelGroup false, so the group
            // gets created.
            for (int idx = 0; idx < groups.size(); idx++) {
                if (StringDecoder.decode("").equals(groups.get(idx).getId())) {
                    hasChannelGroup = true;
                    break;
                }
            }

            //채널 그룹 생성
            if (hasChannelGroup == false) {
                createChannelGroup(context);
            }
        } else {
            // From API 28 the group can be fetched directly; null means it has not been created
            // yet.
            NotificationChannelGroup group = notificationManager.getNotificationChannelGroup(StringDecoder.decode(""));

            if (group == null) {
                createChannelGroup(context);
            }
        }

        //채널 생성
        if (StringDecoder.decode("").equals(channelId)) {
            // This branch checks and creates two channels on their own: vdlNotificationChannel at
            // high importance, then testNotificationChannel at low importance.
            NotificationChannel vdlNotificationChannel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
            if (vdlNotificationChannel == null) {
                vdlNotificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH);
                vdlNotificationChannel.setGroup(StringDecoder.decode(""));
                vdlNotificationChannel.setDescription(StringDecoder.decode(""));
                vdlNotificationChannel.enableVibration(true);
                vdlNotificationChannel.enableLights(false);
                vdlNotificationChannel.setSound(null, null);
                vdlNotificationChannel.setShowBadge(false);
                vdlNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                // These later setters override the earlier ones. For example, lights go from false
                // to true and sound goes from null to the default notification ringtone. The
                // channel ends with high importance, vibration, lights and that sound, with a
                // public lock screen view and no badge.
                vdlNotificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                vdlNotificationChannel.enableVibration(true);
                vdlNotificationChannel.enableLights(true);
                vdlNotificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
                notificationManager.createNotificationChannel(vdlNotificationChannel);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // This channel is fully quiet: low importance, with no lights, vibration, sound or
            // badge. VISIBILITY_SECRET keeps it off the lock screen.
            NotificationChannel testNotificationChannel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
            if (testNotificationChannel == null) {
                testNotificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                testNotificationChannel.setGroup(StringDecoder.decode(""));
                testNotificationChannel.setDescription(StringDecoder.decode(""));
                testNotificationChannel.enableLights(false);
                testNotificationChannel.enableVibration(false);
                testNotificationChannel.setSound(null, null);
                testNotificationChannel.setShowBadge(false);
                testNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(testNotificationChannel);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (StringDecoder.decode("").equals(channelId)) {
            NotificationChannel tvNotificationChannel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
            if (tvNotificationChannel == null) {
                tvNotificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH);
                tvNotificationChannel.setGroup(StringDecoder.decode(""));
                tvNotificationChannel.setDescription(StringDecoder.decode(""));
                tvNotificationChannel.enableVibration(true);
                tvNotificationChannel.enableLights(false);
                tvNotificationChannel.setSound(null, null);
                tvNotificationChannel.setShowBadge(false);
                tvNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                tvNotificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                tvNotificationChannel.enableVibration(true);
                tvNotificationChannel.enableLights(true);
                tvNotificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
                notificationManager.createNotificationChannel(tvNotificationChannel);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (StringDecoder.decode("").equals(channelId)) {
            NotificationChannel wvNotificationChannel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
            if (wvNotificationChannel == null) {
                wvNotificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                wvNotificationChannel.setGroup(StringDecoder.decode(""));
                wvNotificationChannel.setDescription(StringDecoder.decode(""));
                wvNotificationChannel.enableLights(false);
                wvNotificationChannel.enableVibration(false);
                wvNotificationChannel.setSound(null, null);
                wvNotificationChannel.setShowBadge(false);
                wvNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(wvNotificationChannel);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (StringDecoder.decode("").equals(channelId)) {
            NotificationChannel wvbNotificationChannel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
            if (wvbNotificationChannel == null) {
                wvbNotificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                wvbNotificationChannel.setGroup(StringDecoder.decode(""));
                wvbNotificationChannel.setDescription(StringDecoder.decode(""));
                wvbNotificationChannel.enableLights(false);
                wvbNotificationChannel.enableVibration(false);
                wvbNotificationChannel.setSound(null, null);
                wvbNotificationChannel.setShowBadge(false);
                wvbNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(wvbNotificationChannel);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (StringDecoder.decode("").equals(channelId)) {
            NotificationChannel ipeNotificationChannel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
            if (ipeNotificationChannel == null) {
                ipeNotificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH);
                ipeNotificationChannel.setGroup(StringDecoder.decode(""));
                ipeNotificationChannel.setDescription(StringDecoder.decode(""));
                ipeNotificationChannel.enableVibration(true);
                ipeNotificationChannel.enableLights(false);
                ipeNotificationChannel.setSound(null, null);
                ipeNotificationChannel.setShowBadge(false);
                ipeNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                ipeNotificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                ipeNotificationChannel.enableVibration(true);
                ipeNotificationChannel.enableLights(true);
                ipeNotificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
                notificationManager.createNotificationChannel(ipeNotificationChannel);
                PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    /**
     * On API 26–27 only the app-wide switch counts, because group blocking can be queried only
     * from API 28.
     */
    public static boolean areNotificationEnabled(Context context) {
        if(context == null) return false;
        if(Build.VERSION.SDK_INT < 26) return true;

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(""));

        //알림 수신 확인
        if(notificationManager.areNotificationsEnabled() == false) {
            return false;
        }

        //채널 그룹 확인
        if(Build.VERSION.SDK_INT >= 28) {
            // A missing group counts as disabled. For example, on API 30 with notifications
            // switched on but no group created yet, this returns false until createChannel or
            // createChannelGroup has run.
            NotificationChannelGroup group = notificationManager.getNotificationChannelGroup(StringDecoder.decode(""));
            if(group == null) {
                return false;
            }

            //채널 그룹 차단 여부
            return !group.isBlocked();
        }
        return true;
    }

    /**
     * Checks in order: the app-wide switch, that the channel exists, that its importance is above
     * NONE, then the group on API 28+. The first failing check returns false.
     */
    public static boolean areNotificationEnabled(Context context, String channelId) {
        if(context == null) {
            return false;
        }

        if(Build.VERSION.SDK_INT < 26) {
            return true;
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(StringDecoder.decode(""));

        //알림 수신 확인
        if(notificationManager.areNotificationsEnabled() == false) {
            return false;
        }

        //채널 확인
        NotificationChannel channel = null;
        // Five branches map channelId to a channel lookup. An id matching none of them leaves
        // channel null, and the method returns false.
        if (StringDecoder.decode("").equals(channelId)) {
            channel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(channelId)) {
            channel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(channelId)) {
            channel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(channelId)) {
            channel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(channelId)) {
            channel = notificationManager.getNotificationChannel(StringDecoder.decode(""));
        }

        if(channel == null){
            return false;
        }

        // A channel the user turns off in system settings reports IMPORTANCE_NONE. This catches
        // one muted channel while the app-wide switch is still on.
        if(channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return false;
        }

        // A blocked group stops every channel in it, even channels whose own importance is above
        // NONE, so the group is checked last.
        if(Build.VERSION.SDK_INT >= 28) {
            NotificationChannelGroup group = notificationManager.getNotificationChannelGroup(StringDecoder.decode(""));
            if(group == null) {
                return false;
            }

            return !group.isBlocked();
        }

        return true;
    }
}
