package foundation

import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** The screen body's scroll state, as `ScreenContent` takes it ([app.actions.ItemActions]). */
typealias ItemActions = app.actions.ItemActions

/** `Modifier.verticalScroll(state)` under the name the lowered screen body calls. */
object InstrumentTicks {
    fun padding(modifier: Modifier, state: ItemActions): Modifier = modifier.verticalScroll(state)
}
