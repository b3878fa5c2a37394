package com.sellelio.pongiftsdk.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sellelio.pongiftsdk.Activities.PushPopUpDialogActivity;
import com.sellelio.pongiftsdk.Models.BirthdayPushBean;
import com.sellelio.pongiftsdk.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Collections;

/** The birthday alarm posts a reminder while the app is in the background and opens the pop-up when it is shown. */
@RunWith(RobolectricTestRunner.class)
public class PongiftBirthdayNotificationReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the app's launcher, which the reminder relaunches
        ComponentName launcher = new ComponentName(app.getPackageName(), PushPopUpDialogActivity.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private void topTask(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, "Top");
        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        am.setTasks(Collections.singletonList(task));
    }

    private Intent alarm() {
        Intent intent = new Intent(app, PongiftBirthdayNotificationReceiver.class);
        intent.putExtra(PongiftBirthdayNotificationReceiver.EXTRA_BIRTH_DAYS,
                "[{\"name\":\"Kim\",\"phone\":\"01012345678\",\"month\":3,\"day\":5}]");
        intent.putExtra(PongiftBirthdayNotificationReceiver.EXTRA_NOTI_TITLE, "Today is Kim's birthday");
        return intent;
    }

    @Test
    public void postsTheReminderWhenTheAppIsInTheBackground() {
        topTask("com.other.app");
        new PongiftBirthdayNotificationReceiver().onReceive(app, alarm());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(524);
        assertNotNull("the reminder is posted", notification);
        assertEquals("Today is Kim's birthday", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_birthday, notification.getSmallIcon().getResId());
        Intent relaunch = shadowOf(notification.contentIntent).getSavedIntent();
        ArrayList<BirthdayPushBean> birthdays =
                relaunch.getParcelableArrayListExtra(PongiftBirthdayNotificationReceiver.EXTRA_BIRTH_DAYS);
        assertEquals("Kim", birthdays.get(0).getName());
        assertEquals(5, birthdays.get(0).getBirthDay());
    }

    @Test
    public void postsTheReminderWhenTheAppWasClosed() {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        new PongiftBirthdayNotificationReceiver().onReceive(app, alarm());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("the reminder is posted", shadowOf(nm).getNotification(524));
    }

    @Test
    public void opensThePopUpInTheForegroundAndDoesNothingWhenTheAlarmIsOff() throws Exception {
        topTask(app.getPackageName());
        new PongiftBirthdayNotificationReceiver().onReceive(app, alarm());
        Intent popUp = shadowOf(app).getNextStartedActivity();
        assertEquals(PushPopUpDialogActivity.class.getName(), popUp.getComponent().getClassName());
        assertEquals("01012345678", popUp.<BirthdayPushBean>getParcelableArrayListExtra(
                PongiftBirthdayNotificationReceiver.EXTRA_BIRTH_DAYS).get(0).getPhone());

        JSONObject settings = new JSONObject().put("memorialDayAlarmOn", false);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pongiftNotificationSettings", settings.toString()).commit();
        new PongiftBirthdayNotificationReceiver().onReceive(app, alarm());
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(524));
    }
}
