/*
 * Packs three composable bodies into one two-argument lambda, choosing the body by caseIndex and
 * casting payload to the type that body needs. Case 0 draws an action button. Case 1 draws a news
 * top bar whose actions slot is built from the payload. Any other index draws a bid/ask panel fed
 * from the delegate's order form, with two remembered click handlers. Each branch runs its body
 * only when the changed flags or the composer say it must, and skips otherwise.
 */
package app.debug

import androidx.compose.runtime.Composer
import composable.ComposableLambdaFactory.rememberComposableLambda
import app.actions.PmpPopActionsHandler
import app.actions.PmpPopActionsPane
import app.home.news.NewsTopBarContent
import app.trade.ui3.BidAskPanel
import app.ui.dialog.ButtonsKt
import app.ui.dialog.TopBarKt
import com.jaltaren.am.home.news.NewsDetailFinishFunction
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeDelegate
import trade.delegate.TradeDelegateBase

class PmpComposables(
  private val payload: Any,
  private val caseIndex: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    when (caseIndex) {
      0 -> {
        // The body is skipped only when the masked flags equal 0b0010 and the composer is
        // skipping. For example, changed = 2 masks to 2, so with skipping on, the else branch
        // runs; changed = 0 masks to 0, so the body always runs.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
          ButtonsKt.actionButton(0, null, composer, payload as PmpPopAction, false)
        } else {
          // Skipping still has to move the composer to the end of the current group so later
          // groups line up with their stored slots.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
          TopBarKt.TopBar(
            NewsTopBarContent.title,
            null,
            rememberComposableLambda(
              966843441,
              true,
              NewsTopBarActions(payload as NewsDetailFinishFunction, 1),
              composer
            ),
            null,
            0L,
            0L,
            0L,
            0L,
            0f,
            0f,
            composer,
            390,
            1018
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
          // Prices and sizes are read from the order form each time this branch composes, so the
          // panel shows the values current at that moment.
          val delegate = payload as TradeDelegateBase
          val bidPrice = delegate.orderForm.bidPrice()
          val orderForm = delegate.orderForm
          val askPrice = orderForm.askPrice()
          val bidSize = orderForm.bidSize()
          val askSize = orderForm.askSize()
          // Each handler sits in its own keyed replaceable group, so its remembered slot is
          // matched separately from the other handler's. It is rebuilt only when delegate differs
          // from the last composition or nothing has been stored yet.
          composer.startReplaceableGroup(880788464)
          var invalid = composer.changed(delegate)
          var remembered = composer.rememberedValue()
          // Composer.Empty marks a slot never written, as on first composition, so a handler is
          // created then even if delegate is reported unchanged.
          if (invalid || remembered == Composer.Empty) {
            remembered = PmpPopActionsPane(delegate, 9)
            composer.updateRememberedValue(remembered)
          }
          val onBidClick = remembered as Function0<*>
          composer.endReplaceableGroup()
          composer.startReplaceableGroup(880790481)
          invalid = composer.changed(delegate)
          remembered = composer.rememberedValue()
          if (invalid || remembered == Composer.Empty) {
            remembered = PmpPopActionsHandler(delegate, 7)
            composer.updateRememberedValue(remembered)
          }
          val onAskClick = remembered as Function0<*>
          composer.endReplaceableGroup()
          // Both handlers are passed on as untyped Function0 values with zero flags.
          BidAskPanel.render(bidPrice, askPrice, bidSize, askSize, onBidClick, onAskClick, composer, 0, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
