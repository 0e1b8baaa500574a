/*
 * Serves three roles. A static helper offsets a decimal's hash by a seed and scales it. As a list
 * binder it passes the item straight to the adapter, and as a renderer it measures in default
 * mode.
 */
package app.compose.graphics;

import app.list.ListItem;

import java.math.BigDecimal;

public final class HashMapper implements ItemContentRenderer, ListItem.Binder {

    // (value.hashCode() + seed) * multiplier
    public static int hashWithMultiplier(BigDecimal value, int seed, int multiplier) {
        // Int arithmetic wraps on overflow. For example, hash 10, seed 2 and multiplier 3 give 36.
        // BigDecimal hashes depend on scale, so 2.0 and 2.00 can give different results.
        return (value.hashCode() + seed) * multiplier;
    }

    @Override
    public void onBind(ListItem.Adapter adapter, ListItem item, boolean selected) {
        adapter.bind(item);
    }

    @Override
    public ParagraphResult measure(ParagraphParams p) {
        return ParagraphMeasures.measure(p, ItemContentRenderer.Mode.Default.INSTANCE);
    }
}
