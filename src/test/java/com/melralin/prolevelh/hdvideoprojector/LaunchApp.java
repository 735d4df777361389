package com.melralin.prolevelh.hdvideoprojector;

import static org.junit.Assert.assertNotNull;

import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the launcher activity under Robolectric against the
 * config server that the command started, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Robolectric.buildActivity(DI_Splash.class).setup();
        final String[] screen = new String[1];
        AppTestSupport.idleUntil(() -> (screen[0] = AppTestSupport.nextScreen()) != null);
        System.out.println("Reached: " + screen[0]);
        assertNotNull("the splash opened no screen", screen[0]);
    }
}
