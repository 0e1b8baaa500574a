/*
 * Acts as the restart body of a composable scope and calls PageList again with the name, accounts,
 * callbacks and modifier it captured.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.updateChangedFlags

/** Re-invokes [PageList] with the captured arguments when its scope recomposes. */
internal class SubAccountScreenLambda(
    private val name: String,
    private val subAccounts: List<String>,
    private val onSelect: (String) -> Unit,
    private val onEdit: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val state = name
        PageList(
            state,
            subAccounts,
            onSelect,
            onEdit,
            modifier,
            composer!!,
            updateChangedFlags(this.changed or 1)
        )
    }
}
