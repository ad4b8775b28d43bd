// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// It keeps the set of activities whose resume ad is off. When the app comes back to the front on
// an activity whose resume ad is on, and the "resume_wb" flag holds, it opens the welcome-back
// screen the splash registered.
package com.welvora.library.ads.app_open_ads;

import android.app.Activity;
import android.content.Intent;

import com.welvora.library.ads.admob.Admob;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    private final Set<Class<?>> disabled = new HashSet<>();
    private Class<?> welcomeBackActivity;

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabled.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabled.remove(activityClass);
    }

    public void setWelcomeBackActivity(Class<?> activityClass) {
        welcomeBackActivity = activityClass;
    }

    /** Called by the application when the app returns to the front on this activity. */
    public void onAppResumed(Activity activity) {
        if (welcomeBackActivity != null && !disabled.contains(activity.getClass())
                && Admob.getInstance().checkCondition(activity, "resume_wb")
                && activity.getClass() != welcomeBackActivity) {
            activity.startActivity(new Intent(activity, welcomeBackActivity));
        }
    }
}
