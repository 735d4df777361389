package player;

import android.view.View;

import com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity.DI_VideoProjector;

/**
 * Hides the projector's controls bar.
 */
public class HideControlsTask implements Runnable {

    public DI_VideoProjector activity;

    public HideControlsTask(DI_VideoProjector activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.GONE);
        activity.controlsVisible = false;
    }
}
