// Stand-in for Flutter's KeyboardManager (io.flutter is not served here): only the key-event responder's
// callback type that app.order.ui.OrderCallbackHandler answers.
package io.flutter.embedding.android;

public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean handled);
        }
    }
}
