@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.joins

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Shapes
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.compose.ui.window.PopupProperties
import app.block.ProvideTextStyle
import app.block.ThemeLocals

/** Joins for the shared dialogs and menus (`app/ui/dialog`); each delegates to the real API. */

/** The lowered code's `rememberedValue` read as a property. */
val Composer.rememberedValue: Any? get() = rememberedValue()

/** `Composer.ComposerEmpty` is the runtime's `Composer.Empty`. */
val Composer.Companion.ComposerEmpty: Any get() = Empty

/** `endReplaceableGroup(false)` closes what the matching `startReplaceableGroup` opened. */
@Suppress("DEPRECATION")
fun Composer.endReplaceableGroup(@Suppress("UNUSED_PARAMETER") remember: Boolean) = endReplaceableGroup()

/** `PaddingValues(start, top, end, bottom)` with unboxed dp. */
fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** A menu's `DpOffset`, packed as the lowered code passes it. */
object DpOffsets {
    fun packedSize(x: Float, y: Float): Long = packFloats(x, y)
}

/** A menu popup's properties: `MenuPopupProperties(focusable, defaults mask)`. */
typealias MenuPopupProperties = PopupProperties

fun MenuPopupProperties(focusable: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int): PopupProperties = PopupProperties(focusable = focusable)

/** The menu's remembered scroll state (`rememberScrollState(0)`), under the name the lowered code calls. */
object MenuScroll {
    fun colors(composer: Composer): ScrollState {
        val block: @Composable () -> ScrollState = { rememberScrollState() }
        return (block as (Composer, Int) -> ScrollState)(composer, 0)
    }
}

/** Shapes of the theme: the local material3 `Shapes`, and a shape token as the theme resolves it. */
object ThemeShapes {
    val local get() = androidx.compose.material3.LocalShapes

    fun current(token: (Shapes) -> Shape, composer: Composer): Shape = token(composer.consume(local))
}

/** The theme's shape tokens. */
object ShapeTokens {
    val medium: (Shapes) -> Shape = { it.medium }
}

/** Defaults of the menus and sheets: menu item colours, the bottom sheet's properties. */
object MenuSheetDefaults {
    fun shape(composer: Composer): MenuItemColors {
        val block: @Composable () -> MenuItemColors = { MenuDefaults.itemColors() }
        return (block as (Composer, Int) -> MenuItemColors)(composer, 0)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    val properties get() = ModalBottomSheetDefaults.properties
}

/** Lowered material3 `DropdownMenu` and `DropdownMenuItem` (the dialogs' `AlertDialog` and `ActionDialog`). */
object MenuLayouts {
    fun layout(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, offset: Long, scrollState: ScrollState,
        properties: PopupProperties, shape: Shape, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: ComposableLambda, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
    ) {
        val block: @Composable () -> Unit = {
            DropdownMenu(
                expanded, onDismissRequest, modifier, DpOffset(unpackFloat1(offset).dp, unpackFloat2(offset).dp), scrollState,
                properties, shape, Color(containerColor.toULong()), tonalElevation.dp, shadowElevation.dp, border,
            ) { content.invoke(this, currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    fun actionLayout(
        text: ComposableLambda, onClick: () -> Unit, modifier: Modifier, leadingIcon: ((Composer, Int) -> Unit)?,
        trailingIcon: ((Composer, Int) -> Unit)?, enabled: Boolean, colors: MenuItemColors, contentPadding: PaddingValues,
        interactionSource: MutableInteractionSource, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            DropdownMenuItem(
                { text.invoke(currentComposer, 0) }, onClick, modifier,
                leadingIcon?.let { f -> @Composable { f(currentComposer, 0) } },
                trailingIcon?.let { f -> @Composable { f(currentComposer, 0) } },
                enabled, colors, contentPadding, interactionSource,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A menu item's text: [captured] (a lowered composable lambda) in the body text style at 14 sp. */
class MenuItemTextLambda(@JvmField val captured: Any?, @Suppress("UNUSED_PARAMETER") index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(ThemeLocals.typography).bodyText.copy(fontSize = 14.sp)
            ProvideTextStyle(style, captured as ComposableLambda, composer, 0)
        }
    }
}
