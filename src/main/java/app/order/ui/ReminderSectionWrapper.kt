/*
 * Forwards reminderCount and order to OrderItemComposable, passing the stored changed flags
 * through updateChangedFlags with the lowest bit set. For changed 6, the value passed in is 7.
 */
package app.order.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import dialogs.OrderItemComposable
import com.jaltaren.am.order.CancelAllDismissAction

class ReminderSectionWrapper(
    private val reminderCount: Int,
    private val order: CancelAllDismissAction,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        val stateOrNull = 1
        val param = stateOrNull or changed
        val nearestReminder = updateChangedFlags(param)
        OrderItemComposable(reminderCount, order, composer, nearestReminder)
    }
}
