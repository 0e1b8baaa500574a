package app.render;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.RenderNode;

public final class RenderCanvasUtils {
    // Fills the canvas with transparent color using the given blend mode.
    public static void fillWithBlendMode(Canvas canvas, BlendMode mode) {
        canvas.drawColor(0, mode);
    }

    public static void setSizePosition(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void setScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }
}
