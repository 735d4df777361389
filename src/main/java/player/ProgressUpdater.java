package player;

import android.os.Handler;

import com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity.DI_VideoProjector;

/**
 * Every second moves the seek bar and the current time to where the playing view is.
 */
public class ProgressUpdater implements Runnable {

    public DI_VideoProjector activity;
    public Handler handler;

    public ProgressUpdater(DI_VideoProjector activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.currentPosition = activity.videoView.getCurrentPosition();
        activity.seekBar.setProgress((int) activity.currentPosition);
        activity.currentTimeText.setText(activity.formatTime((long) activity.currentPosition));
        handler.postDelayed(this, 1000);
    }
}
