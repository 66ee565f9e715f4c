package f4;

/** Stand-in for the ad SDK's (minified) client registry: one shared instance with its factory. */
public class oj2 {
    public static final oj2 j = new oj2();
    public final gj2 b = new gj2();
}
