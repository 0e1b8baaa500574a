/*
 * Default insets source for ModalDialog: inside a replaceable group it takes the ViewStateHolder
 * current in the composition and returns a new ViewState built from that holder's state.
 */
package app.ui.dialog

import android.view.View
import app.block.Dimens
import app.ui.compose.ViewState
import app.ui.compose.ViewStateHolder
import java.util.WeakHashMap
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer

object ViewInsetsProvider : Function2<Composer, Int, ViewState> {
    override fun invoke(composer: Composer, changed: Int): ViewState {
        composer.startReplaceableGroup(-1828874981)
        val padding = Dimens.Padding
        val holders: WeakHashMap<View, ViewStateHolder> = ViewStateHolder.viewHolders
        val holder = ViewStateHolder.current(composer)
        val state = ViewState(holder.state)
        composer.endReplaceableGroup()
        return state
    }
}
