/*
 * Renders a price alert's details from a PriceAlertHistoryBean: a header with the bean's title and
 * the dismiss action, then label and value rows for when it was set, whether it recurs, how often,
 * the expiration date when present, and the remarks. Labels are resolved from TradeParamFields
 * through the group, and the set time is formatted through DateFormatter. Every step writes to the
 * one group obtained from composer.OooOOOo. The closing calls give its scope a
 * DetailsRestartLambda holding the same three inputs, so the function can be invoked again.
 */
package app.alert.ui

import alert.bean.PriceAlertHistoryBean
import app.alert.content.DetailRows
import app.amend.TradeParamFields
import app.util.date.DateFormatter
import com.jaltaren.trading.alert.DismissDetailDialogAction
import header.DetailHeader
import app.coroutine.StringResourceUtil as ResourceStrings
import app.compose.joins.*

// Column holding the header, the detail rows and a bottom spacer; restarts through DetailsRestartLambda.
fun PriceAlertDetails(bean: PriceAlertHistoryBean, dialog: DismissDetailDialogAction, composer: o000oOoO.OooO_2, changed: Int) {
    val group = composer.OooOOOo(-1585739774)
    val modifier = androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o
    val measurePolicy = OooOooo.OooOOOO_2.OooO00o(
        OooOooo.OooO0O0_2.OooO0OO,
        OoooooO.OooO0O0_2.OooO00o_2.OooOOO0,
        group,
        0
    )
    val keyHash = group.Oooo_3
    val localMap = group.OoooO00()
    val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, group)
    val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
    group.OooOOo()
    if (group.Oooo0oo) {
        group.OooOo00(nodeFactory)
    } else {
        group.OooOoOO()
    }
    o0O0ooOO.OooOooo_2.OooOOO(measurePolicy, group, o00000.OooO0oO_2.OooO00o_2.OooO0o)
    o0O0ooOO.OooOooo_2.OooOOO(localMap, group, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
    val setKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
    if (group.Oooo0oo || group.OooO0o() != keyHash) {
        OooOo.OooO0OO_2.OooO0OO(keyHash, group, keyHash, setKeyHash)
    }
    o0O0ooOO.OooOooo_2.OooOOO(materialized, group, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)
    // The flag argument moves bits 4 to 6 of changed up three places and adds 6: changed 0x12 (18)
    // gives 144, and 0x380 gives 128, or 6 gives 134.
    DetailHeader.showHeader(
        androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
            androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f),
            0.0f,
            8,
            1
        ),
        bean.title,
        dialog,
        0L,
        null,
        0L,
        0L,
        group,
        changed shl 3 and 0x380 or 6,
        120
    )
    DetailRows.showDetailRow(
        o00000O0.o0000O00_2.OooOOO(TradeParamFields.td_alert_time_set, group),
        DateFormatter.formatDateTime(bean.setTimestamp),
        false,
        group,
        0
    )
    val recurringLabel = o00000O0.o0000O00_2.OooOOO(TradeParamFields.td_alert_recurring, group)
    val recurring = bean.recurring
    DetailRows.showDetailRow(
        recurringLabel,
        ResourceStrings.getString(if (recurring) TradeParamFields.td_yes else TradeParamFields.td_no),
        false,
        group,
        0
    )
    // Shows frequency and timeframe joined by a space only for recurring alerts, e.g. 3 and "days"
    // give "3 days"; otherwise it shows the literal N/A.
    DetailRows.showDetailRow(
        o00000O0.o0000O00_2.OooOOO(TradeParamFields.td_alert_repeats_every, group),
        if (recurring) "${bean.repeatFrequency} ${bean.repeatTimeframe}" else "N/A",
        false,
        group,
        0
    )
    // The expiration row is the only optional row; the calls before and after it run on both
    // branches, so a null expirationDate just leaves the row out.
    group.Oooo0O0(-1505815127)
    val expiryDate = bean.expirationDate
    if (expiryDate != null) {
        DetailRows.showDetailRow(
            o00000O0.o0000O00_2.OooOOO(TradeParamFields.td_alert_expiration_date, group),
            expiryDate,
            false,
            group,
            0
        )
    }
    group.OoooOO0(false)
    DetailRows.showDetailRow(
        o00000O0.o0000O00_2.OooOOO(TradeParamFields.td_alert_remarks, group),
        bean.remarks,
        false,
        group,
        0
    )
    OooOooo.o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 16), group)
    group.OoooOO0(true)
    val scope = group.OoooOOO()
    if (scope != null) {
        // The stored lambda uses variant 0, which calls PriceAlertDetails again with this bean,
        // dialog and changed.
        scope.OooO0Oo = DetailsRestartLambda(bean, dialog, changed, 0)
    }
}
