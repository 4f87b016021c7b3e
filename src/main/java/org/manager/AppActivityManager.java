package org.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide list of the activities created so far. Each is held weakly, so a finished activity
 * is not kept alive by the list and drops out of it once collected.
 */
public class AppActivityManager {

    private static final AppActivityManager instance = new AppActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppActivityManager() {
    }

    public static AppActivityManager getInstance() {
        return instance;
    }

    public synchronized void register(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity registered = it.next().get();
            if (registered == null) {
                it.remove();
            } else if (registered == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
