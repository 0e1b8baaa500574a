package layout

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** The one-argument modifier the lowered PMP page puts under its bottom section: clear of the navigation bar. */
object LayoutModifiers {
    fun adjust(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
