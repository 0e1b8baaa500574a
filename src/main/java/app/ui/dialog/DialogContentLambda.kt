/*
 * Stores every argument of one ButtonWithIcon call and replays that call when the Compose runtime
 * invokes it with a Composer, so a restarted group sees the same arguments again. The flag word
 * passed along comes from the stored bits, not from the caller of invoke.
 */
package app.ui.dialog

import androidx.compose.ui.Modifier
import app.block.DropdownState
import app.block.MenuItemList
import app.render.ModifierChain
import app.ui.compose.PaddingScope
import specs.SpecProvider
import recompose.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import graphics.ColorBrush
import androidx.compose.runtime.Composer
import kotlin.Unit
import functions.ComposeFunction0
import kotlin.jvm.functions.Function2

/**
 * Each field holds one argument of the replayed call, and changedBits is the flag word that call
 * originally received.
 */
class DialogContentLambda(
    val onDismissRequest: ComposeFunction0<Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: ColorBrush,
    val dialogProperties: DropdownState,
    val scrimProperties: MenuItemList,
    val animationSpec: ModifierChain,
    val windowInsets: PaddingScope,
    val colorScheme: SpecProvider,
    val alignment: ComposableLambda,
    val changedBits: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Bit 0 is set before updateChangedFlags, and this local shadows the invoke parameter
        // changed, so the caller's flags have no effect.
        val changed = updateChangedFlags(changedBits or 1)

        ButtonWithIcon(
                onDismissRequest,
                modifier,
                enabled,
                shape,
                dialogProperties,
                scrimProperties,
                animationSpec,
                windowInsets,
                colorScheme,
                alignment,
                composer,
                changed)
        return Unit

    }


}
