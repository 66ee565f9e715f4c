package ui;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/** Orders the saved creations newest first, by their last-modified time. */
public class CreationFileComparator implements Comparator<File> {

    public CreationFileComparator(Context context) {
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
