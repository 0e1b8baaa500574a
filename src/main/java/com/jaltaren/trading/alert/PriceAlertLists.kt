package com.jaltaren.trading.alert

import alert.bean.PriceAlertHistoryBean
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R
import pricealert.AlertAction
import pricealert.AlertRows

/**
 * The active alerts (written from PriceAlertActiveFragment's call; the lowered form in PriceAlertList.kt
 * waits): a row opens [onDetail], amend opens the alert's form, cancel asks first (as the lowered list's confirm).
 */
@Composable
internal fun renderAlertList(
    isLoading: Boolean, list: List<PriceAlertHistoryBean>, onRefresh: () -> Unit, onDetail: (PriceAlertHistoryBean) -> Unit,
    onAmend: (PriceAlertHistoryBean) -> Unit, onCancel: (PriceAlertHistoryBean) -> Unit,
) {
    var toCancel by remember { mutableStateOf<PriceAlertHistoryBean?>(null) }
    AlertRows(isLoading, list, onRefresh, onDetail) { alert ->
        AlertAction(stringResource(R.string.td_alert_amend)) { onAmend(alert) }
        AlertAction(stringResource(R.string.td_alert_cancel)) { toCancel = alert }
    }
    toCancel?.let { alert ->
        AlertDialog(
            onDismissRequest = { toCancel = null },
            text = { Text(stringResource(R.string.td_alert_cancel_confirm_prefix) + " " + alert.describeAlert() + " " + stringResource(R.string.td_alert_cancel_confirm_suffix)) },
            confirmButton = { TextButton({ toCancel = null; onCancel(alert) }) { Text(stringResource(R.string.ok_button)) } },
            dismissButton = { TextButton({ toCancel = null }) { Text(stringResource(R.string.td_alert_cancel)) } },
        )
    }
}
