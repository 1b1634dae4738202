/*
 * Checks that the media listener service copies new files from the chat app's media folders into
 * UnSeenChat on external storage. The folders are created before the service is created, because
 * the service picks its watch folders when it starts. Files are written afterwards. The test then
 * polls for the copies, because the copying happens off the test thread. One test covers the
 * legacy media folder, including voice-note subfolders that exist at start and one moved in later.
 * The other clears the legacy folder to check the fallback to the Android media folder.
 */
package com.example.unseen_whatsapp.Services;

import static org.junit.Assert.assertArrayEquals;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.StatusSaverTest;
import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MediaListenerServiceTest {

    @Test
    public void copiesNewImagesAndVoiceNotesOfOldAndNewSubfolders() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        // StoragePaths keeps the folders of the test that first read it; its media folder exists
        // here, so the service watches the legacy images folder and the voice notes beside it.
        File voices = new File(StoragePaths.legacyMediaDir, "WhatsApp Voice Notes");
        // The "old" subfolder exists before the service starts, so it is among the folders watched
        // from the beginning.
        new File(voices, "old").mkdirs();
        File images = new File(ext, "WhatsApp/Media/WhatsApp Images");
        images.mkdirs();
        Robolectric.buildService(MediaListenerService.class).create();

        byte[] data = {1, 2, 3};
        Files.write(new File(images, "a.jpg").toPath(), data);
        Files.write(new File(voices, "old/x.opus").toPath(), data);
        // A subfolder made after the start, holding a note already written in it.
        File tmp = new File(ext, "tmp");
        tmp.mkdirs();
        Files.write(new File(tmp, "y.opus").toPath(), data);
        // The move makes the "new" subfolder appear with y.opus already inside, so the file is
        // copied only if the service also handles files present in a folder that shows up later.
        Files.move(tmp.toPath(), new File(voices, "new").toPath());

        awaitCopy(new File(ext, "UnSeenChat/Images/a.jpg"), data);
        awaitCopy(new File(ext, "UnSeenChat/Voices/x.opus"), data);
        awaitCopy(new File(ext, "UnSeenChat/Voices/y.opus"), data);
    }

    @Test
    public void watchesTheVoiceNotesOfTheAndroidMediaFolderWhenTheLegacyOneIsMissing() throws Exception {
        // With the legacy folder emptied, the service has to fall back to the Android 11 media
        // location.
        StatusSaverTest.clear(StoragePaths.legacyMediaDir);
        File voices = new File(StoragePaths.android11MediaDir, "WhatsApp Voice Notes/old");
        voices.mkdirs();
        new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images").mkdirs();
        Robolectric.buildService(MediaListenerService.class).create();
        byte[] data = {4, 5};
        Files.write(new File(voices, "z.opus").toPath(), data);
        awaitCopy(new File(Environment.getExternalStorageDirectory(), "UnSeenChat/Voices/z.opus"), data);
    }

    /**
     * Polls every 50 ms for up to 10 seconds. It stops early once the copy has the expected
     * length, and otherwise keeps the last bytes it read. If the file never appears, got stays
     * null and the assertion fails, with the path as its message.
     */
    private static void awaitCopy(File copy, byte[] data) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        byte[] got = null;
        while (System.currentTimeMillis() < end) {
            try {
                got = Files.readAllBytes(copy.toPath());
                // Comparing lengths first lets a copy that is still being written keep the loop
                // polling instead of failing on partial bytes.
                if (got.length == data.length) {
                    break;
                }
            } catch (java.io.IOException e) {
                // Not copied yet.
            }
            Thread.sleep(50);
        }
        assertArrayEquals(copy.getPath(), data, got);
    }
}
