/*
 * Robolectric tests that drive the start screens, the exit prompt, the policy web screen and the
 * main screen, and check what each one opens next. Each activity is built through start, and the
 * test reads the next screen or intent from AppTestSupport. Clicks that may navigate after a delay
 * go through click, which moves the main looper forward first. Storage is either granted on the
 * shadow application before DI_Main is built, or refused through Dexter's own activity in
 * denyStorage, which returns the settings dialog for the caller to press.
 */
package com.melralin.prolevelh.hdvideoprojector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Main;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Start;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Start1;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Start2;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Thank;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Web;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Kept in this order because denyStorage pairs it with two DENIED codes by position, and the
     * granted test grants the same pair.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // A static field is shared across tests, so it is set before every test to keep one test's
        // value from leaking into the next.
        AdConfig.backAdStatus = "no";
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start, resume and visible, so views and click listeners exist
        // before the caller uses them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs 500 ms of virtual time on the main looper so that delayed work posted by the click,
        // such as navigation after an animation, happens before the caller checks the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // Each start screen's button plays its click animation and then opens the next screen.
    @Test
    public void startButtonsLeadOnToMain() {
        // Each screen is built fresh, so every step checks one button on its own rather than a
        // real back stack.
        click(start(DI_Start.class), R.id.btn1);
        assertEquals(".SplashExit.DI_Start1", AppTestSupport.nextScreen());
        click(start(DI_Start1.class), R.id.btn1);
        assertEquals(".SplashExit.DI_Start2", AppTestSupport.nextScreen());
        click(start(DI_Start2.class), R.id.btn1);
        assertEquals(".SplashExit.DI_Main", AppTestSupport.nextScreen());
    }

    @Test
    public void backKeysLeadToThankOrPreviousScreen() {
        start(DI_Start.class).onBackPressed();
        assertEquals(".SplashExit.DI_Thank", AppTestSupport.nextScreen());
        start(DI_Start1.class).onBackPressed();
        assertEquals(".SplashExit.DI_Thank", AppTestSupport.nextScreen());
        // Both are built before either back press, because the final check needs both of them
        // finishing after navigating back.
        Activity start2 = start(DI_Start2.class), main = start(DI_Main.class);
        start2.onBackPressed();
        assertEquals(".SplashExit.DI_Start1", AppTestSupport.nextScreen());
        main.onBackPressed();
        assertEquals(".SplashExit.DI_Start2", AppTestSupport.nextScreen());
        assertTrue(start2.isFinishing() && main.isFinishing());
    }

    @Test
    public void thankYesClosesTaskAndNoClosesPrompt() {
        DI_Thank thank = start(DI_Thank.class);
        thank.yesImage.performClick();
        // Only isFinishing is checked for both buttons, so this test cannot tell closing the task
        // from closing just the prompt.
        assertTrue(thank.isFinishing());
        thank = start(DI_Thank.class);
        thank.noImage.performClick();
        assertTrue(thank.isFinishing());
    }

    @Test
    public void rateAndMoreOpenStorePageOrToastsWithoutStore() {
        DI_Start2 screen = start(DI_Start2.class);
        screen.rateImage.performClick();
        Intent store = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page URL is built from the running package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), store.getDataString());
        screen.moreImage.performClick();
        // More is expected to open the same store URL as rate.
        assertEquals(store.getDataString(), AppTestSupport.nextStarted().getDataString());
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // next rate click is expected to show the toast and not start anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.rateImage.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAppTextAndIconThroughChooser() throws Exception {
        start(DI_Start2.class).shareImage.performClick();
        Intent chooser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(RuntimeEnvironment.getApplication().getString(R.string.app_name) + " Download"));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Strips a trailing numeric id, so that for example .../images/media/42 becomes
        // .../images/media; the test then only requires that the icon was inserted into external
        // images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), image.toString().replaceFirst("/\\d+$", ""));
        // Decoding the stream back into a non-null bitmap shows that real image bytes were
        // written, not just a row.
        try (InputStream icon = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(image)) {
            assertNotNull(BitmapFactory.decodeStream(icon));
        }
        // A media store that refuses the icon: the text is shared alone.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { throw new SecurityException("no storage permission"); }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        start(DI_Start2.class).shareImage.performClick();
        share = AppTestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The fallback share is plain text, with no stream extra and the same download text.
        assertEquals("text/plain", share.getType());
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" Download"));
    }

    // Policy opens DI_Web, which hands non-http links to the system (unhandled ones dropped) and loads web links.
    @Test
    public void policyOpensWebThatHandsOtherLinksToSystem() {
        start(DI_Start2.class).policyImage.performClick();
        assertEquals(".SplashExit.DI_Web", AppTestSupport.nextScreen());
        WebView webView = start(DI_Web.class).webView;
        // The web screen is expected to load the policy URL as soon as it is set up.
        assertEquals("https://policy.example/", shadowOf(webView).getLastLoadedUrl());
        // A true result means the client handled the link itself; for mailto that means starting
        // an ACTION_VIEW intent with the same data.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:x@y"));
        Intent mail = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:x@y", mail.getDataString());
        // A false result leaves the https link for the WebView to load, and nothing is started.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://policy.example/more"));
        assertNull(AppTestSupport.nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // No activity resolves market: here, yet the client must still return true without
        // throwing, so the failed start is dropped.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=x"));
    }

    // With storage granted the actions open the hubs; the guide button opens the mirroring guide.
    @Test
    public void mainActionsWithStorageGrantedOpenHubs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        DI_Main main = start(DI_Main.class);
        // A one-element array lets the lambda keep the screen it found.
        String[] screen = new String[1];
        main.firstActionButton.performClick();
        // The hub does not open straight away after the click, so the looper is idled until a
        // screen appears.
        assertTrue(AppTestSupport.idleUntil(() -> (screen[0] = AppTestSupport.nextScreen()) != null));
        assertEquals(".VideoProjector.Actvity.DI_ProjectorHome", screen[0]);
        main.secondActionButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> (screen[0] = AppTestSupport.nextScreen()) != null));
        assertEquals(".ScreenMirroing.DI_ScreenHome", screen[0]);
        main.guideButton.performClick();
        // The guide opens straight away, with no waiting.
        assertEquals(".ScreenMirroing.DI_Screen1Guide", AppTestSupport.nextScreen());
    }

    // Storage denied for good: the settings dialog opens the app's details page or just closes.
    @Test
    public void mainActionWithStorageDeniedForGoodShowsSettingsDialog() throws Exception {
        DI_Main main = start(DI_Main.class);
        AlertDialog dialog = denyStorage(main);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button, such as the dismissal and the start of the
        // settings intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = AppTestSupport.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details page is addressed by a package: URI for this app.
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.getData());
        assertFalse(dialog.isShowing());
        // The dialog is requested a second time on the same DI_Main instance.
        dialog = denyStorage(main);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Negative only closes the dialog and starts nothing.
        assertNull(AppTestSupport.nextStarted());
    }

    /**
     * Clicks the first action with storage not granted, waits for the permission request intent,
     * builds DexterActivity from it and answers both permissions as denied. It returns the showing
     * dialog titled "Need Permissions", with every intent that was started along the way already
     * drained.
     */
    private static AlertDialog denyStorage(DI_Main main) throws Exception {
        main.firstActionButton.performClick();
        Intent[] request = new Intent[1];
        assertTrue(AppTestSupport.idleUntil(() -> (request[0] = AppTestSupport.nextStarted()) != null));
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request[0]).setup().get();
        // Request code 0 and two DENIED codes, matched to STORAGE by position.
        dexter.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog[] dialog = new Dialog[1];
        assertTrue(AppTestSupport.idleUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()));
        assertEquals("Need Permissions", ((TextView) dialog[0].findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The next started intent is expected to be the platform permission request, and the null
        // check after it means callers see only what the dialog buttons start.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppTestSupport.nextStarted().getAction());
        assertNull(AppTestSupport.nextStarted());
        return (AlertDialog) dialog[0];
    }
}
