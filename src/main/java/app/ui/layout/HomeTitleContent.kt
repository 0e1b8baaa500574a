/*
 * Keeps the Boolean, the text and the login action of one showGreetingText call and replays them
 * with the Composer given to invoke, with flags passed through OooOoo0.OoooOO0_2.OooOo0o after bit
 * 0x1 is set.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.runtime.Composer
import com.jaltaren.am.home.OpenLoginAction
import kotlin.jvm.internal.Lambda

class HomeTitleContent(
    val enabled: Boolean,
    val label: String,
    val style: OpenLoginAction,
    val flags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        showGreetingText(
            enabled,
            label,
            style,
            composer,
            OooOoo0.OoooOO0_2.OooOo0o(flags or 0x00000001),
        )
    }
}
