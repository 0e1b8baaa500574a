/*
 * Reacts to a CancellationSignal by branching on an int kind fixed at construction. Kind 0 casts
 * the target to a pending request and calls its serializer twice: cancel first, then finish, both
 * with the same cancelled constant. Any other kind casts the target to a job handle and cancels it
 * with a null argument.
 */
package app.compat;

import app.paragraph.PendingRequest;
import app.ui.text.StringSerializer;

import android.os.CancellationSignal;

import app.jobs.JobHandle;

import app.common.Constants;

// Cancel listener: kind 0 notifies a pending request's serializer,
// any other kind cancels a job.
public final class CancellationListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes before the kind in the parameter list, the reverse of the field order.
     */
    public CancellationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (kind) {
            case 0: {
                PendingRequest request = (PendingRequest) target;
                // Kind 0 ignores a null target, but the default branch calls cancel on the cast
                // target with no null check.
                if (request != null) {
                    StringSerializer delegate = request.serializer;
                    if (delegate != null) {
                        delegate.cancel(Constants.CANCELLED);
                    }
                    // The field is read again rather than reused, so finish goes to whatever
                    // serializer is present after cancel ran, and is skipped if the field is then
                    // null.
                    delegate = request.serializer;
                    if (delegate != null) {
                        delegate.finish(Constants.CANCELLED);
                    }
                }
                return;
            }
            default: {
                ((JobHandle) target).cancel(null);
                return;
            }
        }
    }
}
