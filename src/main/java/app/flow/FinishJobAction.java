/*
 * Ends a run. If a job is pending, it launches a coroutine that finishes that job through the job
 * reference. It fires the completion callback only when the running flag was true, and then always
 * clears the flag. Because the flag is read before it is cleared, a second call in a row sees
 * false and skips onComplete.
 */
package app.flow;

import coroutines.CoroutineScope;
import kotlin.Unit;
import functions.ComposeFunction0;
import androidx.compose.runtime.MutableState;
import builders.BuildersKt;
import jobs.JobRef;
import jobs.RunningJob;

public final class FinishJobAction implements ComposeFunction0 {
    public final CoroutineScope scope;
    public final JobRef jobRef;
    public final MutableState pendingRef;
    public final MutableState runningFlag;
    public final ComposeFunction0 onComplete;

    public FinishJobAction(
            final JobRef jobRef,
            final MutableState pendingRef,
            final MutableState runningFlag,
            final CoroutineScope scope,
            final ComposeFunction0 onComplete
    ) {
        this.onComplete = onComplete;
        this.pendingRef = pendingRef;
        this.scope = scope;
        this.jobRef = jobRef;
        this.runningFlag = runningFlag;
    }

    @Override
    public Object invoke() {
        // A null pending job means nothing was started, so no finishing coroutine is launched, but
        // the flag logic below still runs.
        final RunningJob job = (RunningJob) pendingRef.getValue();
        if (job != null) {
            BuildersKt.launch(scope, null, null, new FinishJobBody(jobRef, job, null), 3);
        }
        final boolean run = (boolean) runningFlag.getValue();
        if (run) {
            onComplete.invoke();
        }
        runningFlag.setValue(false);

        return Unit.INSTANCE;
    }
}
