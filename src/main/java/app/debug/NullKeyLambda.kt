/*
 * Function object that ignores its argument and always returns null.
 */
package app.debug

internal object NullKeyLambda: (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return null
    }
}
