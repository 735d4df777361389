package adapters;

import android.graphics.BitmapFactory;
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
 * One slide per image: the picture (none when it can't be read) and the file name.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SlideHolder> {

    public List<VideoItem> imageList;

    public ImageSliderAdapter(List<VideoItem> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent) {
        return new SlideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        VideoItem item = imageList.get(position);
        holder.image.setImageBitmap(BitmapFactory.decodeFile(item.path));
        holder.title.setText(item.title);
    }

    public static class SlideHolder extends SliderViewAdapter.ViewHolder {
        public ImageView image;
        public TextView title;

        public SlideHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
