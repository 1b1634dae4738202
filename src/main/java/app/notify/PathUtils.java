package app.notify;

import android.os.Environment;

/**
 * Builds paths under the external storage directory.
 */
public final class PathUtils {

    /**
     * Appends the external storage directory and then path to builder, and returns the result.
     */
    public static String buildPath(StringBuilder builder, String path) {
        builder.append(Environment.getExternalStorageDirectory());
        builder.append(path);
        return builder.toString();
    }
}
