package g3;

import android.content.Context;

/**
 * Stand-in for the ad SDK's (minified) interstitial ad. No ad service is reached: a request for a
 * non-empty ad unit id loads at once, and showing it closes it at once.
 */
public class l_2 {
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public l_2(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        loaded = !adUnitId.isEmpty();
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad: it is no longer loaded, and the listener is told that it closed. */
    public void f() {
        loaded = false;
        listener.onAdClosed();
    }
}
