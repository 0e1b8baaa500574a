/*
 * Adapts a one-string callback to InputHandler by casting the argument to String and adding the
 * fixed flag.
 */
package app.login.ui

import input.InputHandler
import kotlin.jvm.internal.Lambda

class FlagCallback constructor(
    private val callback: InputHandler,
    private val flag: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        callback.invoke(value as String, flag)
        return Unit
    }
}
