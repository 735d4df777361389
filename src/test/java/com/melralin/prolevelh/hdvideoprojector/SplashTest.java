/*
 * Robolectric tests of the splash screen against a real loopback HTTP server that serves a config
 * JSON. They cover the start screen it opens, the values it stores, the launch kind it posts, the
 * update and redirect dialogs, and the retry dialog for a bad answer or no network. Each test
 * serves its config through serveConfig or AppTestSupport.serve, which points the adconfig.url
 * property at the server. stopServer stops the server and clears the property after every test.
 * The static AdConfig fields are cleared first because the splash writes them.
 */
package com.melralin.prolevelh.hdvideoprojector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Splash;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String PACKAGE = "com.melralin.prolevelh.hdvideoprojector";
    private HttpServer server;

    @Before
    public void clearStaticState() {
        AdConfig.startScreen = "";
        AdConfig.backAdStatus = "no";
    }

    @After
    public void stopServer() {
        // Every test sets server, and stop(0) closes it without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("adconfig.url");
    }

    // Serves stubs/server/config.json with the given fields changed.
    private void serveConfig(Object... fieldsAndValues) throws Exception {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), "UTF-8"));
        // The arguments alternate field name and value, so they must come in pairs.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            config.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        server = AppTestSupport.serve(config.toString());
    }

    private static Dialog splashDialog() throws Exception {
        // Remembering the previous dialog lets the wait skip one left showing by an earlier splash
        // in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(DI_Splash.class).setup();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static TextView retryButton() throws Exception {
        TextView retry = splashDialog().findViewById(R.id.retry_buttton);
        assertNotNull(retry);
        assertNull(AppTestSupport.nextScreen());
        return retry;
    }

    private void assertStoreDialog(String button, String storePackage) throws Exception {
        Dialog dialog = splashDialog();
        TextView update = dialog.findViewById(R.id.update);
        assertEquals(button, update.getText().toString());
        // Neither store dialog can be cancelled, so back or a tap outside cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        update.performClick();
        assertEquals("market://details?id=" + storePackage, AppTestSupport.nextStarted().getDataString());
        // Stopped here because the next serveConfig call replaces server, and stopServer stops
        // only the last one.
        server.stop(0);
    }

    // Start screen 1, 2, 3 open DI_Start, DI_Start1, DI_Start2; the answer is stored.
    @Test
    public void startScreenOfTheAnswerOpensItsScreen() throws Exception {
        String[] screens = {".SplashExit.DI_Start", ".SplashExit.DI_Start1", ".SplashExit.DI_Start2"};
        for (int i = 0; i < 3; i++) {
            // start_screen is sent as a string. The ids, back_ad_status and need_internet fields
            // are the same on each pass and are checked once after the loop.
            serveConfig("start_screen", String.valueOf(i + 1), "ids", new JSONObject().put("Admob_I", "admob-id"),
                    "back_ad_status", "yes", "need_internet", false);
            Robolectric.buildActivity(DI_Splash.class).setup();
            String[] screen = new String[1];
            assertTrue(AppTestSupport.idleUntil(() -> (screen[0] = AppTestSupport.nextScreen()) != null));
            assertEquals(screens[i], screen[0]);
            server.stop(0);
        }
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("admob-id", app.getSharedPreferences(PACKAGE, Context.MODE_PRIVATE).getString("Admob_I", ""));
        assertFalse(app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).getBoolean("need_internet", true));
        assertEquals("yes", AdConfig.backAdStatus);
    }

    // The launch kind posted: first launch, same day, new day.
    @Test
    public void launchKindSentOnFirstLaunchSameDayAndNewDay() throws Exception {
        serveConfig();
        LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Registering this path on the running server captures the body the splash sends on each
        // launch and answers 204 with no body.
        server.createContext("/v1/get_app.php", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
        for (String launchKind : new String[]{"13421", "87332", "26894"}) {
            // An old stored date makes the third launch count as a new day. The first two launches
            // run with no stored date and then with the date the first launch stored.
            if (launchKind.equals("26894")) {
                preferences.edit().putString("date", "01-Jan-2000").commit();
            }
            Robolectric.buildActivity(DI_Splash.class).setup();
            // poll blocks for up to 10 s because the handler runs on the server's own thread, not
            // on the looper.
            assertTrue(bodies.poll(10, TimeUnit.SECONDS).contains("n_int=" + launchKind));
        }
    }

    // Update opens this app's store page, redirect the new package's; neither dialog cancels.
    @Test
    public void updateAndRedirectDialogsOpenTheStorePage() throws Exception {
        serveConfig("version_code", 2);
        assertStoreDialog("Update Now", PACKAGE);
        serveConfig("new_package", "com.example.next");
        assertStoreDialog("Install Now", "com.example.next");
    }

    // An unusable answer or nothing listening shows the retry dialog; retry reloads the splash.
    @Test
    public void unusableAnswerOrFailedRequestShowsRetryThatReloads() throws Exception {
        // A body that is not JSON counts as unusable. Stopping the server then makes the next
        // request fail, which must give the same dialog.
        server = AppTestSupport.serve("not json");
        retryButton();
        server.stop(0);
        retryButton().performClick();
        assertEquals(".SplashExit.DI_Splash", AppTestSupport.nextScreen());
    }

    // Offline with internet required: the retry dialog, no screen; back online the splash reloads.
    @Test
    public void offlineShowsRetryUntilBackOnline() throws Exception {
        serveConfig();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network and internet required, the splash shows retry and starts nothing,
        // even after 1 s more.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        retryButton();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(AppTestSupport.nextScreen());
        // Restoring the network lets the splash reload itself within 1 s of looper time.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(".SplashExit.DI_Splash", AppTestSupport.nextScreen());
    }
}
