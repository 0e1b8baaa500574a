/*
 * Composable lambda that calls ShowActionable again with the captured model, passing the captured
 * _changed with bit 1 set after ChangedFlags.update, and ignoring the incoming flags.
 */
package app.entityselect

import com.jaltaren.trading.GuideRoutingAction
import kotlin.jvm.internal.Lambda
import app.compose.joins.ChangedFlags
import androidx.compose.runtime.Composer

class RetryActionLambda(
    val model: GuideRoutingAction,
    val _changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        val rCode = ChangedFlags.update(this._changed or 1)
        ShowActionable(model = this.model, composer = composer, _changed = rCode)
    }
}
