/*
 * Shows each message the push SDK delivers as a system notification, but only while this service
 * is alive. onCreate registers a listener on the shared PushAgent and onDestroy clears it, so
 * messages that arrive outside that span are not shown by this code. Every message gets a new
 * notification id, so earlier ones stay on screen.
 */
package com.lorvirex.aiot.solista.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lorvirex.aiot.solista.R;
import com.umeng.message.PushAgent;

/**
 * The app's push message service: while it runs, each pushed message is shown as a notification.
 */
public class MyUmengMsgService extends Service {
    private static final String CHANNEL_ID = "push";
    /**
     * Static, so ids keep rising across service instances in one process; the pre-increment makes
     * the first id 1.
     */
    private static int notifyId;

    @Override
    public void onCreate() {
        super.onCreate();
        PushAgent.getInstance(this).setMessageListener((context, message) -> showNotification(message));
    }

    @Override
    public void onDestroy() {
        // Setting null stops this service from being called once it is destroyed.
        PushAgent.getInstance(this).setMessageListener(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so it offers no binder.
        return null;
    }

    private void showNotification(String message) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating an existing channel id again keeps that
        // one channel, so doing it per message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(++notifyId, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }
}
