/*
 * A cancel listener whose onCancel throws a new NullPointerException to its caller on every call.
 */
package app.compat;

import android.os.CancellationSignal;

public final class ThrowingCancelListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        throw new NullPointerException();
    }
}
