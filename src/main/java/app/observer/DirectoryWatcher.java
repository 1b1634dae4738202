package app.observer;

import android.os.FileObserver;

import app.notify.PathUtils;

import files.FileCopier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the voice notes folder. A FileObserver does not recurse, so one child observer per
 * subfolder copies each new file of its subfolder into /UnSeenChat/Voices. The children are kept
 * in a field, because a collected FileObserver stops reporting.
 */
public final class DirectoryWatcher extends FileObserver {

    public final String path;
    public final List<FolderObserver> children = new ArrayList<>();

    public DirectoryWatcher(String path) {
        super(path);
        this.path = path;
        File[] folders = new File(path).listFiles();
        if (folders != null) {
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    children.add(new FolderObserver(folder));
                }
            }
        }
    }

    @Override
    public void startWatching() {
        super.startWatching();
        for (FolderObserver child : children) {
            child.startWatching();
        }
    }

    @Override
    public void onEvent(int event, String name) {
        if (name == null || (event & ALL_EVENTS) != CREATE) {
            return;
        }
        File folder = new File(path, name);
        if (!folder.isDirectory()) {
            return;
        }
        FolderObserver child = new FolderObserver(folder);
        children.add(child);
        child.startWatching();
        // Files written before the child started watching are copied here.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                copy(file);
            }
        }
    }

    /** Copies a file, not a folder, into /UnSeenChat/Voices. */
    public static void copy(File file) {
        if (!file.isFile()) {
            return;
        }
        try {
            FileCopier.copyToDirectory(file, new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Voices")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Watches one subfolder of the voice notes folder and copies each new or rewritten file.
     */
    public static final class FolderObserver extends FileObserver {

        public final File folder;

        public FolderObserver(File folder) {
            super(folder.getPath());
            this.folder = folder;
        }

        @Override
        public void onEvent(int event, String name) {
            int type = event & ALL_EVENTS;
            if (name != null && (type == CREATE || type == MODIFY || type == CLOSE_WRITE)) {
                copy(new File(folder, name));
            }
        }
    }
}
