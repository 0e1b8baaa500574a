/*
 * Resolves the arguments of a modal sheet dialog and passes them to DialogContentComposable.show
 * inside a restartable group. Two changed-flag words become dirty masks, and only
 * onDismissRequest, dialogOptions and alignment are compared through the composer. If nothing
 * changed and the composer is skipping, the body is skipped. Otherwise palette, shape and token
 * defaults are filled in, and a ModalDialogLambda holding the resolved values is registered for
 * restarts.
 */
package app.ui.dialog

import androidx.compose.ui.Modifier
import app.block.ColorPalette
import app.block.DialogContentComposable
import app.block.DialogDefaults
import app.block.DialogOptions
import androidx.compose.ui.window.DialogProperties
import app.block.Dimens
import app.block.Palettes
import app.block.Shapes
import app.ui.compose.ViewState
import kotlin.Unit
import functions.ComposeFunction0
import kotlin.jvm.functions.Function2
import graphics.ColorBrush
import graphics.Colors
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import tokens.ColorToken
import tokens.ShapeToken
import tokens.SheetTokens

fun ModalDialog(
    onDismissRequest: ComposeFunction0<Unit>,
    modifier: Modifier,
    dialogOptions: DialogOptions,
    elevation: Float,
    shape: ColorBrush,
    containerColor: Long,
    contentColor: Long,
    tonalElevation: Float,
    scrimColor: Long,
    placeholder: Function2<Composer, Int, Unit>,
    insets: Function2<Composer, Int, ViewState>,

    dialogProperties: DialogProperties,
    alignment: ComposableLambda,

    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val restartComposer = composer.startRestartGroup(-1921500090)
    // Each parameter owns a three-bit slot above bit 0. A slot the caller left at zero is filled
    // here: 4 for a changed onDismissRequest instance, 2 otherwise, and 0x30 for the next slot
    // without any comparison.
    var dirty = (if ((changed and 0xe) == 0) (if (restartComposer.changedInstance(onDismissRequest)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changed(dialogOptions)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or 0x10000
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or 0x80000
    }
    // Bits 25–27 get 0x2c00000 or 0xc00000 depending on whether the caller left that slot empty,
    // and bits 28–29 are always set.
    val dirtyAll = 0x30000000 or (if ((changed and 0xe000000) == 0) 0x2c00000 or dirty else 0xc00000 or dirty)
    var dirty1 = if ((changed1 and 0xe) == 0) 2 or changed1 else changed1
    if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or 0x10
    }
    if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (restartComposer.changedInstance(alignment)) 256 else 128)
    }

    var sheetModifier = modifier
    var sheetElevation = elevation
    var sheetShape = shape
    var sheetContainerColor = containerColor
    var sheetContentColor = contentColor
    var sheetTonalElevation = tonalElevation
    var sheetScrimColor = scrimColor
    var sheetPlaceholder = placeholder
    var sheetInsets = insets
    var sheetProperties = dialogProperties
    // When this branch skips, the sheet variables keep the incoming arguments, and those are what
    // the restart lambda below captures.
    if ((dirtyAll and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // With bit 0 of changed set and defaults still valid, the default block is skipped and the
        // incoming values stay.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
        } else {
            // Every optional argument is replaced by its default here
            sheetModifier = Modifier
            sheetElevation = Dimens.Padding
            val padding = Dimens.Padding
            val baseElevation = SheetTokens.elevation
            sheetShape = Shapes.fromToken(ShapeToken.CornerExtraLargeTop, restartComposer)
            sheetContainerColor = (restartComposer.consume(Palettes.localPalette) as ColorPalette).surface
            // Content color is derived from the container color read just above, so these two
            // steps must keep this order.
            sheetContentColor = Palettes.contentColorFor(sheetContainerColor, restartComposer)
            sheetTonalElevation = 0.5F
            sheetScrimColor = Colors.withAlpha(0.32F, Palettes.colorOf(ColorToken.Scrim, restartComposer))
            sheetPlaceholder = DialogLambdas.defaultHandle
            sheetInsets = ViewInsetsProvider
            sheetProperties = DialogDefaults.properties
        }
        restartComposer.endDefaults()
        // Both flag words are narrowed first. The second keeps only bits 7–9: with changed1 = 0
        // and a changed alignment, dirty1 = 2 | 0x10 | 256 = 0x112 becomes 0x100. The first loses
        // bit 0 and every bit cleared by 0xf1c003ff.
        DialogContentComposable.show(
            onDismissRequest,
            sheetModifier,
            dialogOptions,
            sheetElevation,
            sheetShape,
            sheetContainerColor,
            sheetContentColor,
            sheetTonalElevation,
            sheetScrimColor,
            sheetPlaceholder,
            sheetInsets,
            sheetProperties,
            alignment,
            restartComposer,
            (dirtyAll and 0xf1c003ff.toInt()) and 0x7ffffffe,
            (dirty1 and 0x7e.inv()) and 0x3fe
        )
    }
    // Lets the runtime call this function again when the group is recomposed
    val scope = restartComposer.endRestartGroup()
    // A null scope means no restart block is needed. Otherwise the lambda receives the original
    // changed words and the resolved values.
    if (scope != null) {
        scope.block = ModalDialogLambda(
            onDismissRequest,
            sheetModifier,
            dialogOptions,
            sheetElevation,
            sheetShape,
            sheetContainerColor,
            sheetContentColor,
            sheetTonalElevation,
            sheetScrimColor,
            sheetPlaceholder,
            sheetInsets,
            sheetProperties,
            alignment,
            changed,
            changed1
        )
    }
}
