/*
 * Shows a fixed grid of five media folder tiles, three per row, built from icon and title pairs
 * and played in with a bottom-up layout animation.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chats.FolderListAdapter;
import com.Mastergips.whatsdelete.delete.message.recover.R;
import app.models.FolderInfo;

public class MediaFragment extends Fragment {

    /**
     * Handed to the adapter as is; its entry count sets how many tiles appear.
     */
    public ArrayList<FolderInfo> folders = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_media, container, false);

        // The order of these adds is the order shown in the grid.
        // Filled afresh, because the pager makes the view again when the tab comes back.
        this.folders.clear();
        this.folders.add(new FolderInfo(R.drawable.tab_images, "Images"));
        this.folders.add(new FolderInfo(R.drawable.folder_videos, "Videos"));
        this.folders.add(new FolderInfo(R.drawable.folder_documents, "Documents"));
        this.folders.add(new FolderInfo(R.drawable.folder_music, "Audios"));
        this.folders.add(new FolderInfo(R.drawable.folder_voices, "Voices"));
        RecyclerView list = view.findViewById(R.id.images_list);
        // Three columns: the five tiles fill one row of three and one row of two.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(new FolderListAdapter(getContext(), this.folders));
        // Set after the adapter; the controller animates the children as the grid first lays them
        // out.
        list.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom));
        return view;
    }
}
