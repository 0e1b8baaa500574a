package app.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.compose.joins.toggleSection

/** The actions of the profile's header bar ([app.profile.ui.SwitchHeaderLambda]): its switch, [checked], kept in [state]. */
class TopBarContent(private val checked: Boolean, private val state: MutableState<Boolean>) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.content {
        toggleSection(checked, { state.value = it }, padding = 16.dp)
    }
}
