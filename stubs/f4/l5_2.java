package f4;

import i3.g_2;

/** Stand-in for the ad SDK's (minified) wrapper of a native ad listener. */
public class l5_2 {
    public final g_2.a_2 a;

    public l5_2(g_2.a_2 a) {
        this.a = a;
    }
}
