/*
 * Two composable dialog builders written against the raw Composer protocol, each paired with a
 * restart class. Each call opens a restart group and builds a dirty mask, asking the composer
 * which arguments changed where the caller gave no answer, and may skip its body. Otherwise it
 * resolves default arguments inside a defaults group and hands the result to AlertDialogLayout.
 * ActionDialog also remembers an interaction source, a click timer and a ThrottledClickAction, so
 * click filtering survives recompositions. When the composer returns a scope, each call stores a
 * restart lambda that replays it with the resolved values.
 */
package app.ui.dialog

import androidx.compose.ui.Modifier
import androidx.compose.material3.MenuItemColors as ActionShape
import app.compose.joins.MenuLayouts as AlertDialogLayout
import app.compose.joins.MenuSheetDefaults as DialogDefaults
import app.compose.joins.ThemeShapes as LocalDensityKey
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.compose.joins.MenuItemTextLambda as SwitchingContentLambda
import app.work.setup.dimensionOf
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.interaction.MutableInteractionSource as ActionElevation
import androidx.compose.foundation.interaction.MutableInteractionSource as DefaultElevation
import androidx.compose.foundation.layout.PaddingValues as PaddingScope
import app.compose.joins.paddingValuesOf as PaddingValuesImpl
import androidx.compose.foundation.ScrollState as AlertDialogColors
import app.compose.joins.MenuScroll as AlertDialogDefaults
import androidx.compose.foundation.BorderStroke as HeaderComposable
import androidx.compose.runtime.MutableLongState as ClickTimer
import androidx.compose.runtime.Composer
import app.compose.joins.ShapeTokens as ShapeDefaults
import app.compose.joins.DpOffsets as ComposeLayoutHelper
import app.compose.joins.MenuPopupProperties as DialogProperties
import app.compose.joins.ComposerEmpty
import app.compose.joins.block
import app.compose.joins.endReplaceableGroup
import app.compose.joins.rememberedValue

/**
 * Emits a dialog through AlertDialogLayout.layout. Each argument owns a three-bit slot in
 * changedFlags above bit 0, and content owns the second slot of changedFlags2. Of changedFlags3
 * only bit 4, the modifier default, is read here.
 */
fun AlertDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    backgroundColor: Long,
    colors: AlertDialogColors,
    properties: DialogProperties,
    shape: Shape,
    contentColor: Long,
    elevation: Float,
    tonalElevation: Float,
    headerContent: HeaderComposable?,
    content: ComposableLambda,
    composer: Composer,
    changedFlags: Int,
    changedFlags2: Int,
    changedFlags3: Int
) {
    val composerRestart = composer.startRestartGroup(1694939368)
    var localModifier: Modifier = modifier
    var localBackgroundColor: Long = backgroundColor
    var localColor: AlertDialogColors = colors
    var localProperties: DialogProperties = properties
    var localShape: Shape = shape
    var localContentColor: Long = contentColor
    var localElevation: Float = elevation
    var localTonalElevation: Float = tonalElevation
    var localHeaderContent: HeaderComposable? = headerContent
    var dirty: Int = changedFlags
    // Mask 14 is bits 1 to 3, the slot of visible. When the caller left that slot at 0, the
    // composer compares the value and writes 4 for changed or 2 for unchanged.
    if (changedFlags and 14 == 0) {
        dirty = dirty or if (composerRestart.changed(visible)) 4 else 2
    }
    if (changedFlags and 112 == 0) {
        // changedInstance compares by identity, so a new lambda object for onDismissRequest counts
        // as changed even if it behaves the same.
        dirty = dirty or if (composerRestart.changedInstance(onDismissRequest)) 32 else 16
    }
    // A set modifier default bit fills its slot with 384 and skips the comparison. The bare
    // Modifier is then substituted in the defaults branch.
    if (changedFlags3 and 4 != 0) {
        dirty = dirty or 384
    } else if (changedFlags and 896 == 0) {
        dirty = dirty or if (composerRestart.changed(modifier)) 256 else 128
    }
    // The slots of the styling arguments from backgroundColor onward are filled from constants
    // rather than by asking the composer.
    dirty = dirty or 3072
    if (changedFlags and 57344 == 0) {
        dirty = dirty or 8192
    }
    dirty = dirty or 196608
    if (changedFlags and 3670016 == 0) {
        dirty = dirty or 524288
    }
    if (changedFlags and 29360128 == 0) {
        dirty = dirty or 4194304
    }
    dirty = dirty or 905969664
    // Or-ing 6 fills the first slot of the second word, the one before content, with a constant.
    var dirty2: Int = changedFlags2 or 6
    if (changedFlags2 and 112 == 0) {
        dirty2 = dirty2 or if (composerRestart.changedInstance(content)) 32 else 16
    }
    // Skip only when no argument changed and the composer allows skipping
    if (dirty and 1533916891 == 306783378 && dirty2 and 91 == 18 && composerRestart.skipping) {
        composerRestart.skipToGroupEnd()
    } else {
        composerRestart.startDefaults()
        val defaultsDirty: Int
        // DialogComposableLambda sets bit 0 on restarts. With defaults still valid, the previous
        // defaults group is skipped and the locals keep the values the restart lambda carried in.
        if (changedFlags and 1 != 0 && !composerRestart.defaultsInvalid) {
            composerRestart.skipToGroupEnd()
            defaultsDirty = dirty and -33087489
        } else {
            if (changedFlags3 and 4 != 0) {
                localModifier = Modifier
            }
            // Defaults for the styling arguments. Colors and shape come from default providers,
            // and the content color comes from the surface container of the SurfaceColors
            // currently provided.
            localBackgroundColor = ComposeLayoutHelper.packedSize(0.0f, 0.0f)
            localColor = AlertDialogDefaults.colors(composerRestart)
            localProperties = DialogProperties(true, 14)
            localShape = LocalDensityKey.current(ShapeDefaults.medium, composerRestart)
            localContentColor =
                (composerRestart.consume(SurfaceColorKey.local) as SurfaceColors).surfaceContainer.value.toLong()
            localTonalElevation = 3.0f
            localHeaderContent = null
            defaultsDirty = dirty and -33087489
            localElevation = 1.0f
        }
        // startDefaults and endDefaults bracket both branches, which lets the composer report
        // through defaultsInvalid on a later pass whether these defaults can be reused.
        composerRestart.endDefaults()
        // Masking with 2147483646 drops bit 0, the bit tested before reusing stored values.
        // Masking dirty2 with 126 forwards only bits 1 to 6, the two slots that word fills.
        AlertDialogLayout.layout(
            visible,
            onDismissRequest,
            localModifier,
            localBackgroundColor,
            localColor,
            localProperties,
            localShape,
            localContentColor,
            localElevation,
            localTonalElevation,
            localHeaderContent,
            content,
            composerRestart,
            defaultsDirty and 2147483646,
            dirty2 and 126
        )
    }
    // updateScope is null when the composer returns no scope, and then no restart lambda is
    // stored. Otherwise the lambda captures the resolved locals, not the raw arguments, together
    // with the original flag words.
    val updateScope = composerRestart.endRestartGroup()
    updateScope?.block = DialogComposableLambda(
        visible = visible,
        onDismissRequest = onDismissRequest,
        modifier = localModifier,
        backgroundColor = localBackgroundColor,
        colors = localColor,
        dialogProperties = localProperties,
        shape = localShape,
        contentColor = localContentColor,
        shadowElevation = localElevation,
        tonalElevation = localTonalElevation,
        headerContent = localHeaderContent,
        content = content,
        changedFlags = changedFlags,
        changedFlags2 = changedFlags2,
        changedFlags3 = changedFlags3
    )
}

/**
 * Emits a clickable row through AlertDialogLayout.actionLayout, wrapping content in a composable
 * lambda and onClick in a ThrottledClickAction. The default bits read from changedFlags3 are 4 for
 * modifier, 8 for leadingContent and 128 for contentPadding.
 */
fun ActionDialog(
    content: ComposableLambda,
    onClick: () -> Unit,
    modifier: Modifier,
    leadingContent: ((Composer, Int) -> Unit)?,
    trailingContent: ((Composer, Int) -> Unit)?,
    enabled: Boolean,
    shape: ActionShape,
    contentPadding: PaddingScope,
    elevation: ActionElevation,
    throttleEnabled: Boolean,
    timeoutMillis: Long,
    composer: Composer,
    changedFlags: Int,
    changedFlags2: Int,
    changedFlags3: Int
) {
    var localModifier: Modifier = modifier
    var localLeadingContent: ((Composer, Int) -> Unit)? = leadingContent
    var localTrailingContent: ((Composer, Int) -> Unit)? = trailingContent
    var localEnabled: Boolean = enabled
    var localShape: ActionShape = shape
    var localPadding: PaddingScope = contentPadding
    var localElevation: ActionElevation = elevation
    var localThrottleEnabled: Boolean = throttleEnabled
    var localTimeoutMillis: Long = timeoutMillis
    val composerRestart = composer.startRestartGroup(-903683648)
    var dirty: Int = changedFlags
    if (changedFlags and 14 == 0) {
        dirty = dirty or if (composerRestart.changedInstance(content)) 4 else 2
    }
    if (changedFlags and 112 == 0) {
        dirty = dirty or if (composerRestart.changedInstance(onClick)) 32 else 16
    }
    if (changedFlags3 and 4 != 0) {
        dirty = dirty or 384
    } else if (changedFlags and 896 == 0) {
        dirty = dirty or if (composerRestart.changed(modifier)) 256 else 128
    }
    // With bit 8 of changedFlags3 set, leadingContent's slot is fixed at 3072 and the value is
    // later replaced with null.
    if (changedFlags3 and 8 != 0) {
        dirty = dirty or 3072
    } else if (changedFlags and 7168 == 0) {
        dirty = dirty or if (composerRestart.changedInstance(leadingContent)) 2048 else 1024
    }
    dirty = dirty or 221184
    if (changedFlags and 3670016 == 0) {
        dirty = dirty or 524288
    }
    // Bit 128 marks contentPadding as defaulted. Otherwise it is compared with changed, which
    // writes 8388608 or 4194304 into bits 22 to 24.
    if (changedFlags3 and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changedFlags and 29360128 == 0) {
        dirty = dirty or if (composerRestart.changed(contentPadding)) 8388608 else 4194304
    }
    dirty = dirty or 905969664
    val dirty2: Int = changedFlags2 or 6
    // Skip only when no argument changed and the composer allows skipping
    if (dirty and 1533916891 == 306783378 && dirty2 and 11 == 2 && composerRestart.skipping) {
        composerRestart.skipToGroupEnd()
    } else {
        composerRestart.startDefaults()
        val empty = Composer.ComposerEmpty
        val defaultsDirty: Int
        // On a restart with valid defaults, the values carried in by ActionDialogComposableLambda
        // are kept. Clearing 3670016 removes bits 19 to 21, shape's slot, from the mask in both
        // branches.
        if (changedFlags and 1 != 0 && !composerRestart.defaultsInvalid) {
            composerRestart.skipToGroupEnd()
            defaultsDirty = dirty and 3670016.inv()
        } else {
            if (changedFlags3 and 4 != 0) {
                localModifier = Modifier
            }
            // trailingContent is set to null here, while leadingContent and padding fall back only
            // when their default bits are set. Shape comes from DialogDefaults.
            localTrailingContent = null
            if (changedFlags3 and 8 != 0) {
                localLeadingContent = null
            }
            localShape = DialogDefaults.shape(composerRestart)
            defaultsDirty = dirty and 3670016.inv()
            if (changedFlags3 and 128 != 0) {
                localPadding = PaddingValuesImpl(12.0f, 0.0f, 12.0f, 0.0f)
            }
            // The interaction source is remembered in its own replaceable group, so one instance
            // survives recompositions. A new one is made only while the slot still holds the empty
            // marker.
            composerRestart.startReplaceableGroup(643352397)
            var elevationValue = composerRestart.rememberedValue
            if (elevationValue === empty) {
                elevationValue = DefaultElevation()
                composerRestart.updateRememberedValue(elevationValue)
            }
            localElevation = elevationValue as ActionElevation
            composerRestart.endReplaceableGroup(false)
            // Defaults: a 500 ms throttle window, throttling on and the row enabled.
            localTimeoutMillis = 500L
            localThrottleEnabled = true
            localEnabled = true
        }
        composerRestart.endDefaults()
        // The click timer is remembered outside the defaults block, so it is created once per
        // composition position and shared by every ThrottledClickAction built later. Rebuilding
        // the action therefore keeps the last click time.
        composerRestart.startReplaceableGroup(643356777)
        var timerValue = composerRestart.rememberedValue
        if (timerValue === empty) {
            timerValue = dimensionOf(0L)
            composerRestart.updateRememberedValue(timerValue)
        }
        val clickTimer = timerValue as ClickTimer
        composerRestart.endReplaceableGroup(false)
        // content is wrapped in SwitchingContentLambda and registered under a fixed key, so the
        // layout receives a composable lambda rather than the raw one.
        val composableLambda: ComposableLambda =
            ComposableLambdaFactory.composableLambda(
                301226384,
                SwitchingContentLambda(content, 6),
                composerRestart
            )
        composerRestart.startReplaceableGroup(643364940)
        // Rebuild the click action when the throttle flag, the interval or onClick changed
        val invalid = (if (defaultsDirty and 1879048192 == 536870912) 1 else 0) or
                (if (dirty2 and 14 == 4) 1 else 0) or
                (if (defaultsDirty and 112 != 32) 0 else 1)
        // invalid is nonzero when any term is 1. The onClick term is 1 only when its slot reads
        // 32, the value written when changedInstance reported a new onClick.
        var clickAction = composerRestart.rememberedValue
        // Recreating the action picks up the current onClick, interval and throttle flag, while
        // the shared clickTimer carries the last click time over.
        if (invalid != 0 || clickAction === empty) {
            clickAction = ThrottledClickAction(
                throttleEnabled = localThrottleEnabled,
                intervalMillis = localTimeoutMillis,
                action = onClick,
                clickTimer = clickTimer
            )
            composerRestart.updateRememberedValue(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val throttledOnClick = clickAction as () -> Unit
        composerRestart.endReplaceableGroup(false)
        // Bit 0 and onClick's slot (112) are not copied into the layout's flag word. The first
        // slot, which holds composableLambda, is set to the constant 6.
        AlertDialogLayout.actionLayout(
            composableLambda,
            throttledOnClick,
            localModifier,
            localLeadingContent,
            localTrailingContent,
            localEnabled,
            localShape,
            localPadding,
            localElevation,
            composerRestart,
            (defaultsDirty and 896) or 6 or (defaultsDirty and 7168) or (defaultsDirty and 57344) or
                    (defaultsDirty and 458752) or (defaultsDirty and 29360128) or
                    (defaultsDirty and 234881024)
        )
    }
    // The restart lambda captures the resolved locals, so a replay with bit 0 set reuses the same
    // shape, interaction source, padding and timeout.
    val updateScope = composerRestart.endRestartGroup()
    updateScope?.block = ActionDialogComposableLambda(
        content = content,
        onClick = onClick,
        modifier = localModifier,
        leadingContent = localLeadingContent,
        trailingContent = localTrailingContent,
        enabled = localEnabled,
        shape = localShape,
        contentPadding = localPadding,
        elevation = localElevation,
        throttleEnabled = localThrottleEnabled,
        timeoutMillis = localTimeoutMillis,
        changedFlags = changedFlags,
        changedFlags2 = changedFlags2,
        changedFlags3 = changedFlags3
    )
}
