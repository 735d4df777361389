package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.prolevelh.hdvideoprojector.R;
import com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity.DI_VideoProjector;

import java.util.List;

import ads.AdConfig;
import models.VideoItem;
import util.PlaybackSettings;

/**
 * One grid cell per video: its thumbnail and file name. A tap stores the video's path and opens
 * the projector after the interstitial.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    public Context context;
    public Activity activity;
    public List<VideoItem> videos;

    public VideoAdapter(Context context, Activity activity, List<VideoItem> videos) {
        this.context = context;
        this.activity = activity;
        this.videos = videos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final VideoItem item = videos.get(position);
        // Null when the file has no frame to show; the cell is then left without a picture.
        holder.thumbImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Video.Thumbnails.MINI_KIND));
        holder.nameText.setText(item.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is stored before the ad, so the projector finds it when it starts.
                PlaybackSettings.videoPath = item.path;

                AdConfig.getInstance(activity).showInterstitial(activity, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, DI_VideoProjector.class);
                        activity.startActivity(intent);
                    }
                }, "", AdConfig.interstitialMode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.ivThumb);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }
}
