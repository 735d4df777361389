package adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import models.VideoItem;

import java.util.List;

/**
 * Grid cell per image: the picture (none when it can't be read) and the file name.
 */
public class ImageListAdapter extends VideoListAdapter {

    public ImageListAdapter(Context context, Activity activity, List<VideoItem> imageList) {
        super(context, activity, imageList);
    }

    @Override
    public Bitmap picture(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
