/*
 * Renders a lazy-list item holding two buttons side by side. The outlined button runs
 * DisagreeNoticeAction, which copies the notice tip to the clipboard. The filled button calls
 * actionDisclaimerResult on the supplied view model. Both button labels come from DisclaimerSlots.
 */
package app.login.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.DisclaimerViewModel
import app.compose.joins.content
import app.ui.dialog.NovaButton
import app.ui.dialog.NovaOutlinedButton

class ItemRow(val viewModel: DisclaimerViewModel) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Skips the whole row only when the changed bits masked with 0x51 equal 0x10 and the
        // composer is skipping.
        if ((`$changed` and 0x51) != 0x10 || !`$composer`.skipping) {
            `$composer`.content { Row(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 20.dp).padding(horizontal = 20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons use weight 1f with fill, so they split the width left beside the 25
                // dp spacer evenly.
                NovaOutlinedButton(
                    DisagreeNoticeAction, Modifier.weight(1f, true), false, null, null, null, null, null, null,
                    DisclaimerSlots.ItemRowLambda
                )
                Spacer(modifier = Modifier.width(25.dp))

                NovaButton(
                    viewModel::actionDisclaimerResult, Modifier.weight(1f, true), content = DisclaimerSlots.RiskWarningBtnLabel
                )
            } }

        } else `$composer`.skipToGroupEnd()
    }
}
