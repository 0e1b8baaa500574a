/*
 * Three-argument function dispatched on caseIndex, where p1 is a scope or Modifier, p2 the
 * Composer and p3 the changed flags, and state is the single captured value each branch casts.
 * Branch 0 returns a composed Modifier. It remembers a size state, then remembers two callbacks
 * keyed on the captured colors and on the current Density, and hands both to a ComposedFactory.
 * The remaining branches return Unit and emit content: an alert screen or an empty title, an icon
 * button with a remembered click lambda, a block button with a help icon, or a text.
 */
package app.compose.graphics

import androidx.compose.foundation.layout.ColumnScope
import layout.CenterTopAppBarScope
import vector.ActionVector
import androidx.compose.runtime.Composer
import runtime.IoDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import platform.InspectorInfoDefaults
import androidx.compose.ui.platform.LocalDensity
import alert.showAlertScreen
import banner.ShowItemTitle
import block.BlockButton
import app.login.ui.DialogSlots
import dialog.ParamText
import app.ui.dialog.iconButton
import com.jaltaren.am.home.news.SubscribeSaveCheckFunction
import foundation.ScopedLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density
import unit.TimestampHolder

internal class SwitchLambda3(
    private val state: Any?,
    private val caseIndex: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts p2 to Composer and p3 to Int, so arguments of other types make the casts
     * throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE")
                val changed = p3 as Int

                // Everything remembered below sits inside this replaceable group, which
                // endReplaceableGroup must close before returning.
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(LocalDensity) as Density
                var anchorSizeState = composer.rememberedValue()
                // Empty means nothing is remembered yet at this slot, so the state is created only
                // on first composition and is reused on later recompositions.
                if (anchorSizeState == Composer.Companion.Empty) {
                    anchorSizeState =
                        mutableStateOf(
                            TimestampHolder(0L),
                            IoDispatcher.policy
                        )
                    composer.updateRememberedValue(anchorSizeState)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeStateHolder = anchorSizeState as MutableState<TimestampHolder>

                val colors = state as ButtonColors
                // changedInstance compares by identity, so a new colors object, even an equal one,
                // rebuilds the provider.
                var onUpToDateChanged = composer.changedInstance(colors)
                var selectionColorsProvider = composer.rememberedValue()
                if (onUpToDateChanged || selectionColorsProvider == Composer.Companion.Empty) {
                    selectionColorsProvider = ComposeStateHolder(0, colors, sizeStateHolder)
                    composer.updateRememberedValue(selectionColorsProvider)
                }
                val selectionColorsProviderFn = selectionColorsProvider as Function0<*>

                // The callback is rebuilt when the Density changes, since it captures the density
                // it was built with.
                onUpToDateChanged = composer.changed(density)
                var onPositionCallback = composer.rememberedValue()
                if (onUpToDateChanged || onPositionCallback == Composer.Companion.Empty) {
                    onPositionCallback = MagnifierModifierLambda(density, sizeStateHolder)
                    composer.updateRememberedValue(onPositionCallback)
                }
                val onPositionCallbackFn = onPositionCallback as Function1<*, *>
                // Both remembered callbacks capture the same sizeStateHolder, so they share one
                // state.
                val result =
                    modifier.composed(
                        InspectorInfoDefaults.NoInspectorInfo,
                        ComposedFactory(0, onPositionCallbackFn, selectionColorsProviderFn)
                    )
                // The composed Modifier is the only non-Unit result among the branches.
                composer.endReplaceableGroup()
                result
            }
            1 -> {
                val boxScope = p1 as ColumnScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE")
                val changed = p3 as Int
                // Skips only when the composer allows it and the masked flags equal 16. For
                // example, changed 0x10 masks to 16 and may skip, while 0x11 masks to 0x11 and
                // always runs.
                if ((changed and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alerts = state as ActionVector
                    // The two outcomes use distinct group keys, so their slot contents are kept
                    // apart when the list switches between empty and non-empty.
                    if (alerts.isEmpty()) {
                        composer.startReplaceableGroup(-1747786225)
                        ShowItemTitle(null, composer, 0, 1)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1747739694)
                        showAlertScreen(alerts, composer, 8)
                        composer.endReplaceableGroup()
                    }
                }
                kotlin.Unit
            }
            2 -> {
                val boxScope = p1 as CenterTopAppBarScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE")
                val changed = p3 as Int
                if ((changed and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1445420335)
                    val subscribeSaveCheck = state as SubscribeSaveCheckFunction
                    // changed compares with equals, so the click lambda is rebuilt only when the
                    // callback differs from the remembered one.
                    val feedWithGroupContentProvider = composer.changed(subscribeSaveCheck)
                    var expandValue = composer.rememberedValue()
                    if (feedWithGroupContentProvider || expandValue == Composer.Companion.Empty) {
                        expandValue = ScopedLambda(subscribeSaveCheck, 3)
                        composer.updateRememberedValue(expandValue)
                    }
                    val expandValueFn = expandValue as Function0<*>
                    // The group closes before iconButton, so it covers only the remember step.
                    composer.endReplaceableGroup()
                    iconButton(expandValueFn, null, false, null, composer, 0, 14)
                }
                kotlin.Unit
            }
            3 -> {
                val boxScope = p1 as CenterTopAppBarScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE")
                val changed = p3 as Int
                if ((changed and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // state must be a Function0, and it goes in as the first argument, with the
                    // help icon in the sixth position.
                    val vcHelpIcon = DialogSlots.vcHelpIcon
                    BlockButton(
                        state as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        vcHelpIcon,
                        composer,
                        196608,
                        30
                    )
                }
                kotlin.Unit
            }
            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE")
                val changed = p3 as Int
                if ((changed and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // state must be a String, and the remaining arguments are fixed literals,
                    // including 0.4f and the trailing flag masks.
                    ParamText(
                        state as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        0.4f,
                        composer,
                        0,
                        3120,
                        120830
                    )
                }
                kotlin.Unit
            }
        }
    }
}
