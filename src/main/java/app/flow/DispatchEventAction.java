/*
 * Handles an elapsed-time event in two steps. First it launches a coroutine body on the given
 * scope, passing it the session and both flag states. Then it forwards the same time value to the
 * wrapped onEvent callback. The callback is invoked as soon as the launch call returns and does
 * not wait for the launched body.
 */
package app.flow;

import coroutines.CoroutineScope;
import kotlin.Unit;
import functions.ComposableFunction;
import androidx.compose.runtime.MutableState;
import time.ElapsedTime;
import builders.BuildersKt;

public final class DispatchEventAction implements ComposableFunction {

    public final CoroutineScope scope;
    public final ComposableFunction onEvent;
    public final MutableState flagA;
    public final MutableState flagB;
    public final SessionHolder session;

    public DispatchEventAction(
            final CoroutineScope scope,
            final ComposableFunction onEvent,
            final SessionHolder session,
            final MutableState flagA,
            final MutableState flagB
    ) {
        this.scope = scope;
        this.onEvent = onEvent;
        this.session = session;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public Object invoke(final Object o) {
        // The argument must be an ElapsedTime, or this cast throws before any work is launched.
        final ElapsedTime elapsedTime = (ElapsedTime) o;
        BuildersKt.launch(scope, null, null, new DispatchEventBody(session, flagA, flagB, null), 3);
        onEvent.invoke(elapsedTime);
        return Unit.INSTANCE;
    }
}
