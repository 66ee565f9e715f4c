/*
 * Backs a grid with the given list of image paths, using each position as both the list index and
 * the item id. getView reuses a recycled ImageView when one is offered. Otherwise it builds a
 * square, centre-cropped ImageView a third of the screen wide. In either case it loads the path at
 * that position into the view as a Uri.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Grid cells over a list of image paths: each a square, cropped image, three to a row. */
public class MyCreationAdapter extends BaseAdapter {
    private static final int COLUMNS = 3;
    private final Context context;
    private final ArrayList<String> imagePaths;

    public MyCreationAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // The side is the screen width divided by three in whole pixels, so a 1080-pixel-wide
            // screen gives 360-pixel cells; the size is set only when a view is created, and
            // recycled cells keep theirs.
            int size = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageURI(Uri.parse(imagePaths.get(position)));
        return imageView;
    }
}
