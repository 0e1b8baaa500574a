package app.alert.content

import androidx.compose.runtime.Composer
import app.compose.joins.content

/** Lowered `DualLineText(primary, secondary)` ([alertcontent.DualLineText]). */
@Suppress("UNUSED_PARAMETER")
fun DualLineText(primaryText: String, secondaryText: String, composer: Composer, changed: Int) =
    composer.content { alertcontent.DualLineText(primaryText, secondaryText) }

/** The same title under the facade name other lowered rows call it by. */
object ComposeWidgetsKt {
    fun ContentBox(primaryText: String, secondaryText: String, composer: Composer, changed: Int) = DualLineText(primaryText, secondaryText, composer, changed)
}
