/*
 * Supplies one of two values on each get call, chosen by an integer code fixed at construction: an
 * immutable empty set, or whatever FirebaseMessaging.OooO0oo() returns.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class OooO_2 implements Provider {
    /**
     * Only 0 has its own case, so any other code, such as 1 or -5, takes the default branch.
     */
    public final int OooO00o;

    public OooO_2(int i) {
        this.OooO00o = i;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // 0 supplies an empty set; any other value supplies the messaging component
        switch (this.OooO00o) {
            case 0:
                return Collections.emptySet();
            default:
                return FirebaseMessaging.OooO0oo();
        }
    }
}
