package picker;

import android.Manifest;

/** The permissions that picking a stored image needs. */
public class PickerPermissions {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
