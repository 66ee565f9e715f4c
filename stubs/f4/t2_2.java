package f4;

import i3.d_2;

/** Stand-in for the ad SDK's (minified) wrapper of native ad options. */
public class t2_2 {
    public final d_2 a;

    public t2_2(d_2 a) {
        this.a = a;
    }
}
