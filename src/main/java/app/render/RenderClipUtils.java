/*
 * Sets whether a render node clips its drawing to its outline.
 */
package app.render;

import android.graphics.RenderNode;

public final class RenderClipUtils {
    public static void setClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }
}
