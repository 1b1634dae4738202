package storage;

import java.io.File;
import java.util.ArrayList;

/**
 * The status files last listed: saved statuses in files, status videos in videos.
 */
public final class StatusCache {

    public static ArrayList<File> files = new ArrayList<>();
    public static ArrayList<File> videos = new ArrayList<>();
}
