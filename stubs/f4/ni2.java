package f4;

import g3.c_2;

/** Stand-in for the ad SDK's (minified) wrapper of an ad listener. */
public class ni2 {
    public final c_2 a;

    public ni2(c_2 a) {
        this.a = a;
    }
}
