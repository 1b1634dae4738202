/*
 * Robolectric test of IMO_act: files written under IMO on external storage are looked up in the
 * images and videos tabs and passed to StatusSaverTest's viewImage and viewVideo checks, and empty
 * folders are expected to show the nullDatabase image. The find, list, tab and write helpers and
 * the Scanner shadow come from StatusSaverTest.
 */
package app.media;

import static app.media.StatusSaverTest.find;
import static app.media.StatusSaverTest.list;
import static app.media.StatusSaverTest.tab;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.example.unseen_whatsapp.IMO_act;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** IMO_act's second and third tabs: the files under IMO/IMO images and IMO/IMO videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusSaverTest.Scanner.class)
public class ImoMediaTest {

    @Test
    public void imoTabsListViewSaveAndShare() throws Exception {
        File imo = new File(Environment.getExternalStorageDirectory(), "IMO");
        File video = new File(imo, "IMO videos/b.mp4");
        StatusSaverTest.write(new File(imo, "IMO images/a.jpg"), true);
        StatusSaverTest.write(video, false);
        // The files are written before setup, so they are already on disk whenever the fragments
        // read the folders.
        IMO_act act = Robolectric.buildActivity(IMO_act.class).setup().get();
        tab(act.findViewById(R.id.tabLayout), 1);
        FragmentManager fm = act.getSupportFragmentManager();
        // The list helper is given a count of 1 for each tab, matching the single file written
        // into each folder.
        StatusSaverTest.viewImage(act, list(find(fm, ImoImagesFragment.class), R.id.list, 1));
        tab(act.findViewById(R.id.tabLayout), 2);
        StatusSaverTest.viewVideo(act, list(find(fm, ImoVideosFragment.class), R.id.list, 1), video);
    }

    @Test
    public void emptyImoFoldersShowTheNoDataImage() {
        // The folders are created but left empty, which is the case the nullDatabase image is
        // expected for.
        new File(Environment.getExternalStorageDirectory(), "IMO/IMO images").mkdirs();
        new File(Environment.getExternalStorageDirectory(), "IMO/IMO videos").mkdirs();
        IMO_act act = Robolectric.buildActivity(IMO_act.class).setup().get();
        // Selecting the middle tab also builds its neighbours, since ViewPager keeps one page on
        // each side by default, so both fragments can be found without selecting tab 2.
        tab(act.findViewById(R.id.tabLayout), 1);
        FragmentManager fm = act.getSupportFragmentManager();
        assertEquals(View.VISIBLE, find(fm, ImoImagesFragment.class).getView().findViewById(R.id.nullDatabase).getVisibility());
        assertEquals(View.VISIBLE, find(fm, ImoVideosFragment.class).getView().findViewById(R.id.nullDatabase).getVisibility());
    }
}
