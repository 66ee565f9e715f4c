package g3;

/** Stand-in for the ad SDK's (minified) video options and their builder. */
public class s_2 {
    public static class a_2 {
        public s_2 a() {
            return new s_2();
        }
    }
}
