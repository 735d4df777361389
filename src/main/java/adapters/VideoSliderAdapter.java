package adapters;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melralin.prolevelh.hdvideoprojector.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import models.VideoItem;

import java.util.List;

/**
 * One slide per video: a frame of the video (none when it can't be read) and the file name.
 */
public class VideoSliderAdapter extends SliderViewAdapter<VideoSliderAdapter.SlideHolder> {

    public List<VideoItem> videoList;

    public VideoSliderAdapter(List<VideoItem> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent) {
        return new SlideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        VideoItem item = videoList.get(position);
        holder.image.setImageBitmap(picture(item.path));
        holder.title.setText(item.title);
    }

    // A frame of the video; null when it can't be read.
    public Bitmap picture(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    public static class SlideHolder extends SliderViewAdapter.ViewHolder {
        public ImageView image;
        public TextView title;

        public SlideHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
