/*
 * Lists the saved images in the PicCam folder on external storage as a grid and shows a tapped
 * image full-screen in a dialog. It also requests a small native ad for the screen. onCreate
 * clears and refills the static imagePaths list. It sorts the folder with CreationFileComparator,
 * deletes zero-byte entries, keeps image-named paths and then hands the list to MyCreationAdapter.
 * The click listener depends on imagePaths keeping the same order the adapter was given, so that a
 * grid position indexes the right path.
 */
package com.calsaro.piccam.activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.calsaro.piccam.R;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;

import adapters.MyCreationAdapter;

import androidx.appcompat.app.AppCompatActivity;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ui.CreationAdListener;
import ui.CreationFileComparator;
import ui.CreationNativeAdListener;

public class ActMyCreation extends AppCompatActivity {
    public GridView gridView;
    public MyCreationAdapter adapter;
    /**
     * Static, so it outlives any one instance of this screen. It is emptied and refilled in each
     * onCreate, and both the adapter and the click listener index into it.
     */
    static public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Last tapped grid position, written by the click listener just before it indexes imagePaths.
     */
    public static int selectedPosition;
    public ImageView backButton;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_creation);

        // Without this clear, reopening the screen would append every path a second time to the
        // static list.
        imagePaths.clear();

        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/PicCam");
        // listFiles returns null when the folder is missing, is not a directory or cannot be read,
        // and the else branch below covers that case.
        File[] imgListArray = dir.listFiles();

        if (imgListArray != null) {
            Arrays.sort(imgListArray, new CreationFileComparator(this));
            int len = imgListArray.length;
            // Walks from the last index down to 0. A sorted array [a, b, c] is added as c, b, a,
            // and the reverse further down turns it back into a, b, c, so the grid ends up in
            // comparator order.
            while (--len >= 0) {
                String path = imgListArray[len].toString();
                File checkFile = new File(path);
                // Zero-byte entries are removed from disk and never listed.
                if (checkFile.length() == 0) {
                    checkFile.delete();
                } else {
                    // The test is a case-sensitive substring match on the whole path, so
                    // "photo.JPG" is skipped. Non-empty files that fail the test stay on disk.
                    if (checkFile.toString().contains(".jpg") || checkFile.toString().contains(".png") || checkFile.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }

        gridView = findViewById(R.id.lv_my_creation);

        Collections.reverse(imagePaths);
        adapter = new MyCreationAdapter(this, imagePaths);
        gridView.setAdapter(adapter);

        // The toast also appears when the folder is missing, because imagePaths is empty in that
        // case too. The grid still gets an empty adapter.
        if (imagePaths.size() == 0) {
            Toast.makeText(this, "No Image Found!", Toast.LENGTH_SHORT).show();
        }


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;

                Dialog imageDialog = new Dialog(ActMyCreation.this);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double y = metrics.heightPixels;
                double x = metrics.widthPixels;

                imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                imageDialog.setContentView(R.layout.act_full_image);
                // Sizes the dialog to the display's full pixel width and height, read into metrics
                // just above.
                imageDialog.getWindow().setLayout((int) (x * 1),(int) (y * 1));
                imageDialog.setCanceledOnTouchOutside(true);

                ImageView imageview = imageDialog.findViewById(R.id.iv_image);
                // Reads the path at the tapped position from the same list the adapter received,
                // so positions line up.
                imageview.setImageURI(Uri.parse(imagePaths.get(selectedPosition)));
                imageDialog.show();
            }
        });

        backButton = findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        adContainer = findViewById(R.id.native_ad_container);
        // Build the native ad loader and request an ad
        String adUnitId = getString(R.string.small_admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        gj2 clientFactory = oj2.j.b;
        ua adapterCreator = new ua();
        ck2 loaderBuilder = new lj2(clientFactory, this, adUnitId, adapterCreator).b(this, false);
        CreationNativeAdListener nativeAdListener = new CreationNativeAdListener(this);
        // Each builder call sits in its own try, so a RemoteException is only logged and the steps
        // after it still run.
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
        CreationAdListener adListener = new CreationAdListener(this);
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
            // A null loader marks a failed build, and the load request below is then skipped.
            adLoader = null;
        }
        wl2 requestBuilder = new wl2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        xl2 adRequest = new xl2(requestBuilder);
        if (adLoader != null) {
            try {
                adLoader.b.T0(ui2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                y2.a_2.G1("Failed to load ad.", e);
            }
        }

    }

    /**
     * Back only finishes this activity, which returns to whichever screen started it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
