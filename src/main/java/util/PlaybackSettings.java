package util;

/**
 * Choices shared between the projector screens: the hub's category, the theme picked and applied,
 * the guide to show and the video to play.
 */
public class PlaybackSettings {

    // 1: a theme tap opens the video list, 2: it opens the apply-theme preview.
    public static int selectedCategory = 0;
    // The theme previewed in DI_ApplyTheme.
    public static int selectedTheme = 0;
    // The theme the projector starts with (set by a tap in DI_Theme and by Apply).
    public static int clickedPosition = 0;
    // 1 LCD, 2 DLP, 3 Difference.
    public static int guideType = 0;
    public static String videoPath = "";
}
