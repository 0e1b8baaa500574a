@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.joins

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.block.ValueBlock
import app.compose.graphics.SelectionColors

/** Joins of the text field and field layouts (area uikit-parts); each delegates to the real Compose API. */

/** Runs a composable block with the lowered caller's composer. */
private fun <T> composed(composer: Composer, block: @Composable () -> T): T = (block as (Composer, Int) -> T)(composer, 0)

/** `currentCompositionLocalScope()` is the real `currentCompositionLocalMap`. */
fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap

/** The interaction source `remember { MutableInteractionSource() }` makes. */
fun MutableInteractionSourceImpl(): MutableInteractionSource = MutableInteractionSource()

/** Lowered `Modifier.padding(start, top, end, bottom)` / `padding(horizontal, vertical)`; defaults are 0. */
object PaddingKt {
    // The Floats are dp values, so `start = 8f` gives 8.dp. `default` is not read, so a side that
    // took its default must be passed as 0 by the caller.
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") default: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    // `horizontal` pads start and end, and `vertical` pads top and bottom. `paddingSymmetric(m,
    // 12f, 4f, 0)` gives 12.dp left and right and 4.dp above and below.
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, @Suppress("UNUSED_PARAMETER") default: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
}

/** Lowered `Modifier.defaultMinSize(minWidth, minHeight)`. */
object SizeKt {
    /**
     * The Floats are dp. The minimum applies only where the incoming constraints leave that
     * dimension unconstrained.
     */
    fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)
}

/** Lowered `Modifier.border(width, brush, shape)`. */
object BorderKt {
    fun border(modifier: Modifier, width: Dp, brush: Brush, shape: Shape): Modifier = modifier.border(width, brush, shape)
}

/** The modifier of a lowered layout node, materialized with the caller's composer. */
object ComposedModifierKt {
    /**
     * Composed modifiers in `modifier` are expanded with this composer. It must run in the
     * composition of the node that receives the result.
     */
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** Compose's check that a layout node is emitted under a UI applier. */
object ComposablesKt {
    /**
     * This throws. It is reached when a layout node is emitted under an applier that is not a UI
     * applier.
     */
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}

/** The node updates of a lowered layout node (`Updater.set`), and the border stroke of a lowered `border`. */
object Updater {
    fun <T> set(value: T, composer: Composer, block: Any) = updater.ComposeLayoutHelper.set(value, composer, block)

    /**
     * `color` is a packed Compose `Color` (its ULong bits held in a Long), the same packing
     * `TextFieldDefaults.colors` writes. `toULong` restores the bits exactly, including when the
     * Long is negative. `width` is in dp.
     */
    fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}

/** The composite key hash of a lowered layout node. */
object CompositeKeyHashes {
    /**
     * `update` is only a second name for this. Both forward `hash`, `composer`, `value` and
     * `block` in the same order.
     */
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Any) = keyhash.KeyHashUpdater.apply(hash, composer, value, block)

    fun update(hash: Int, composer: Composer, value: Int, block: Any) = setCompositeKeyHash(hash, composer, value, block)
}

/** Lowered `Box`, `Row` and `Column` measure policies. */
object BoxKt {
    /**
     * All three names here go to `box.BoxMeasurePolicyFactory.create` with the same arguments.
     */
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        box.BoxMeasurePolicyFactory.create(alignment, propagateMinConstraints)

    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** The same as the swipe bubble's knob box calls it (`layout.BoxMeasurePolicyFactory.create`). */
    fun create(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowKt {
    /**
     * The policy is built inside the caller's composer. The `changed` mask is not forwarded.
     */
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): MeasurePolicy =
        composed(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
}

object ColumnKt {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): MeasurePolicy =
        composed(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }

    /**
     * Same as `columnMeasurePolicy`, under the name the field layouts call.
     */
    fun rememberColumnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Lowered `RowScope.weight` on the row's scope. */
object RowScopeInstance {
    /**
     * `weight` must be greater than 0, or foundation throws `IllegalArgumentException`. With
     * `fill` true the child fills its whole share of the row's remaining width.
     */
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
        with(androidx.compose.foundation.layout.RowScopeInstance) { modifier.weight(weight, fill) }
}

/** Lowered `rememberUpdatedState(value)`. */
object SnapshotStateKt {
    /**
     * This runs in the caller's composer, so the same `State` object comes back on each
     * recomposition and holds the latest `value`.
     */
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> = composed(composer) { androidx.compose.runtime.rememberUpdatedState(value) }
}

/** Lowered `interactionSource.collectIsFocusedAsState()`. */
object InteractionKt {
    /**
     * The state is true while a focus interaction from `source` is outstanding, and false once it
     * is released.
     */
    fun collectIsFocusedAsState(source: InteractionSource, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): State<Boolean> =
        composed(composer) { source.collectIsFocusedAsState() }
}

/** Composition locals of foundation and material3 the lowered code reads. */
object TextSelectionColorsKt {
    /**
     * These getters return the libraries' own composition locals, so providing or reading them
     * here is the same as in Compose code.
     */
    val LocalTextSelectionColors get() = androidx.compose.foundation.text.selection.LocalTextSelectionColors
}

object TextStyleKt {
    val LocalTextStyle get() = androidx.compose.material3.LocalTextStyle
}

object ShapesKt {
    val LocalShapes get() = androidx.compose.material3.LocalShapes
}

object ColorSchemeKt {
    val LocalColorScheme get() = androidx.compose.material3.LocalColorScheme
}

/** Lowered `CompositionLocalProvider(value, content)`. */
object CompositionLocalKt {
    /**
     * The call is forwarded with the same argument order to the app's `CompositionLocalProvider`
     * join.
     */
    fun CompositionLocalProvider(value: androidx.compose.runtime.ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        app.compose.runtime.CompositionLocalProvider(value, content, composer, changed)
}

/** material3's `TextFieldDefaults`: the minimum width, and its colours as the lowered code's `ValueBlock`. */
object TextFieldDefaults {
    /**
     * The value is a plain dp number without its `Dp` type, so callers turn it back with `.dp`.
     */
    val MinWidth: Float get() = androidx.compose.material3.TextFieldDefaults.MinWidth.value

    /**
     * Each colour is packed to a Long from its ULong bits. The order must match `ValueBlock`'s
     * constructor, because the `ValueBlock` getters below read by position: `value01` is the
     * focused text colour and `value09` the cursor colour.
     */
    fun colors(composer: Composer): ValueBlock = composed(composer) { androidx.compose.material3.TextFieldDefaults.colors() }.let {
        // `Color(l(c).toULong())` gives back `c` exactly, which is how `cursorColor` and
        // `borderStroke` unpack these values.
        fun l(c: Color) = c.value.toLong()
        ValueBlock(l(it.focusedTextColor), l(it.unfocusedTextColor), l(it.disabledTextColor), l(it.errorTextColor),
            l(it.focusedContainerColor), l(it.unfocusedContainerColor), l(it.disabledContainerColor), l(it.errorContainerColor),
            l(it.cursorColor), l(it.errorCursorColor),
            SelectionColors(l(it.textSelectionColors.handleColor), l(it.textSelectionColors.backgroundColor)),
            l(it.focusedIndicatorColor), l(it.unfocusedIndicatorColor), l(it.disabledIndicatorColor), l(it.errorIndicatorColor),
            l(it.focusedLeadingIconColor), l(it.unfocusedLeadingIconColor), l(it.disabledLeadingIconColor), l(it.errorLeadingIconColor),
            l(it.focusedTrailingIconColor), l(it.unfocusedTrailingIconColor), l(it.disabledTrailingIconColor), l(it.errorTrailingIconColor),
            l(it.focusedLabelColor), l(it.unfocusedLabelColor), l(it.disabledLabelColor), l(it.errorLabelColor),
            l(it.focusedPlaceholderColor), l(it.unfocusedPlaceholderColor), l(it.disabledPlaceholderColor), l(it.errorPlaceholderColor),
            l(it.focusedSupportingTextColor), l(it.unfocusedSupportingTextColor), l(it.disabledSupportingTextColor), l(it.errorSupportingTextColor),
            l(it.focusedPrefixColor), l(it.unfocusedPrefixColor), l(it.disabledPrefixColor), l(it.errorPrefixColor),
            l(it.focusedSuffixColor), l(it.unfocusedSuffixColor), l(it.disabledSuffixColor), l(it.errorSuffixColor))
    }
}

/** `ValueBlock` is material3's `TextFieldColors` unboxed, in its constructor order: its members by their names. */
val ValueBlock.focusedTextColor get() = value01
val ValueBlock.unfocusedTextColor get() = value02
val ValueBlock.disabledTextColor get() = value03
val ValueBlock.errorTextColor get() = value04
/**
 * Only the cursor and selection colours are turned back into `Color`. The other getters return the
 * packed Long.
 */
val ValueBlock.cursorColor get() = Color(value09.toULong())
/**
 * Handle and background are rebuilt from the `options` pair that `colors` stores as
 * `SelectionColors`.
 */
val ValueBlock.textSelectionColors get() = TextSelectionColors(Color(options.handleColor.toULong()), Color(options.backgroundColor.toULong()))
val ValueBlock.focusedLeadingIconColor get() = value15
val ValueBlock.unfocusedLeadingIconColor get() = value16
val ValueBlock.disabledLeadingIconColor get() = value17
val ValueBlock.errorLeadingIconColor get() = value18
val ValueBlock.focusedTrailingIconColor get() = value19
val ValueBlock.unfocusedTrailingIconColor get() = value20
val ValueBlock.disabledTrailingIconColor get() = value21
val ValueBlock.errorTrailingIconColor get() = value22

/**
 * Lowered `TextStyle(color = ..., textAlign = ...)` (the synthetic defaults constructor as the lowered code lists it):
 * a set bit of [default] means that parameter takes its default; colour (bit 0), font size (1), weight (2), letter
 * spacing (7) and text align (bit 15) are passed.
 */
fun TextStyle(
    color: Long, fontSize: Long, fontWeight: Any?,
    @Suppress("UNUSED_PARAMETER") fontStyle: Any?, @Suppress("UNUSED_PARAMETER") fontSynthesis: Any?,
    letterSpacing: Long, @Suppress("UNUSED_PARAMETER") baselineShift: Any?, textAlign: Int,
    @Suppress("UNUSED_PARAMETER") lineHeight: Long, default: Int,
) = androidx.compose.ui.text.TextStyle(
    color = if (default and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (default and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(fontSize),
    fontWeight = if (default and 4 != 0) null else fontWeight as androidx.compose.ui.text.font.FontWeight?,
    letterSpacing = if (default and (1 shl 7) != 0) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(letterSpacing),
    textAlign = if (default and (1 shl 15) != 0) TextAlign.Unspecified else TextAlign(textAlign),
)

/**
 * Lowered `BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions,
 * singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox)`;
 * a set bit of [default] means that parameter takes its default.
 */
object BasicTextFieldKt {
    // Bits 3, 4 and 10 to 14 of `default` are checked. The other arguments, such as `textStyle`,
    // `keyboardOptions` and `singleLine`, are always passed as given.
    fun BasicTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: androidx.compose.ui.text.TextStyle, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions,
        singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, interactionSource: MutableInteractionSource?,
        cursorBrush: Brush, decorationBox: ComposableLambda, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) = composed(composer) {
        // Bit i set means parameter i takes its default. `default = 1 shl 3` makes the field
        // enabled even when `enabled` is false.
        fun d(i: Int) = default and (1 shl i) != 0
        // `maxLines` of 0 or less becomes unlimited. `minLines` below 1, or defaulted, becomes 1.
        // A null or defaulted `onTextLayout` becomes a no-op. If the final `minLines` exceeds
        // `maxLines` (say 3 and 2), BasicTextField throws `IllegalArgumentException`.
        androidx.compose.foundation.text.BasicTextField(
            value, onValueChange, modifier, d(3) || enabled, !d(4) && readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
            if (maxLines > 0) maxLines else Int.MAX_VALUE, if (d(10) || minLines < 1) 1 else minLines, visualTransformation,
            if (d(12) || onTextLayout == null) ({}) else onTextLayout, if (d(13)) null else interactionSource,
            if (d(14)) SolidColor(Color.Black) else cursorBrush,
        ) { innerTextField -> decorationBox.invoke(innerTextField as (Composer, Int) -> Unit, currentComposer, 0) }
    }
}

/** `local.OooO0O0(value)` is `local provides value`. */
fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.OooO0O0(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)

/** Lowered `painterResource(id)` as `PainterResources.painterResource(id, changed, composer)`. */
object PainterResources {
    // The parameters arrive as (id, changed, composer) and are reordered to (id, composer,
    // changed) for the join.
    fun painterResource(id: Int, changed: Int, composer: Composer) = app.compose.joins.painterResource(id, composer, changed)
}

/** Lowered `Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)`; a set bit of `default` takes that default. */
object ImageKt {
    /**
     * Bits 0 and 1 (painter and description) are never defaulted. Bits 2 to 6 are checked.
     */
    fun Image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = composed(composer) {
        fun d(i: Int) = default and (1 shl i) != 0
        // A null `modifier`, `alignment` or `contentScale` falls back like a set bit: `Modifier`,
        // `Alignment.Center` and `ContentScale.Fit`. With `default = 0b1100100`, bits 2, 5 and 6
        // give `Modifier`, alpha 1f and no colour filter.
        androidx.compose.foundation.Image(
            painter, contentDescription, if (d(2) || modifier == null) Modifier else modifier, if (d(3) || alignment == null) Alignment.Center else alignment,
            if (d(4) || contentScale == null) androidx.compose.ui.layout.ContentScale.Fit else contentScale, if (d(5)) 1f else alpha, if (d(6)) null else colorFilter,
        )
    }

    /** The same under the name the watchlist add page's tags call. */
    fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        composer: Composer, changed: Int, default: Int,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)
}

/** material3 `Typography` styles under their obfuscated names (as the field layouts read them). */
val androidx.compose.material3.Typography.OooO0oo get() = titleMedium
/**
 * These return the typography styles `bodyMedium` and `bodySmall` (with `titleMedium` above).
 */
val androidx.compose.material3.Typography.OooOO0O get() = bodyMedium
val androidx.compose.material3.Typography.OooOO0o get() = bodySmall

/** Lowered calls of the app's buttons (`app/ui/dialog/ButtonKt.kt`); a set bit of `default` takes that default. */
object ButtonKt {
    /** The throttled button (`ClickableButton`). */
    fun NovaButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
        interactionSource: Any?, throttled: Boolean, throttleMillis: Long, content: ComposableLambda, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) = composed(composer) {
        // Bit 2 defaults `enabled` to true, bit 9 defaults `throttled` to false, and bit 10
        // defaults `throttleMillis` to 500.
        fun d(i: Int) = default and (1 shl i) != 0
        // Only `onClick`, `modifier`, `enabled`, `throttled`, `throttleMillis` and `content` reach
        // `ClickableButton`. Shape, colours, elevation, border, padding and interaction source are
        // not passed on.
        app.ui.dialog.ClickableButton(onClick, modifier, enabled = d(2) || enabled, throttled = !d(9) && throttled,
            throttleMillis = if (d(10)) 500L else throttleMillis) { content.invoke(this, currentComposer, 0) }
    }

    /** The outlined button with the given content (`ButtonSurface`); its other arguments come as their defaults. */
    fun ButtonWithIcon(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
        interactionSource: Any?, content: ComposableLambda, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composed(composer) { app.ui.dialog.ButtonSurface(onClick, modifier) { content.invoke(this, currentComposer, 0) } }
}

/** `fieldSection` under the parameter names `SearchBarContent` restarts it with (the same parameters in the same order). */
fun fieldSection(
    mode: Int, query: String, placeholder: String, label: String, supportingText: String,
    colors: com.jaltaren.compose.widget.PositiveClickHandler, shape: com.jaltaren.compose.widget.NegativeClickHandler,
    startPadding: Int, topPadding: Int, endPadding: Int, bottomPadding: Int, enabled: Boolean, composer: Composer, changed: Int, defaultFlags: Int,
) = app.ui.dialog.fieldSection(mode, query, placeholder, label, supportingText, colors, shape, startPadding, topPadding, endPadding,
    bottomPadding, enabled, composer, changed, defaultFlags)
