/*
 * Three restartable composable functions build the price alert message dialog, the confirm dialog
 * and the remark input row. Each one starts a restart group with a fixed key and emits its
 * content. It then gives the scope returned by endRestartGroup a block that calls the same
 * function again with the same arguments, so that group alone can be recomposed. showMessageDialog
 * and showRemarkRow first fold per-argument change checks into the flags and may skip, but
 * showConfirmDialog never skips. The file-level suppressions and opt-ins let the code reach
 * composer and UI-node members that are otherwise internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.alert.content

import app.alert.ui.AlertActionRunnable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.amend.TradeParamFields
import app.ui.dialog.AlertDialogs
import androidx.compose.ui.focus.FocusManager
import composable.ComposableLambdaFactory
import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.ColumnKt as ColumnMeasurePolicies
import alert.bean.PriceAlertHistoryBean
import androidx.compose.ui.node.ComposeUiNode
import keyhash.KeyHashUpdater as CompositeKeyHashes
import platform.ScopeMarker as CompositionLocals
import app.compose.joins.LocalFocusManager
import app.compose.joins.LocalSoftwareKeyboardController
import app.compose.joins.block
import app.compose.joins.orderType
import app.compose.joins.symbol
import androidx.compose.ui.platform.SoftwareKeyboardController
import resources.StringResources
import app.compose.joins.DialogPropertiesOf as DialogProperties
import app.compose.joins.ComposeUtils as RecomposeFlags
import androidx.compose.runtime.Composer
import errors.ComposeErrors
import updater.NodeUpdater
import app.trade.ui3.InnerPadding

/**
 * Shows a titled dialog whose single OK button and dismissal both run onClick.
 */
fun showMessageDialog(msg: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    with(
        composer.startRestartGroup(1578873557)
    ) {
        var i = changed
        // When bits 1 to 3 are zero, the caller gave no state for msg, so it is compared here: 4
        // records it as different and 2 as the same.
        if ((changed and 0xE) == 0) {
            i = changed or if (this.changed(
                    msg
                )
            ) 4 else 2
        }
        // Bits 4 to 6 hold onClick's state, and changedInstance compares by identity. The result
        // is 32 for a new instance and 16 for the same one.
        if ((changed and 0x70) == 0) {
            i = i or if (this.changedInstance(
                    onClick
                )
            ) 32 else 16
        }
        // Masking with 0x5B keeps the force bit and both argument slots. Example: with msg the
        // same (2) and onClick the same (16), i is 18, so the dialog redraws only if the composer
        // is not skipping.
        if (i and 0x5B != 18 || !this.skipping) {
            // The shifts move onClick's bits 4 to 6 down to bits 1 to 3 and up to bits 13 to 15,
            // and msg's bits 1 to 3 up to bits 7 to 9. Those are the callee's slots for its first,
            // fifth and third arguments. The mask 738 is 0x2E2, which marks arguments 1, 5, 6, 7
            // and 9 as defaulted.
            AlertDialogs.ShowTitledButtonDialog(
                onClick,
                null,
                msg,
                StringResources.stringResource(
                    TradeParamFields.td_ok,
                    this
                ),
                onClick,
                null,
                0L,
                0L,
                DialogProperties(false, 4),
                false,
                this,
                0x6000000 or (i shr 3 and 0xE) or (i shl 6 and 0x380) or (i shl 9 and 0xE000),
                738
            )
        } else {
            this.skipToGroupEnd()
        }
        // The scope is null when there is nothing to restart. Otherwise the block replays this
        // call with bit 0 added to changed before passing it through updateChangedFlags.
        endRestartGroup()?.let {
            it.block = { composer: Composer, i2: Int ->
                val i0 = RecomposeFlags.updateChangedFlags(changed or 1)
                showMessageDialog(
                    msg,
                    onClick,
                    composer,
                    i0
                )
            }
        }
    }
}

/**
 * Shows a yes/no dialog for one alert history entry. The positive button runs alertAction, and
 * both the negative button and dismissal run onDismiss.
 */
internal fun showConfirmDialog(
    tradeItem: PriceAlertHistoryBean,
    alertAction: AlertActionRunnable,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    with(
        composer.startRestartGroup(-1480262759)
    ) {
        // Both button labels are read in this function's own group, outside the content lambda.
        val negativeButtonText = StringResources.stringResource(
            TradeParamFields.td_no,
            this
        )
        val positiveButtonText = StringResources.stringResource(
            TradeParamFields.td_yes,
            this
        )
        // Column listing the alert's symbol and order type
        val additionalContent = ComposableLambdaFactory.composableLambda(
            794262249,
            { composer: Composer, changed: Int ->
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    // Builds the column node by hand: a top-arranged, start-aligned measure
                    // policy, the compound key hash and the current locals are captured before the
                    // node starts.
                    val modifier = Modifier
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposeErrors.invalidApplier()
                    }
                    // A new node is created only while inserting. On recomposition, useNode reuses
                    // the node already in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert, or when it differs from the remembered
                    // value, so an unchanged hash is not applied again.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashes.apply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(materialized, composer, ComposeUiNode.SetModifier)
                    val symbolLabel = StringResources.stringResource(TradeParamFields.td_symbol, composer)
                    // The symbol row comes first and the order type row second, both inside this
                    // column.
                    TradeInfoRow(symbolLabel, tradeItem.symbol, 0.0f, composer, 0)
                    TradeInfoRow(
                        StringResources.stringResource(TradeParamFields.td_order_type, composer),
                        tradeItem.orderType,
                        0.0f,
                        composer,
                        0
                    )
                    // Closes the node opened by startReusableNode, and each start must be matched
                    // by this end.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            },
            this
        )
        // There is no change check here, so the dialog is emitted every time this group runs. The
        // shifts copy onDismiss's bits 7 to 9 to bits 1 to 3 and bits 22 to 24, and alertAction's
        // bits 4 to 6 to bits 16 to 18. The mask 7938 is 0x1F02, which defaults arguments 1 and 8
        // through 12.
        AlertDialogs.ShowConfirmDialog(
            onDismiss,
            null,
            TradeAlertComposables.cancelDialogComposable as (Composer, Int) -> Unit,
            additionalContent as (Composer, Int) -> Unit,
            positiveButtonText,
            alertAction,
            negativeButtonText,
            onDismiss,
            null,
            0L,
            0L,
            null,
            false,
            this,
            0xD80 or (changed shr 6 and 0xE) or (changed shl 12 and 0x70000) or (changed shl 15 and 0x1C00000),
            0,
            7938
        )
        // Replays the call with the same item, action and dismiss callback, with bit 0 of changed
        // set before the update.
        endRestartGroup()?.let {
            it.block = { composer: Composer, i2: Int ->
                val i0 = RecomposeFlags.updateChangedFlags(changed or 1)
                showConfirmDialog(
                    tradeItem,
                    alertAction,
                    onDismiss,
                    composer,
                    i0
                )
            }
        }
    }
}

/**
 * Shows the remark row: the remarks label beside a RemarkInputContent given the current remark,
 * its holder, and the keyboard and focus handles.
 */
fun showRemarkRow(
    remark: String,
    remarkBean: RemarkHolder,
    composer: Composer,
    changed: Int
) {
    with(
        composer.startRestartGroup(
            -23730440
        )
    ) {
        val i = if ((changed and 0xE) == 0) {
            changed or (if (this.changed(
                    remark
                )
            ) 4 else 2)
        } else {
            changed
        }
        // The condition is inverted compared with showMessageDialog, but the outcome is the same:
        // 16 when remarkBean is the same instance and 32 when it is not.
        val i1 = if ((changed and 0x70) == 0) {
            i or (if (!this.changedInstance(
                    remarkBean
                )
            ) 16 else 32)
        } else {
            i
        }
        // As in showMessageDialog, 18 means both arguments are unchanged and the force bit is
        // clear, so it skips only if the composer is skipping.
        if ((i1 and 0x5B != 18 || !this.skipping)) {
            // orientation holds the FocusManager and cursorBrush holds the
            // SoftwareKeyboardController. Both are read from composition locals here and handed to
            // RemarkInputContent.
            val orientation =
                this.consume(
                    CompositionLocals.LocalFocusManager
                ) as FocusManager
            val cursorBrush = this.consume(
                CompositionLocals.LocalSoftwareKeyboardController
            ) as SoftwareKeyboardController
            val modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                Modifier,
                16f,
                0.0f,
                2
            )
            // The mask 56 is 0x38, so arguments 3 to 5 take their defaults, while the content,
            // modifier and remarksRowComposable label are supplied.
            InnerPadding.TradeParamBaseRow(
                ComposableLambdaFactory.composableLambda(
                    -1009763686,
                    RemarkInputContent(remark, remarkBean, cursorBrush, orientation),
                    this
                ),
                modifier,
                TradeAlertComposables.remarksRowComposable,
                null,
                0.0f,
                false,
                this,
                438,
                56
            )
        } else {
            this.skipToGroupEnd()
        }
        // Replays showRemarkRow with the same remark and holder when this scope is invalidated.
        endRestartGroup()?.let {
            it.block = { composer: Composer, i2: Int ->
                val i0 = RecomposeFlags.updateChangedFlags(changed or 1)
                showRemarkRow(
                    remark,
                    remarkBean,
                    composer,
                    i0
                )
            }
        }
    }
}
