package f4;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the ad SDK's (minified) wrapper of an ad listener. */
public class ni2 {
    public final AdListener a;

    public ni2(AdListener a) {
        this.a = a;
    }
}
