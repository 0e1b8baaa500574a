/*
 * Holds one object, and each interface method casts it to the type that method needs. then treats
 * it as a Callable and passes it, with the finished task, to CrashlyticsWorker.OooO0O0. get treats
 * it as a Producer and returns what produce yields.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import producers.Producer;
import suppliers.SupplierContainer;

public final class OooO0OO_2 implements Continuation, SupplierContainer.ValueSupplier {
    /**
     * The type is not checked when the object is built, so a mismatch only throws
     * ClassCastException when the callback runs.
     */
    public final Object OooO;

    public OooO0OO_2(Object obj) {
        this.OooO = obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        return CrashlyticsWorker.OooO0O0((Callable) this.OooO, task);
    }

    @Override // suppliers.SupplierContainer.ValueSupplier
    public Object get() {
        return ((Producer) this.OooO).produce();
    }
}
