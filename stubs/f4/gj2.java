package f4;

/** Stand-in for the ad SDK's (minified) ad client factory: holds nothing. */
public class gj2 {
}
