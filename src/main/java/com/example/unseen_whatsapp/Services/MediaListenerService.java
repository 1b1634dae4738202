/*
 * Starts file observers on WhatsApp's media folders when the service is created. The image folder
 * is chosen between the legacy location and the Android 11 location under Android/media. The
 * voice-note watcher then uses whichever folder was selected. Both observers are kept in static
 * fields, and they begin watching in onCreate.
 */
package com.example.unseen_whatsapp.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.notify.PathUtils;
import app.observer.DirectoryWatcher;
import app.observer.MediaFileObserver;

import java.io.File;

import storage.StoragePaths;

public class MediaListenerService extends Service {

    /**
     * The observers are held in static fields so they stay reachable while the process lives. A
     * FileObserver that is garbage collected stops sending events.
     */
    public static MediaFileObserver imageObserver;
    public  static DirectoryWatcher voiceNoteObserver;
    public File mediaDirectory=StoragePaths.legacyMediaDir;
    @Override
    public IBinder onBind(Intent intent) {
       return null;
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("MyService","Started");
        String imagePath= PathUtils.buildPath(new StringBuilder(),"/WhatsApp/Media/WhatsApp Images");
        String androidImagePath=PathUtils.buildPath(new StringBuilder(),"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");

        //Selecting the existing WhatsApp media folder
        if (mediaDirectory.exists() && mediaDirectory!=null) {
            if (mediaDirectory.exists()) {
                imageObserver = new MediaFileObserver(this, imagePath,imagePath);
                imageObserver.startWatching();
            }
        }else {
            mediaDirectory=StoragePaths.android11MediaDir;
            imageObserver = new MediaFileObserver(this, androidImagePath,androidImagePath);
            imageObserver.startWatching();
        }
        // Voice notes are watched in the media folder chosen above.
        voiceNoteObserver=new DirectoryWatcher(mediaDirectory+"/WhatsApp Voice Notes");
        voiceNoteObserver.startWatching();
    }
}
