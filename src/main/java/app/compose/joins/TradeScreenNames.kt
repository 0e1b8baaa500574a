package app.base.state

/** A ticket's request state: loading while an order or its data is requested. */
sealed class RequestState {
    object Idle : RequestState()
    object Loading : RequestState()
}
