/*
 * Click action that passes firstText to onSelect when flag is true and secondText otherwise;
 * ComposeContentBlock keeps one instance per set of inputs.
 */
package app.login.ui

import kotlin.jvm.internal.Lambda

class StringSelectAction constructor(
    private val onSelect: Function1<String, Unit>,
    private val flag: Boolean,
    private val firstText: String,
    private val secondText: String,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        val value = if (flag) firstText else secondText
        onSelect.invoke(value)
        return Unit
    }
}
