package g3;

import android.content.Context;

import f4.ck2;

/** Stand-in for the ad SDK's (minified) ad loader: its context and the loader that requests. */
public class d_2 {
    public final Context a;
    public final ck2 b;

    public d_2(Context a, ck2 b) {
        this.a = a;
        this.b = b;
    }
}
