/*
 * Drives the app end to end under Robolectric: each test builds activities, clicks their views and
 * then checks the intents, dialogs, toasts and files they leave. The helpers carry the shared
 * steps. home builds the home screen with the chosen permissions granted, and driveDexter answers
 * Dexter's permission activity with one result for every permission. nextStarted skips
 * permission-request intents to reach the next screen. MediaProvider stands in for the media store
 * only in tests that register it.
 */
package com.calsaro.piccam;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calsaro.piccam.SplashExit.activity.MainActivity;
import com.calsaro.piccam.activities.ActMyCreation;
import com.calsaro.piccam.activities.GalleryImageEditActivity;
import com.calsaro.piccam.activities.Main_Button_Activity;
import com.calsaro.piccam.features.picker.F_PhicPickerActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import ui.InterstitialListener;
import ui.MainAdListener;

/** What the app does, from its launcher on. Native graphics, so that a file that is no image does not decode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicCamTest {

    /** The host's MediaStore as a test double: an images table with each path and when it was added. */
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_data TEXT, date_added INTEGER)");
            // date_added values 1 and 2 make /new.jpg the later row, so a DATE_ADDED DESC sort
            // lists it first.
            db.execSQL("INSERT INTO images VALUES (?, ?)", new Object[]{"/old.jpg", 1});
            db.execSQL("INSERT INTO images VALUES (?, ?)", new Object[]{"/new.jpg", 2});
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order go straight to SQLite, so the picker's
            // DATE_ADDED DESC ordering is carried out by the database; the column names match the
            // media store's _data and date_added.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a bitmap of the given width and height 4 as JPEG and closes the stream; tests read
     * the width back from the decoded image to tell files apart, such as 5 for the older creation.
     */
    static void writeJpeg(OutputStream out, int width) throws IOException {
        Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** The next activity started, past the system's permission request intents. */
    static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests also reach the shadow as started activities, so they are drained
        // until another intent is found, or null when none is left.
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Completes a Dexter check: when Dexter started its DexterActivity, that activity is created and
     * its permission request answered with result; then the next activity started is returned.
     */
    static Intent driveDexter(Activity activity, int result) {
        // Runs pending main-looper tasks first so that a click's permission check has had its
        // chance to start DexterActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(activity);
        if (next != null && new ComponentName(activity, DexterActivity.class).equals(next.getComponent())) {
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next).create().get();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
            // One result code goes to every requested permission, so a single call either grants
            // or denies them all.
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, result);
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            // Idling lets Dexter's listener run on the main looper before the next started intent
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            next = nextStarted(activity);
        }
        return next;
    }

    static Main_Button_Activity home(String... granted) {
        // Permissions are granted on the application before the activity is built, so checks made
        // during setup already see them; a call with no arguments grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(Main_Button_Activity.class).setup().get();
    }

    static void assertStarted(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startOpensHomeAndBackReturns() {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        MainActivity start = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The launch intent is resolved from the manifest, so this checks that MainActivity is the
        // launcher.
        assertStarted(MainActivity.class, launch);
        start.findViewById(R.id.btn_start).performClick();
        assertStarted(Main_Button_Activity.class, nextStarted(start));
        assertTrue(start.isFinishing());

        // A fresh home screen stands for the one just started; its back press must start a new
        // MainActivity and finish itself.
        Main_Button_Activity home = home();
        home.onBackPressed();
        assertStarted(MainActivity.class, nextStarted(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeStartUpSavesPathAsksStorageAndShowsAd() {
        Main_Button_Activity home = home();
        // Start-up stores the PicCam folder under external storage in the PATH preferences, which
        // the editor reads back on save.
        assertEquals(Environment.getExternalStorageDirectory() + "/PicCam",
                home.getSharedPreferences("PATH", 0).getString("path", null));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The storage permissions are requested at start-up with request code 124, read before
        // write.
        assertEquals(124, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals("Placeholder ad", ((TextView) home.adContainer.getChildAt(0)).getText().toString());

        new MainAdListener(home).onAdFailedToLoad(0);
        assertEquals(View.GONE, home.adContainer.getVisibility());
    }

    @Test
    public void permanentDenialOnEachButtonOffersAppSettings() {
        Main_Button_Activity home = home();
        // Each button starts its own permission check, and denying every permission must end in
        // the settings dialog for each of the three.
        for (int id : new int[]{R.id.iv_camera, R.id.iv_edit_img, R.id.iv_my_creation}) {
            home.findViewById(id).performClick();
            driveDexter(home, PERMISSION_DENIED);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent settings = nextStarted(home);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:com.calsaro.piccam", settings.getDataString());
        }
    }

    @Test
    public void captureHandsThePhotoToTheEditor() throws IOException {
        // All three permissions are granted up front, so the check passes and the capture intent
        // follows.
        Main_Button_Activity home = home(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.iv_camera).performClick();
        Intent capture = driveDexter(home, PERMISSION_GRANTED);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture file is created before the camera runs, so it already exists, though still
        // empty.
        File photo = new File(home.cameraHelper.currentPhotoPath);
        assertTrue(photo.exists());

        // The camera app writes through the Uri that it was handed.
        writeJpeg(home.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 4);
        // Writing through the FileProvider Uri must land in the same file whose path the helper
        // kept.
        assertTrue(photo.length() > 0);
        // Answering the capture request with RESULT_OK is what makes the home screen start the
        // editor with the kept path.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = nextStarted(home);
        assertStarted(GalleryImageEditActivity.class, edit);
        assertEquals(photo.getPath(), edit.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void pickShowsNewestFirstAndTapOpensTheEditor() {
        // Registers MediaProvider under the media store authority before the picker queries, so
        // the picker sees exactly its two rows.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Main_Button_Activity home = home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.iv_edit_img).performClick();
        Intent pick = driveDexter(home, PERMISSION_GRANTED);
        assertEquals(233, shadowOf(home).getNextStartedActivityForResult().requestCode);
        F_PhicPickerActivity picker = Robolectric.buildActivity(F_PhicPickerActivity.class, pick).setup().get();
        // Two rows give two cells, and the row added later comes first.
        assertEquals(2, picker.gridView.getAdapter().getCount());
        assertEquals("/new.jpg", picker.gridView.getAdapter().getItem(0));

        picker.gridView.performItemClick(null, 0, 0);
        Intent edit = nextStarted(picker);
        assertStarted(GalleryImageEditActivity.class, edit);
        assertEquals("/new.jpg", edit.getStringExtra("SELECTED_PHOTOS"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void editSavesIntoPicCamUnlessThePathIsNoImage() throws IOException {
        // The home screen is built only for its start-up step of saving the PicCam path, which
        // save() reads.
        home();
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(cache, "photo.jpg");
        // The source photo sits in the cache folder, outside PicCam, so afterwards PicCam holds
        // only the saved copy.
        writeJpeg(new FileOutputStream(photo), 4);
        GalleryImageEditActivity editor = Robolectric.buildActivity(GalleryImageEditActivity.class,
                new Intent().putExtra("SELECTED_PHOTOS", photo.getPath())).setup().get();
        editor.findViewById(R.id.btn_save).performClick();
        assertTrue(editor.isFinishing());
        // Building the creations screen fills its static imagePaths from the PicCam folder, which
        // is how the saved file is found.
        Robolectric.buildActivity(ActMyCreation.class).setup();
        assertEquals(1, ActMyCreation.imagePaths.size());
        assertTrue(ActMyCreation.imagePaths.get(0).endsWith(".jpg"));

        File text = new File(cache, "note.txt");
        // A text file does not decode, so the editor finishes during setup and saves nothing; the
        // folder still holds a single entry.
        Files.writeString(text.toPath(), "not an image");
        editor = Robolectric.buildActivity(GalleryImageEditActivity.class,
                new Intent().putExtra("SELECTED_PHOTOS", text.getPath())).setup().get();
        assertTrue(editor.isFinishing());
        assertEquals(1, new File(ActMyCreation.imagePaths.get(0)).getParentFile().list().length);
    }

    @Test
    public void creationsListImagesNewestFirstAndOpenOneFullScreen() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "PicCam");
        dir.mkdirs();
        File older = new File(dir, "older.jpg");
        writeJpeg(new FileOutputStream(older), 5);
        // Backdating older makes newer the more recent file whatever the timing of the writes.
        older.setLastModified(1_000_000L);
        File newer = new File(dir, "newer.png");
        writeJpeg(new FileOutputStream(newer), 7);
        // The empty .jpg and the .txt file check the filter: neither is listed, the empty file is
        // deleted by the screen, and newer.png being listed shows that .png names are accepted.
        File empty = new File(dir, "empty.jpg");
        empty.createNewFile();
        Files.writeString(new File(dir, "note.txt").toPath(), "text");

        ActMyCreation creations = Robolectric.buildActivity(ActMyCreation.class).setup().get();
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), ActMyCreation.imagePaths);
        assertEquals(2, creations.gridView.getAdapter().getCount());
        assertFalse(empty.exists());
        assertEquals(1, creations.adContainer.getChildCount());

        // Position 1 is the older file, so the full-screen dialog's bitmap is 5 pixels wide, the
        // width it was written with.
        creations.gridView.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView full = dialog.findViewById(R.id.iv_image);
        assertEquals(5, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());
        creations.backButton.performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void missingCreationsFolderSaysNoImageFound() {
        // No PicCam folder exists in this test, so the list stays empty and a toast reports it.
        ActMyCreation creations = Robolectric.buildActivity(ActMyCreation.class).setup().get();
        assertEquals("No Image Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, creations.gridView.getAdapter().getCount());
    }

    @Test
    public void homeOpensCreationsThenShowsTheInterstitial() {
        Main_Button_Activity home = home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        final boolean[] closed = {false};
        // The subclass marks the close and then calls super, so the real reload still runs.
        home.interstitialAd.c(new InterstitialListener(home) {
            @Override
            public void onAdClosed() {
                closed[0] = true;
                super.onAdClosed();
            }
        });
        home.findViewById(R.id.iv_my_creation).performClick();
        assertStarted(ActMyCreation.class, driveDexter(home, PERMISSION_GRANTED));
        // Opening creations shows the interstitial, which closes at once; the close requests a new
        // ad, so a() reports one loaded again.
        assertTrue(closed[0]);
        assertTrue(home.interstitialAd.a());
    }
}
