/*
 * Reports an outcome: failure carries a message, while success carries no data.
 */
package app.model2

sealed class Result {
    data class Failure(val msg: String) : Result()
    data object Success : Result()
}
