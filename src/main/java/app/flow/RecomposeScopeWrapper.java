/*
 * Callback that re-renders one lazy item during recomposition. It takes the Composer from its
 * first argument and ignores the second. It hands the captured host, session, key, both modifiers,
 * flag and content to LazyItemContent.render. All captured values are final, so each recomposition
 * renders with the same inputs that were supplied at construction.
 */
package app.flow;

import androidx.compose.ui.OooO0o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import items.ItemScope;
import androidx.compose.runtime.internal.ComposableLambda;
import composition.ChangedFlags;

public final class RecomposeScopeWrapper implements Function2 {

    public final ItemScope host;
    public final Session state;
    public final Object key;
    public final OooO0o_2 modifier;
    public final OooO0o_2 extraModifier;
    public final boolean flag;
    public final ComposableLambda content;
    /**
     * Flag mask from the original render call, kept so it can be passed again on every re-render.
     */
    public final int changed;

    public RecomposeScopeWrapper(
            final ItemScope host,
            final Session state,
            final Object key,
            final OooO0o_2 modifier,
            final boolean flag,
            final OooO0o_2 extraModifier,
            final ComposableLambda content,
            final int changed
    ) {
        this.host = host;
        this.state = state;
        this.key = key;
        this.modifier = modifier;
        this.flag = flag;
        this.extraModifier = extraModifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object o, final Object arg) {
        final Composer composer = (Composer) o;
        // The lowest bit is set on the stored mask, then the result goes through
        // ChangedFlags.updateChangedFlags. The stored field itself is never modified, so each call
        // derives the same value.
        LazyItemContent.render(host, state, key, modifier, flag, extraModifier, content, composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
