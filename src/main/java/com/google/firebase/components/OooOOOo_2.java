/*
 * A Provider whose get returns null on every call, giving no value.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class OooOOOo_2 implements Provider {
    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        return null; // OptionalProvider's empty provider
    }
}
