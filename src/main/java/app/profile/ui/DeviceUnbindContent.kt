/*
 * Renders the body of a device-unbind screen inside the supplied padding as one column. The column
 * holds a spacer, a warning icon, a centered tip, another spacer and a full-width primary button.
 * The caller's showDialog state is shared by every part: the button's remembered action sets it to
 * true, and while it reads true an alert dialog with yes and no labels is shown. The dialog's
 * dismiss, confirm and decline actions are each remembered in their own keyed replaceable group.
 * The confirm action is rebuilt whenever onConfirm changes, while the other actions are built once
 * and reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import actions.DismissRequestAction
import alignment.AlignmentHolder
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.block.AppColors
import app.block.ButtonStyles
import app.block.Icon
import app.block.LocalAppColors
import app.block.Text
import callbacks.ConfirmAction
import app.ui.dialog.AlertDialogs
import components.PrimaryButton
import errors.ComposeErrorHelper
import handlers.DeclineAction
import helpers.ComposeLayoutHelper
import icons.loadIcon
import keyhash.CompositeKeyHashes
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.Spacers
import com.jaltaren.trading.R
import strings.stringResource

/**
 * 设备解绑弹窗
 */
class DeviceUnbindContent(
    @JvmField val onConfirm: Function0<Unit>,
    @JvmField val showDialog: MutableState<Boolean>,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * padding is the only parameter that is compared; composer and changed come from the caller's
     * composition.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When the low bits under mask 14 are zero, the caller gave no verdict on paddingValues,
        // so the composer is asked and either 4 (changed) or 2 (same) is ORed in. Example: changed
        // = 0 with equal padding gives dirty = 2.
        val dirty = if ((changed and 14) == 0) {
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else {
            changed
        }

        // Example: dirty = 18 gives 18 and 91 = 18, so the body is skipped if the composer allows
        // it. dirty = 20, meaning the padding changed, gives 16, so the whole column is emitted
        // again.
        if ((dirty and 91) != 18 || !composer.skipping) {
            val modifier = Modifier
            val paddedModifier = modifier.padding(paddingValues)
            val horizontalAlignment = AlignmentHolder.centerHorizontally
            // The column is arranged from the top with children centered horizontally; 48 is
            // passed as the changed flags for these arguments.
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The padded modifier is resolved against the composer here and installed on the node
            // at the SetModifier step below.
            val materialized = OooO0o0_2.OooO0OO(paddedModifier, composer)
            val nodeConstructor = ComposeUiNode.Constructor
            // A node can only be emitted when an applier is present; otherwise an error is
            // reported and a NullPointerException is thrown before any node work starts.
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
                throw NullPointerException()
            }

            // Emit the column node
            composer.startReusableNode()
            // On first insertion a new layout node is created; on later compositions the existing
            // node is reused. Everything emitted before endNode becomes a child of this column.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }

            // The measure policy and the resolved composition locals are written to the node
            // before the key hash and modifier are set.
            ComposeLayoutHelper.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
            ComposeLayoutHelper.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting, or when the value stored in the slot
            // differs from the current compoundKeyHash, which avoids a redundant update on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            ComposeLayoutHelper.set(materialized, composer, ComposeUiNode.SetModifier)
            // The same 45.dp gap is reused below the tip at the later spacer, so the tip sits
            // between two equal gaps.
            val spacerHeight = 45.dp
            Spacers.spacer(modifier.height(spacerHeight), composer)
            val warningIcon = loadIcon(R.drawable.vc_manage_devices_warning, 0, composer)
            val colorsLocal = LocalAppColors
            // The icon tint is read from LocalAppColors through composer.consume, so a change in
            // the provided colors reaches this icon on recomposition.
            Icon(warningIcon, null, null, (composer.consume(colorsLocal) as AppColors).iconTint, composer, 56, 4)
            Spacers.spacer(modifier.height(20.dp), composer)
            val tipModifier = modifier.padding(16.dp)
            // The tip is padded by 16.dp on all sides, centered and colored with tipText. Its
            // trailing flags (48 and 130552) differ from the plain labels in ActionLambdas because
            // a modifier, a color and an alignment are supplied.
            Text(
                stringResource(R.string.unbind_device_tip, composer),
                tipModifier,
                (composer.consume(colorsLocal) as AppColors).tipText,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                130552
            )
            Spacers.spacer(modifier.height(spacerHeight), composer)

            // Remembered action that opens the confirmation dialog
            composer.startReplaceableGroup(-396436947)
            // On the first composition rememberedValue yields Composer.Empty, so a SetTrueAction
            // is created and stored. Later passes get that same instance back, which keeps onClick
            // identical across recompositions.
            var openDialogAction = composer.rememberedValue()
            val emptyMarker = Composer.Empty
            val dialogState = showDialog
            if (openDialogAction === emptyMarker) {
                openDialogAction = SetTrueAction(dialogState, 0)
                composer.updateRememberedValue(openDialogAction)
            }
            val onClick = openDialogAction as Function0<Unit>
            composer.endReplaceableGroup()

            // The padding comes after fillMaxWidth, so the 24.dp horizontal inset is taken inside
            // the full width and the button stays 44.dp tall.
            val buttonModifier = modifier.height(44.dp).fillMaxWidth(1.0f).padding(horizontal = 24.dp)
            val contentPadding = ButtonStyles.contentPadding
            // Clicking only flips showDialog through the remembered SetTrueAction; onConfirm is
            // not called from the button itself.
            PrimaryButton(
                onClick,
                buttonModifier,
                false,
                null,
                null,
                null,
                null,
                ButtonStyles.colors(
                    (composer.consume(colorsLocal) as AppColors).buttonBackground,
                    (composer.consume(colorsLocal) as AppColors).buttonContent,
                    0L,
                    0L,
                    composer,
                    12
                ),
                null,
                false,
                0L,
                DeviceUnbindLambdas.confirmButtonContent,
                composer,
                54,
                48,
                1916
            )
            // The column node closes here, so the dialog below is emitted after the column rather
            // than as one of its children.
            composer.endNode()

            // Reading the MutableState during composition subscribes this scope to it. When the
            // button sets it to true, the scope recomposes and the dialog appears.
            if (dialogState.value) {
                // The yes and no labels are looked up only while the dialog is showing.
                val noText = stringResource(R.string.no, composer)
                val yesText = stringResource(R.string.yes, composer)
                composer.startReplaceableGroup(1307905679)
                var dismissAction = composer.rememberedValue()
                // The dismiss action depends only on dialogState, so it is built once with index 3
                // and reused for the lifetime of this group.
                if (dismissAction === emptyMarker) {
                    dismissAction = DismissRequestAction(dialogState, 3)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismissRequest = dismissAction as Function0<Unit>
                composer.endReplaceableGroup()

                val dialogContent = DeviceUnbindLambdas.dialogContent
                composer.startReplaceableGroup(1307921458)
                val confirm = onConfirm
                // Unlike the other actions, the confirm action is rebuilt whenever
                // composer.changed reports a new onConfirm. Without this, a replaced callback
                // would be ignored in favour of the stale remembered one.
                val confirmChanged = composer.changed(confirm)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === emptyMarker) {
                    // The rebuilt action holds both the current onConfirm and dialogState.
                    confirmAction = ConfirmAction(1, confirm, dialogState)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirmClick = confirmAction as Function0<Unit>
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1307919311)
                var declineAction = composer.rememberedValue()
                // The decline action, like dismiss, captures only dialogState, so a single
                // instance with index 2 is kept.
                if (declineAction === emptyMarker) {
                    declineAction = DeclineAction(dialogState, 2)
                    composer.updateRememberedValue(declineAction)
                }
                val onDecline = declineAction as Function0<Unit>
                composer.endReplaceableGroup()

                // The yes label is paired with the confirm action and the no label with the
                // decline action; onDismissRequest is passed separately.
                AlertDialogs.VcAlertDialog(
                    onDismissRequest,
                    null,
                    dialogContent,
                    null,
                    yesText,
                    onConfirmClick,
                    noText,
                    onDecline,
                    null,
                    0L,
                    0L,
                    null,
                    false,
                    composer,
                    12583302,
                    0,
                    7946
                )
            }
        } else {
            // When the padding is unchanged and skipping is allowed, neither the column nor the
            // dialog is re-emitted.
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
