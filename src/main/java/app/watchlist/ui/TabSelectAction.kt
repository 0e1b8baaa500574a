/*
 * Zero-argument action that calls onSelect with the tab index captured at construction.
 */
package app.watchlist.ui

import com.jaltaren.am.watchlist.ContractClickAction
import kotlin.jvm.internal.Lambda

internal class TabSelectAction(
    val onSelect: ContractClickAction,
    val index: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onSelect.invoke(index)
    }
}
