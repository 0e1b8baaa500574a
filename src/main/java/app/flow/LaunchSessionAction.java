/*
 * Resets a session and launches its follow-up work. It reads the current group's timestamp and
 * index. When an index exists, it saves the current value as pending and launches a body with the
 * current time. It then zeroes elapsed time and clears the value. It sets the duration from the
 * group's timestamp, or 0 when there is no group. Finally it starts the dispatcher's body, clears
 * result and error, and calls onDone last.
 */
package app.flow;

import kotlin.Unit;
import functions.ComposeFunction0;
import runtime.StateHolder;
import units.Duration;
import time.ElapsedTime;
import builders.BuildersKt;
import coroutines.CoroutineScope;
import items.Order;

public final class LaunchSessionAction implements ComposeFunction0 {
    public final SessionHolder session;
    public final ComposeFunction0 onDone;

    public LaunchSessionAction(final SessionHolder session, final ComposeFunction0 onDone) {
        this.session = session;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        final Session s = session.session;
        final OrderGroup<Order> currGroup = s.currentGroup();
        final Duration elapsed = currGroup != null ? new Duration(currGroup.timestamp()) : null;
        final OrderGroup<Order> currGroup2 = s.currentGroup();
        final Integer currIndex = currGroup2 != null ? currGroup2.getIndex() : null;
        final StateHolder updateState = s.valueState;
        if (currIndex != null) {
            // The copy must happen here because valueState is set to null a few steps later.
            s.pendingValue.setValue(updateState.getValue());
            BuildersKt.launch(s.scope, null, null, new LaunchSessionBody(s, s.now(), null), 3);
        }
        s.elapsedState.setValue(new ElapsedTime(0L));
        updateState.setValue(null);
        // For example, a group timestamp of 1500 stores a Duration of 1500, while no group stores
        // 0.
        s.durationState.setValue(new Duration(elapsed != null ? elapsed.millis : 0L));
        final Dispatcher di = s.dispatcher;
        final CoroutineScope scope = di.scope;
        // Runs on the dispatcher's own scope, not on the session scope used above.
        BuildersKt.launch(scope, null, null, new DispatcherBody(di, null), 3);
        s.resultState.setValue(null);
        s.errorState.setValue(null);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
