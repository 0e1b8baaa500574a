/*
 * Groups three platform calls. The first creates a render node named for the overscroll edge
 * effect, and the second toggles clip-to-bounds on a node. The third saves styleable attribute
 * data for a coordinator layout.
 */
package app.render;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class RenderNodeUtils {
    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setClipToBounds(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs,
                                               AttributeSet set, TypedArray array, int defStyle) {
        // defStyle is passed as the default style attribute and 0 as the default style resource,
        // so no style resource is recorded.
        layout.saveAttributeDataForStyleable(context, attrs, set, array, defStyle, 0);
    }
}
