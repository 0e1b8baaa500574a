/*
 * Starts a run when an elapsed-time event arrives. It sets the running flag and creates a new
 * RunningJob. It launches a coroutine that starts that job through the job reference, stores the
 * job in the state holder, and then forwards the time to the next callback. This is the same kind
 * of state FinishJobAction consumes: a pending RunningJob and a boolean running flag.
 */
package app.flow;

import coroutines.CoroutineScope;
import kotlin.Unit;
import functions.ComposableFunction;
import androidx.compose.runtime.MutableState;
import builders.BuildersKt;
import jobs.JobRef;
import jobs.RunningJob;
import time.ElapsedTime;

public final class StartJobAction implements ComposableFunction {

    public final MutableState runningFlag;
    public final ComposableFunction next;
    public final CoroutineScope scope;
    public final JobRef jobRef;
    public final MutableState stateHolder;

    public StartJobAction(
            final ComposableFunction next,
            final MutableState runningFlag,
            final CoroutineScope scope,
            final JobRef jobRef,
            final MutableState stateHolder
    ) {
        this.next = next;
        this.runningFlag = runningFlag;
        this.scope = scope;
        this.jobRef = jobRef;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke(final Object o) {
        final ElapsedTime elapsedTime = (ElapsedTime) o;
        // Set first so the flag is already true while the job starts and when next runs.
        runningFlag.setValue(true);
        final RunningJob running = new RunningJob();
        BuildersKt.launch(scope, null, null, new StartJobBody(jobRef, running, null), 3);
        // Replaces any job stored earlier, so the holder only keeps the latest one.
        stateHolder.setValue(running);
        next.invoke(elapsedTime);
        return Unit.INSTANCE;
    }
}
