package i3;

/** Stand-in for the ad SDK's native ad: a placeholder with a headline. */
public class g_2 {
    private final String headline;

    public g_2(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /** Stand-in for the ad SDK's listener that receives a loaded native ad. */
    public interface a_2 {
        void a(g_2 nativeAd);
    }
}
