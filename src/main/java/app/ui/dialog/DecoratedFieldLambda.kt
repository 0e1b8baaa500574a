/*
 * Composable lambda that reads a value from a composition local and hands one of its fields to
 * o00O0O0o_2.OooO00o. It passes along DecoratedContent(modifier, content), routed through
 * OooooO0.OooO0OO_2.OooO0O0.
 */
package app.ui.dialog

import OoooO0O.o00O0O0o_2
import OoooO0O.o00O0OO_2
import OoooO0O.oo0o0O0_2
import app.compose.joins.OooOO0o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class DecoratedFieldLambda(
    val modifier: Modifier,
    val content: OooooO0.OooO00o_2,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, flags: Int) {
        if (flags and 0xb != 2 || !composer.skipping) {
            // The cast assumes the local holds an oo0o0O0_2; any other value throws here.
            val style = (composer.consume(o00O0OO_2.OooO00o_4) as oo0o0O0_2).OooOO0o
            o00O0O0o_2.OooO00o(
                style,
                OooooO0.OooO0OO_2.OooO0O0(-787510451, DecoratedContent(modifier, content), composer),
                composer, 48
            )
        } else composer.skipToGroupEnd()
    }
}
