package picker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/** Prepares a camera capture into a new file in the public Pictures folder, and its media scan. */
public class CaptureManager {
    private final Activity activity;
    public String currentPhotoPath;

    public CaptureManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * An ACTION_IMAGE_CAPTURE intent whose output is a new, empty, time-stamped .jpg file, handed
     * to the camera app as a FileProvider Uri that it may write to.
     */
    public Intent createCaptureIntent() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        photo.createNewFile();
        currentPhotoPath = photo.getAbsolutePath();
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Asks the media scanner to add the captured photo to the gallery. */
    public void scanCapturedPhoto() {
        MediaScannerConnection.scanFile(activity, new String[]{currentPhotoPath}, null, null);
    }
}
