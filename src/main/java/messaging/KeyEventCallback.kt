// The reply of Flutter's key-event channel as app.order.ui.OrderCallbackHandler (one merged lambda class) implements it.
package messaging

interface KeyEventCallback {
    fun onKeyEventHandled(param: Any?)
}
