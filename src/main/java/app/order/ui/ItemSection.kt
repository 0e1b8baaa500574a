package app.order.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import announcement.SwitchLambda
import app.compose.joins.content

/** A titled section of the order screens (written from its one call, `SwitchLambda` kind 2). */
class ItemSectionState(@JvmField val title: String)

/** Lowered `ItemSection(state, onClick)`: the section's title; a tap runs [onClick]. Its restart is [SwitchLambda] kind 2. */
fun ItemSection(state: ItemSectionState, onClick: OooOoO0.OooO0o0_2, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1340271370)
    restart.content { Text(state.title, Modifier.clickable { onClick() }) }
    restart.endRestartGroup()?.updateScope(SwitchLambda(state, onClick, changed, 2))
}
