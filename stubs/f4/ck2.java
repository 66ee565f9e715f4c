package f4;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import i3.g_2;

/**
 * Stand-in for the ad SDK's (minified) native ad loader, builder and built loader in one. No ad
 * service is reached: a request for a non-empty ad unit id hands the native ad listener one
 * placeholder ad, an empty one tells the ad listener that the load failed.
 */
public class ck2 {
    private final String adUnitId;
    private g_2.a_2 nativeAdListener;
    private AdListener adListener;

    public ck2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void Q4(l5_2 listener) throws RemoteException {
        nativeAdListener = listener.a;
    }

    /** Options do not change the placeholder ad. */
    public void f3(t2_2 options) throws RemoteException {
    }

    public void t0(ni2 listener) throws RemoteException {
        adListener = listener.a;
    }

    public ck2 S3() throws RemoteException {
        return this;
    }

    public void T0(xl2 request) throws RemoteException {
        if (adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(0);
        } else {
            nativeAdListener.a(new g_2("Placeholder ad"));
        }
    }
}
