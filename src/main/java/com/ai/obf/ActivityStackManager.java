package com.ai.obf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, so that all of them can be closed at once. */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity but the caller, which finishes itself. */
    public void closeAll(Activity caller) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != caller && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
