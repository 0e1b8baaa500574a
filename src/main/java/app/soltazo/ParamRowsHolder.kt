/*
 * Holds composable bodies for the parameter rows: two column bodies that run only the skip check
 * and emit nothing, and one row body that shows the cash label text.
 */
package app.soltazo

import app.compose.joins.ComposableLambda
import app.block.TextKt.Text as TradeParamTextField
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import resources.stringResource
import app.amend.TradeParamFields

object ParamRowsHolder {

  @JvmField
  val firstParamRow = ComposableLambda(
    871860562,
    { columnScope: ColumnScope, composer: Composer, i: Int ->
      if ((i and 0x51) == 0x10 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    },
    false
  )

  @JvmField
  val cashParamRow = ComposableLambda(
    561818381,
    { rowScope: RowScope, composer: Composer, i: Int ->
      if ((i and 0x51) == 0x10 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // Looks up the td_cash string through the composer and passes 2 and 1 where the dash label
        // in FloatButtonsHolder passes 0, plus an extra 0.4f argument.
        TradeParamTextField(
          stringResource(TradeParamFields.td_cash, composer), null, 0L, 0L, null, null, null, 0L,
          null, null, 0L, 2, false, 1, 0, null, null, 0.4f, composer, 0, 3120, 120830
        )
      }
    },
    false
  )

  @JvmField
  val thirdParamRow = ComposableLambda(
    -379207301,
    { columnScope: ColumnScope, composer: Composer, i: Int ->
      if ((i and 0x51) == 0x10 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    },
    false
  )
}
