package app.alert.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.banner.ShowItemTitle
import app.compose.joins.ComposableLambda
import app.compose.joins.items
import kotlin.jvm.internal.Lambda
import vector.ActionVector

/**
 * The two cases of uikit's merged lambda classes (library copies, pending) that the lowered logs list
 * (`PriceAlertView`) passes, for its alerts only:
 * [AlertListItems] is `ShadowLayerLambda`'s case 2 (a row [AlertItemContent] per alert, then the 20dp footer),
 * [AlertListBody] is `SwitchLambda3`'s case 1 (no alert: the empty title; else [showAlertScreen]).
 */
class AlertListItems(private val items: ActionVector) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size, null, { null }, ComposableLambda(-1091073711, AlertItemContent(items), true))
        scope.item(null, null) { PriceAlertPaddingLambdas.footer.invoke(this, currentComposer, 0) }
    }
}

class AlertListBody(private val items: ActionVector) : Lambda<Unit>(3), (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (items.isEmpty()) {
            composer.startReplaceableGroup(-1747786225)
            ShowItemTitle(null, composer, 0, 1)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1747739694)
            showAlertScreen(items, composer, 8)
            composer.endReplaceableGroup()
        }
    }
}
