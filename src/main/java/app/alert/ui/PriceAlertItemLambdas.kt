/*
 * Holds one composable lambda for the trailing list item, which draws a 20dp spacer; the object
 * creates it once and every composition reuses that instance.
 */
package app.alert.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.compose.joins.SpacerLayouts
import app.compose.joins.ComposableLambda
import app.compose.joins.Spacer

/**
 * 列表末尾 20dp 留白项的 composable lambda。
 */
internal object PriceAlertItemLambdas {
    val lambda = ComposableLambda(-1335694459, PriceAlertItemLambda, false)
    private object PriceAlertItemLambda : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
            // Skips only when the masked changed bits equal 0b10000 and the composer allows
            // skipping; in every other case the spacer is emitted.
            if (changed and 0b1010001 == 0b10000 && composer.skipping) composer.skipToGroupEnd() else SpacerLayouts.Spacer(Modifier.size(20.dp), composer)
        }
    }
}
