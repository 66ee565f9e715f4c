package utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/** Collects the runtime permissions that the home screen still has to request. */
public class PermissionUtils {

    /**
     * Adds permission to list when it is not granted, and then returns whether a rationale should
     * be shown for it. Returns true when it is granted.
     */
    public static boolean addPermission(Activity activity, List<String> list, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return true;
    }
}
