/*
 * Defines the app's dialog composables, each written against the Compose runtime's restart-group
 * API. Each function records, three bits per parameter in an Int flag word, whether the caller's
 * argument changed. It skips its body when every slot reads unchanged; otherwise it resolves
 * missing arguments between startDefaults and endDefaults and then renders.
 * ShowTitledButtonDialog, ShowTextButtonDialog, ShowConfirmDialog and ShowTitledConfirmDialog
 * build a button-row lambda and hand it to ShowCustomDialog, which passes a CustomDialogContent
 * lambda to DialogHost.show; ShowProgressDialog calls DialogHost.show itself and ShowBoxedDialog
 * draws through ContentSurface.show. When forwarding, each function moves its change-flag slots to
 * the positions of the callee's parameters, and each registers a restart block after
 * endRestartGroup so that recomposition can call it again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import com.jaltaren.trading.R
import app.block.ContentSurface
import app.compose.joins.ThemeShapes as LocalDensityKey
import androidx.compose.material3.Shapes as ShapeSet
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.TextKt as Text
import app.compose.joins.block
import app.compose.joins.onColor
import app.compose.joins.setReusing
import app.compose.joins.show
import app.compose.joins.weight
import app.login.ui.OptionalCallbackInvoker
import app.ui.dialog.DialogTitleText as TextContent
import app.compose.joins.ComposeNodes as ComposeErrorHelper
import app.compose.joins.RoundedShapes as RoundedCornerShapes
import app.compose.joins.ComposeNodes as CompositeKeys
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.RowLayouts
import app.compose.joins.RowLayouts as RowScope
import app.compose.joins.RowLayouts as SpacerLayouts
import androidx.compose.ui.node.ComposeUiNode as ComposeFactoryHolder
import recompose.updateChangedFlags
import app.compose.joins.ColorResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape as DialogStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.joins.ComposeNodes as Updater
import app.compose.joins.DialogWindow as DialogHost
import app.compose.joins.DialogPropertiesOf as ProgressBarInfo

/**
 * Shows a dialog through DialogHost.show, with a CustomDialogContent lambda built from content,
 * modifier, scrollableContent, trailing content, shape and the two Long colors. updatedFlags holds
 * the caller's change state, three bits per parameter from bit 1 upward: onDismissRequest reads 2
 * or 4, content 16 or 32, and so on. resId asks for defaults, where bit n stands for the parameter
 * at index n: 4 for dialogModifier, 0x10 trailingContent, 0x20 dialogStyle, 0x40 overlayColor,
 * 0x80 backgroundColor and 0x100 progressBarInfo.
 */
fun ShowCustomDialog(
    onDismissRequest: Function0<*>,
    content: ComposableLambda?,
    dialogModifier: Modifier?,
    scrollableContent: Function2<*, *, *>?,
    trailingContent: Function2<*, *, *>?,
    dialogStyle: DialogStyle?,
    overlayColor: Long,
    backgroundColor: Long,
    progressBarInfo: ProgressBarInfo?,
    composer: Composer,
    updatedFlags: Int,
    resId: Int,
) {
    // The key ties this call's slot-table group to this function. endRestartGroup below must be
    // reached on every path, the skip path included, or the group structure goes out of balance.
    val restartComposer = composer.startRestartGroup(-1321916072)
    // An empty slot 0 (bits 1-3) means the caller did not say whether onDismissRequest changed, so
    // it is compared by instance and marked 4 if changed, 2 if the same. A slot the caller already
    // filled is kept as given.
    var dirty = if ((updatedFlags and 0xe) == 0) {
        (if (restartComposer.changedInstance(onDismissRequest)) 4 else 2) or updatedFlags
    } else {
        updatedFlags
    }
    if ((updatedFlags and 0x70) == 0) {
        // Content gets the same treatment in slot 1 (bits 4-6): 32 marks it changed and 16 marks
        // it the same.
        dirty = dirty or if (restartComposer.changedInstance(content)) 32 else 16
    }
    val modifierDefault = resId and 4
    // When the default modifier is asked for, slot 2 is set to 0x180 with no comparison, because
    // the passed value is replaced with Modifier.Companion anyway.
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((updatedFlags and 0x380) == 0) {
        dirty = dirty or if (restartComposer.changed(dialogModifier)) 256 else 128
    }
    if ((updatedFlags and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(scrollableContent)) 2048 else 1024
    }
    val trailingDefault = resId and 0x10
    var currentTrailing = trailingContent
    if (trailingDefault != 0) {
        // A defaulted trailingContent gets 0x6000 in slot 4; it becomes null in the defaults
        // branch below.
        dirty = dirty or 0x6000
    } else if ((updatedFlags and 0xe000) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(trailingContent)) 16384 else 8192
    }
    var currentStyle = dialogStyle
    if ((updatedFlags and 0x70000) == 0) {
        // dialogStyle is compared only when resId bit 0x20 is clear. With the default asked for,
        // the slot reads 65536, the 'same' value, and the defaults branch later clears it.
        dirty = dirty or if ((resId and 0x20) == 0 && restartComposer.changed(dialogStyle)) 131072 else 65536
    }
    var currentOverlayColor = overlayColor
    if ((updatedFlags and 0x380000) == 0) {
        // Same pattern for overlayColor: it is compared only when resId bit 0x40 is clear,
        // otherwise it is marked 524288.
        dirty = dirty or if ((resId and 0x40) == 0 && restartComposer.changed(overlayColor)) 1048576 else 524288
    }
    var currentBackgroundColor = backgroundColor
    if ((updatedFlags and 0x1c00000) == 0) {
        // Same pattern for backgroundColor: it is compared only when resId bit 0x80 is clear,
        // otherwise it is marked 4194304.
        dirty = dirty or if ((resId and 0x80) == 0 && restartComposer.changed(backgroundColor)) 8388608 else 4194304
    }
    val infoDefault = resId and 0x100
    if (infoDefault != 0) {
        // A defaulted progressBarInfo gets 0x6000000 in slot 8, so a value passed in its place
        // never causes recomposition.
        dirty = dirty or 0x6000000
    } else if ((updatedFlags and 0xe000000) == 0) {
        dirty = dirty or if (restartComposer.changed(progressBarInfo)) 67108864 else 33554432
    }
    val overlayModifier: Modifier?
    val progressInfoHolder: ProgressBarInfo?
    if ((dirty and 0xb6db6db) == 38347922 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        // Even when skipping, the passed values are kept so that the restart block registered
        // below receives them.
        overlayModifier = dialogModifier
        progressInfoHolder = progressBarInfo
    } else {
        restartComposer.startDefaults()
        // Bit 0 is set when this call is a re-run with arguments that were already resolved.
        // Unless the runtime marks defaults invalid, the values passed in are used as they are,
        // and the defaults are not read again.
        if ((updatedFlags and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            // The slots of parameters that were defaulted are cleared to 0, the 'not known' state,
            // the same way the fresh-defaults branch clears them.
            if ((resId and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((resId and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((resId and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            overlayModifier = dialogModifier
            progressInfoHolder = progressBarInfo
        } else {
            // This is a first composition, or the defaults are invalid, so every argument that
            // resId marks is replaced here.
            overlayModifier = if (modifierDefault != 0) Modifier.Companion else dialogModifier
            if (trailingDefault != 0) {
                currentTrailing = null
            }
            if ((resId and 0x20) != 0) {
                // The cast needs the LocalDensityKey local to hold a material3 Shapes; any other
                // type throws ClassCastException. The dialog takes its medium shape.
                currentStyle = (restartComposer.consume(LocalDensityKey.local) as ShapeSet).medium
                dirty = dirty and 0x70000.inv()
            }
            if ((resId and 0x40) != 0) {
                // The overlay color defaults to the surface entry's value, read as a Long, from
                // the SurfaceColors local.
                currentOverlayColor = (restartComposer.consume(SurfaceColorKey.local) as SurfaceColors).surface.value.toLong()
                dirty = dirty and 0x380000.inv()
            }
            if ((resId and 0x80) != 0) {
                // The background default is computed from currentOverlayColor, so the overlay
                // default must be resolved first. Swapping these two blocks would derive the
                // background from the caller's overlay value.
                currentBackgroundColor = SurfaceColorKey.onColor(currentOverlayColor, restartComposer)
                dirty = dirty and 0x1c00000.inv()
            }
            // When no progressBarInfo is given, ProgressBarInfo(false, 7) is used.
            progressInfoHolder = if (infoDefault != 0) ProgressBarInfo(false, 7) else progressBarInfo
        }
        restartComposer.endDefaults()
        // The last argument moves progressBarInfo's slot from bits 25-27 to bits 4-6, the second
        // parameter of DialogHost.show: for example, 'same' 0x2000000 shifted right by 21 gives
        // 0x10. onDismissRequest keeps bits 1-3, and 0x180 fills slot 2 for the lambda.
        DialogHost.show(
            onDismissRequest,
            progressInfoHolder,
            ComposableLambdaFactory.composableLambda(
                1797371169,
                CustomDialogContent(
                    content,
                    overlayModifier,
                    scrollableContent,
                    currentTrailing,
                    currentStyle,
                    currentOverlayColor,
                    currentBackgroundColor
                ),
                restartComposer
            ),
            restartComposer,
            ((dirty shr 21) and 0x70) or ((dirty and 0xe) or 0x180)
        )
    }
    // endRestartGroup returns null when nothing can invalidate this scope. Otherwise it gets a
    // CustomDialogRestart built from the resolved values together with the original updatedFlags
    // and resId.
    val composeFuture = restartComposer.endRestartGroup()
    if (composeFuture != null) {
        composeFuture.block = CustomDialogRestart(
            onDismissRequest,
            content,
            overlayModifier,
            scrollableContent,
            currentTrailing,
            currentStyle,
            currentOverlayColor,
            currentBackgroundColor,
            progressInfoHolder,
            updatedFlags,
            resId
        )
    }
}

/**
 * Shows a dialog whose scrollable content is a title Text and whose content is one button row,
 * with everything forwarded to ShowCustomDialog. Unlike the other parameters, which are covered by
 * flags, the defaults for info are asked for through state bit 0x100. The wrapper, height, width,
 * dimAmount and enabled values take their defaults whenever the defaults branch runs fresh.
 */
fun ShowTitledButtonDialog(
    onDismissRequest: () -> Unit,
    wrapper: Modifier?,
    title: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    height: DialogStyle?,
    width: Long,
    dimAmount: Long,
    info: ProgressBarInfo?,
    enabled: Boolean,
    composer: Composer,
    flags: Int,
    state: Int,
) {
    // The restart group opened here is closed at endRestartGroup below, on both the skip path and
    // the render path.
    val restartComposer = composer.startRestartGroup(-1073963561)
    // onDismissRequest is compared by instance when its slot is empty. OR-ing in 0x30 sets slot 1
    // (wrapper) without comparing it.
    var combinedFlags = (if ((flags and 0xe) == 0) {
        (if (restartComposer.changedInstance(onDismissRequest)) 4 else 2) or flags
    } else {
        flags
    }) or 0x30
    if ((flags and 0x380) == 0) {
        // The strings are compared with changed (equality), while the click callback is compared
        // with changedInstance.
        combinedFlags = combinedFlags or if (restartComposer.changed(title)) 256 else 128
    }
    if ((flags and 0x1c00) == 0) {
        combinedFlags = combinedFlags or if (restartComposer.changed(buttonText)) 2048 else 1024
    }
    if ((flags and 0xe000) == 0) {
        combinedFlags = combinedFlags or if (restartComposer.changedInstance(onButtonClick)) 16384 else 8192
    }
    if ((flags and 0x70000) == 0) {
        // height, width and dimAmount are marked 'same' (65536, 524288, 4194304) without any
        // comparison.
        combinedFlags = combinedFlags or 0x10000
    }
    if ((flags and 0x380000) == 0) {
        combinedFlags = combinedFlags or 0x80000
    }
    if ((flags and 0x1c00000) == 0) {
        combinedFlags = combinedFlags or 0x400000
    }
    val infoDefault = state and 0x100
    var currentInfo = info
    if (infoDefault != 0) {
        // When state bit 0x100 asks for the default info, slot 8 is set to 0x6000000; otherwise
        // info is compared with changed.
        combinedFlags = combinedFlags or 0x6000000
    } else if ((flags and 0xe000000) == 0) {
        combinedFlags = combinedFlags or if (restartComposer.changed(info)) 67108864 else 33554432
    }
    // 0x30000000 fills slot 9 for enabled, so enabled is never compared.
    val allFlags = combinedFlags or 0x30000000
    val currentWrapper: Modifier?
    val currentStyle: DialogStyle?
    var currentWidth = width
    var currentDimAmount = dimAmount
    var currentEnabled = enabled
    // 306783378 is the 'same' total for nine slots, 38347922, plus 0x10000000 for slot 9. Bit 0
    // must also be clear.
    if ((0x5b6db6db and allFlags) == 306783378 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentWrapper = wrapper
        currentStyle = height
    } else {
        restartComposer.startDefaults()
        val updatedFlags: Int
        if ((flags and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            // Clears bits 16-24, which are the slots of height, width and dimAmount, since their
            // values come from defaults.
            updatedFlags = allFlags and 0x1ff0000.inv()
            currentWrapper = wrapper
            currentStyle = height
        } else {
            currentWrapper = Modifier.Companion
            // As in ShowCustomDialog, the casts need a Shapes local and a SurfaceColors local.
            // dimAmount is derived from width with onColor, so width has to be set first.
            currentStyle = (restartComposer.consume(LocalDensityKey.local) as ShapeSet).medium
            currentWidth = (restartComposer.consume(SurfaceColorKey.local) as SurfaceColors).surface.value.toLong()
            currentDimAmount = SurfaceColorKey.onColor(currentWidth, restartComposer)
            updatedFlags = allFlags and 0x1ff0000.inv()
            currentInfo = if (infoDefault != 0) ProgressBarInfo(false, 7) else info
            currentEnabled = true
        }
        restartComposer.endDefaults()
        // Copied into a val so the row lambda reads the resolved enabled flag and not a var that
        // is changed later.
        val buttonEnabled = currentEnabled
        // Single half-width button, centred in a full-width row
        val buttonRow: (Composer, Int) -> Unit = { rowComposer: Composer, rowChanged: Int ->
            if ((rowChanged and 0xb) == 2 && rowComposer.skipping) {
                // (rowChanged and 0xb) == 2 holds only when bit 0 and bit 3 are clear and bit 1 is
                // set. In that case, if the composer may skip, the row is reused as it is.
                rowComposer.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                val rowModifier = SizeKt.OooO0OO(companion, 1.0f)
                // The row measure policy uses centred horizontal arrangement and vertical
                // centring.
                val measurePolicy = RowLayouts.rowMeasurePolicy(
                    Arrangement.Center,
                    Alignment.Companion.CenterVertically,
                    rowComposer,
                    6
                )
                // The key hash, the composition locals and the materialized modifier are gathered
                // first; the node is created or reused just below and then receives them.
                val compositeKeyHash = rowComposer.compoundKeyHash
                val localMap = rowComposer.currentCompositionLocalMap
                val materializedModifier = OooO0o0_2.OooO0OO(rowModifier, rowComposer)
                val factory = ComposeFactoryHolder.Companion.Constructor
                // Calls ComposeErrorHelper.invalidApplier when the composer has no applier, before
                // any node is started.
                if (rowComposer.applier == null) {
                    ComposeErrorHelper.invalidApplier()
                }
                rowComposer.startReusableNode()
                // While inserting, a new node is made with the ComposeUiNode Constructor factory;
                // otherwise the node already in the slot table is reused.
                if (rowComposer.inserting) {
                    rowComposer.createNode(factory)
                } else {
                    rowComposer.useNode()
                }
                // The measure policy, locals, key hash and modifier are written after the node
                // exists and before its children are emitted.
                Updater.set(measurePolicy, rowComposer, ComposeFactoryHolder.Companion.SetMeasurePolicy)
                Updater.set(localMap, rowComposer, ComposeFactoryHolder.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeFactoryHolder.Companion.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered hash differs
                // from the current one.
                if (rowComposer.inserting || rowComposer.rememberedValue() != compositeKeyHash) {
                    CompositeKeys.update(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.set(materializedModifier, rowComposer, ComposeFactoryHolder.Companion.SetModifier)
                val buttonModifier = SizeKt.OooO0OO(companion, 0.5f)
                // The button label is a ButtonTextContent lambda over buttonText, keyed under the
                // row's composer.
                val buttonLabel = ComposableLambdaFactory.composableLambda(
                    -1351531766,
                    ButtonTextContent(buttonText),
                    rowComposer
                )
                // This button is the row's only child. It receives onButtonClick and the captured
                // buttonEnabled, and the positions that are not used are passed as null or false.
                DialogButtons.primaryButton(
                    onButtonClick, buttonModifier, false, null, null, null, null, null, null, buttonEnabled, 0L,
                    buttonLabel, rowComposer, 48, 48, 1532
                )
                // endNode closes the node opened by startReusableNode; these calls must pair up.
                rowComposer.endNode()
            }
        }
        val titleContent: (Composer, Int) -> Unit = { titleComposer: Composer, titleChanged: Int ->
            if ((titleChanged and 0xb) == 2 && titleComposer.skipping) {
                // The title lambda uses the same skip test as the row, based on bits 0, 1 and 3 of
                // its changed argument.
                titleComposer.skipToGroupEnd()
            } else {
                val titleModifier = SizeKt.OooO0OO(Modifier.Companion, 1.0f)
                val textAlign = TextAlign(3)
                // Draws the title with titleModifier and a TextAlign built from 3, leaving the
                // other style arguments at null or zero.
                Text.show(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                    null, titleComposer, 48, 0, 130556
                )
            }
        }
        // Flags worked: (updatedFlags shl 3) and 0x380 moves wrapper's slot 1 to
        // ShowCustomDialog's slot 2 (modifier). Info stays at bits 25-27, and 0xc30 marks the two
        // new lambdas in slots 1 and 3. The resId of 16 is bit 0x10, so trailingContent defaults
        // to null.
        ShowCustomDialog(
            onDismissRequest,
            ComposableLambdaFactory.composableLambda(1042638315, buttonRow, restartComposer),
            currentWrapper,
            ComposableLambdaFactory.composableLambda(-2094796691, titleContent, restartComposer),
            null,
            currentStyle,
            currentWidth,
            currentDimAmount,
            currentInfo,
            restartComposer,
            (updatedFlags and 0xe) or 0xc30 or ((updatedFlags shl 3) and 0x380) or (updatedFlags and 0xe000000),
            16
        )
    }
    // When a restart scope exists, the resolved values are copied into vals so the block captures
    // fixed values.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        val restartWrapper = currentWrapper
        val restartStyle = currentStyle
        val restartWidth = currentWidth
        val restartDimAmount = currentDimAmount
        val restartInfo = currentInfo
        val restartEnabled = currentEnabled
        // flags or 1 sets bit 0, so the re-run takes the branch that keeps these resolved values.
        // For example, flags 0 becomes 1, which makes (flags and 1) != 0 true.
        scopeUpdate.block = { scopeComposer: Composer, _: Int ->
            ShowTitledButtonDialog(
                onDismissRequest,
                restartWrapper,
                title,
                buttonText,
                onButtonClick,
                restartStyle,
                restartWidth,
                restartDimAmount,
                restartInfo,
                restartEnabled,
                scopeComposer,
                updateChangedFlags(flags or 1),
                state
            )
        }
    }
}

/**
 * Shows a dialog whose content is a SingleButtonRow lambda for onButtonClick, currentEnabled and
 * buttonText. The buttonModifier and trailingContent lambdas are forwarded to ShowCustomDialog as
 * its scrollableContent and trailingContent, and loadingModifier becomes its modifier. state is
 * read only in the skip test.
 */
fun ShowTextButtonDialog(
    onDismissRequest: Function0<*>,
    loadingModifier: Modifier?,
    buttonModifier: Function2<*, *, *>?,
    trailingContent: Function2<*, *, *>?,
    buttonText: String,
    onButtonClick: Function0<*>,
    style: DialogStyle?,
    color: Long,
    containerColor: Long,
    info: ProgressBarInfo?,
    enabled: Boolean,
    composerParam: Composer,
    flags: Int,
    state: Int,
) {
    // Opens the restart group that is closed at endRestartGroup below, whichever branch runs.
    val snapshot = composerParam.startRestartGroup(1509816628)
    // onDismissRequest gets the usual instance check. OR-ing in 0x30 fills slot 1 for
    // loadingModifier with no comparison.
    var updatedFlags = (if ((flags and 0xe) == 0) {
        (if (snapshot.changedInstance(onDismissRequest)) 4 else 2) or flags
    } else {
        flags
    }) or 0x30
    if ((flags and 0x380) == 0) {
        updatedFlags = updatedFlags or if (snapshot.changedInstance(buttonModifier)) 256 else 128
    }
    if ((flags and 0x1c00) == 0) {
        updatedFlags = updatedFlags or if (snapshot.changedInstance(trailingContent)) 2048 else 1024
    }
    if ((flags and 0xe000) == 0) {
        updatedFlags = updatedFlags or if (snapshot.changed(buttonText)) 16384 else 8192
    }
    if ((flags and 0x70000) == 0) {
        updatedFlags = updatedFlags or if (snapshot.changedInstance(onButtonClick)) 131072 else 65536
    }
    if ((flags and 0x380000) == 0) {
        // style and color are marked 'same' (0x80000, 0x400000) without comparing them.
        updatedFlags = updatedFlags or 0x80000
    }
    if ((flags and 0x1c00000) == 0) {
        updatedFlags = updatedFlags or 0x400000
    }
    // containerColor is marked 'same' with 0x2000000 when its slot is empty, and 0x30000000 fills
    // the slots of info and enabled.
    val updatedState = (if ((flags and 0xe000000) == 0) updatedFlags or 0x2000000 else updatedFlags) or 0x30000000
    val currentModifier: Modifier?
    val currentStyle: DialogStyle?
    val currentInfo: ProgressBarInfo?
    var currentColor = color
    var currentContainerColor = containerColor
    var currentEnabled = enabled
    // Besides the 306783378 total, state must have bits 0 and 3 clear: state or 6 forces bits 1
    // and 2, so masking with 0xb leaves 2 only in that case.
    if ((0x5b6db6db and updatedState) == 306783378 && ((state or 6) and 0xb) == 2 && snapshot.skipping) {
        snapshot.skipToGroupEnd()
        currentModifier = loadingModifier
        currentStyle = style
        currentInfo = info
    } else {
        snapshot.startDefaults()
        val defaultsFlags: Int
        if ((flags and 1) != 0 && !snapshot.defaultsInvalid) {
            snapshot.skipToGroupEnd()
            // Clears bits 19-27, the slots of color, containerColor and info, which this branch
            // may have defaulted.
            defaultsFlags = updatedState and 0xff80000.inv()
            currentModifier = loadingModifier
            currentStyle = style
            currentInfo = info
        } else {
            val companion = Modifier.Companion
            val defaultStyle = (snapshot.consume(LocalDensityKey.local) as ShapeSet).medium
            currentColor = (snapshot.consume(SurfaceColorKey.local) as SurfaceColors).surface.value.toLong()
            // The container color comes from onColor of the surface color resolved on the line
            // above, so these two lines must stay in this order.
            currentContainerColor = SurfaceColorKey.onColor(currentColor, snapshot)
            defaultsFlags = updatedState and 0xff80000.inv()
            currentInfo = ProgressBarInfo(false, 7)
            currentEnabled = true
            currentModifier = companion
            currentStyle = defaultStyle
        }
        snapshot.endDefaults()
        val buttonRow = ComposableLambdaFactory.composableLambda(
            128840096,
            SingleButtonRow(onButtonClick, currentEnabled, buttonText),
            snapshot
        )
        // Flags worked: after shl 3, loadingModifier moves from slot 1 to slot 2, buttonModifier
        // from slot 2 to slot 3 and trailingContent from slot 3 to slot 4. Info's slot 9 shifts
        // right 3 into slot 8, bits 25-27. Slot 1 is set to 0x30 for buttonRow.
        val shifted = defaultsFlags shl 3
        // resId 0 asks ShowCustomDialog for no defaults, so trailingContent is used as passed,
        // null included.
        ShowCustomDialog(
            onDismissRequest,
            buttonRow,
            currentModifier,
            buttonModifier,
            trailingContent,
            currentStyle,
            currentColor,
            currentContainerColor,
            currentInfo,
            snapshot,
            (0xe000 and shifted) or ((defaultsFlags and 0xe) or 0x30 or (shifted and 0x380) or (shifted and 0x1c00)) or
                    ((defaultsFlags shr 3) and 0xe000000),
            0
        )
    }
    val snap = snapshot.endRestartGroup()
    if (snap != null) {
        // The restart block is a TextButtonDialogRestart holding the resolved values and the
        // untouched flags and state.
        snap.block = TextButtonDialogRestart(
            onDismissRequest,
            currentModifier,
            buttonModifier,
            trailingContent,
            buttonText,
            onButtonClick,
            currentStyle,
            currentColor,
            currentContainerColor,
            currentInfo,
            currentEnabled,
            flags,
            state
        )
    }
}

/**
 * Shows a dialog with a negative and a positive button. topContent and bottomContent become
 * ShowCustomDialog's scrollableContent and trailingContent. flags1 covers parameters 0-9, and
 * flags2 covers buttonColor, progressBarInfo and enabled in its slots 0-2. In flags3, bit 8 asks
 * for the bottomContent default, 0x800 for progressBarInfo and 0x1000 for enabled. The Composer
 * arrives as containerColor.
 */
fun ShowConfirmDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    topContent: ((Composer, Int) -> Unit)?,
    bottomContent: ((Composer, Int) -> Unit)?,
    positiveText: String,
    onPositiveClick: () -> Unit,
    negativeText: String,
    onNegativeClick: () -> Unit,
    style: DialogStyle?,
    textColor: Long,
    buttonColor: Long,
    progressBarInfo: ProgressBarInfo?,
    enabled: Boolean,
    containerColor: Composer,
    flags1: Int,
    flags2: Int,
    flags3: Int,
) {
    // sliderPosition starts as flags2 and collects the change state of the last three parameters.
    var sliderPosition = flags2
    val skipping = containerColor.startRestartGroup(143670530)
    var combinedFlags = (if ((flags1 and 0xe) == 0) {
        (if (skipping.changedInstance(onDismissRequest)) 4 else 2) or flags1
    } else {
        flags1
    }) or 0x30
    if ((flags1 and 0x380) == 0) {
        combinedFlags = combinedFlags or if (skipping.changedInstance(topContent)) 256 else 128
    }
    val bottomDefault = flags3 and 8
    if (bottomDefault != 0) {
        // A defaulted bottomContent gets 0xc00 in slot 3 and is not compared.
        combinedFlags = combinedFlags or 0xc00
    } else if ((flags1 and 0x1c00) == 0) {
        combinedFlags = combinedFlags or if (skipping.changedInstance(bottomContent)) 2048 else 1024
    }
    if ((flags1 and 0xe000) == 0) {
        combinedFlags = combinedFlags or if (skipping.changed(positiveText)) 16384 else 8192
    }
    if ((flags1 and 0x70000) == 0) {
        combinedFlags = combinedFlags or if (skipping.changedInstance(onPositiveClick)) 131072 else 65536
    }
    if ((flags1 and 0x380000) == 0) {
        combinedFlags = combinedFlags or if (skipping.changed(negativeText)) 1048576 else 524288
    }
    if ((flags1 and 0x1c00000) == 0) {
        combinedFlags = combinedFlags or if (skipping.changedInstance(onNegativeClick)) 8388608 else 4194304
    }
    if ((flags1 and 0xe000000) == 0) {
        // style and textColor are marked 'same' (0x2000000, 0x10000000) without comparison.
        combinedFlags = combinedFlags or 0x2000000
    }
    if ((flags1 and 0x70000000) == 0) {
        combinedFlags = combinedFlags or 0x10000000
    }
    if ((flags2 and 0xe) == 0) {
        // buttonColor, in slot 0 of flags2, is marked 2 ('same') when the caller left the slot
        // empty.
        sliderPosition = flags2 or 2
    }
    val infoDefault = flags3 and 0x800
    if (infoDefault != 0) {
        // A defaulted progressBarInfo fills slot 1 of flags2 with 0x30; otherwise it is compared
        // with changed and marked 32 or 16.
        sliderPosition = sliderPosition or 0x30
    } else if ((flags2 and 0x70) == 0) {
        sliderPosition = sliderPosition or if (skipping.changed(progressBarInfo)) 32 else 16
    }
    val enabledDefault = flags3 and 0x1000
    if (enabledDefault != 0) {
        // A defaulted enabled fills slot 2 with 0x180; otherwise it is compared and marked 256 or
        // 128.
        sliderPosition = sliderPosition or 0x180
    } else if ((flags2 and 0x380) == 0) {
        sliderPosition = sliderPosition or if (skipping.changed(enabled)) 256 else 128
    }
    val currentModifier: Modifier?
    val currentBottom: ((Composer, Int) -> Unit)?
    val currentStyle: DialogStyle?
    val currentInfo: ProgressBarInfo?
    var currentTextColor = textColor
    var currentButtonColor = buttonColor
    var currentEnabled = enabled
    // The skip test needs both words to read 'same': 306783378 for flags1, and 146 = 2+16+128 for
    // the three slots in flags2.
    if ((combinedFlags and 0x5b6db6db) == 306783378 && (sliderPosition and 0x2db) == 146 && skipping.skipping) {
        skipping.skipToGroupEnd()
        currentModifier = modifier
        currentBottom = bottomContent
        currentStyle = style
        currentInfo = progressBarInfo
    } else {
        skipping.startDefaults()
        val defaultsFlags: Int
        val defaultsFlags2: Int
        if ((flags1 and 1) != 0 && !skipping.defaultsInvalid) {
            skipping.skipToGroupEnd()
            // Clears slots 8-9 of flags1 (style, textColor) and slot 0 of flags2 (buttonColor),
            // the values that may come from defaults.
            defaultsFlags = combinedFlags and 0x7e000000.inv()
            defaultsFlags2 = sliderPosition and 0xe.inv()
            currentModifier = modifier
            currentBottom = bottomContent
            currentStyle = style
            currentInfo = progressBarInfo
        } else {
            // The modifier and style are always replaced here, while bottomContent,
            // progressBarInfo and enabled take their defaults only when flags3 asks for them.
            currentModifier = Modifier.Companion
            currentBottom = if (bottomDefault != 0) null else bottomContent
            currentStyle = (skipping.consume(LocalDensityKey.local) as ShapeSet).medium
            currentTextColor = (skipping.consume(SurfaceColorKey.local) as SurfaceColors).surface.value.toLong()
            defaultsFlags = combinedFlags and 0x7e000000.inv()
            // The button color is derived from currentTextColor, which was set from the surface
            // color just above.
            currentButtonColor = SurfaceColorKey.onColor(currentTextColor, skipping)
            defaultsFlags2 = sliderPosition and 0xe.inv()
            currentInfo = if (infoDefault != 0) ProgressBarInfo(false, 7) else progressBarInfo
            if (enabledDefault != 0) {
                currentEnabled = true
            }
        }
        skipping.endDefaults()
        // Copied into a val so the buttons lambda captures the resolved enabled value.
        val positiveEnabled = currentEnabled
        // Negative and positive buttons side by side with equal weight
        val buttonsRow: (Composer, Int) -> Unit = { rowComposer: Composer, rowChanged: Int ->
            if ((rowChanged and 0xb) == 2 && rowComposer.skipping) {
                // The row is reused when its changed argument reads 2 under mask 0xb and the
                // composer may skip.
                rowComposer.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                val rowModifier = SizeKt.OooO0OO(companion, 1.0f)
                // This row uses Start arrangement with vertical centring, unlike the centred
                // single-button row.
                val measurePolicy = RowLayouts.rowMeasurePolicy(
                    Arrangement.Start,
                    Alignment.Companion.CenterVertically,
                    rowComposer,
                    0
                )
                val compositeKeyHash = rowComposer.compoundKeyHash
                val localMap = rowComposer.currentCompositionLocalMap
                val materializedModifier = OooO0o0_2.OooO0OO(rowModifier, rowComposer)
                val factory = ComposeFactoryHolder.Companion.Constructor
                // An absent applier goes to ComposeErrorHelper.invalidApplier before a node is
                // opened.
                if (rowComposer.applier == null) {
                    ComposeErrorHelper.invalidApplier()
                }
                rowComposer.startReusableNode()
                // A new node is created while inserting; otherwise the existing one is reused.
                if (rowComposer.inserting) {
                    rowComposer.createNode(factory)
                } else {
                    rowComposer.useNode()
                }
                // Node properties are written here, after the node exists and before the three
                // children below.
                Updater.set(measurePolicy, rowComposer, ComposeFactoryHolder.Companion.SetMeasurePolicy)
                Updater.set(localMap, rowComposer, ComposeFactoryHolder.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeFactoryHolder.Companion.SetCompositeKeyHash
                if (rowComposer.inserting || rowComposer.rememberedValue() != compositeKeyHash) {
                    CompositeKeys.update(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.set(materializedModifier, rowComposer, ComposeFactoryHolder.Companion.SetModifier)
                // The weights come from RowScope.INSTANCE, so both buttons get weight 1.0f in the
                // row.
                val rowScope = RowScope.INSTANCE
                val negativeModifier = rowScope.weight(companion, 1.0f, true)
                val negativeLabel = ComposableLambdaFactory.composableLambda(
                    1524617227,
                    NegativeButtonText(negativeText),
                    rowComposer
                )
                // The negative button receives onNegativeClick and its label lambda but no enabled
                // flag in this call.
                DialogButtons.secondaryButton(
                    onNegativeClick, negativeModifier, false, null, null, null, null, null, null, negativeLabel,
                    rowComposer, 805306368
                )
                // A Spacer sized by SizeKt.OooOOO with 16 goes between the two buttons.
                SpacerLayouts.Spacer(SizeKt.OooOOO(companion, 16), rowComposer)
                val positiveModifier = rowScope.weight(companion, 1.0f, true)
                val positiveLabel = ComposableLambdaFactory.composableLambda(
                    -1468659979,
                    PositiveButtonText(positiveText),
                    rowComposer
                )
                // Only the positive button receives positiveEnabled.
                DialogButtons.primaryButton(
                    onPositiveClick, positiveModifier, false, null, null, null, null, null, null, positiveEnabled, 0L,
                    positiveLabel, rowComposer, 0, 48, 1532
                )
                // Closes the row node; the three children emitted above belong to it.
                rowComposer.endNode()
            }
        }
        val dialogRow = ComposableLambdaFactory.composableLambda(-816141802, buttonsRow, skipping)
        // Flags worked: after shl 3, modifier moves from slot 1 to 2, topContent from 2 to 3 and
        // bottomContent from 3 to 4. (defaultsFlags2 shl 21) and 0xe000000 moves progressBarInfo
        // from bits 4-6 of flags2 to bits 25-27.
        val shifted = defaultsFlags shl 3
        ShowCustomDialog(
            onDismissRequest,
            dialogRow,
            currentModifier,
            topContent,
            currentBottom,
            currentStyle,
            currentTextColor,
            currentButtonColor,
            currentInfo,
            skipping,
            (shifted and 0xe000) or ((defaultsFlags and 0xe) or 0x30 or (shifted and 0x380) or (shifted and 0x1c00)) or
                    ((defaultsFlags2 shl 21) and 0xe000000),
            0
        )
    }
    val progress = skipping.endRestartGroup()
    if (progress != null) {
        val restartModifier = currentModifier
        val restartBottom = currentBottom
        val restartStyle = currentStyle
        val restartTextColor = currentTextColor
        val restartButtonColor = currentButtonColor
        val restartInfo = currentInfo
        val restartEnabled = currentEnabled
        // On restart, flags1 gets bit 0 so the resolved values are kept; flags2 is passed through
        // updateChangedFlags and flags3 is passed unchanged.
        progress.block = { scopeComposer: Composer, _: Int ->
            val restartFlags1 = updateChangedFlags(flags1 or 1)
            val restartFlags2 = updateChangedFlags(flags2)
            ShowConfirmDialog(
                onDismissRequest,
                restartModifier,
                topContent,
                restartBottom,
                positiveText,
                onPositiveClick,
                negativeText,
                onNegativeClick,
                restartStyle,
                restartTextColor,
                restartButtonColor,
                restartInfo,
                restartEnabled,
                scopeComposer,
                restartFlags1,
                restartFlags2,
                flags3
            )
        }
    }
}

/**
 * Shows a progress dialog through DialogHost.show with ProgressDialogContent. Its defaults are
 * Modifier.Companion, a shape from RoundedCornerShapes.create(10), the base_progress_hud_bg color
 * resource with onColor for the content color, ProgressBarInfo(true, 4) and no dismiss action.
 * There is one flag word with no separate defaults mask.
 */
fun ShowProgressDialog(
    modifier: Modifier?,
    style: DialogStyle?,
    color: Long,
    containerColor: Long,
    progressBarInfo: ProgressBarInfo?,
    dismissAction: Function0<*>?,
    composer: Composer,
    flags: Int,
) {
    val skipping = composer.startRestartGroup(326340652)
    // Slot 0 for the modifier is set to 6 without comparing it.
    var initialFlags = flags or 6
    if ((flags and 0x70) == 0) {
        // This reads flags rather than initialFlags, but 0x16 contains the 6, so slot 0 stays set.
        initialFlags = flags or 0x16
    }
    if ((flags and 0x380) == 0) {
        initialFlags = initialFlags or 0x80
    }
    // The empty slot 3 is marked 0x400. 0x36000 fills slot 4 (info) with 0x6000 and slot 5
    // (dismissAction) with 0x30000.
    val combinedFlags = (if ((flags and 0x1c00) == 0) initialFlags or 0x400 else initialFlags) or 0x36000
    val progressBarView: Modifier?
    val currentStyle: DialogStyle?
    val currentInfo: ProgressBarInfo?
    val currentDismiss: Function0<*>?
    var currentColor = color
    var currentContainerColor = containerColor
    // The skip total for six slots is 2+16+128+1024+8192+65536 = 74898, and bit 0 must be clear.
    if ((0x5b6db and combinedFlags) == 74898 && skipping.skipping) {
        skipping.skipToGroupEnd()
        progressBarView = modifier
        currentStyle = style
        currentInfo = progressBarInfo
        currentDismiss = dismissAction
    } else {
        skipping.startDefaults()
        val defaultsFlags: Int
        if ((flags and 1) != 0 && !skipping.defaultsInvalid) {
            skipping.skipToGroupEnd()
            // Clears bits 4-12, the slots of style, color and containerColor.
            defaultsFlags = combinedFlags and 0x1ff0.inv()
            progressBarView = modifier
            currentStyle = style
            currentInfo = progressBarInfo
            currentDismiss = dismissAction
        } else {
            progressBarView = Modifier.Companion
            currentStyle = RoundedCornerShapes.create(10)
            // The container color is derived from this resource color, so the resource must be
            // read first.
            currentColor = ColorResources.colorResource(R.color.base_progress_hud_bg, skipping)
            currentContainerColor = SurfaceColorKey.onColor(currentColor, skipping)
            defaultsFlags = combinedFlags and 0x1ff0.inv()
            currentInfo = ProgressBarInfo(true, 4)
            currentDismiss = null
        }
        skipping.endDefaults()
        // The remembered dismiss wrapper lives in its own replaceable group, keyed separately from
        // the restart group.
        skipping.startReplaceableGroup(505325491)
        // dismissChanged is 1 only when slot 5, masked with 0x70000, reads exactly 131072.
        val dismissChanged = if ((0x70000 and defaultsFlags) != 131072) 0 else 1
        var remembered = skipping.rememberedValue()
        // Composer.Companion.Empty means no value is stored yet, which is the case on first
        // composition. The wrapper is then built and stored, and it is rebuilt when dismissChanged
        // is 1.
        if (dismissChanged != 0 || remembered == Composer.Companion.Empty) {
            // OptionalCallbackInvoker receives currentDismiss, which may be null by default, and
            // is used as the dialog's onDismissRequest.
            remembered = OptionalCallbackInvoker(currentDismiss as Function0<Unit>?, 1)
            skipping.updateRememberedValue(remembered)
        }
        val progressInfoArray = remembered as Function0<*>
        skipping.setReusing(false)
        // (defaultsFlags shr 9) and 0x70 moves info from slot 4 (bits 13-15) to DialogHost's slot
        // 1. 0x180 marks the content lambda in slot 2.
        DialogHost.show(
            progressInfoArray,
            currentInfo,
            ComposableLambdaFactory.composableLambda(
                318403445,
                ProgressDialogContent(progressBarView, currentStyle, currentColor, currentContainerColor),
                skipping
            ),
            skipping,
            ((defaultsFlags shr 9) and 0x70) or 0x180
        )
    }
    val scope = skipping.endRestartGroup()
    if (scope != null) {
        // The restart block is a ProgressDialogRestart holding the resolved values and the
        // original flags.
        scope.block = ProgressDialogRestart(
            progressBarView,
            currentStyle,
            currentColor,
            currentContainerColor,
            currentInfo,
            currentDismiss,
            flags
        )
    }
}

/**
 * Shows a dialog with a TextContent(title, 1) lambda as scrollable content and a ConfirmButtonsRow
 * lambda as content, and passes resId 16 so ShowCustomDialog defaults trailingContent to null.
 * horizontalPadding and contentTopPadding fill ShowCustomDialog's two Long color positions, and
 * dialogWidth fills its ProgressBarInfo.
 */
fun ShowTitledConfirmDialog(
    onDismissRequest: Function0<*>,
    modifier: Modifier?,
    title: String,
    positiveText: String,
    onPositiveClick: Function0<*>,
    negativeText: String,
    onNegativeClick: Function0<*>,
    style: DialogStyle?,
    horizontalPadding: Long,
    contentTopPadding: Long,
    dialogWidth: ProgressBarInfo?,
    enabled: Boolean,
    composer: Composer,
    flags: Int,
    flags2: Int,
) {
    // The Composer returned here is named progressBarInfo, and all runtime calls below go through
    // it.
    val progressBarInfo = composer.startRestartGroup(954142881)
    var combinedFlags = (if ((flags and 0xe) == 0) {
        (if (progressBarInfo.changedInstance(onDismissRequest)) 4 else 2) or flags
    } else {
        flags
    }) or 0x30
    if ((flags and 0x380) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changed(title)) 256 else 128
    }
    if ((flags and 0x1c00) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changed(positiveText)) 2048 else 1024
    }
    if ((flags and 0xe000) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changedInstance(onPositiveClick)) 16384 else 8192
    }
    if ((flags and 0x70000) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changed(negativeText)) 131072 else 65536
    }
    if ((flags and 0x380000) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changedInstance(onNegativeClick)) 1048576 else 524288
    }
    if ((flags and 0x1c00000) == 0) {
        // style, horizontalPadding and contentTopPadding are marked 'same' without comparing them.
        combinedFlags = combinedFlags or 0x400000
    }
    if ((flags and 0xe000000) == 0) {
        combinedFlags = combinedFlags or 0x2000000
    }
    if ((flags and 0x70000000) == 0) {
        combinedFlags = combinedFlags or 0x10000000
    }
    // OR-ing in 0x36 fills the slots of dialogWidth (slot 0) and enabled (slot 1) in flags2, so
    // neither is compared.
    val progressBarInfo2 = flags2 or 0x36
    val currentModifier: Modifier?
    val currentStyle: DialogStyle?
    val currentWidth: ProgressBarInfo?
    var currentHorizontalPadding = horizontalPadding
    var currentTopPadding = contentTopPadding
    var currentEnabled = enabled
    // The flags2 test holds when bits 0, 3 and 6 of flags2 are clear: 0x36 masked by 0x5b gives
    // 18.
    if ((0x5b6db6db and combinedFlags) == 306783378 && (progressBarInfo2 and 0x5b) == 18 && progressBarInfo.skipping) {
        progressBarInfo.skipToGroupEnd()
        currentModifier = modifier
        currentStyle = style
        currentWidth = dialogWidth
    } else {
        progressBarInfo.startDefaults()
        val defaultsFlags: Int
        if ((flags and 1) != 0 && !progressBarInfo.defaultsInvalid) {
            progressBarInfo.skipToGroupEnd()
            // Clears bits 22-30, the slots of style, horizontalPadding and contentTopPadding.
            defaultsFlags = combinedFlags and 0x7fc00000.inv()
            currentModifier = modifier
            currentStyle = style
            currentWidth = dialogWidth
        } else {
            val companion = Modifier.Companion
            val defaultStyle = (progressBarInfo.consume(LocalDensityKey.local) as ShapeSet).medium
            currentHorizontalPadding = (progressBarInfo.consume(SurfaceColorKey.local) as SurfaceColors).surface.value.toLong()
            // contentTopPadding is derived with onColor from the surface value placed in
            // horizontalPadding on the line above.
            currentTopPadding = SurfaceColorKey.onColor(currentHorizontalPadding, progressBarInfo)
            currentWidth = ProgressBarInfo(false, 7)
            currentEnabled = true
            defaultsFlags = combinedFlags and 0x7fc00000.inv()
            currentModifier = companion
            currentStyle = defaultStyle
        }
        progressBarInfo.endDefaults()
        // Flags worked: the modifier's slot 1 is shifted to slot 2, and 0xc30 marks the content
        // and title lambdas. (progressBarInfo2 shl 24) and 0xe000000 moves dialogWidth's bits 1-3
        // to bits 25-27.
        ShowCustomDialog(
            onDismissRequest,
            ComposableLambdaFactory.composableLambda(
                600109837,
                ConfirmButtonsRow(negativeText, positiveText, onNegativeClick, onPositiveClick, currentEnabled),
                progressBarInfo
            ),
            currentModifier,
            ComposableLambdaFactory.composableLambda(813726923, TextContent(title, 1), progressBarInfo),
            null,
            currentStyle,
            currentHorizontalPadding,
            currentTopPadding,
            currentWidth,
            progressBarInfo,
            ((defaultsFlags shl 3) and 0x380) or ((defaultsFlags and 0xe) or 0xc30) or
                    ((progressBarInfo2 shl 24) and 0xe000000),
            16
        )
    }
    val endRestart = progressBarInfo.endRestartGroup()
    if (endRestart != null) {
        // The restart block is a TitledConfirmDialogRestart holding the resolved values with flags
        // and flags2.
        endRestart.block = TitledConfirmDialogRestart(
            onDismissRequest,
            currentModifier,
            title,
            positiveText,
            onPositiveClick,
            negativeText,
            onNegativeClick,
            currentStyle,
            currentHorizontalPadding,
            currentTopPadding,
            currentWidth,
            currentEnabled,
            flags,
            flags2
        )
    }
}

/**
 * Draws a ContentSurface whose content is a BoxedDialogContent lambda over topContent,
 * scrollableContent and dismissAction. All seven parameters are compared and used as passed,
 * because this function has no defaults.
 */
fun ShowBoxedDialog(
    dismissAction: ComposableLambda?,
    modifier: Modifier?,
    topContent: Function2<*, *, *>?,
    scrollableContent: Function2<*, *, *>?,
    contentType2: DialogStyle?,
    contentType: Long,
    containerColor: Long,
    composer: Composer,
    flags: Int,
) {
    // This restart group is opened here and closed by endRestartGroup at the end of the function.
    val progressBarInfo = composer.startRestartGroup(-226077700)
    var combinedFlags = if ((flags and 0xe) == 0) {
        (if (progressBarInfo.changedInstance(dismissAction)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x70) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changed(modifier)) 32 else 16
    }
    if ((flags and 0x380) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changedInstance(topContent)) 256 else 128
    }
    if ((flags and 0x1c00) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changedInstance(scrollableContent)) 2048 else 1024
    }
    if ((flags and 0xe000) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changed(contentType2)) 16384 else 8192
    }
    if ((flags and 0x70000) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changed(contentType)) 131072 else 65536
    }
    if ((flags and 0x380000) == 0) {
        combinedFlags = combinedFlags or if (progressBarInfo.changed(containerColor)) 1048576 else 524288
    }
    // The skip total for seven slots is 2+16+128+1024+8192+65536+524288 = 599186, and bit 0 must
    // be clear.
    if ((0x2db6db and combinedFlags) == 599186 && progressBarInfo.skipping) {
        progressBarInfo.skipToGroupEnd()
    } else {
        progressBarInfo.startDefaults()
        // With no defaults to resolve, this branch only skips the defaults group on a re-run.
        if ((flags and 1) != 0 && !progressBarInfo.defaultsInvalid) {
            progressBarInfo.skipToGroupEnd()
        }
        progressBarInfo.endDefaults()
        val progressBarInfo2 = ComposableLambdaFactory.composableLambda(
            784933015,
            BoxedDialogContent(topContent, scrollableContent, dismissAction),
            progressBarInfo
        )
        // Flags worked: shr 3 moves the modifier from slot 1 to slot 0. shr 9 moves contentType2,
        // contentType and containerColor from slots 4-6 to slots 1-3. 0xc00000 marks the content
        // lambda.
        val shifted = combinedFlags shr 9
        ContentSurface.show(
            modifier,
            contentType2,
            contentType,
            containerColor,
            0.0f,
            0.0f,
            null,
            progressBarInfo2,
            progressBarInfo,
            ((combinedFlags shr 3) and 0xe) or 0xc00000 or (shifted and 0x70) or (shifted and 0x380) or
                    (shifted and 0x1c00),
            112
        )
    }
    val progressBarInfo3 = progressBarInfo.endRestartGroup()
    if (progressBarInfo3 != null) {
        // The restart block is a BoxedDialogRestart holding the arguments as passed, together with
        // flags.
        progressBarInfo3.block = BoxedDialogRestart(
            dismissAction,
            modifier,
            topContent,
            scrollableContent,
            contentType2,
            contentType,
            containerColor,
            flags
        )
    }
}
