package player;

import android.view.View;

import com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity.DI_VideoProjector;

/**
 * A tap on the screen hides the controls when they show, or shows them and hides them again
 * 5 s later.
 */
public class ControlsClickListener implements View.OnClickListener {

    public DI_VideoProjector activity;
    public HideControlsTask hideControlsTask;

    public ControlsClickListener(DI_VideoProjector activity, HideControlsTask hideControlsTask) {
        this.activity = activity;
        this.hideControlsTask = hideControlsTask;
    }

    @Override
    public void onClick(View v) {
        activity.hideHandler.removeCallbacks(hideControlsTask);
        if (activity.controlsVisible) {
            hideControlsTask.run();
        } else {
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.controlsVisible = true;
            activity.hideHandler.postDelayed(hideControlsTask, 5000);
        }
    }
}
