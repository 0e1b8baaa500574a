package app.trade.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.block.drawText
import com.jaltaren.am.trade.ContractSpecFinishAction
import com.jaltaren.trading.R

/** The contract spec page's top bar colour. */
val BackgroundTheme1: Color = Color(0xFFF5F6F8)

/** The top bar's back button: closes the page. */
@Composable
fun WatchlistAction(finish: ContractSpecFinishAction?) {
    IconButton(onClick = { finish?.invoke() }) {
        Icon(painterResource(R.drawable.base_vc_backward), "back")
    }
}

/** The top bar's title: the page's name. */
@Composable
fun Watchlist(@Suppress("UNUSED_PARAMETER") showSpecs: Boolean, @Suppress("UNUSED_PARAMETER") secType: Char) {
    drawText(stringResource(R.string.td_contract_spec))
}

/** Lowered `ContractTopBar(showSpecs, secType, finish)`, as its restart lambdas call it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ActionButtons(selected: Boolean, key: Char, tradeParams: ContractSpecFinishAction?, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { ContractTopBar(selected, key, tradeParams) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
