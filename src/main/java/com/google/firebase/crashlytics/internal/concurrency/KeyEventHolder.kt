// The holder of a pending Flutter key event's callback, as app.order.ui.OrderCallbackHandler reads it.
package com.google.firebase.crashlytics.internal.concurrency

class KeyEventHolder(@JvmField val channel: Any?)
