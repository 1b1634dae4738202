/*
 * Sets up the app process before any screen runs. It creates the UnSeenChat folder tree that other
 * code writes media into. It also registers the high-importance "notify_channel" notification
 * channel.
 */
package com.example.unseen_whatsapp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.notify.PathUtils;

import java.io.File;

public class NotificationApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // mkdirs also creates any missing parent folders, including UnSeenChat itself. Its false
        // result for an existing folder is ignored, so running this on every launch does no harm.
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Images")).mkdirs();
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Audio")).mkdirs();
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/IMO Images")).mkdirs();
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/IMO Videos")).mkdirs();
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Videos")).mkdirs();
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Documents")).mkdirs();
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/Voices")).mkdirs();
        new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/StatusMedia/")).mkdirs();

        // Notification channels exist only from Android 8.0 (API 26). Older versions skip this
        // block, and their notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId="notify_channel";
            String name="notification_channel";
            String desc="whatsApp_channel";
            NotificationChannel channel = new NotificationChannel(channelId, name,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(desc);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not duplicate it, so calling this on
            // every process start is fine.
            notificationManager.createNotificationChannel(channel);
        }


    }
}
