package app.model2

/**
 * A lightweight success/failure wrapper.
 * - [Success] contains the value.
 * - [Failure] carries a message and optional [Throwable] cause.
 */
sealed class Outcome<out T> {
    data class Success<T>(val value: T) : Outcome<T>()
    data class Failure(val msg: String, val cause: Throwable? = null) : Outcome<Nothing>()
}
