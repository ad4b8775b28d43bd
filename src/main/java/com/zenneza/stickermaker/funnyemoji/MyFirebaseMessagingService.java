package com.zenneza.stickermaker.funnyemoji;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import fd.t_2;
import fd.y_2;

import g.p_2;

import s.j_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void e(String s) {
        Log.d("SERVICE", "Refreshed token: " + s);
    }

    @Override
    public final void d(y_2 pushServiceMessage) {
        Log.d("SERVICE", "From: " + pushServiceMessage.b.getString("from"));
        // The payload line is logged only when d of the data object is above 0.
        if (((j_2) pushServiceMessage.getData()).d > 0) {
            Log.d("SERVICE", "Message data payload: " + pushServiceMessage.getData());
        }
        // d is filled from the bundle at most once, and only when t_2.k accepts the bundle.
        // Otherwise it stays null and no notification body is logged.
        if (pushServiceMessage.d == null) {
            Bundle bundle = pushServiceMessage.b;
            if (t_2.k(bundle)) {
                pushServiceMessage.d = new y_2.a_2(new t_2(bundle));
            }
        }
        if (pushServiceMessage.d != null) {
            StringBuilder builder = new StringBuilder("Message Notification Body: ");
            if (pushServiceMessage.d == null) {
                Bundle bundle = pushServiceMessage.b;
                if (t_2.k(bundle)) {
                    pushServiceMessage.d = new y_2.a_2(new t_2(bundle));
                }
            }
            p_2.r(builder, pushServiceMessage.d.a, "SERVICE");
        }
    }
}
