/*
 * Builds and manages this app's status-bar notifications: heads-up detection alerts and a
 * low-importance running notification used for foreground work. createNotification first registers
 * the notification channel on API 26+ and then builds with NotificationCompat, and the channel id
 * chosen in createChannel must equal the one chosen in buildNotificationWithBuilder for the same
 * headUp and showBadge flags. A reflection-based path builds the old Notification form. The object
 * also cancels notifications by id, checks whether either of two known ids is showing, and
 * resolves resource ids by name.
 */
package com.WellaVik.mVaccine.b2b2c.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.solrelia.smartmedic.VLog
import kotlin.jvm.JvmStatic

object NotificationUtil {

    private const val LOG_TAG = "NotificationUtil"

    /**
     * Calls createChannel before building so the channel the builder names already exists when the
     * notification is posted.
     */
    @JvmStatic
    fun createNotification(
        context: Context, pendingIntent: PendingIntent?, title: String,
        ticker: String?, text: String?, iconId: Int, notifyClearable: Boolean, showBadge: Boolean, headUp: Boolean
    ): Notification {
        var tonoti: Notification
        if (isNotificationBuilderSupported()) {
            createChannel(
                context,
                title,
                showBadge,
                headUp
            )
            tonoti = buildNotificationWithBuilder(
                context,
                pendingIntent,
                title,
                ticker,
                text,
                iconId,
                notifyClearable,
                headUp,
                showBadge
            )
        } else {
            tonoti = buildNotificationPreHoneycomb(
                context,
                pendingIntent,
                title,
                ticker,
                text,
                iconId,
                notifyClearable
            )
        }
        return tonoti
    }

    /**
     * Picks one of three channel ids: heads-up with badge, heads-up without badge, or
     * RUNNING_NOTIFICATION whenever headUp is false, whatever showBadge says. Android keeps a
     * channel's importance and behaviour from its first creation; calling this again with the same
     * id only updates its name and description.
     */
    private fun createChannel(context: Context, title: String, showBadge: Boolean, headUp: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channelId: String
            var importance: Int

            if (headUp) {
                channelId = if (showBadge) "DETECTED_NOTIFICATION_BADGE" else "DETECTED_NOTIFICATION_NOBADGE"

                importance = NotificationManager.IMPORTANCE_HIGH
            } else {
                channelId = "RUNNING_NOTIFICATION"

                importance = NotificationManager.IMPORTANCE_LOW
            }

            // Channel 따라 바꾸겠다
            val channel: NotificationChannel
            channel = NotificationChannel(channelId, title, importance)
            // A badge is shown only for heads-up channels with showBadge set, matching the id
            // chosen above.
            channel.setShowBadge(headUp && showBadge)

            if (headUp) {
                channel.description = "악성코드 탐지 알림입니다."

                channel.enableLights(true)
                channel.lightColor = Color.RED

                channel.enableVibration(false)
                channel.setSound(null, null)

                // On a secure lock screen, the content of alerts on this channel is hidden.
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            }

            val notificationManager: NotificationManager = getManager(context)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    //android < Honeycomb 버전으로 지원 하기 위한 코드
    private fun buildNotificationPreHoneycomb(
        context: Context, pendingIntent: PendingIntent?, title: String?,
        ticker: String?, text: String?, iconId: Int, notifyClearable: Boolean
    ): Notification {
        // The Notification constructor and setLatestEventInfo are the pre-builder API; the method
        // is called by reflection because it is no longer in current SDKs.
        val tonoti: Notification = Notification(iconId, ticker, System.currentTimeMillis())

        // setLatestEventInfo는 reflection으로 호출
        try {
            val SetLatestEventMethod = tonoti.javaClass.getMethod(
                "setLatestEventInfo",
                *arrayOf<Class<*>?>(Context::class.java, CharSequence::class.java, CharSequence::class.java, PendingIntent::class.java)
            )
            SetLatestEventMethod.invoke(
                tonoti, *arrayOf<Any?>(
                    context, title, text,
                    pendingIntent
                )
            )
        } catch (e: Exception) {
            // Any failure is only logged, so the caller still gets a notification with icon and
            // ticker but no title or text.
            VLog.d(LOG_TAG, "create notification failed(Expection)")
        } catch (th: Throwable) {
            VLog.d(LOG_TAG, "create notification failed(Expection)")
        }


        // Without this flag, the user could clear the notification.
        if (!notifyClearable) {
            tonoti.flags = tonoti.flags or Notification.FLAG_NO_CLEAR
        }

        return tonoti
    }

    private fun buildNotificationWithBuilder(
        context: Context, pendingIntent: PendingIntent?, title: String?,
        ticker: String?, text: String?, iconId: Int, notifyClearable: Boolean, headUp: Boolean, showBadge: Boolean
    ): Notification {
        val builder: NotificationCompat.Builder

        // Channel ids here mirror createChannel; on API 26+ a notification naming a channel that
        // was never created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (headUp) {
                builder = if (showBadge) NotificationCompat.Builder(
                    context,
                    "DETECTED_NOTIFICATION_BADGE"
                ) else NotificationCompat.Builder(
                    context,
                    "DETECTED_NOTIFICATION_NOBADGE"
                )
            } else {
                builder = NotificationCompat.Builder(context, "RUNNING_NOTIFICATION")
            }

            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        } else {
            builder = NotificationCompat.Builder(context)
        }


        builder.setContentTitle(title)
        builder.setTicker(ticker)
        builder.setContentText(text)
        builder.setSmallIcon(iconId)
        // The category is CATEGORY_CALL for every notification built here, alerts and running
        // notification alike.
        builder.setCategory(Notification.CATEGORY_CALL)
        builder.setWhen(System.currentTimeMillis())

        // A non-clearable notification becomes ongoing, so swipe or clear-all cannot remove it.
        builder.setOngoing(!notifyClearable)

        builder.setContentIntent(pendingIntent)
        // PRIORITY_MAX drives heads-up display before API 26; from API 26 on, the channel's
        // importance decides it.
        if (headUp)  //헤드업 표출을 위해 추가된 코드 (Heads-up Priority)
            builder.priority = NotificationCompat.PRIORITY_MAX

        //ongoing 알림이 제거될 때 브로드캐스트
        if (!notifyClearable) {
            // Only on API levels above 33: a delete intent sends an explicit broadcast to this
            // package when the ongoing notification is removed. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent()
                intent.setAction("ONGOING_NOTIFICATION_REMOVED")
                intent.setPackage(context.getPackageName())
                val flag = (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                var pendingIntent: PendingIntent?
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag)
                builder.setDeleteIntent(pendingIntent)
            }
        }

        val notification: Notification
        // From API 35, the public version shown on a secure lock screen is a build of this same
        // builder, so it carries the same title and text.
        if (Build.VERSION.SDK_INT >= 35) { // Android 15 (API level 35) 이상 공개 버전 설정
            notification = builder.setPublicVersion(builder.build()).build()
        } else if (Build.VERSION.SDK_INT < 35) {
            notification = builder.build()
        } else {
            @Suppress("DEPRECATION")
            notification = builder.getNotification()
        }

        return notification
    }

    @JvmStatic
    fun cancelNotification(context: Context, notiId: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notiId)
    }

    /**
     * Scans only this app's active notifications and returns true when either Global.MESSAGE_ID or
     * Global.MESSAGE_ID1 is present; getActiveNotifications needs API 23.
     */
    fun isMvcNotificationVisible(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val activeNotifications: Array<StatusBarNotification> = notificationManager.activeNotifications

        for (statusBarNotification in activeNotifications) {
            if ((statusBarNotification.id == Global.MESSAGE_ID)) return true
            if (statusBarNotification.id == Global.MESSAGE_ID1) return true
        }

        return false
    }

    /**
     * Returns 0 both when getIdentifier finds no such name and when the lookup throws, so callers
     * cannot tell the two apart.
     */
    fun getResourceId(context: Context, type: String, name: String): Int {
        return try {
            context.getResources().getIdentifier(name, type, context.getPackageName())
        } catch (e: Exception) {
            VLog.d(LOG_TAG, "[error!!]getResourceId : " + e.message)
            0
        }
    }

    /**
     * Produces a clearable, badge-free, non-heads-up notification with no tap action, so it lands
     * on the low-importance RUNNING_NOTIFICATION channel, with the realtime message used as both
     * ticker and text.
     */
    @JvmStatic
    fun createForegroundNotification(context: Context): Notification {
        val appName = context.getString(getResourceId(context, "string", "mv_app_name"))
        val realtimeTitle = context.getString(getResourceId(context, "string", "mv_realtime_title"))
        val realtimeMessage = context.getString(getResourceId(context, "string", "mv_realtime_message"))

        return createNotification(
            context,
            null,
            realtimeTitle,
            realtimeMessage,
            realtimeMessage,
            getResourceId(context, "drawable", "mvaccine_noti_loading_mt"),
            true,
            false,
            false
        )
    }

    private fun isNotificationBuilderSupported(): Boolean = true
}
