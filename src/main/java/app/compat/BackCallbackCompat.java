/*
 * Registers a back callback at default priority with a single platform call. The dispatcher given
 * by the caller then decides when the callback runs relative to others.
 */
package app.compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackCompat {

    /** Registers an OnBackInvokedCallback with PRIORITY_DEFAULT. */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                            OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
