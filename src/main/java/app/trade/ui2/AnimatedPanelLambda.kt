/*
 * Composable, run inside an AnimatedVisibilityScope, that puts a small gap above a date row
 * showing the panel state's expiry text.
 */
package app.trade.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trade.ui3.showDateRow
import com.jaltaren.am.trade.ChildFragmentRef
import trade.delegate.TradeDelegateShares

@Composable
fun AnimatedVisibilityScope.AnimatedPanel(
    panelState: TradeDelegateShares,
    tradeType: ChildFragmentRef
) {
    Column {
        Spacer(Modifier.height(SpacingSmall))
        // tradeType is handed on unchanged as the row's openDateAction.
        showDateRow(dateValue = panelState.expiryText, openDateAction = tradeType)
    }
}
