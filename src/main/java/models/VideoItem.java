package models;

/**
 * One media-store entry as the lists and sliders use it: the file path, the folder (bucket) name,
 * the file name shown under the picture (title or name, whichever the screen fills) and the path
 * the thumbnail is made from.
 */
public class VideoItem {

    public String path;
    public String bucketName;
    public String title;
    public String imagePath;
    public String name;
}
