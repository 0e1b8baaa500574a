/*
 * Composable body that builds a click action choosing one of two strings and renders
 * AccountActionButtons with it. The action is stored in the composer and rebuilt only when one of
 * its inputs changes, so later recompositions reuse the same instance.
 */
package app.login.ui

import androidx.compose.runtime.Composer
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.RequestDemoAction
import kotlin.jvm.internal.Lambda

class ComposeContentBlock constructor(
    private val content: Function0<Unit>,
    private val onSelect: Function1<String, Unit>,
    private val enabled: Boolean,
    private val firstText: String,
    private val secondText: String,
    private val style: OpenAccountAction,
    private val theme: RequestDemoAction,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(value: Any?, changed: Any?): Any {
        val composer = value as Composer
        val bits = (changed as Number).toInt()
        // If the changed bits report no changed input and the composer allows skipping, the
        // earlier output stays and nothing is rebuilt.
        if ((bits and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(526950677)
            // Uses non-short-circuit or, so every changed() call runs and stores its value each
            // time; with || the later inputs would not be recorded after the first change.
            val selected = composer.changed(onSelect) or
                composer.changed(enabled) or
                composer.changed(firstText) or
                composer.changed(secondText)
            var action = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet on first composition, so the action is
            // created even though no input changed.
            if (selected || action === Composer.Empty) {
                action = StringSelectAction(onSelect, enabled, firstText, secondText)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelectInvoke = action as Function0<Unit>
            // Closes the group opened above, which keeps the start and end calls balanced on this
            // path.
            composer.endReplaceableGroup()
            AccountActionButtons(content, onSelectInvoke, style, theme, composer, 0)
        }
        return Unit
    }
}
