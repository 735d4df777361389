/*
 * Robolectric tests of the video projector flow: the hub's three buttons, theme picking, the video
 * list, the apply-theme preview, and the projector's theme stepping, playback, seeking and control
 * hiding. They also cover the guides and each screen's back key. Choices travel between screens
 * through PlaybackSettings' static fields, so setUp resets them and the back-ad flag before each
 * test and gives the video store one file. follow checks that the last action started the expected
 * screen, then builds that screen from the same intent so that its extras reach the next activity.
 */
package com.melralin.prolevelh.hdvideoprojector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Main;
import com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.AdConfig;
import util.PlaybackSettings;

@RunWith(RobolectricTestRunner.class)
public class ProjectorTest {
    private static final String VIDEO = "/sdcard/Movies/a.mp4";

    @Before
    public void setUp() {
        AdConfig.backAdStatus = "no";
        PlaybackSettings.videoPath = "";
        PlaybackSettings.clickedPosition = 0;
        PlaybackSettings.selectedTheme = 0;
        // This one-file cursor feeds the video list, so the journey test sees a single row whose
        // file is VIDEO.
        AppTestSupport.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void tapTheme(DI_Theme theme, int position) {
        // findViewByPosition finds only laid-out rows, so the position must be on screen. A down
        // and an up event 50 ms apart, at the row's centre, are delivered to the list itself as a
        // real tap.
        View child = theme.themeList.getLayoutManager().findViewByPosition(position);
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        theme.themeList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        theme.themeList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int resourceShown(ImageView image) {
        // Reads the resource id that the shadow recorded when the drawable was created, so screens
        // can be compared by R.drawable id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static DI_VideoProjector startProjector() {
        // Started without an intent, so the projector's theme comes only from
        // PlaybackSettings.clickedPosition, which appliedThemeReachesProjector relies on.
        DI_VideoProjector projector = Robolectric.buildActivity(DI_VideoProjector.class).setup().get();
        idle();
        return projector;
    }

    // Category 1: hub button, theme tap, video tap; the projector shows that theme and that file.
    @Test
    public void videoJourneyCarriesThemeAndFile() {
        click(Robolectric.buildActivity(DI_ProjectorHome.class).setup().get(), R.id.btn1);
        assertEquals(1, PlaybackSettings.selectedCategory);
        // Tapping theme position 2 leads to R.drawable.img_thumb3 on the projector at the end of
        // the journey.
        tapTheme(follow(DI_Theme.class), 2);
        DI_VideoList list = follow(DI_VideoList.class);
        assertEquals(1, list.videoList.getAdapter().getItemCount());
        list.videoList.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        DI_VideoProjector projector = follow(DI_VideoProjector.class);
        assertEquals(R.drawable.img_thumb3, resourceShown(projector.screenImage));
        // Both video views must load the file URI built from VIDEO and both must be playing.
        for (VideoView view : new VideoView[]{projector.videoView, projector.mutedVideo}) {
            assertEquals("file://" + VIDEO, shadowOf(view).getVideoURIString());
            assertTrue(view.isPlaying());
        }
    }

    // Category 2: hub image, theme tap, preview, Apply; the projector starts on the applied theme.
    @Test
    public void appliedThemeReachesProjector() {
        click(Robolectric.buildActivity(DI_ProjectorHome.class).setup().get(), R.id.btn2);
        assertEquals(2, PlaybackSettings.selectedCategory);
        tapTheme(follow(DI_Theme.class), 3);
        DI_ApplyTheme preview = follow(DI_ApplyTheme.class);
        assertEquals(R.drawable.img_thumb4, resourceShown(preview.previewImage));
        // Reset after the tap, so that only Apply, not the tap on the theme, can make the
        // projector start on that theme.
        PlaybackSettings.clickedPosition = 0;
        click(preview, R.id.btnApply);
        assertEquals("Successfully theme apply", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.img_thumb4, resourceShown(startProjector().screenImage));
    }

    // Prev and next step the theme one at a time and stop at 0 and 7.
    @Test
    public void themeStepsStayWithinRange() {
        DI_VideoProjector projector = startProjector();
        // Each pair holds a button and the imageIndex expected after it is pressed, and the first
        // prev at 0 checks the lower bound.
        int[][] steps = {{R.id.ivPrev, 0}, {R.id.ivNext, 1}, {R.id.ivPrev, 0}};
        for (int[] step : steps) {
            click(projector, step[0]);
            assertEquals(step[1], projector.imageIndex);
        }
        // Starting at 7 checks the upper bound: next leaves imageIndex at 7, and one prev then
        // shows R.drawable.img_thumb9.
        PlaybackSettings.clickedPosition = 7;
        projector = startProjector();
        click(projector, R.id.ivNext);
        assertEquals(7, projector.imageIndex);
        click(projector, R.id.ivPrev);
        assertEquals(R.drawable.img_thumb9, resourceShown(projector.screenImage));
    }

    // Play/pause toggles both views; prepare sets the times; a user seek moves both; the updater follows.
    @Test
    public void playbackSeekAndProgress() {
        DI_VideoProjector projector = startProjector();
        click(projector, R.id.ivPlayPause);
        assertFalse(projector.videoView.isPlaying() || projector.mutedVideo.isPlaying());
        assertEquals(R.drawable.play, resourceShown(projector.playPauseButton));
        click(projector, R.id.ivPlayPause);
        assertTrue(projector.videoView.isPlaying() && projector.mutedVideo.isPlaying());
        assertEquals(R.drawable.pause, resourceShown(projector.playPauseButton));

        // The main view reports -1 while mutedVideo reports 3725000 ms, so the assertions show
        // that prepare uses the muted view's duration. 3725000 ms is 1 h 2 min 5 s, which gives
        // 01:02:05.
        shadowOf(projector.videoView).setDuration(-1);
        shadowOf(projector.mutedVideo).setDuration(3725000);
        shadowOf(projector.mutedVideo).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals("01:02:05", projector.totalTimeText.getText().toString());
        assertEquals(3725000, projector.seekBar.getMax());
        // A user change to 65000 seeks both views and shows 01:05. The following non-user change
        // to 0 must be ignored, or both positions would drop to 0.
        shadowOf(projector.seekBar).getOnSeekBarChangeListener().onProgressChanged(projector.seekBar, 65000, true);
        shadowOf(projector.seekBar).getOnSeekBarChangeListener().onProgressChanged(projector.seekBar, 0, false);
        assertEquals(65000, projector.videoView.getCurrentPosition());
        assertEquals(65000, projector.mutedVideo.getCurrentPosition());
        assertEquals("01:05", projector.currentTimeText.getText().toString());

        // Seeking the view directly and letting 1 s pass shows the periodic updater copying 125000
        // ms, or 2 min 5 s, into the bar and the text.
        projector.videoView.seekTo(125000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(125000, projector.seekBar.getProgress());
        assertEquals("02:05", projector.currentTimeText.getText().toString());
    }

    // The controls hide after 5 s; a tap on the screen shows them (hiding again 5 s later) or hides them.
    @Test
    public void controlsHideAndToggle() {
        DI_VideoProjector projector = startProjector();
        // After 5 s of looper time with no input, the controls are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, projector.progressLayout.getVisibility());
        click(projector, R.id.lytMobile);
        assertEquals(View.VISIBLE, projector.progressLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, projector.progressLayout.getVisibility());
        // For two taps in a row, the first shows the controls and the second hides them at once,
        // without waiting for the timer.
        click(projector, R.id.lytMobile);
        click(projector, R.id.lytMobile);
        assertEquals(View.GONE, projector.progressLayout.getVisibility());
    }

    // Each guide button opens DI_Guide with its title and rendered text; back closes it.
    @Test
    public void guidesShowTitleAndText() {
        click(Robolectric.buildActivity(DI_ProjectorHome.class).setup().get(), R.id.btn3);
        DI_GuideHome home = follow(DI_GuideHome.class);
        // Each row pairs a guide button with the string resource that DI_Guide must render, and
        // the titles follow the same order.
        int[][] guides = {{R.id.btn1, R.string.text1}, {R.id.btn2, R.string.text2}, {R.id.btn3, R.string.text3}};
        String[] titles = {"LCD", "DLP", "Difference"};
        for (int i = 0; i < guides.length; i++) {
            click(home, guides[i][0]);
            DI_Guide guide = follow(DI_Guide.class);
            assertEquals(titles[i], guide.titleText.getText().toString());
            // The expected text is the resource parsed as compact HTML and flattened to plain
            // text.
            String text = Html.fromHtml(guide.getString(guides[i][1]), Html.FROM_HTML_MODE_COMPACT).toString();
            assertEquals(text, guide.contentText.getText().toString());
            guide.onBackPressed();
            assertTrue(guide.isFinishing());
        }
    }

    // Each screen's back key starts the screen before it and closes itself.
    @Test
    public void backKeysReturnToPreviousScreen() {
        // Each pair holds a screen and the screen its back key must start. DI_ApplyTheme returns
        // to DI_Theme, and the projector returns to DI_VideoList.
        Class<?>[][] backs = {{DI_ProjectorHome.class, DI_Main.class}, {DI_Theme.class, DI_ProjectorHome.class},
                {DI_VideoList.class, DI_Theme.class}, {DI_ApplyTheme.class, DI_Theme.class},
                {DI_GuideHome.class, DI_ProjectorHome.class}, {DI_VideoProjector.class, DI_VideoList.class}};
        for (Class<?>[] back : backs) {
            Activity activity = Robolectric.buildActivity(back[0].asSubclass(Activity.class)).setup().get();
            activity.onBackPressed();
            idle();
            assertEquals(back[0].getSimpleName(), back[1].getName(), AppTestSupport.nextStarted().getComponent().getClassName());
            assertTrue(back[0].getSimpleName(), activity.isFinishing());
        }
    }
}
