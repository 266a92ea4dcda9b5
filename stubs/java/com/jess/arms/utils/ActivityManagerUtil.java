// Stand-in for the app's local MVPArms addition: the stack of open activities (BaseActivity adds and removes itself).
package com.jess.arms.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private static final List<Activity> sActivityStack = new ArrayList<>();

    private ActivityManagerUtil() {
    }

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The most recently added activity still on the stack, or null when there is none.
     */
    public static Activity currentActivity() {
        synchronized (sActivityStack) {
            return sActivityStack.isEmpty() ? null : sActivityStack.get(sActivityStack.size() - 1);
        }
    }

    public void addActivity(Activity activity) {
        synchronized (sActivityStack) {
            sActivityStack.remove(activity);
            sActivityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (sActivityStack) {
            sActivityStack.remove(activity);
        }
    }

    public void finishActivity(Activity activity) {
        removeActivity(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    /**
     * Finishes every open activity except those of the given class, so that only it stays.
     */
    public void removecBehindActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    private static List<Activity> snapshot() {
        synchronized (sActivityStack) {
            return new ArrayList<>(sActivityStack);
        }
    }
}
