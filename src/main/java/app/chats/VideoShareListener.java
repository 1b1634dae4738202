/*
 * Shares the file at the stored list position: the adapter's context turns it into a content URI
 * under the package's ".fileprovider" authority, and the send intent carries it to the system
 * chooser.
 */
package app.chats;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

/**
 * Shares one video of the FileListAdapter through a chooser, as a FileProvider content URI.
 */
public final class VideoShareListener implements View.OnClickListener {

    public final FileListAdapter adapter;
    public final int position;

    public VideoShareListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileProvider.getUriForFile(adapter.context,
                adapter.context.getPackageName() + ".fileprovider", adapter.files.get(position));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
