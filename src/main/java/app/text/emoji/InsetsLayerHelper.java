/*
 * Static helpers: one sets mandatory system gesture insets on a window insets builder, and one
 * turns off a render node's compositing layer.
 */
package app.text.emoji;

public final class InsetsLayerHelper {

    public static void setMandatorySystemGestureInsets(final android.view.WindowInsets.Builder builder, final android.graphics.Insets value) {
        builder.setMandatorySystemGestureInsets(value);
    }

    public static void disableCompositingLayer(final android.graphics.RenderNode node) {
        // A null paint is passed, so no paint is attached to the layer.
        node.setUseCompositingLayer(false, null);
    }

}
