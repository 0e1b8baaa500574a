// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf is not served here):
// it runs the call as OkHttp would, without recording a network trace.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
