/*
 * Robolectric tests of the status saver. They write a tiny JPEG and an eight-byte file that opens
 * like an MP4 header into a status folder from StoragePaths, open WhatApp's tab 1, and drive the
 * image, video and saved lists through their viewer dialogs. Saved copies go to savedFolder(), and
 * the tests compare its listing before and after each save. The static list StatusCache.files is
 * taken as the saved grid's data, so its indices are used as adapter positions. The Scanner
 * shadow, installed through @Config, makes MediaScannerConnection.scanFile report back at once, so
 * viewers that wait for the scan carry on. Each pull calls the SwipeRefreshLayout listener
 * directly, and each tab switch clicks the tab and then idles the main looper.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.example.unseen_whatsapp.WhatApp;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.notify.PathUtils;
import storage.StatusCache;
import storage.StoragePaths;

/** The status saver, WhatApp's second tab: status images, status videos and saved statuses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusSaverTest.Scanner.class)
public class StatusSaverTest {

    @Test
    public void statusTabsListViewSaveShareAndSend() throws Exception {
        // A File is only a path, so this one points into the fresh folder that the next line
        // leaves behind.
        File video = new File(StoragePaths.statusDirectory, "b.mp4");
        clear(StoragePaths.statusDirectory);
        // After clear, the folder holds only these two files, so the image and video lists are
        // each expected to show exactly one row.
        write(new File(StoragePaths.statusDirectory, "a.jpg"), true);
        write(video, false);
        WhatApp app = Robolectric.buildActivity(WhatApp.class).setup().get();
        tab(app.findViewById(R.id.tabLayout), 1);
        StatusFragment status = find(app.getSupportFragmentManager(), StatusFragment.class);
        // The status page's three inner tabs are child fragments of StatusFragment, not of the
        // activity.
        FragmentManager fm = status.getChildFragmentManager();

        viewImage(app, list(find(fm, StatusImagesFragment.class), R.id.status_image, 1));
        tab(status.getView().findViewById(R.id.statusTabLayout), 1);
        // viewVideo saves b.mp4 into the saved folder, so that folder now holds the image copy
        // from viewImage and this copy.
        viewVideo(app, list(find(fm, VideoListFragment.class), R.id.status_videos, 1), video);

        // The saved tab was built before the video was saved: a pull lists both copies.
        tab(status.getView().findViewById(R.id.statusTabLayout), 2);
        StatusDownloadFragment saved = find(fm, StatusDownloadFragment.class);
        pull(saved);
        // The saved list must show two rows: the image copy and the video copy.
        RecyclerView list = list(saved, R.id.status_image, 2);
        File copy = new File(savedFolder(), "b.mp4");
        // Rows bound again after the order changed: only the video's row shows the play icon.
        Collections.reverse(StatusCache.files);
        list.getAdapter().notifyDataSetChanged();
        idle();
        for (int i = 0; i < 2; i++) {
            View play = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.playIcon);
            // Only the row whose file equals the b.mp4 copy may show the play icon; the other row
            // must hide it with GONE.
            assertEquals(StatusCache.files.get(i).equals(copy) ? View.VISIBLE : View.GONE, play.getVisibility());
        }
        // The row is found by the copy's index in StatusCache.files, and its share must carry a
        // file URI to that copy.
        Dialog viewer = open(list, StatusCache.files.indexOf(copy), R.id.cardView);
        assertEquals(Uri.fromFile(copy), shared(app, viewer.findViewById(R.id.shareStatusVideo)));

        // A pull after the saved files are gone empties the shown grid.
        for (File f : savedFolder().listFiles()) {
            // Deleting rather than moving the folder leaves it in place but empty for the next
            // pull.
            f.delete();
        }
        pull(saved);
        idle();
        // With nothing left to list, the grid must lay out zero child views.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void missingStatusFolderFallsBackAndEmptyFoldersShowTheNoDataImage() throws Exception {
        clear(StoragePaths.statusDirectory);
        clear(StoragePaths.fallbackDirectory);
        // Only the fallback folder exists, and it is empty, so both lists must show their no-data
        // text.
        StoragePaths.fallbackDirectory.mkdirs();
        WhatApp app = Robolectric.buildActivity(WhatApp.class).setup().get();
        tab(app.findViewById(R.id.tabLayout), 1);
        StatusFragment status = find(app.getSupportFragmentManager(), StatusFragment.class);
        FragmentManager fm = status.getChildFragmentManager();
        Fragment images = find(fm, StatusImagesFragment.class), videos = find(fm, VideoListFragment.class);
        assertEquals(View.VISIBLE, images.getView().findViewById(R.id.imageText).getVisibility());
        assertEquals(View.VISIBLE, videos.getView().findViewById(R.id.videosText).getVisibility());

        // Later pulls keep reading the fallback folder.
        write(new File(StoragePaths.fallbackDirectory, "c.jpg"), true);
        write(new File(StoragePaths.fallbackDirectory, "d.mp4"), false);
        pull(images);
        pull(videos);
        // Each list is expected to hold exactly the one file just written to the fallback folder.
        list(images, R.id.status_image, 1);
        list(videos, R.id.status_videos, 1);

        tab(status.getView().findViewById(R.id.statusTabLayout), 2);
        View empty = find(fm, StatusDownloadFragment.class).getView().findViewById(R.id.downloadText);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** Opens the first image; the viewer saves a copy, shares it through a chooser and sends it to WhatsApp. */
    static void viewImage(Activity a, RecyclerView list) throws Exception {
        // Counts the saved folder's entries before any click, so the save below must raise the
        // count by exactly one.
        int before = savedFolder().list().length;
        Dialog viewer = open(list, 0, R.id.imageView);
        ImageView image = viewer.findViewById(R.id.unseen_image);
        // Before the picture has loaded, save, share and send do nothing.
        shadowOf(a).clearNextStartedActivities();
        for (int id : new int[] {R.id.downloadImage, R.id.shareImage, R.id.imageStatus}) {
            viewer.findViewById(id).performClick();
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(before, savedFolder().list().length);
        // Idles the main looper and sleeps 10 ms per round, for up to 500 rounds, until the viewer
        // holds a BitmapDrawable, which is the sign that the picture has loaded.
        for (int i = 0; i < 500 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            idle();
            Thread.sleep(10);
        }
        // An image store that refuses the copy: no share, and a message says so.
        viewer.findViewById(R.id.shareImage).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
        // On JDK 17 Robolectric's image store cannot close its files: these streams take inserts 1, 2, ... instead.
        for (int n = 1; n < 9; n++) {
            Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + n);
            shadowOf(a.getContentResolver()).registerOutputStream(uri, new ByteArrayOutputStream());
        }
        View save = viewer.findViewById(R.id.downloadImage);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // One save adds exactly one file to the saved folder.
        assertEquals(before + 1, savedFolder().list().length);
        assertNotNull(shared(a, viewer.findViewById(R.id.shareImage)));
        viewer.findViewById(R.id.imageStatus).performClick();
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sending to status targets the WhatsApp package directly, not through a chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // With activity checks on, Robolectric's startActivity throws when no installed activity
        // handles the intent. WhatsApp is absent here, so the send fails and the viewer shows its
        // toast. The check is turned off again afterwards.
        shadowOf(a.getApplication()).checkActivities(true);
        viewer.findViewById(R.id.imageStatus).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        shadowOf(a.getApplication()).checkActivities(false);
    }

    /** Opens a video; the viewer saves a copy and, once the scanner is done, shares the file. */
    static void viewVideo(Activity a, RecyclerView list, File file) {
        Dialog viewer = open(list, 0, R.id.cardView);
        viewer.findViewById(R.id.download).performClick();
        // The copy must be as long as the source, which is eight bytes for the file written by
        // write().
        assertEquals(file.length(), new File(savedFolder(), file.getName()).length());
        // The Scanner shadow returns Uri.fromFile of the scanned path, so the share is expected to
        // carry the original file's URI.
        assertEquals(Uri.fromFile(file), shared(a, viewer.findViewById(R.id.shareStatusVideo)));
    }

    static Uri shared(Activity a, View button) {
        button.performClick();
        // The button must start a chooser; if nothing was started, getAction throws on null.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    static Dialog open(RecyclerView list, int position, int id) {
        // Clicks the child view with the given id inside the row at the given position, then takes
        // the newest dialog as the viewer.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        return viewer;
    }

    static RecyclerView list(Fragment f, int id, int count) {
        // Idles first so pending adapter updates land before the item count is checked.
        idle();
        RecyclerView list = f.getView().findViewById(id);
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    /** A pull to refresh ends in the layout's listener; SwipeRefreshLayout has no getter for it. */
    static void pull(Fragment f) throws Exception {
        // The listener is kept in the private field mListener, so reflection reads it and calls
        // onRefresh as a finished pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.getView().findViewById(R.id.pullToRefresh))).onRefresh();
    }

    static void tab(TabLayout tabs, int i) {
        // Clicks the tab's own view, as a user tap would, then idles so the fragment switch
        // completes.
        tabs.getTabAt(i).view.performClick();
        idle();
    }

    static <T> T find(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type; if none is attached, the test fails with the
        // type's name.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** StoragePaths keeps the folders of the test that first read it: move away what earlier tests left there. */
    public static void clear(File dir) {
        // Adding nanoTime gives each move its own name; if the folder is absent, renameTo just
        // returns false and nothing changes.
        dir.renameTo(new File(dir.getPath() + System.nanoTime()));
    }

    static File savedFolder() {
        // The folder the viewers save into: savedFolder's listing before and after each save shows
        // the copies.
        return new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/StatusMedia"));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void write(File f, boolean image) throws Exception {
        // Makes the parent folders first, since FileOutputStream does not create them.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (image) {
                // An 8 by 8 bitmap encoded as JPEG at quality 90 gives a small image file that can
                // be decoded.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // Eight bytes opening the way an MP4 file's first box does, enough to be taken as
                // a video by its extension and header.
                out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
        }
    }

    /** Robolectric's scanner never calls back: this one reports each file as the device's does when done. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Reports only the first path, with its file URI, and only when a listener was given; with
         * a null listener it does nothing.
         */
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            if (l != null) {
                l.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
            }
        }
    }
}
