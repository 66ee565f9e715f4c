package f4;

import android.content.Context;

/** Stand-in for the ad SDK's (minified) native ad loader factory for one ad unit id. */
public class lj2 {
    private final String adUnitId;

    public lj2(gj2 clientFactory, Context context, String adUnitId, ua adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** A new loader builder for this ad unit id. */
    public ck2 b(Context context, boolean unused) {
        return new ck2(adUnitId);
    }
}
