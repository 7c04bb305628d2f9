// Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging). The real library
// registers the device with Google's servers, which can't be reached here and which no run or test may call;
// this one hands out a registration token made on the device, once a process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /**
     * A new token each process, where the library keeps one across restarts until it is deleted.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
