// Stand-in for the ads wrapper library com.welvora.library (not served here): no ad is ever shown.
// Remote config values are read from the SharedPreferences file "remote_fill", so a run or a test
// chooses a branch by writing that file; a key that is not set answers false, 0 or "".
package com.welvora.library.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import ads.AdsApplication;

public class RemoteConfigHelper {
    private static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

    public static RemoteConfigHelper getInstance() {
        return INSTANCE;
    }

    static SharedPreferences values(Context context) {
        return context.getSharedPreferences("remote_fill", Context.MODE_PRIVATE);
    }

    public boolean get_config(Context context, String key) {
        return values(context).getBoolean(key, false);
    }

    public long get_config_long(Context context, String key) {
        return values(context).getLong(key, 0L);
    }

    public String get_config_string(Context context, String key) {
        return values(context).getString(key, "");
    }

    public long getRemoteConfigLong(String key) {
        return get_config_long(AdsApplication.getContext(), key);
    }

    public String getRemoteConfigString(String key) {
        return get_config_string(AdsApplication.getContext(), key);
    }
}
