package com.lormevio.watermarkpunchcamera;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every open screen, added and removed by BaseActivity.
 */
public class ActivityTaskManager {
    private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityTaskManager() {
    }

    public static ActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void closeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
