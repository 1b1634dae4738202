/*
 * Robolectric tests of WhatApp's media tab and of FoldersActivity, which shows one folder under
 * UnSeenChat in external storage, chosen by the "whichPosition" extra. The first test moves the
 * pager away from the media page and back, then checks that the rebuilt list still has five folder
 * rows and that tapping a row's icon starts FoldersActivity with that row's index. The second test
 * makes empty files in five subfolders and opens folders 0 to 4 in turn: images, videos, then
 * documents, audio and voices. It checks each folder's viewer dialog or ACTION_VIEW intent and the
 * FileProvider URI that each one carries.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chats.FileListAdapter.FileViewHolder;
import app.chats.FolderListAdapter.FolderViewHolder;
import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.example.unseen_whatsapp.FoldersActivity;
import com.example.unseen_whatsapp.WhatApp;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaFoldersTest {

    @Test
    public void mediaTabShowsFiveFoldersAndOpensTheTappedOne() {
        WhatApp app = Robolectric.buildActivity(WhatApp.class).setup().get();
        ViewPager pager = app.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        // Idling after each page change runs the posted fragment work, so each move takes effect
        // before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last MediaFragment the manager holds; if there is none, media stays null and
        // the next line throws.
        MediaFragment media = null;
        for (androidx.fragment.app.Fragment f : app.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaFragment) media = (MediaFragment) f;
        }
        // A RecyclerView creates view holders only when it is laid out, so layout() runs before
        // any row is looked up by position.
        RecyclerView list = layout(media.getView().findViewById(R.id.images_list));
        // The view is made again after the tab was left: still five folders.
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 3 is expected to be the Audios folder, and the started intent must carry that same
        // index, 3.
        FolderViewHolder row = (FolderViewHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals("Audios", row.name.getText().toString());
        row.icon.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FoldersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("whichPosition", -1));
    }

    @Test
    public void foldersListTheirFilesAndOpenThem() throws Exception {
        // The cache is a private static map, so it is reached through reflection; once it is
        // cleared, the next URI lookup builds its roots from the current storage directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear(); // its roots are kept from an earlier test's storage
        File dir = new File(Environment.getExternalStorageDirectory(), "UnSeenChat");
        // An empty folder shows the no-data image.
        assertEquals(View.VISIBLE, open(0).noDataImage.getVisibility());
        // Expected URI prefix: the R package's name plus ".fileprovider" as the authority, then
        // "external/UnSeenChat/". For example, the video's URI is root + "Videos/v.mp4".
        String root = "content://" + R.class.getPackage().getName() + ".fileprovider/external/UnSeenChat/";
        // Each entry holds a path relative to dir and the MIME type its viewer intent must carry;
        // entry i belongs to folder i + 2.
        String[][] files = {{"Documents/d.pdf", "application/pdf"}, {"Audio/m.mp3", "audio/mpeg"}, {"Voices/x.opus", "audio/ogg"}};
        for (String[] file : files) {
            // createNewFile makes no parent folders, and the test makes none itself, so these
            // subfolders must already exist at this point.
            new File(dir, file[0]).createNewFile();
        }
        new File(dir, "Images/a.jpg").createNewFile();
        new File(dir, "Videos/v.mp4").createNewFile();

        row(open(0)).image.performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.unseen_image) != null);

        FoldersActivity videos = open(1);
        row(videos).image.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.videoView).getVisibility());
        dialog.findViewById(R.id.shareStatusVideo).performClick();
        // Sharing starts a chooser; the ACTION_SEND it wraps sits in its EXTRA_INTENT.
        Intent send = shadowOf(videos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(root + "Videos/v.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Documents, audios and voices: the name, its icon, and a viewer for the file and its type.
        int[] icons = {R.drawable.file_pdf, R.drawable.music_icon, R.drawable.voice_icon};
        for (int i = 0; i < 3; i++) {
            FoldersActivity folder = open(i + 2);
            FileViewHolder row = row(folder);
            // Only the last path segment is shown, so "Documents/d.pdf" must appear as "d.pdf".
            assertEquals(new File(files[i][0]).getName(), row.fileName.getText().toString());
            // getCreatedFromResId reports which drawable resource the icon was inflated from.
            assertEquals(icons[i], shadowOf(row.fileImage.getDrawable()).getCreatedFromResId());
            row.fileImage.performClick();
            Intent view = shadowOf(folder).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(root + files[i][0]), view.getData());
            assertEquals(files[i][1], view.getType());
        }
    }

    private static FoldersActivity open(int which) {
        // setup() creates, starts and resumes the activity, so its list is filled before the
        // caller reads it.
        return Robolectric.buildActivity(FoldersActivity.class, new Intent().putExtra("whichPosition", which)).setup().get();
    }

    private static FileViewHolder row(FoldersActivity a) {
        // Returns the holder for the first row; the folder must hold at least one file, or this
        // returns null.
        return (FileViewHolder) layout(a.recyclerView).findViewHolderForAdapterPosition(0);
    }

    private static RecyclerView layout(RecyclerView list) {
        // Uses an exact 480 px size on both axes, enough for the rows the tests look up.
        int spec = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 480, 480);
        return list;
    }
}
