/*
 * Shows a one-line amend confirmation: a prefix string, a bold colored buy or sell word, then a
 * suffix string. The side word and its color both come from order.isBuy(). The text is built in an
 * AnnotatedString.Builder and passed to Text. Each startReplaceableGroup is paired with an
 * endReplaceableGroup in both branches, so group nesting stays balanced.
 */
package app.trade.ui2

import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import app.block.TextKt
import theme.OooO00o_2 as TradeColors
import resources.StringResources
import androidx.compose.ui.text.AnnotatedString
import app.compose.joins.SpanStyle
import androidx.compose.runtime.Composer
import app.amend.AmendOrderViewModel
import app.amend.TradeParamFields as TradeStrings

class AmendConfirmContent(@JvmField val order: AmendOrderViewModel) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Unless this check calls for work or the composer is not skipping, the body is passed over
    // through skipToGroupEnd.
    if (changed and 0xB != 2 || !composer.skipping) {
      composer.startReplaceableGroup(-1590167837)
      val annotatedString = AnnotatedString.Builder()
      annotatedString.append(StringResources.stringResource(TradeStrings.td_order_amend_confirm_prefix, composer))
      composer.startReplaceableGroup(-1590163882)
      val fontWeight = FontWeight.Bold
      composer.startReplaceableGroup(-1590159624)
      // Buy reads a themed color through the composer, while sell uses a fixed color.
      val color = if (order.isBuy()) {
        TradeColors.buyColor(composer)
      } else {
        TradeColors.SellColor
      }
      composer.endReplaceableGroup()
      val style = SpanStyle(color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
      // The style covers everything appended until pop. The finally block pops it even if a lookup
      // throws, so the suffix never inherits bold or color.
      val index = annotatedString.pushStyle(style)
      try {
        if (order.isBuy()) {
          composer.startReplaceableGroup(-1348447677)
          annotatedString.append(StringResources.stringResource(TradeStrings.td_buy, composer))
          composer.endReplaceableGroup()
        } else {
          composer.startReplaceableGroup(-1348342494)
          annotatedString.append(StringResources.stringResource(TradeStrings.td_sell, composer))
          composer.endReplaceableGroup()
        }
      } finally {
        annotatedString.pop(index)
      }

      composer.endReplaceableGroup()
      annotatedString.append(StringResources.stringResource(TradeStrings.td_order_amend_confirm_suffix, composer))
      val content = annotatedString.toAnnotatedString()
      composer.endReplaceableGroup()
      TextKt.Text(content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
