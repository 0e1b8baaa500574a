/*
 * Holds reusable composable pieces: a text dash, several icons padded by rowPadding, and a row
 * body that draws nothing. Each is a ComposableLambda with a fixed key, and each checks the masked
 * change flags and skips its body when they show no change and the composer is skipping.
 */
package app.soltazo

import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import app.base.DrawableRes
import app.compose.joins.ComposableLambda
import app.colors.ColorValue
import app.compose.joins.PainterResources.painterResource
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import app.amend.DrawableIds as TradeParamResources
import app.block.ComposeSurface
import app.block.Text

object FloatButtonsHolder {

  /**
   * Text showing a single dash, with every style argument passed as null, zero or false.
   */
  @JvmField
  val dashLabel = ComposableLambda(
    1657618099,
    { composer: Composer, i: Int ->
      if ((i and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        Text(
          "-", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 6, 0, 131070
        )
      }
    },
    false
  )

  @JvmField
  val minusButton = ComposableLambda(
    -301895860,
    { composer: Composer, i: Int ->
      if ((i and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // Loads the minus drawable inside its own keyed replaceable group, which must be ended
        // before the icon call because start and end have to stay paired.
        composer.startReplaceableGroup(-1223712666)
        val painter = painterResource(DrawableRes.base_vc_minus, 0, composer)
        composer.endReplaceableGroup()
        // The tint is read from ContentColor.local through the composer, so the icon follows the
        // surrounding content colour.
        ComposeSurface.Icon(
          painter, null,
          OooO0o_2.OooOO0(Modifier, rowPadding),
          (composer.consume(ContentColor.local) as androidx.compose.ui.graphics.Color).value,
          composer, 440, 0
        )
      }
    },
    false
  )

  /**
   * Unlike the minus and down-arrow icons, this one passes 0L as tint and 8 as the last argument
   * instead of reading ContentColor.local.
   */
  @JvmField
  val plusButton = ComposableLambda(
    -1555949259,
    { composer: Composer, i: Int ->
      if ((i and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        composer.startReplaceableGroup(1804753570)
        val painter = painterResource(DrawableRes.base_vc_plus, 0, composer)
        composer.endReplaceableGroup()
        ComposeSurface.Icon(
          painter, null,
          OooO0o_2.OooOO0(Modifier, rowPadding),
          0L, composer, 440, 8
        )
      }
    },
    false
  )

  /**
   * Same shape as minusButton, but it draws the down-arrow drawable.
   */
  @JvmField
  val arrowDownButton = ComposableLambda(
    -1639798646,
    { composer: Composer, i: Int ->
      if ((i and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        composer.startReplaceableGroup(1241293611)
        val painter = painterResource(DrawableRes.base_vc_arrow_down, 0, composer)
        composer.endReplaceableGroup()
        ComposeSurface.Icon(
          painter, null,
          OooO0o_2.OooOO0(Modifier, rowPadding),
          (composer.consume(ContentColor.local) as androidx.compose.ui.graphics.Color).value,
          composer, 440, 0
        )
      }
    },
    false
  )

  /**
   * Row body that only runs the skip check and emits nothing, whether or not the composer skips.
   */
  @JvmField
  val paramRowContent = ComposableLambda(
    1416845670,
    { rowScope: RowScope, composer: Composer, i: Int ->
      if ((i and 0x51) == 0x10 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    },
    false
  )

  /**
   * Calendar icon from TradeParamResources, padded like the others and passed 0L and 8 like
   * plusButton.
   */
  @JvmField
  val calendarIcon = ComposableLambda(
    663846015,
    { composer: Composer, i: Int ->
      if ((i and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        ComposeSurface.Icon(
          painterResource(TradeParamResources.td_calendar, 0, composer), null,
          OooO0o_2.OooOO0(Modifier, rowPadding),
          0L, composer, 440, 8
        )
      }
    },
    false
  )
}
