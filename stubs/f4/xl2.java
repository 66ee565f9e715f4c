package f4;

import java.util.Set;

/** Stand-in for the ad SDK's (minified) built ad request. */
public class xl2 {
    public final Set<String> a;

    public xl2(wl2 builder) {
        a = builder.d;
    }
}
