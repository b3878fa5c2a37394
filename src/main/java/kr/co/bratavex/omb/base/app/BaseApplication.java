package kr.co.bratavex.omb.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

/**
 * The app's Application base: the running instance, the activity on top, whether the app is in
 * the background (or came back from it), and the flags the screens leave for each other.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static BaseApplication instance;

    private Activity currentActivity;
    private int startedActivities;
    private boolean wasInBackground;
    private boolean fakeFinderPending;

    /** The running app. */
    public static WBApplication getInstance() {
        return (WBApplication) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** No activity of the app is started. */
    public boolean isInBackground() {
        return startedActivities == 0;
    }

    /** The app went to the background since the flag was last reset. */
    public boolean wasInBackground() {
        return wasInBackground;
    }

    public void resetFlag(boolean inBackground) {
        wasInBackground = inBackground;
    }

    /** Pop-ups wait while the app is coming back from the background. */
    public boolean isPopupSuppressed() {
        return wasInBackground;
    }

    public String getAppState() {
        return isInBackground() ? "background" : "foreground";
    }

    public boolean isScreenOff() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isInteractive();
    }

    public boolean isFakeFinderPending() {
        return fakeFinderPending;
    }

    public void setFakeFinderPending(boolean pending) {
        fakeFinderPending = pending;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
