// Stand-in for the application base class of the ads wrapper library (not served here). It keeps
// the application context for the remote config and tells the app-open manager when the app comes
// back to the front.
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.welvora.library.ads.app_open_ads.AppOpenManager;

public abstract class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static Context context;
    private int startedActivities;
    private boolean wentToBackground;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(this);
    }

    public abstract String getFacebookID();

    public abstract String getAppTokenAdjust();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (wentToBackground) {
            wentToBackground = false;
            AppOpenManager.getInstance().onAppResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
