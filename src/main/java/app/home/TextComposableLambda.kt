/*
 * Emits the given text through o00O0O0o_2.OooO0O0, leaving every other argument null, zero or
 * false.
 */
package app.home

import OoooO0O.o00O0O0o_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TextComposableLambda(
    private val text: String,
    private val mode: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change bits under mask 11 equal 2 and the composer is skipping, skipToGroupEnd
        // keeps the earlier output.
        if ((changed and 11) != 2 || !composer.skipping) {
            o00O0O0o_2.OooO0O0(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
