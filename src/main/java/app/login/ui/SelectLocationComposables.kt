/*
 * Provides the title text lg_select_location and a lazy-list item lambda, both as composable
 * lambdas kept in object fields. The item lambda ignores its LazyItemScope and emits only a fixed
 * vertical spacer.
 */
package app.login.ui

import androidx.compose.ui.Modifier
import com.jaltaren.trading.R.string as StringIds
import app.compose.joins.ComposableLambda
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import androidx.compose.foundation.lazy.LazyItemScope
import app.block.TextKt
import resources.StringResources
import androidx.compose.runtime.Composer

object SelectLocationComposables {
    @JvmField
    val selectLocationLambda = ComposableLambda(2026219894, { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.Text(StringResources.stringResource(StringIds.lg_select_location, composer), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val locationItemLambda = ComposableLambda(-1560345056, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The item content is only a Spacer 20 dp tall, so each use of this lambda in a lazy
            // list adds a 20 dp gap and no text.
            composer.content { Spacer(Modifier.height(20.dp)) }
        }
    }, false)
}
