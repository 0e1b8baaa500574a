package app.trade.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.trade.cart.CartState
import com.jaltaren.am.trade.CfdCallbackFour
import com.jaltaren.am.trade.CfdCallbackOne
import com.jaltaren.am.trade.CfdCallbackThree
import com.jaltaren.am.trade.CfdCallbackTwo
import com.jaltaren.am.trade.FinishCfdAction

/** The CFD ticket's screen as `app.entityselect.SelectEntityLambda` case 1 restarts it: [TradeScreen]. */
@Composable
internal fun HideKeyboardEffect(
    state: CartState, finish: FinishCfdAction, one: CfdCallbackOne, two: CfdCallbackTwo, three: CfdCallbackThree,
    four: CfdCallbackFour,
) = TradeScreen(state, finish, one, three, two, four, currentComposer, 0)
