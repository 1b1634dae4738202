package app.chats;

import android.media.MediaScannerConnection;
import android.net.Uri;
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

    public final ImoVideoAdapter adapter;
    public final int position;

    public SaveVideoListener(ImoVideoAdapter adapter, int position) {
        this.adapter = adapter;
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
            // Apps that target Android 11 or later may not write _data, so the media scanner
            // registers the copy. This path is built from the source name, so it names the copy
            // only if copyToDirectory keeps that name.
            MediaScannerConnection.scanFile(this.adapter.context,
                    new String[]{directory.toString() + "/" + name}, new String[]{"video/mp4"}, null);
            Toast.makeText(this.adapter.context, "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.adapter.context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
