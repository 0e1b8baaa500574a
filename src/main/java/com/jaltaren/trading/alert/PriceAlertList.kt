/*
 * Two composables for the active price alerts. renderAlertList remembers two states, a Boolean
 * flag and the selected alert, and hands both to the refresh content inside a pull-to-refresh box.
 * It shows a confirmation dialog only while both are set, and confirming passes the alert to
 * ObserveAlertAction. renderAlertScaffold lays the alerts out in a full-size lazy column. Each
 * function registers a recompose block on its restart scope, so it can be re-run with the same
 * arguments.
 */
package com.jaltaren.trading.alert

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import alert.bean.PriceAlertHistoryBean
import app.base.ActionVector
import composable.ComposableLambdaFactory
import app.alert.content.showConfirmDialog
import app.compose.joins.ComposerEmpty
import app.compose.joins.block
import app.compose.joins.end
import groups.GroupHelper
import app.compose.joins.LazyDslKt.LazyColumn as VerticalList
import app.ui.refresh.NovaPullToRefreshBox as PullToRefreshContent
import androidx.compose.runtime.Composer
import runtime.EqualityPolicy
import androidx.compose.runtime.MutableState
import app.compose.graphics.ComposeStates as StateUtils
import app.alert.ui.AlertActionRunnable
import app.alert.ui.PriceAlertScreenContent as AlertListRecompose
import ui.AlertScaffoldRecompose
import app.alert.ui.AlertToggleAction
import app.alert.ui.PriceAlertLazyListContent
import app.alert.ui.PriceAlertRefreshContent

/**
 * Groups opened here must be closed in the same order on every path, or the composer's slot table
 * goes out of step.
 */
internal fun renderAlertList(
    enabled: Boolean,
    orderList: ActionVector<PriceAlertHistoryBean>,
    onRefresh: ActiveFragmentRefreshAction,
    onDetail: ShowPriceAlertDetailAction,
    onEdit: OpenPriceAlertEditAction,
    observeAlert: ObserveAlertAction,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1022298406)
    restartComposer.startReplaceableGroup(112315250)
    var showConfirmState = restartComposer.rememberedValue()
    // The flag starts false once and survives recomposition, because it is stored in the
    // remembered slot.
    if (showConfirmState === Composer.Companion.ComposerEmpty) {
        showConfirmState = StateUtils.mutableStateOf(false, EqualityPolicy)
        restartComposer.updateRememberedValue(showConfirmState)
    }
    val alertToReact = showConfirmState as MutableState<Boolean>
    // Closes the previous group, opens the next one and returns its remembered value
    var selectedAlertState = GroupHelper.nextRememberedValue(restartComposer, false, 112317097)
    if (selectedAlertState === Composer.Companion.ComposerEmpty) {
        // Starts null, so no dialog appears until the refresh content selects an alert.
        selectedAlertState = StateUtils.mutableStateOf(null, EqualityPolicy)
        restartComposer.updateRememberedValue(selectedAlertState)
    }
    val alertToEdit = selectedAlertState as MutableState<PriceAlertHistoryBean?>
    // Closes the group opened for the selected-alert state before the pull-to-refresh box is
    // emitted.
    restartComposer.end(false)
    PullToRefreshContent(
        enabled,
        onRefresh,
        null,
        false,
        ComposableLambdaFactory.create(-1043908354, PriceAlertRefreshContent(orderList, onDetail, onEdit, alertToEdit, alertToReact), restartComposer),
        restartComposer,
        (changed and 0xe) or 0x6000 or ((changed shr 3) and 0x70),
        12
    )
    val value = alertToEdit.value
    // The dialog needs a selected alert and a true flag. A selected alert with the flag false
    // opens and closes the group but shows nothing.
    if (value != null) {
        restartComposer.startReplaceableGroup(112335619)
        if (alertToReact.value) {
            // Built anew on each recomposition with the current alert. The dismiss action below is
            // remembered once, because it only needs the flag state.
            val confirmAction = AlertActionRunnable(observeAlert, value, alertToReact, 0)
            restartComposer.startReplaceableGroup(841621775)
            var dismiss = restartComposer.rememberedValue()
            if (dismiss === Composer.Companion.ComposerEmpty) {
                dismiss = AlertToggleAction(alertToReact, 0)
                restartComposer.updateRememberedValue(dismiss)
            }
            val dismissAction = dismiss as Function0<Unit>
            restartComposer.end(false)
            showConfirmDialog(value, confirmAction, dismissAction, restartComposer, 392)
        }
        // Closes the group opened for the non-null alert; it is skipped when no alert is selected,
        // matching the skipped start.
        restartComposer.end(false)
    }
    val scope = restartComposer.endRestartGroup()
    // A scope is returned only when recomposition may re-run this function. The block then calls
    // it again with the original arguments.
    if (scope != null) {
        scope.block = AlertListRecompose(enabled, orderList, onRefresh, onDetail, onEdit, observeAlert, changed)
    }
}

/**
 * Lays out the alerts in a lazy column that fills the available size. The item, edit and action
 * callbacks are handed to PriceAlertLazyListContent.
 */
internal fun renderAlertScaffold(
    orderList: ActionVector<PriceAlertHistoryBean>,
    onItemClick: ShowPriceAlertDetailAction,
    onEditClick: OpenPriceAlertEditAction,
    onItemAction: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(32027377)
    VerticalList(
        Modifier.fillMaxSize(),
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        PriceAlertLazyListContent(orderList, onEditClick, onItemAction as (PriceAlertHistoryBean) -> Unit, onItemClick),
        restartComposer,
        6,
        254
    )
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = AlertScaffoldRecompose(orderList, onItemClick, onEditClick, onItemAction, changed, 0)
    }
}
