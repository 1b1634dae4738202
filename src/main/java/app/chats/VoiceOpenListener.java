/*
 * Opens a stored voice note when its row icon is tapped. FileListAdapter creates one listener per
 * bound voices row, holding the full path, and onClick hands it to FileOpener.
 */
package app.chats;

import android.view.View;

import util.FileOpener;

import java.io.File;

/**
 * Listener for voice file opening
 */
public final class VoiceOpenListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final File file;
    
    public VoiceOpenListener(FileListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        FileOpener.open(adapter.context, file);
    }
}
