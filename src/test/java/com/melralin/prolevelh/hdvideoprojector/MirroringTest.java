/*
 * Robolectric tests for the screen-mirroring screens: media sliders and grids fed from faked
 * media-store cursors, toasts for empty stores, the language list, the mirror button's settings
 * fallbacks, and each screen's button and back-key navigation. Each test starts screens through
 * start, which runs the full lifecycle and drains the main looper. Started intents are then read
 * through AppTestSupport. The static back-ad flag is reset before every test.
 */
package com.melralin.prolevelh.hdvideoprojector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melralin.prolevelh.hdvideoprojector.ScreenMirroing.*;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MirroringTest {

    @Before
    public void setUp() {
        // AdConfig.backAdStatus is static, so a value set by another test in the same run could
        // otherwise carry over.
        AdConfig.backAdStatus = "no";
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup drives the activity through create, start, resume and visible. The idle then runs
        // whatever the screen posted to the main looper during those steps, such as adapter setup
        // or toasts.
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Two real pictures on disk, so that the image slides and cells decode them.
    private static void storeTwoOfEach() throws IOException {
        // Each call makes a fresh temp folder, so repeated calls within one test never collide on
        // files.
        File folder = Files.createTempDirectory("Pictures").toFile();
        String[] pictures = {new File(folder, "c.jpg").getPath(), new File(folder, "d.jpg").getPath()};
        for (String picture : pictures) {
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // The picture is 12 by 7 pixels, and later checks expect a width of 12, which ties
                // the shown bitmap to this file.
                Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Each media call registers a cursor for a single query, so the stores must be filled
        // again before every screen that queries them.
        AppTestSupport.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/Movies/a.mp4", "/sdcard/Movies/b.mp4");
        AppTestSupport.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures);
    }

    private static List<String> titles(RecyclerView recyclerView, int textId) {
        // Measuring and laying out at a 1080 by 1920 size makes the RecyclerView bind its visible
        // rows. Without this step getChildCount would be 0 and the list would come back empty.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            titles.add(((TextView) recyclerView.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return titles;
    }

    private static String sliderTitle(View slider) {
        return ((TextView) slider.findViewById(R.id.title)).getText().toString();
    }

    // The picture that an image view shows; null when it shows none.
    private static Bitmap picture(View view, int imageId) {
        // Reads the Bitmap behind the view's drawable, and the tests compare its width with the
        // 12-pixel source.
        return ((BitmapDrawable) ((ImageView) view.findViewById(imageId)).getDrawable()).getBitmap();
    }

    private static void assertOpens(Class<? extends Activity> from, int buttonId, Class<?> expectedScreen) {
        // The idle lets posted navigation run before the next started intent is read. The
        // assertion message names the source screen so that a failure points at it.
        start(from).findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(from.getSimpleName(), expectedScreen.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    private static void assertBack(Class<? extends Activity> from, Class<?> expectedScreen) {
        Activity screen = start(from);
        // Back must both start the expected screen and finish this one, and the isFinishing check
        // catches a screen that navigates but stays open.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(from.getSimpleName(), expectedScreen.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(from.getSimpleName(), screen.isFinishing());
    }

    // The sliders show the store's media and advance every 3 s; the grids show every file's name.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mediaScreensShowTheStoresMedia() throws IOException {
        storeTwoOfEach();
        DI_S2Screen1 sliders = start(DI_S2Screen1.class);
        // The sliders open on the first item of each store in cursor order, which is a.mp4 and
        // c.jpg.
        assertEquals("a.mp4", sliderTitle(sliders.videoSlider));
        assertEquals("c.jpg", sliderTitle(sliders.imageSlider));
        assertEquals(12, picture(sliders.imageSlider, R.id.image).getWidth());
        // After 3 s of looper time each slider moves forward one page. Another 3 s wraps from page
        // 1 back to 0, because each store holds two items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, sliders.videoSlider.getCurrentPagePosition());
        assertEquals("b.mp4", sliderTitle(sliders.videoSlider));
        assertEquals("d.jpg", sliderTitle(sliders.imageSlider));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, sliders.videoSlider.getCurrentPagePosition());
        assertEquals(0, sliders.imageSlider.getCurrentPagePosition());
        // The slider screen used up the earlier cursors, so the stores are filled again before
        // each list screen.
        storeTwoOfEach();
        assertEquals(Arrays.asList("a.mp4", "b.mp4"), titles(start(DI_S2VideoList.class).recyclerView, R.id.title));
        storeTwoOfEach();
        RecyclerView grid = start(DI_S2ImageList.class).recyclerView;
        assertEquals(Arrays.asList("c.jpg", "d.jpg"), titles(grid, R.id.title));
        // The grid's first thumbnail must decode the 12-pixel-wide picture from disk, and the
        // NATIVE graphics mode on this test lets that real decode happen.
        assertEquals(12, picture(grid.getChildAt(0), R.id.thumb).getWidth());
    }

    // Empty stores give the screens' toasts instead of slides or cells.
    @Test
    public void emptyStoresShowToasts() {
        // Registering with no paths gives each store a cursor with zero rows.
        AppTestSupport.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        AppTestSupport.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The slider screen raises one toast per empty store, and the image one is shown last.
        start(DI_S2Screen1.class);
        assertTrue(ShadowToast.showedToast("No video found!"));
        assertEquals("No image found!", ShadowToast.getTextOfLatestToast());
        // On an empty store the video list leaves its adapter unset, and its toast is the third
        // one shown.
        assertNull(start(DI_S2VideoList.class).recyclerView.getAdapter());
        assertEquals(3, ShadowToast.shownToastCount());
        start(DI_S2ImageList.class);
        // The image list's empty toast is the fourth one shown and carries the text asserted here.
        assertEquals("No video found!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ShadowToast.shownToastCount());
    }

    // The language list holds the 22 names and a tap on a row closes it.
    @Test
    public void languageListShowsNamesAndTapCloses() {
        DI_Languag languages = start(DI_Languag.class);
        assertEquals(22, languages.recyclerView.getAdapter().getItemCount());
        assertEquals("English", titles(languages.recyclerView, R.id.name).get(0));
        // Only row 0, which is laid out, is tapped, and the 10-pixel offset keeps both touch
        // events inside its bounds.
        View row = languages.recyclerView.getChildAt(0);
        float x = row.getX() + 10, y = row.getY() + 10;
        long now = SystemClock.uptimeMillis();
        languages.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down event alone must not close the screen. The tap counts only on the matching up
        // event, after which the activity finishes.
        assertFalse(languages.isFinishing());
        languages.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(languages.isFinishing());
    }

    // The mirror button opens wireless-display settings, else cast settings, else the toast.
    @Test
    public void mirrorButtonOpensDisplaySettings() {
        DI_S1Screen1 step = start(DI_S1Screen1.class);
        // By default the shadow application does not check whether an intent resolves, so the
        // first click's wireless-display intent is simply recorded.
        step.mirrorButton.performClick();
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", AppTestSupport.nextStarted().getAction());
        // From here an intent that does not resolve throws. With neither settings action
        // resolvable, the button falls back to the toast and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        step.mirrorButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Device not supported Screen Mirroring", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStarted());
        // Registering a resolver for the cast settings action makes it the only resolvable target,
        // so the third click starts it.
        ResolveInfo cast = new ResolveInfo();
        cast.activityInfo = new ActivityInfo();
        cast.activityInfo.packageName = "android";
        cast.activityInfo.name = "Cast";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Settings.ACTION_CAST_SETTINGS), cast);
        step.mirrorButton.performClick();
        assertEquals(Settings.ACTION_CAST_SETTINGS, AppTestSupport.nextStarted().getAction());
    }

    // Every mirroring screen's buttons and back key lead to their screens.
    @Test
    public void buttonsAndBackKeysOpenTheirScreens() {
        // Both stores are given empty cursors before the media screens are started for navigation
        // below.
        AppTestSupport.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        AppTestSupport.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        assertOpens(DI_ScreenHome.class, R.id.btn1, DI_Screen1.class);
        assertOpens(DI_ScreenHome.class, R.id.btn2, DI_Screen2.class);
        assertOpens(DI_ScreenHome.class, R.id.btn3, DI_Screen3.class);
        assertOpens(DI_Screen1.class, R.id.btn1, DI_S1Screen1.class);
        assertOpens(DI_Screen1.class, R.id.btn2, DI_S2Screen1.class);
        assertOpens(DI_Screen2.class, R.id.btn1, DI_S1Screen1.class);
        assertOpens(DI_Screen2.class, R.id.btn2, DI_S2Screen1.class);
        assertOpens(DI_Screen3.class, R.id.btn2, DI_Languag.class);
        assertOpens(DI_S1Screen1.class, R.id.btn2, DI_S1Screen2.class);
        assertOpens(DI_S1Screen2.class, R.id.btn1, DI_Screen1Guide.class);
        assertOpens(DI_S1Screen2.class, R.id.btn2, DI_Screen1Guide.class);
        assertOpens(DI_S2Screen1.class, R.id.btn1, DI_S2VideoList.class);
        assertOpens(DI_S2Screen1.class, R.id.btn2, DI_S2ImageList.class);
        // This button opens a system panel by its action rather than by a screen class, so the
        // action is compared instead.
        start(DI_Screen3.class).findViewById(R.id.btn1).performClick();
        assertEquals(Settings.Panel.ACTION_WIFI, AppTestSupport.nextStarted().getAction());
        assertBack(DI_ScreenHome.class, DI_Main.class);
        assertBack(DI_Screen1.class, DI_ScreenHome.class);
        assertBack(DI_Screen2.class, DI_ScreenHome.class);
        assertBack(DI_Screen3.class, DI_ScreenHome.class);
        assertBack(DI_Languag.class, DI_Screen3.class);
        assertBack(DI_S1Screen1.class, DI_Screen1.class);
        assertBack(DI_S1Screen2.class, DI_S1Screen1.class);
        // The slider screen's back key returns to DI_Screen1, even though DI_Screen2 also opens
        // it.
        assertBack(DI_S2Screen1.class, DI_Screen1.class);
        assertBack(DI_S2VideoList.class, DI_S2Screen1.class);
        assertBack(DI_S2ImageList.class, DI_S2Screen1.class);
        DI_Screen1Guide guide = start(DI_Screen1Guide.class);
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }
}
