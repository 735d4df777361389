package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.prolevelh.hdvideoprojector.R;

import java.util.List;

/**
 * One grid cell per theme thumbnail. Taps are handled by the list's ItemClickHelper.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    public Context context;
    public List<Integer> themeImages;

    public ThemeAdapter(Context context, List<Integer> themeImages) {
        this.context = context;
        this.themeImages = themeImages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.thumbImage.setImageResource(themeImages.get(position));
    }

    @Override
    public int getItemCount() {
        return themeImages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.ivThumb);
        }
    }
}
