/*
 * Static helpers that create a named render node and set its horizontal scale.
 */
package app.text.emoji;

import android.graphics.RenderNode;

public final class RenderNodeUtils {

    /**
     * Empty body: calling it does nothing.
     */
    public static void placeholder() {
    }

    public static RenderNode createRenderNode() {
        // The name is a debug label for the node and does not affect drawing.
        return new RenderNode("Compose");
    }

    public static void applyScaleX(final RenderNode node, final float scaleX) {
        node.setScaleX(scaleX);
    }

}
