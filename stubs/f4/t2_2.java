package f4;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Stand-in for the ad SDK's (minified) wrapper of native ad options. */
public class t2_2 {
    public final NativeAdOptions a;

    public t2_2(NativeAdOptions a) {
        this.a = a;
    }
}
