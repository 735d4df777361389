package adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import models.VideoItem;

import java.util.List;

/**
 * One slide per image: the picture (none when it can't be read) and the file name.
 */
public class ImageSliderAdapter extends VideoSliderAdapter {

    public ImageSliderAdapter(List<VideoItem> imageList) {
        super(imageList);
    }

    @Override
    public Bitmap picture(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
