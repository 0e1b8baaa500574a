/*
 * Callback that re-renders session content during recomposition. It casts its first argument to a
 * Composer and ignores the second. It then calls SessionContent.render with the captured session,
 * key, modifier, two flags and content. Note that the constructor takes flagB before content, but
 * render receives flagA and flagB next to each other.
 */
package app.flow;

import androidx.compose.ui.OooO0o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import composition.ChangedFlags;

public final class RecomposeWrapper implements Function2 {

    public final Session state;
    public final Object key;
    public final OooO0o_2 modifier;
    public final boolean flagA;
    public final ComposableLambda content;
    public final int changed;
    public final boolean flagB;

    public RecomposeWrapper(
            final Session state,
            final Object key,
            final OooO0o_2 modifier,
            final boolean flagA,
            final boolean flagB,
            final ComposableLambda content,
            final int changed
    ) {
        this.state = state;
        this.key = key;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object o, final Object arg) {
        final Composer composer = (Composer) o;
        // The lowest bit is ORed into the stored changed mask and adjusted by
        // ChangedFlags.updateChangedFlags. The field keeps its original value.
        SessionContent.render(state, key, modifier, flagA, flagB, content, composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
