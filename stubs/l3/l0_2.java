package l3;

/** Stand-in for the ad SDK's (minified) precondition helper: no ad service is reached. */
public class l0_2 {
    /** Returns object, or throws NullPointerException(message) when it is null. */
    public static <T> T f(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
