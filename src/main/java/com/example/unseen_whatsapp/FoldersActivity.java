/*
 * Lists saved files from one of five folders in a three-column grid, choosing the folder from the
 * "whichPosition" extra. Images and videos are collected from the folder and every subfolder below
 * it, then filtered by file extension. Documents, audio and voices take only the folder's direct
 * entries. Each non-empty list is reversed and passed to FileListAdapter with a type label. An
 * empty list shows noDataImage instead.
 */
package com.example.unseen_whatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;

import app.notify.PathUtils;

import app.chats.FileListAdapter;

public class FoldersActivity extends AppCompatActivity {

    /**
     * Empty-state image. It is made visible when a folder yields no matching files, or when the
     * image or video walk throws.
     */
    public ImageView noDataImage;
    public RecyclerView recyclerView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folders);


        Intent intent = getIntent();
        // Defaults to 0, the images case, when the extra is absent. Values outside 0 to 4 match no
        // case and leave the grid empty.
        int childPosition = intent.getIntExtra("whichPosition", 0);


        Toolbar toolbar = findViewById(R.id.mediaToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws here if the theme supplies no support action bar, rather than failing later on a
        // setTitle call.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);


        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String path = "";
        File mediaFile;
        ArrayList<File> imgList, videoList;

        noDataImage = findViewById(R.id.noData);
        recyclerView = findViewById(R.id.allFilesRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        switch (childPosition) {
            case 0:
                // PathUtils decides the root. Each case only appends its own subfolder to it.
                path = PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Images");

                mediaFile = new File(path);
                getSupportActionBar().setTitle("Images");
                imgList = new ArrayList<>();
                LinkedList<File> dirItems;
                try {
                    // Images and videos are walked breadth-first through subfolders, with the
                    // linked list used as a queue. If the folder is missing, listFiles() returns
                    // null and the resulting exception is logged and shows the no-data image.
                    dirItems = new LinkedList<>(Arrays.asList(mediaFile.listFiles()));
                    for (; !dirItems.isEmpty(); ) {
                        File f = dirItems.remove();
                        // A subfolder's entries go to the back of the queue, so files are visited
                        // level by level. If a subfolder's listFiles() returns null, Arrays.asList
                        // throws here, the whole walk ends in the catch, and no list is shown.
                        if (f.isDirectory())
                            dirItems.addAll(Arrays.asList(f.listFiles()));
                        else {
                            // The suffix test is case-sensitive. For example, photo.JPG is skipped
                            // while photo.jpg is kept.
                            if (f.getName().endsWith(".jpg") ||
                                    f.getName().endsWith(".gif") ||
                                    f.getName().endsWith(".png")
                            )
                                imgList.add(f);
                        }
                    }
                    if (imgList.size() == 0) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        // Reversing puts the last-visited file first. File.listFiles() guarantees
                        // no order, so the final order follows whatever the file system returned.
                        Collections.reverse(imgList);
                        recyclerView.setAdapter(new FileListAdapter(this, imgList, "images"));
                    }
                } catch (Exception e) {
                    Log.d("errorrrrrrr", e.toString());
                    noDataImage.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                getSupportActionBar().setTitle("Videos");
                path = PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Videos");


                mediaFile = new File(path);
                videoList = new ArrayList<>();
                try {
                    // dirItems was declared under case 0. All cases of a switch share one scope,
                    // so case 1 reuses the name and assigns it afresh.
                    dirItems = new LinkedList<>(Arrays.asList(mediaFile.listFiles()));
                    for (; !dirItems.isEmpty(); ) {
                        File f = dirItems.remove();
                        if (f.isDirectory())
                            dirItems.addAll(Arrays.asList(f.listFiles()));
                        else {
                            // Same case-sensitive suffix test as for images, here for mp4, avi and
                            // mkv.
                            if (f.getName().endsWith(".mp4") || f.getName().endsWith(".avi") || f.getName().endsWith(".mkv")) {
                                videoList.add(f);
                            }
                        }
                    }
                    if (videoList.size() == 0) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        Collections.reverse(videoList);
                        recyclerView.setAdapter(new FileListAdapter(this, videoList, "videos"));
                    }
                } catch (Exception e) {
                    Log.d("errorrrrrrr", e.toString());
                    noDataImage.setVisibility(View.VISIBLE);
                }

                break;

            case 2:
                getSupportActionBar().setTitle("Documents");
                path = PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Documents");

                mediaFile = new File(path);

                // Only direct entries are read. A subfolder shows up as one entry instead of being
                // walked.
                File[] files = mediaFile.listFiles();
                // A null array means the folder is missing or unreadable. In that case neither an
                // adapter nor the empty-state image is set, so the grid stays blank.
                if (files != null) {
                    String filesSize = " : " + files.length;
                    Log.d("FilesSize", filesSize);
                }

                ArrayList<File> fileList;
                fileList = new ArrayList<>();
                if (files != null) {
                    for (File path_new : files) {
                        // Each entry becomes a File holding only its name, with no parent
                        // directory. The adapter therefore receives bare names, not full paths.
                        fileList.add(new File(path_new.getName()));
                        String content = " : " + path_new.getName();
                        Log.d("FilesName", content);
                    }

                    // This is empty only when the folder exists but contains no entries.
                    if (fileList.size() == 0) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        Collections.reverse(fileList);
                        recyclerView.setAdapter(new FileListAdapter(this, fileList, "documents"));
                    }
                }

                break;

            case 3:
                getSupportActionBar().setTitle("Audios");
                path = PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Audio");


                mediaFile = new File(path);

                // Audio follows the documents pattern: direct entries only, names only, and
                // nothing shown when listFiles() returns null.
                File[] allFile = mediaFile.listFiles();

                fileList = new ArrayList<>();

                if (allFile != null) {
                    for (File path_new : allFile) {
                        fileList.add(new File(path_new.getName()));
                        String content = " : " + path_new.getName();
                        Log.d("FilesName", content);
                    }

                    if (fileList.size() == 0) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        Collections.reverse(fileList);
                        recyclerView.setAdapter(new FileListAdapter(this, fileList, "audios"));
                    }
                }

                break;

            case 4:
                getSupportActionBar().setTitle("Voices");
                path = PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Voices");


                mediaFile = new File(path);

                // Same handling as audio, logged under its own tag.
                File[] allPaths = mediaFile.listFiles();

                fileList = new ArrayList<>();

                if (allPaths != null) {
                    for (File path_new : allPaths) {
                        fileList.add(new File(path_new.getName()));
                        String content = " : " + path_new.getName();
                        Log.d("Voice_FilesName", content);
                    }

                    if (fileList.size() == 0) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        Collections.reverse(fileList);
                        recyclerView.setAdapter(new FileListAdapter(this, fileList, "voices"));
                    }
                }

                break;
        }

    }
}
