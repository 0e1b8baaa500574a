/*
 * Composes the chart screen's panel, its title and its footer bar. Each function opens a group on
 * the Composer. ChartPanel and ChartFooter work out from the caller's changed flags and the
 * composer's own comparisons whether their parameters differ from the last pass, then either emit
 * content or skip to the group end. ChartTitle has no skip check and emits on every pass. Content
 * is handed to Scaffold, ActionDialog or TopBarSurface as remembered composable lambdas that
 * capture the parameters. Each function ends by storing a restarter in the update scope, so the
 * runtime can re-run that function alone with the same arguments.
 */
package app.chart.compose

import androidx.compose.ui.Modifier
import app.chart.compose.ChartScaffold as Scaffold
import app.webview.WebViewState
import com.jaltaren.am.chart.FinishActivityAction
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction
import app.compose.joins.end
import composable.ComposableLambdaFactory.rememberComposableLambda
import functions.ComposeFunction0
import kotlin.jvm.functions.Function1
import androidx.compose.ui.graphics.painter.Painter
import layout.LayoutUtils as SpacerLayouts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chart.compose.ChartStates.StatePolicy
import app.chart.compose.ChartStates as ResultFactory
import app.compose.joins.DebugMenuItem as ActionDialog
import app.chart.compose.ChartTopBar.render as TopBarSurface

fun ChartPanel(
    showContent: Boolean,
    label: String,
    finishAction: FinishActivityAction,
    tradeAction: OpenTradeAction,
    refreshAction: ReloadWebViewAction,
    switchContractAction: SwitchContractAction,
    webViewState: WebViewState,
    onCreated: (android.webkit.WebView) -> Unit,
    onUpdate: (android.webkit.WebView) -> Unit,
    composer: Composer,
    changed: Int
) {
    // This group must be closed by endRestartGroup at the bottom, and both the compose branch and
    // the skip branch fall through to it.
    val composerImpl = composer.startGroup(73291026)
    // Collect which parameters changed since the last composition
    val dirty = when {
        (changed and 0xE) == 0 -> changed or if (composerImpl.changed(showContent)) 4 else 2
        else -> changed
    }.let { flags ->
        flags or when {
            (changed and 112) == 0 -> if (composerImpl.changed(label)) 32 else 16
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 896) == 0 -> if (composerImpl.changedInstance(finishAction)) 256 else 128
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 7168) == 0 -> if (composerImpl.changedInstance(tradeAction)) 2048 else 1024
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 57344) == 0 -> if (composerImpl.changedInstance(refreshAction)) 16384 else 8192
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 458752) == 0 -> if (composerImpl.changedInstance(switchContractAction)) 131072 else 65536
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 3670016) == 0 -> if (composerImpl.changed(webViewState)) 1048576 else 524288
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 29360128) == 0 -> if (composerImpl.changedInstance(onCreated)) 8388608 else 4194304
            else -> 0
        }
    }
    // Each parameter owns a 3-bit slot of the flags, in declaration order. A slot the caller left
    // at 0 is filled from the composer's comparison: the higher bit (4, 32, 256 and so on) means
    // changed and the lower bit (2, 16, 128 and so on) means unchanged. A slot the caller already
    // filled is kept as it is. onUpdate, the ninth parameter, uses the slot masked by 234881024.
    val finalDirty = dirty.let { flags ->
        flags or when {
            (changed and 234881024) == 0 -> if (composerImpl.changedInstance(onUpdate)) 67108864 else 33554432
            else -> 0
        }
    }

    // Skips only when every slot holds its unchanged bit and the composer is skipping. For
    // example, if only showContent changed, its slot reads 4 instead of 2, the masked value no
    // longer equals 38347922, and Scaffold runs again.
    if ((finalDirty and 0xB6DB6DB) != 38347922 || !composerImpl.skipping()) {
        // Each of the three remembered lambdas captures only the parameters it needs. The content
        // lambda alone gets label and finishAction, and the web lambda alone gets webViewState and
        // both WebView callbacks. The other Scaffold slots are nulls and zero defaults.
        Scaffold(
            null,
            rememberComposableLambda(1416402902, ChartPanelContentLambda(showContent, label, finishAction, refreshAction, tradeAction, switchContractAction), composerImpl),
            null,
            null,
            rememberComposableLambda(1905359961, ChartPanelOverlayLambda(showContent, refreshAction, tradeAction, switchContractAction), composerImpl),
            0,
            0L,
            0L,
            null,
            rememberComposableLambda(2071276833, ChartPanelWebLambda(webViewState, onCreated, onUpdate), composerImpl),
            composerImpl,
            805330992,
            493
        )
    } else {
        // When nothing changed, the previously emitted UI is left untouched.
        composerImpl.skipToGroupEnd()
    }
    // When the runtime returns no scope, no restarter is registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restarter keeps the caller's original changed value rather than the computed flags,
        // so a re-run works the flags out again.
        scope.updateScope = ChartPanelRestarter(showContent, label, finishAction, tradeAction, refreshAction, switchContractAction, webViewState, onCreated, onUpdate, changed)
    }
}

fun ChartTitle(
    title: String,
    titleStyle: Painter,
    icon: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    // There is no dirty check here, so every pass rebuilds both lambdas and calls ActionDialog.
    val composerImpl = composer.startGroup(-1774670495)
    val defaultModifier = Modifier.Companion
    // title and titleStyle are captured in separate remembered lambdas. The icon function goes to
    // ActionDialog unchanged as its second argument.
    val titleTextLambda = rememberComposableLambda(-1213313411, ChartTitleTextLambda(title, 1), composerImpl)
    val titleIconLambda = rememberComposableLambda(-1108841600, ChartTitleIconLambda(titleStyle, 1), composerImpl)
    // The flags argument shifts the caller's slots right by three bits and merges them with
    // constant bits for the arguments fixed here.
    ActionDialog(
        titleTextLambda,
        icon,
        defaultModifier,
        titleIconLambda,
        null,
        false,
        null,
        null,
        null,
        false,
        0L,
        composerImpl,
        changed shr 3 and 112 or 3078 or (changed shr 3 and 896),
        0,
        2032
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restarter receives Modifier.Companion, the same value given to ActionDialog, rather
        // than the modifier argument.
        scope.updateScope = ChartTitleRestarter(title, titleStyle, icon, defaultModifier, changed)
    }
}

fun ChartFooter(
    title: String,
    textSize: Long,
    finishAction: FinishActivityAction,
    refreshAction: ReloadWebViewAction,
    tradeAction: OpenTradeAction,
    switchContractAction: SwitchContractAction,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.startGroup(-2141798485)
    // Starts from the caller's size and may be replaced in the defaults block below. The final
    // value is both drawn and saved in the restarter.
    var fontSize = textSize
    // The textSize slot is marked unchanged (16) whenever the caller left it empty, since no
    // comparison is made for it. title and the four actions are compared by the composer.
    val dirty = when {
        (changed and 14) == 0 -> changed or if (composerImpl.changed(title)) 4 else 2
        else -> changed
    }.let { flags ->
        flags or when {
            (changed and 112) == 0 -> 16
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 896) == 0 -> if (composerImpl.changedInstance(finishAction)) 256 else 128
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 7168) == 0 -> if (composerImpl.changedInstance(refreshAction)) 2048 else 1024
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 57344) == 0 -> if (composerImpl.changedInstance(tradeAction)) 16384 else 8192
            else -> 0
        }
    }.let { flags ->
        flags or when {
            (changed and 458752) == 0 -> if (composerImpl.changedInstance(switchContractAction)) 131072 else 65536
            else -> 0
        }
    }
    // Skipping needs all six slots unchanged and a skipping composer.
    if ((dirty and 0x5B6DB) != 74898 || !composerImpl.skipping()) {
        composerImpl.startDefaults()
        // When bit 0 of changed is set and the defaults are still valid, the passed textSize is
        // kept. Otherwise the size comes from the title: a 25-character title gives layoutSize(16)
        // and an 8-character one gives layoutSize(18).
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Longer titles get a smaller font
            fontSize = SpacerLayouts.layoutSize(if (title.length > 20) 16 else 18)
        }
        composerImpl.endDefaults()
        // The remembered slot read below sits inside this replace group, which end(false) closes
        // once the value is in hand.
        composerImpl.startReplaceGroup(-459774298)
        var tooltipState = composerImpl.rememberedValue()
        // Empty marks the first composition of this slot. A false MutableState is created once and
        // stored there, so later passes reuse the same state and keep any value the body lambda
        // set.
        if (tooltipState === Composer.Companion.Empty) {
            tooltipState = ResultFactory.mutableStateOf(false, StatePolicy.INSTANCE)
            composerImpl.updateRememberedValue(tooltipState)
        }
        val expandedState = tooltipState as MutableState<Any?>
        composerImpl.end(false)
        // The title text lambda gets the computed fontSize and the icon slot gets finishAction.
        // The body lambda shares expandedState with the three remaining actions.
        TopBarSurface(
            rememberComposableLambda(1884784676, ChartFooterLambda(title, fontSize), composerImpl),
            null,
            rememberComposableLambda(115313062, ChartFooterIconLambda(finishAction, 0), composerImpl),
            rememberComposableLambda(-2028960753, ChartFooterBodyLambda(expandedState, refreshAction, tradeAction, switchContractAction, 1), composerImpl),
            0L,
            0L,
            0L,
            0L,
            0.0f,
            0.0f,
            composerImpl,
            3462,
            1010
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Saves fontSize rather than textSize, so a re-run starts from the computed size.
        scope.updateScope = ChartFooterRestarter(title, fontSize, finishAction, refreshAction, tradeAction, switchContractAction, changed)
    }
}
