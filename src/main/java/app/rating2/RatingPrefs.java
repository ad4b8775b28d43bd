/*
 * Records that the user has rated by writing true under "rated" in the "data" preferences; commit
 * writes synchronously before returning.
 */
package app.rating2;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class RatingPrefs {
    public static void markRated(FragmentActivity activity) {
        var prefs = activity.getSharedPreferences("data", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rated", true);
        editor.commit();
    }
}
