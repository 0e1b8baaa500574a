/*
 * Static helpers that turn on overlapping rendering and compositing layers for render nodes, set
 * stable insets on a window insets builder, and enable session tickets on a TLS socket.
 */
package app.text.emoji;

public final class RenderInsetsHelper {

    public static boolean enableOverlappingRendering(final android.graphics.RenderNode node) {
        // Passes on the render node's result, which is true only when the flag actually changed.
        return node.setHasOverlappingRendering(true);
    }

    public static void setStableInsets(final android.view.WindowInsets.Builder builder, final android.graphics.Insets value) {
        builder.setStableInsets(value);
    }

    public static void enableCompositingLayer(final android.graphics.RenderNode node) {
        // Again no layer paint is given.
        node.setUseCompositingLayer(true, null);
    }

    public static void enableSessionTickets(final javax.net.ssl.SSLSocket sslSocket) {
        // Turns on TLS session tickets for this one socket, which lets a later connection resume
        // its session.
        android.net.ssl.SSLSockets.setUseSessionTickets(sslSocket, true);
    }

}
