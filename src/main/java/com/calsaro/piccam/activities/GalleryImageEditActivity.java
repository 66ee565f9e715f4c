/*
 * Decodes the image file named by the incoming extra and shows it, and closes at once with a
 * message when the path does not decode. Pressing save writes the decoded bitmap at full JPEG
 * quality into the folder read from preferences, under a time-stamped name. The screen then closes
 * whether or not the write succeeded.
 */
package com.calsaro.piccam.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.piccam.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editor for the photo whose path comes in the "SELECTED_PHOTOS" extra. Save writes it as a JPEG
 * into the PicCam folder that Main_Button_Activity stores under file "PATH", key "path".
 */
public class GalleryImageEditActivity extends AppCompatActivity {
    public Bitmap photo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gallery_edit);
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra("SELECTED_PHOTOS"));
        // decodeFile gives null for a missing path or a file that is no image; the return keeps
        // the save button unwired on a screen that is already finishing.
        if (photo == null) {
            Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_edit_photo)).setImageBitmap(photo);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        File dir = new File(getSharedPreferences("PATH", MODE_PRIVATE).getString("path", null));
        // Creates the folder on the first save; a folder that already exists is left as it is.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(this, "Saved to My Creations", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
