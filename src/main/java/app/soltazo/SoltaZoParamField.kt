/*
 * Restartable wrapper that calls TradeParamStateRow again with the captured label, subtitle,
 * callbacks, modifier, spec and enabled flag.
 */
package app.soltazo

import androidx.compose.ui.Modifier
import composeext.ChangedFlags
import app.trade.bean.ContractSpecBean
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class SoltaZoParamField(
    val label: String,
    val subtitle: String,
    val onTextChange: () -> Unit,
    val onCommit: () -> Unit,
    val onSubmit: (String) -> Any?,
    val modifier: Modifier,
    val textStyle: ContractSpecBean,
    val enabled: Boolean,
    val changedFlags: Int,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        // changedArg is unused. changedFlags is forwarded as is, while changed has its lowest bit
        // set before ChangedFlags.update.
        TradeParamStateRow(
            label, subtitle, onTextChange, onCommit, onSubmit, modifier, textStyle, enabled,
            changedFlags, composer, ChangedFlags.update(changed or 1),
        )
    }
}
