/*
 * Calls PmpHeaderSection again with the captured modifier, state and changed flags, so the header
 * can be re-run later from this object alone. The captured flags have bit 0 set before going
 * through updateChangedFlags, and the flags argument of invoke is not used.
 */
package app.debug

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class PmpHeaderSectionLambda(
  private val modifier: Modifier,
  private val state: ComposeStateHolder,
  private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, flags: Int) {
    PmpHeaderSection(
      updateChangedFlags(changed or 1),
      modifier,
      composer,
      state,
    )
  }
}
