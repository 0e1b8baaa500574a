package app.network

/** A reply's result as the terms list reads it: its value, or the message and cause of the failure. */
sealed class ApiResult<out T> {
    class Success<T>(val value: T) : ApiResult<T>()
    class Error(val msg: String, val cause: Throwable? = null) : ApiResult<Nothing>()
}
