// Stand-in for Firebase Cloud Messaging's service (not served here): a plain Service that the
// system, or a test, starts with the intents FCM delivers; messages and new tokens reach the two
// callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A NEW_TOKEN intent carries the token; a MESSAGING_EVENT intent carries the sender ("from"),
     * the notification body ("gcm.notification.body") and the data entries as its other extras.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent == null ? null : intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(extras.getString("token"));
        } else if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (!key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                    data.put(key, String.valueOf(extras.get(key)));
                }
            }
            String body = extras.getString("gcm.notification.body");
            onMessageReceived(new RemoteMessage(extras.getString("from"), data,
                    body == null ? null : new RemoteMessage.Notification(body)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
