package player;

import android.widget.SeekBar;

import com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity.DI_VideoProjector;

/**
 * A seek by the user moves both views and the current time.
 */
public class SeekListener implements SeekBar.OnSeekBarChangeListener {

    public DI_VideoProjector activity;

    public SeekListener(DI_VideoProjector activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.videoView.seekTo(progress);
            activity.mutedVideo.seekTo(progress);
            activity.currentTimeText.setText(activity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
