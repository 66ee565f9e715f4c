/*
 * Queries the media store for the file path of every image, ordered by date added, newest first,
 * and collects them in imagePaths. MyCreationAdapter reads the same list, so a grid position is
 * also an index into imagePaths. A tap uses that index to fetch the path, start the editor with
 * it, store it as an OK result and finish the picker.
 */
package com.calsaro.piccam.features.picker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.piccam.R;
import com.calsaro.piccam.activities.GalleryImageEditActivity;

import java.util.ArrayList;

import adapters.MyCreationAdapter;

/**
 * Gallery picker for one image: the device's images, newest first, in a grid. A tap is the whole
 * pick: the editor is started with that path in "SELECTED_PHOTOS", which is also the result.
 */
public class F_PhicPickerActivity extends AppCompatActivity {
    public GridView gridView;
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_picker);

        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the DATA column is projected, so getString(0) below reads the file path; a null
        // cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                imagePaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // An empty list only shows a toast; the grid is still set up and simply has no cells.
        if (imagePaths.size() == 0) {
            Toast.makeText(this, "No Image Found!", Toast.LENGTH_SHORT).show();
        }

        gridView = findViewById(R.id.gv_picker);
        gridView.setAdapter(new MyCreationAdapter(this, imagePaths));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = imagePaths.get(position);
                Intent editIntent = new Intent(F_PhicPickerActivity.this, GalleryImageEditActivity.class);
                editIntent.putExtra("SELECTED_PHOTOS", path);
                startActivity(editIntent);
                // The result is set before finish so that a caller that started this screen for a
                // result receives the tapped path.
                setResult(RESULT_OK, new Intent().putExtra("SELECTED_PHOTOS", path));
                finish();
            }
        });
    }
}
