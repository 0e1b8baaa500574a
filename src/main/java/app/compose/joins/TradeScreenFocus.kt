package app.ui.focus

/** Where the ticket's function references report an error (`report(Throwable)`, `OrderQtyChangeLambdaRef`). */
fun interface ErrorSink {
    fun report(error: Throwable)
}
