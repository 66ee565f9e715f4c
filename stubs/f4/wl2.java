package f4;

import java.util.HashSet;

/** Stand-in for the ad SDK's (minified) ad request builder: d holds the test device ids. */
public class wl2 {
    public final HashSet<String> d = new HashSet<>();
}
