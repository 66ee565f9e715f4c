package g3;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad SDK's (minified) interstitial ad. No ad service is reached: a request for a
 * non-empty ad unit id loads at once, and showing it closes it at once.
 */
public class l_2 {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public l_2(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(AdListener listener) {
        this.listener = listener;
    }

    public void b(AdRequest request) {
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
