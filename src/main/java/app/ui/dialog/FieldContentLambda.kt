/*
 * Replays a ProvideContentColor call with the color, style, content and flags captured at
 * construction.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle as OooOooO_2
import kotlin.jvm.internal.Lambda

class FieldContentLambda(
    val color: Long,
    val style: OooOooO_2?,
    val content: (Composer, Int) -> Unit,
    val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The caller's changed is ignored. The stored flags get bit 0 set, which forces the call
        // to run.
        val updatedFlags = OooOoo0.OoooOO0_2.OooOo0o(flags or 1)
        ProvideContentColor(
            color,
            style,
            content,
            composer,
            updatedFlags
        )
    }
}
