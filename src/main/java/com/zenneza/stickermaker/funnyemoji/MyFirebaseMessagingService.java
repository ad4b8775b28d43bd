package com.zenneza.stickermaker.funnyemoji;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String s) {
        Log.d("SERVICE", "Refreshed token: " + s);
    }

    @Override
    public final void onMessageReceived(RemoteMessage pushServiceMessage) {
        Log.d("SERVICE", "From: " + pushServiceMessage.getFrom());
        // The payload line is logged only when the data map has entries.
        if (pushServiceMessage.getData().size() > 0) {
            Log.d("SERVICE", "Message data payload: " + pushServiceMessage.getData());
        }
        // Without a notification part no notification body is logged.
        if (pushServiceMessage.getNotification() != null) {
            StringBuilder builder = new StringBuilder("Message Notification Body: ");
            Log.d("SERVICE", builder + pushServiceMessage.getNotification().getBody());
        }
    }
}
