package f4;

import android.content.Context;

/** Stand-in for the ad SDK's (minified) request converter: the request goes on as it is. */
public class ui2 {
    public static xl2 a(Context context, xl2 request) {
        return request;
    }
}
