/*
 * Builds one list row: the item at index is read from items, and blocks made from AlertTitleLambda
 * and AlertTextLambda are passed to ComposeWidgetsKt.ContentBox, unless the changed-bit check
 * together with composer.OooOOoo() sends control to composer.OooOo0o() instead.
 */
package app.alert.ui

import Oooo000.OooO0OO_2
import alert.bean.PriceAlertHistoryBean
import app.alert.content.ComposeWidgetsKt
import app.alert.ui.AlertScreenLambda as AlertTitleLambda
import app.compose.joins.Oooo0
import app.compose.joins.Oooo0O0
import app.compose.joins.OooO0oo
import app.compose.joins.OooOOoo
import app.compose.joins.OooOo0o
import app.compose.joins.OooOoo0
import app.compose.joins.composableBlock
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2
import o0O0oOO.OooOOo_2
import vector.ActionVector

// Content of one row of the alert list: draws the alert stored at the given index.
class AlertItemContent(val items: ActionVector) : Lambda<Unit>(4), OooOOo_2<OooO0OO_2, Int, OooO_2, Int, Unit> {
    override fun OooO0Oo(scope: OooO0OO_2, index: Int, composer: OooO_2, changed: Int): Unit {
        var changed = changed
        // Bits 6 get 4 or 2 from composer.Oooo0(scope), and bits 48 below get 32 or 16 from
        // composer.OooO0oo(index), unless a caller already set them.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.Oooo0(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            changed = changed or (if (composer.OooO0oo(index)) 32 else 16)
        }
        // Example: changed 128 with both checks false becomes 146, and 146 and 147 equals 146, so
        // composer.OooOOoo() then picks OooOo0o over drawing.
        if ((changed and 147) == 146 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            // Throws ClassCastException if the element at index is not a PriceAlertHistoryBean.
            val alert = items.get(index) as PriceAlertHistoryBean
            composer.Oooo0O0(-285202096)
            ComposeWidgetsKt.ContentBox(
                OooooO0.OooO0OO_2.OooO0O0(
                    -1185603397,
                    composableBlock { AlertTitleLambda(alert, 0)() },
                    composer
                ),
                null,
                OooooO0.OooO0OO_2.OooO0O0(
                    1107252157,
                    composableBlock { AlertTextLambda(alert, 0)() },
                    composer
                ),
                null,
                composer,
                390,
                10
            )
            // Paired with composer.Oooo0O0(-285202096) above, around the ContentBox call.
            composer.OooOoo0()
        }
        return Unit
    }
}
