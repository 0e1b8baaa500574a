package dialogs

import androidx.compose.runtime.Composer
import app.compose.joins.content
import com.jaltaren.am.order.CancelAllDismissAction

/** The cancel-all reminder's lowered call (`ReminderSectionWrapper` restarts it). */
@Suppress("UNUSED_PARAMETER")
fun OrderItemComposable(count: Int, onDismiss: CancelAllDismissAction, composer: Composer, changed: Int) =
    composer.content { OrderItemComposable(count, onDismiss) }
