package app.model2

/**
 * A lightweight success/failure wrapper.
 * - [Success] contains the value.
 * - [Failure] carries a message and optional [Throwable] cause.
 */
sealed class Outcome<out T> {
    data class Success<T>(val value: T) : Outcome<T>() {
        val data: T get() = value
    }
    data class Failure(val msg: String, val cause: Throwable? = null, val code: Int = 0) : Outcome<Nothing>() {
        constructor(msg: String, code: Int) : this(msg, null, code)
        val message: String get() = msg
        val error: Throwable? get() = cause
    }
}

/** A reply's data as an [Outcome]: a failure where the server said so or sent no data. */
fun <T> ResultBean<T>.toOutcome(): Outcome<T> =
    if (!isSuccess) Outcome.Failure(errorMessage(), error, code) else data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
