/*
 * Home screen with three image buttons: take a photo, pick a gallery image to edit, and browse
 * saved creations. onCreate goes fullscreen, records the PicCam folder path in preferences, sets
 * up interstitialAd, asks for storage permissions on API 23 and up, wires the buttons and requests
 * a native ad. Each button in onClick first checks its permissions through Dexter, then starts the
 * camera with request code 1, the photo picker with code 233, or ActMyCreation. cameraHelper links
 * the camera launch to onActivityResult, which rescans the captured file and opens
 * GalleryImageEditActivity with its path.
 */
package com.calsaro.piccam.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.calsaro.piccam.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.calsaro.piccam.SplashExit.activity.MainActivity;
import com.calsaro.piccam.features.picker.F_PhicPickerActivity;

import dialogs.PermissionDialogs;

import f4.ck2;
import f4.gj2;
import f4.l5_2;
import f4.lj2;
import f4.ni2;
import f4.oj2;
import f4.t2_2;
import f4.ua;
import f4.ui2;
import f4.wl2;
import f4.xl2;

import g3.l_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import picker.CaptureManager;
import picker.PickerPermissions;

import ui.BaseActivity;
import ui.InterstitialListener;
import ui.MainAdListener;
import ui.MainNativeAdListener;

import utils.PermissionUtils;

public class Main_Button_Activity extends BaseActivity implements View.OnClickListener {
    public ImageView myCreationView;
    public ImageView cameraView;
    public ImageView editImgView;
    public FrameLayout adContainer;
    /**
     * Shared between the camera click and onActivityResult. createCaptureIntent is used before
     * launch, and currentPhotoPath and scanCapturedPhoto are used after the result arrives.
     */
    public CaptureManager cameraHelper;
    /**
     * Set up once in onCreate and reused by the camera-result path and the My Creation path. Each
     * of them calls f() only when the field is non-null and a() returns true.
     */
    public l_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags are set before setContentView, so the layout is inflated into a
        // fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Stores the external-storage root plus "/PicCam" under key "path" in the private
        // preferences file "PATH". This is the same folder ActMyCreation lists. apply writes in
        // the background, and the value is rewritten on every onCreate.
        SharedPreferences.Editor spref = getSharedPreferences("PATH", Context.MODE_PRIVATE).edit();
        spref.putString("path", Environment.getExternalStorageDirectory().toString() + "/PicCam");
        spref.apply();
        setContentView(R.layout.main_activity);

        // Configured and given its request as soon as the screen is created, so it can be ready
        // before any button is tapped.
        interstitialAd = new l_2(this);
        interstitialAd.d(getString(R.string.admob_interstial_full));
        interstitialAd.c(new InterstitialListener(this));
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        interstitialAd.b(interstitialRequestBuilder.build());

        // Runtime permission prompts exist only from API 23, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionLabels = new ArrayList<>();
            List<String> permissionsToRequest = new ArrayList<>();
            if (!PermissionUtils.addPermission(this, permissionsToRequest, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionLabels.add("Read Storage");
            }
            if (!PermissionUtils.addPermission(this, permissionsToRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionLabels.add("Write Storage");
            }
            // The system prompt is raised only when addPermission has put at least one name into
            // permissionsToRequest, so an empty array is never requested. The labels in the other
            // list are not shown anywhere here.
            if (permissionsToRequest.size() > 0) {
                // 124 is the request code that tags this prompt's answer when it comes back to the
                // activity.
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 124);
            }
        }

        myCreationView = findViewById(R.id.iv_my_creation);
        myCreationView.setOnClickListener(this);
        cameraView = findViewById(R.id.iv_camera);
        cameraView.setOnClickListener(this);
        editImgView = findViewById(R.id.iv_edit_img);
        editImgView.setOnClickListener(this);
        // Built here, and rebuilt in onActivityResult if the field is null by then.
        cameraHelper = new CaptureManager(this);
        adContainer = findViewById(R.id.native_ad_container);
        // Build the native ad loader and request an ad
        String adUnitId = getString(R.string.small_admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        gj2 clientFactory = oj2.j.b;
        ua adapterCreator = new ua();
        ck2 loaderBuilder = new lj2(clientFactory, this, adUnitId, adapterCreator).b(this, false);
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        // A failing builder step is logged and skipped, and the remaining setup continues.
        try {
            loaderBuilder.Q4(new l5_2(nativeAdListener));
        } catch (RemoteException e) {
            y2.a_2.K1("Failed to add google native ad listener", e);
        }
        VideoOptions defaultOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(defaultOptions);
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.f3(new t2_2(nativeAdOptions));
        } catch (RemoteException e) {
            y2.a_2.K1("Failed to specify native ad options", e);
        }
        MainAdListener adListener = new MainAdListener(this);
        try {
            loaderBuilder.t0(new ni2(adListener));
        } catch (RemoteException e) {
            y2.a_2.K1("Failed to set AdListener.", e);
        }
        g3.d_2 adLoader;
        try {
            adLoader = new g3.d_2(this, loaderBuilder.S3());
        } catch (RemoteException e) {
            y2.a_2.G1("Failed to build AdLoader.", e);
            // A null loader means no ad is requested below.
            adLoader = null;
        }
        wl2 nativeRequestBuilder = new wl2();
        nativeRequestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        xl2 adRequest = new xl2(nativeRequestBuilder);
        if (adLoader != null) {
            try {
                adLoader.b.T0(ui2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                y2.a_2.G1("Failed to load ad.", e);
            }
        }


    }

    /**
     * Back opens MainActivity and finishes this one, so this screen is not kept beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 matches the camera launch in onClick. Codes 100 and 101 read a bitmap and a
        // picked image path respectively.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Rebuilt when the field is null, so the scan and path lookup below have an
                    // object to call.
                    if (cameraHelper == null) {
                        cameraHelper = new CaptureManager(Main_Button_Activity.this);
                    }
                    // Handler() here binds to the main thread's looper. The scan therefore runs
                    // after this callback returns, which is after the edit screen has been
                    // started.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                           cameraHelper.scanCapturedPhoto();
                        }
                    });
                    Intent editIntent = new Intent(getApplicationContext(), GalleryImageEditActivity.class);
                    // Carries the captured photo's file path, taken from cameraHelper, under
                    // "SELECTED_PHOTOS".
                    editIntent.putExtra("SELECTED_PHOTOS", cameraHelper.currentPhotoPath);
                    startActivity(editIntent);
                    // Runs only when the field exists and a() is true. Otherwise navigation goes
                    // ahead without it.
                    if (interstitialAd!=null&&interstitialAd.a()) {
                        interstitialAd.f();
                    }
                }
                break;
            case 100:
                if (resultCode == RESULT_OK) {
                    try {
                        // The "data" extra is read as a Bitmap. Any exception, including missing
                        // extras, is caught and printed.
                        Bitmap thumbnail = (Bitmap) intent.getExtras().get("data");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Compresses to JPEG at quality 50 into an in-memory buffer.
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = intent.getData();
                    // The projection asks only for the DATA column, the file-system path of the
                    // chosen image.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor cursor =
                            this.getContentResolver().query(selectedImage, filePath, null, null, null);
                    cursor.moveToFirst();
                    String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                    cursor.close();
                    // decodeFile returns null when the file cannot be decoded.
                    Bitmap thumbnail = BitmapFactory.decodeFile(imagePath);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera: {
                // onSameThread makes Dexter deliver the callbacks below on the thread that calls
                // check, which is the UI thread here.
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    try {
                                        // Launches only when all three permissions are granted. An
                                        // ActivityNotFoundException or an IOException from
                                        // createCaptureIntent is printed, and nothing starts.
                                        Main_Button_Activity.this.startActivityForResult(Main_Button_Activity.this.cameraHelper.createCaptureIntent(), 1);
                                    } catch (ActivityNotFoundException | IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Once a permission is permanently denied the system prompt no
                                // longer appears, so the user is sent to the settings dialog
                                // instead.
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    PermissionDialogs.showSettingsDialog(Main_Button_Activity.this);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Goes straight on to the system prompt without showing any
                                // rationale.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                }).onSameThread()
                        .check();

                break;
            }
            case R.id.iv_edit_img: {
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    // The picker receives MAX_COUNT 1, PREVIEW_ENABLED false and
                                    // SHOW_CAMERA false through the intent extras.
                                    bundle.putInt("MAX_COUNT", 1);
                                    bundle.putBoolean("PREVIEW_ENABLED", false);
                                    bundle.putBoolean("SHOW_CAMERA", false);
                                    boolean isAllGranted = true;
                                    FragmentActivity activity = Main_Button_Activity.this;
                                    // Rechecks READ_EXTERNAL_STORAGE directly. isAllGranted starts
                                    // true and only this check can clear it, so exactly one of the
                                    // next two blocks runs: a request with code 2, or the picker
                                    // launch.
                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        isAllGranted = false;
                                    }
                                    if (!isAllGranted) {
                                        ActivityCompat.requestPermissions(activity, PickerPermissions.STORAGE_PERMISSIONS, 2);
                                    }
                                    if (isAllGranted) {
                                        intent.setClass(activity, F_PhicPickerActivity.class);
                                        intent.putExtras(bundle);
                                        // Started for a result under request code 233.
                                        activity.startActivityForResult(intent, 233);
                                    }
                                }

                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    PermissionDialogs.showSettingsDialog(Main_Button_Activity.this);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                                Toast.makeText(Main_Button_Activity.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .onSameThread()
                        .check();

                break;
            }
            case R.id.iv_my_creation: {
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    // ActMyCreation is started first, and the interstitialAd check
                                    // runs afterwards.
                                    startActivity(new Intent(Main_Button_Activity.this, ActMyCreation.class));
                                    if (interstitialAd!=null&&interstitialAd.a()) {
                                        interstitialAd.f();
                                    }
                                }

                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    PermissionDialogs.showSettingsDialog(Main_Button_Activity.this);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                                Toast.makeText(Main_Button_Activity.this, "Error occurred! ", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .onSameThread()
                        .check();
                break;
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
