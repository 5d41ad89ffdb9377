package com.lorsatix.pay.jiaofeitong.help;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open screens, in the order they were first added, so that they can all be finished at once
 * (退出). BaseActivity adds every screen on each onStart, and MyApplication.addActivity adds here
 * too, so an activity already in the list is not added twice.
 */
public class ActivityCollector {

    private static ActivityCollector instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Screens that have finished since they were added are dropped first.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity a = iterator.next();
            if (a != activity && (a.isFinishing() || a.isDestroyed())) {
                iterator.remove();
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every screen in the list and empties it.
     */
    public synchronized void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
