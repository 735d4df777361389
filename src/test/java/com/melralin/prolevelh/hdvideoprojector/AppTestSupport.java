package com.melralin.prolevelh.hdvideoprojector;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.ConfigServer;

/** Shared steps of the app's tests: the config server, the main looper, started intents, media. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Serves the given answer on a free loopback port and points the app's setting at it. */
    public static HttpServer serve(String json) throws Exception {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), json.getBytes("UTF-8"));
        HttpServer server = ConfigServer.start(0, config.getPath());
        System.setProperty("adconfig.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Runs the main looper until the condition holds or 10 s pass; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity intent that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the next activity that the app started, or null. */
    public static String nextScreen() {
        Intent intent = nextStarted();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /** Registers a media-store cursor for the given store holding the given files (one query). */
    public static void media(Uri store, String... paths) {
        // Robolectric's own media provider would answer the query instead of the cursor.
        ShadowContentResolver.registerProviderInternal("media", null);
        final MatrixCursor rows = new MatrixCursor(new String[]{"_data", "bucket_display_name", "_id", "duration"});
        for (int i = 0; i < paths.length; i++) {
            rows.addRow(new Object[]{paths[i], "Camera", i + 1, "125000"});
        }
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(store, new BaseCursor() {
            @Override
            public boolean moveToNext() {
                return rows.moveToNext();
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return rows.getColumnIndexOrThrow(column);
            }

            @Override
            public String getString(int column) {
                return rows.getString(column);
            }

            @Override
            public void close() {
                rows.close();
            }
        });
    }
}
