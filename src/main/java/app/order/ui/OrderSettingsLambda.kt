/*
 * Holds the four arguments and the changed flags from one orderDropdownMenu call. Invoking it with
 * a Composer runs orderDropdownMenu again with those same values.
 */
package app.order.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.order.CancelAllOrdersAction
import com.jaltaren.am.order.ShowOrderFilterDialogAction
import kotlin.jvm.internal.Lambda

// Restarts orderDropdownMenu with the arguments of its last composition.
class OrderSettingsLambda(
    val showCancelAll: Boolean,
    val isSelected: Boolean,
    val interactionSource: ShowOrderFilterDialogAction,
    val order: CancelAllOrdersAction,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The force argument is ignored. The stored changed value gets bit 0x1 set and goes through
     * updateChangedFlags before it is passed on.
     */
    override fun invoke(composer: Composer, force: Int) {
        orderDropdownMenu(
            this.showCancelAll,
            this.isSelected,
            this.interactionSource,
            this.order,
            composer,
            updateChangedFlags(this.changed or 0x1)
        )
    }
}
