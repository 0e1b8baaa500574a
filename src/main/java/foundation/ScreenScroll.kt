package foundation

import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** The screen body's scroll state, as `ScreenContent` takes it ([app.actions.ItemActions]). */
typealias ItemActions = app.actions.ItemActions

/** `Modifier.verticalScroll(state)` under the name the lowered screen body calls. */
object InstrumentTicks {
    fun padding(modifier: Modifier, state: ItemActions): Modifier = modifier.verticalScroll(state)

    /** The same, and its remembered state, as the watchlist add page calls them. */
    fun verticalScroll(modifier: Modifier, state: ItemActions): Modifier = padding(modifier, state)
    fun rememberScrollState(composer: androidx.compose.runtime.Composer): ItemActions = app.compose.joins.ScrollModifiers.rememberScrollState(composer)
}
