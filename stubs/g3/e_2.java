package g3;

/** Stand-in for the ad SDK's (minified) interstitial ad request and its builder. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
