package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The depth ticket's lowered helpers: a spacer and a size in sp. */
object ComposeUtils {
    fun Spacer(modifier: Modifier, composer: Composer) = app.compose.joins.RowLayouts.Spacer(modifier, composer)

    fun sp(value: Int): TextUnit = value.sp
}
