/*
 * Serves as two callbacks in one object. As a registrar processor it returns the registrar's own
 * component list. As a success continuation it casts the task result to ConfigContainer and
 * returns the task that FirebaseRemoteConfig.OooO0OO builds from it.
 */
package com.google.firebase.components;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class OooO0oO_2 implements ComponentRegistrarProcessor, SuccessContinuation {
    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // A result that is not a ConfigContainer throws ClassCastException here, which fails the
        // chained task.
        return FirebaseRemoteConfig.OooO0OO((ConfigContainer) obj);
    }
}
