/*
 * Launches the launcher activity under Robolectric, waits up to 10 s for it to start a screen or
 * show a dialog, prints which one it reached, and fails if neither happens.
 */
package com.melralin.prolevelh.hdvideoprojector;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: launches the launcher activity under Robolectric against the
 * config server that the command started, and prints the screen or the dialog it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Robolectric.buildActivity(DI_Splash.class).setup();
        final String[] screen = new String[1];
        // The condition also stores the started screen's short class name, because nextScreen
        // takes the intent off the queue and it cannot be read a second time.
        boolean reached = AppTestSupport.idleUntil(() -> (screen[0] = AppTestSupport.nextScreen()) != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        if (screen[0] != null) {
            System.out.println("Reached: " + screen[0]);
        } else if (reached) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Update and redirect dialogs carry an update button, and the retry dialog does not,
            // so its retry button is read instead.
            TextView button = dialog.findViewById(R.id.update);
            if (button == null) {
                button = dialog.findViewById(R.id.retry_buttton);
            }
            System.out.println("Dialog: " + button.getText());
        }
        assertTrue("the splash opened no screen and no dialog", reached);
    }
}
