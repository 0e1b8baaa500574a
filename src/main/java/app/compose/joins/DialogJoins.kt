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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.block.ContentSurface
import app.block.ProvideTextStyle
import app.block.SurfaceColorKey
import app.block.TextKt
import app.block.ThemeLocals

/** Joins for the shared dialogs and menus (`app/ui/dialog`); each delegates to the real API. */

/** The lowered code's `rememberedValue` read as a property. */
val Composer.rememberedValue: Any? get() = rememberedValue()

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
    val defaultShape: Shape get() = androidx.compose.ui.graphics.RectangleShape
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

/** `setReusing(false)` closes what the matching `startReplaceableGroup` opened. */
@Suppress("DEPRECATION")
fun Composer.setReusing(@Suppress("UNUSED_PARAMETER") reusing: Boolean) = endReplaceableGroup()

/** The content colour on an unboxed colour, unboxed. */
fun SurfaceColorKey.onColor(color: Long, composer: Composer): Long = onColor(Color(color.toULong()), composer).value.toLong()

/** Lowered `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)` with the colour unboxed. */
fun ContentSurface.show(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = render(modifier, shape, Color(color.toULong()), contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)

/** Lowered material3 `Text(...)` under the name `Text.show`. */
fun TextKt.show(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
    letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

/** The node machinery of the lowered layouts: the runtime's applier check, the node updater, the composite key hash. */
internal object ComposeNodes {
    fun invalidApplier() = o0000O0O.OooO0O0_2.OooOOo()

    fun <V> set(value: V, composer: Composer, block: ComposeUiNode.(V) -> Unit) = o0O0ooOO.OooOooo_2.OooOOO(value, composer, block)

    fun update(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) =
        OooOo.OoooO0O_2.OooO0OO(hash, composer, value, block as Function2<*, *, *>)
}

/** foundation-layout's row measure policy, the row scope, and `Spacer`, as the lowered rows call them. */
object RowLayouts {
    fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): MeasurePolicy {
        val block: @Composable () -> MeasurePolicy = { androidx.compose.foundation.layout.rowMeasurePolicy(horizontal, vertical) }
        return (block as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }

    fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): MeasurePolicy {
        val block: @Composable () -> MeasurePolicy = { androidx.compose.foundation.layout.columnMeasurePolicy(vertical, horizontal) }
        return (block as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }

    fun rowPolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        rowMeasurePolicy(horizontal, vertical, composer, changed)

    val INSTANCE: RowScope get() = androidx.compose.foundation.layout.RowScopeInstance

    fun Spacer(modifier: Modifier, composer: Composer) {
        val block: @Composable () -> Unit = { androidx.compose.foundation.layout.Spacer(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** compose-ui's `materializeModifier` with the composer first. */
fun materialized(composer: Composer, modifier: Modifier): Modifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)

/** `rowScope.weight(modifier, weight, fill)`: the row scope's `Modifier.weight`. */
fun RowScope.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** `RoundedCornerShape(size.dp)`. */
object RoundedShapes {
    fun create(size: Int): Shape = RoundedCornerShape(size.dp)
}

/** Lowered `colorResource(id)`, unboxed. */
object ColorResources {
    fun colorResource(id: Int, composer: Composer): Long {
        val block: @Composable () -> Color = { androidx.compose.ui.res.colorResource(id) }
        return (block as (Composer, Int) -> Color)(composer, 0).value.toLong()
    }
}

/** A dialog's properties as the lowered code builds them: `DialogPropertiesOf(dismissible, defaults mask)`. */
typealias DialogPropertiesOf = DialogProperties

fun DialogPropertiesOf(dismissible: Boolean, mask: Int): DialogProperties =
    DialogProperties(dismissOnBackPress = mask and 1 != 0 || dismissible, dismissOnClickOutside = mask and 2 != 0 || dismissible)

/** Lowered compose-ui `Dialog(onDismissRequest, properties, content)`. */
object DialogWindow {
    fun show(onDismissRequest: Function0<*>, properties: DialogProperties?, content: ComposableLambda, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val block: @Composable () -> Unit = {
            Dialog({ onDismissRequest() }, properties ?: DialogProperties()) { content.invoke(currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Lowered material3 `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`. */
fun loweredSurface(
    modifier: Modifier?, shape: Shape?, color: Color, contentColor: Color, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = ContentSurface.render(modifier, shape, color, contentColor.value.toLong(), tonalElevation, shadowElevation, border, content,
    composer, changed, default)

/** Lowered material3 `CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)`; a set bit of [default] means that parameter takes its default. */
fun loweredCircularProgress(
    modifier: Modifier?, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
) {
    fun d(i: Int) = default and (1 shl i) != 0
    val block: @Composable () -> Unit = {
        androidx.compose.material3.CircularProgressIndicator(
            modifier ?: Modifier, color,
            if (d(2)) androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            if (d(3)) androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            if (d(4)) androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else androidx.compose.ui.graphics.StrokeCap(strokeCap),
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The progress HUD's indicator colour (on its dark panel). */
val app.colors.ColorValue.IndicatorColor: Color get() = Color.White

/** constraintlayout-compose's `performMeasure` (standard optimization) under its obfuscated name. */
internal fun androidx.constraintlayout.compose.Measurer.OooO(
    constraints: androidx.compose.ui.unit.Constraints, layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    constraintSet: androidx.constraintlayout.compose.ConstraintSet, measurables: List<androidx.compose.ui.layout.Measurable>,
): androidx.compose.ui.unit.IntSize =
    performMeasure(constraints, layoutDirection, constraintSet, measurables, androidx.constraintlayout.core.widgets.Optimizer.OPTIMIZATION_STANDARD)
