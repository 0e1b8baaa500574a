package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableIntState
import com.jaltaren.am.profile.SaveLanguageFunction

/** The actions row of a centred top bar (material3's `CenterAlignedTopAppBar` actions). */
typealias CenterTopAppBarScope = RowScope

/** The language page's Save in its bar: saves the language chosen ([chosen]). */
class NavigationCallback(private val save: SaveLanguageFunction, private val chosen: MutableIntState) : () -> Unit {
    override fun invoke() = save(chosen.intValue)
}
