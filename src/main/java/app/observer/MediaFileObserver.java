package app.observer;

import android.content.Context;
import android.os.FileObserver;

import app.notify.PathUtils;

import files.FileCopier;

import java.io.File;
import java.io.IOException;

/**
 * Watches the chat app's images folder and copies each new or rewritten file in it into
 * /UnSeenChat/Images. Event names are taken relative to basePath.
 */
public final class MediaFileObserver extends FileObserver {

    public final Context context;
    public final String path;
    public final String basePath;

    public MediaFileObserver(Context context, String path, String basePath) {
        super(path);
        this.context = context;
        this.path = path;
        this.basePath = basePath;
    }

    @Override
    public void onEvent(int event, String name) {
        int type = event & ALL_EVENTS;
        if (name == null || (type != CREATE && type != MODIFY && type != CLOSE_WRITE)) {
            return;
        }
        File file = new File(basePath, name);
        if (!file.isFile()) {
            return;
        }
        try {
            FileCopier.copyToDirectory(file, new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Images")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
