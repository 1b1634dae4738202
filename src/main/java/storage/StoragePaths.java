package storage;

import android.os.Environment;

import java.io.File;

/**
 * The chat app's folders on external storage: its media folder under the old and the
 * Android/media paths, the storage root, and the status folder under both media paths.
 */
public final class StoragePaths {

    public static File fileSystemDir = Environment.getExternalStorageDirectory();
    public static File legacyMediaDir = new File(fileSystemDir, "WhatsApp/Media");
    public static File android11MediaDir = new File(fileSystemDir, "Android/media/com.whatsapp/WhatsApp/Media");
    public static File statusDirectory = new File(legacyMediaDir, ".Statuses");
    public static File fallbackDirectory = new File(android11MediaDir, ".Statuses");
}
