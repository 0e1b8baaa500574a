/*
 * Restart block that calls one of three composables again by kind, passing the stored value and
 * changedFlags(changed or 1). Kind 0 redraws showPushStatus, kind 1 emits a Badge, and any other
 * kind redraws TradeParamSummary with a BigDecimal.
 */
package app.debug

import androidx.compose.ui.Modifier
import app.compose.Badge
import app.compose.joins.content
import app.trade.ui3.TradeParamSummary
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import recompose.changedFlags
import androidx.compose.runtime.Composer

class ContentLambda2(
    val value: Any?,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        when (kind) {
            0 -> {
                val i1 = changedFlags(changed or 1)
                // showPushStatus registers this class with kind 0 and its own incoming flags, so a
                // recomposition comes back here with them.
                showPushStatus(value as Modifier, composer, i1)
            }
            1 -> {
                val i1 = changedFlags(changed or 1)
                // A null value falls back to the plain Modifier.
                composer!!.content { Badge(value as Modifier? ?: Modifier) }
            }
            else -> {
                val i1 = changedFlags(changed or 1)
                TradeParamSummary(
                    value as BigDecimal?,
                    composer,
                    i1,
                )
            }
        }
    }
}
