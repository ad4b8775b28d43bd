/*
 * Tells whether code is running on the main thread.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;

public final class MainThreadUtils {

    static {
        new Handler(Looper.getMainLooper());
        Charset.forName("UTF-8");
    }

    /**
     * Check if current thread is main thread.
     */
    public static boolean isMainThread() {
        // Compares thread identity, so the result is true only on the thread that runs the main
        // looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

}
