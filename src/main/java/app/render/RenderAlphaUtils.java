/*
 * Passes an alpha value to a render node without checking its range.
 */
package app.render;

import android.graphics.RenderNode;

public final class RenderAlphaUtils {
    public static void setAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }
}
