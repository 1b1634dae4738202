package app.chats;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.notify.PathUtils;

import files.FileCopier;

import java.io.File;
import java.io.IOException;

/**
 * Copies the tapped video into StatusMedia and registers the copy in the video media store so
 * gallery apps list it.
 */
public final class SaveVideoListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public SaveVideoListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String path = this.adapter.files.get(this.position).toString();
        // Uri.parse followed by toString gives back the same string, so source is the stored path
        // unchanged.
        File source = new File(Uri.parse(path).toString());
        String name = source.getName();
        File directory = new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/StatusMedia/"));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        try {
            FileCopier.copyToDirectory(source, directory);
            ContentValues values = new ContentValues();
            // datetaken holds milliseconds since the epoch.
            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            values.put("mime_type", "video/mp4");
            // This path is built from the source name, so it names the copy only if
            // copyToDirectory keeps that name.
            values.put("_data", directory.toString() + "/" + name);
            this.adapter.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            Toast.makeText(this.adapter.context, "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.adapter.context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
