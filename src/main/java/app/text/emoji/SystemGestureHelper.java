/*
 * Static helpers: one turns on overlapping rendering for a render node, one sets system gesture
 * insets on a window insets builder.
 */
package app.text.emoji;

public final class SystemGestureHelper {

    public static void setHasOverlappingRendering(final android.graphics.RenderNode node) {
        // The boolean returned by the node is dropped, so callers cannot tell whether the flag
        // changed.
        node.setHasOverlappingRendering(true);
    }

    public static void setSystemGestureInsets(final android.view.WindowInsets.Builder builder, final android.graphics.Insets value) {
        builder.setSystemGestureInsets(value);
    }

}
