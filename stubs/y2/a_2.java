package y2;

import android.util.Log;

/** Stand-in for the ad SDK's (minified) logger: writes through android.util.Log. */
public class a_2 {
    private static final String TAG = "Ads";

    public static void K1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void G1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
