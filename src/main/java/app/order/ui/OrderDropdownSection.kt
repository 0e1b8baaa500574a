/*
 * Composes a start-aligned, top-arranged column. It holds a top bar whose actions come from
 * OrderTopBarContent, built with the expanded flag, both callbacks and isTypeDropdown. Below that
 * comes a label for the last error when one is set. The error comes from
 * GlobalValue.current().lastError via o000oo.OooO0O0_2.OooO0OO, and only its value decides whether
 * the label appears.
 */
package app.order.ui

import app.global.GlobalValue
import app.compose.joins.TopBarWithContent
import app.compose.joins.label
import app.compose.joins.current
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import com.jaltaren.am.order.CancelAllOrdersAction
import com.jaltaren.am.order.ShowOrderFilterDialogAction

@Suppress("FunctionName")
@Composable
internal fun OrderDropdownSection(
    isTypeDropdown: Boolean,
    expanded: Boolean,
    dismiss: () -> Unit,
    cancelAll: () -> Unit
) {
    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        val errorState = o000oo.OooO0O0_2.OooO0OO(GlobalValue.current().lastError, currentComposer)
        TopBarWithContent(
            title = TitleComposables.upperCaseTitleLambda,
            actions = OooooO0.OooO0OO_2.OooO0O0(
                -71305280,
                OrderTopBarContent(expanded, cancelAll, dismiss, isTypeDropdown),
                currentComposer
            )
        )
        val errorValue = errorState.value
        // A null value means there is no error text, so only the top bar shows.
        if (errorValue != null) {
            label(errorValue)
        }
    }
}
