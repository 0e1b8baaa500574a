/*
 * An option that pairs an enum operator with its display text.
 */
package app.alert.content

interface OperatorOption {
    fun getOperator(): Enum<*>
    fun getText(): String
}
