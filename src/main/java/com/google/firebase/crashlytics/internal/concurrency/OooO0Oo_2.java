package com.google.firebase.crashlytics.internal.concurrency;

public final class OooO0Oo_2 implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        // CrashlyticsWorker.await's marker task: it runs nothing
    }
}
