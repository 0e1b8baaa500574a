package dialogs

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.coroutine.CountDownLauncher
import app.order.ui.CancelReminderSection
import app.order.ui.SelectDelayAction
import com.jaltaren.am.order.CancelAllDismissAction

/**
 * The cancel-all reminder (CancelAllReminderDialog's content; `app.ui.view.ViewUtils.OrderItemComposable` is its lowered
 * form): the first commit's `CancelReminderSection` (how many orders' cancel requests were submitted, an OK button
 * showing the seconds left) on a surface; it closes itself once the 3 s count-down ends.
 */
@Composable
fun OrderItemComposable(count: Int, onDismiss: CancelAllDismissAction) {
    val seconds = remember { mutableIntStateOf(3) }
    LaunchedEffect(Unit) { CountDownLauncher.startCountDown(3, this, SelectDelayAction(seconds, 0), onDismiss) }
    Surface { CancelReminderSection(count, onDismiss, seconds).invoke(currentComposer, 0) }
}
