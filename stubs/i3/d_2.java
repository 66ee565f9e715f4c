package i3;

import g3.s_2;

/** Stand-in for the ad SDK's (minified) native ad options and their builder. */
public class d_2 {
    public static class a_2 {
        public s_2 e;

        public d_2 a() {
            return new d_2();
        }
    }
}
