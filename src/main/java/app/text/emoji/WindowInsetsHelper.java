/*
 * Static helpers: one sets system window insets on a window insets builder, one shifts a render
 * node horizontally.
 */
package app.text.emoji;

public final class WindowInsetsHelper {

    public static void setSystemWindowInsets(final android.view.WindowInsets.Builder builder, final android.graphics.Insets value) {
        builder.setSystemWindowInsets(value);
    }

    public static void offsetLeftAndRight(final android.graphics.RenderNode node, final int offset) {
        // Adds the same offset to both the left and right bounds, so the node moves without
        // changing width.
        node.offsetLeftAndRight(offset);
    }

}
