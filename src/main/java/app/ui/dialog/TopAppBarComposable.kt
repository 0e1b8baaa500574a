/*
 * Stores every argument of a TopAppBar call so the call can be replayed. invoke ignores its own
 * changed value and calls TopAppBar again with the stored arguments. It passes updateChangedFlags
 * applied to the stored flags with the lowest bit set, and passes flags2 unchanged.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import style.AppBarStyle

class TopAppBarComposable(val navigationIcon: () -> Unit, val colors: ComposableLambda, val modifier: Modifier, val titleContent: (Composer, Int) -> Unit, val actionsContent: (Composer, Int) -> Unit, val scrollBehavior: Shape, val containerColor: Color, val contentColor: Color, val shape: AppBarStyle, val flags: Int, val flags2: Int) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int): Unit {
    val i = updateChangedFlags(flags or 1)
    TopAppBar(navigationIcon, colors, modifier, titleContent, actionsContent, scrollBehavior, containerColor, contentColor, shape, composer, i, flags2)
  }
}
