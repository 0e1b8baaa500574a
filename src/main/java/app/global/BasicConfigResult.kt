/*
 * Pairs a message string with a success flag as one read-only value.
 */
package app.global

data class BasicConfigResult(
    val msg: String,
    val isSuccess: Boolean,
)
