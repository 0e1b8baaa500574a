/*
 * Builds the watchlist operation menu as a column of icon rows. WatchlistOperationMenu opens a
 * restart group and works out from the changed mask and Composer.changed whether onSelect and
 * onDismiss differ. It then either skips or emits a column node holding five MenuItem rows with
 * dividers, a footer row and an 8f spacer at each end. Each row's click action is remembered in
 * its own replaceable group and is rebuilt only when its callback changes. Both composables
 * register a restart lambda so the runtime can rerun them with the same arguments.
 */
package app.watchlist.dialog

import actions.DispatchAction
import actions.SwitchAction
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import androidx.compose.ui.Modifier
import callbacks.CallbackInvoker
import app.compose.joins.ComposeUtils as ClickModifiers
import com.jaltaren.am.watchlist.dialog.WlstOperationDismiss
import com.jaltaren.am.watchlist.dialog.WlstOperationSelect
import app.ui.dialog.o000OOo_2 as SpacerLayouts
import app.ui.dialog.TextLayout
import app.ui.layout.ComposableRecomposeLambda
import androidx.compose.ui.graphics.painter.Painter as IconPainter
import handlers.HandlerAction
import keyhash.KeyHashUpdater as NodeUpdates
import app.compose.joins.ComposableLambdaKt as ComposableLambdas
import layout.Arrangements
import app.compose.joins.ColumnScopeFactory
import layout.LayoutUtils as Spacers
import updater.ComposeLayoutHelper
import node.UiNode
import app.compose.joins.PainterResources
import app.compose.joins.*
import app.watchlist.WatchlistDrawableRes
import app.watchlist.WatchlistStringRes
import resources.StringResources
import routing.RoutedAction
import androidx.compose.runtime.Composer

/**
 * 帶圖標的選單列，列高固定為 54。
 */
fun MenuItem(
    text: String,
    icon: IconPainter,
    modifier: Modifier,
    height: Float,
    sc: Composer,
    changed: Int,
) {
    // This key must stay the same across compositions, and endRestartGroup below closes the group.
    val sc5 = sc.startRestartGroup(-1735519823)
    // 54f goes both to listItem and into the restart lambda, so a rerun uses the same row height.
    val f1 = 54f
    // Text and icon are wrapped as composable lambdas with fixed keys. The changed argument remaps
    // the caller's bits: with changed 64, 64 shr 3 and 0x70 is 0 and 64 shl 9 and 0x380000 is 0,
    // so listItem gets 0x186 (390).
    TextLayout.listItem(
        ComposableLambdas.composableLambda(925139149, MenuItemText(text, 0), sc5),
        modifier,
        ComposableLambdas.composableLambda(994787023, ThemedIconContent(icon), sc5),
        null,
        null,
        null,
        f1,
        sc5,
        (changed shr 3 and 0x70) or 0x186 or (changed shl 9 and 0x380000),
        56,
    )
    val endRestartGroup = sc5.endRestartGroup()
    // A null result leaves no restart scope to attach. Otherwise the block reruns MenuItem with
    // the captured arguments.
    if (endRestartGroup != null) {
        endRestartGroup.block = MenuItemRecompose(text, icon, modifier, f1, changed)
    }
}

/**
 * 關注列表操作選單：新增、重新命名、編輯、刪除、管理欄位，以及最後一列。
 */
fun WatchlistOperationMenu(
    onSelect: WlstOperationSelect,
    onDismiss: WlstOperationDismiss,
    composer: Composer,
    changed: Int,
) {
    val sc5 = composer.startRestartGroup(-1255193522)
    // Bits 0xe describe onSelect. If the caller left them at 0, Composer.changed decides: 4 means
    // changed and 2 means the same.
    val dirty0 =
        if ((changed and 0xe) == 0) {
            (if (sc5.changed(onSelect)) 4 else 2) or changed
        } else {
            changed
        }
    // Bits 0x70 do the same for onDismiss, with 32 for changed and 16 for the same.
    val dirty =
        if ((changed and 0x70) == 0) dirty0 or (if (sc5.changed(onDismiss)) 32 else 16) else dirty0
    // 0x5b keeps both parameter fields and the lowest bit. 18 is 2 plus 16, meaning neither
    // callback changed. For example, changed 0 with both callbacks equal gives dirty 18, so the
    // whole menu is skipped when the composer allows it.
    if ((dirty and 0x5b) == 18 && sc5.skipping) {
        sc5.skipToGroupEnd()
    } else {
        val modifier = Modifier
        val columnModifier = SizeKt.OooO0OO(modifier, 1.0f)
        // The column uses the default arrangement and start alignment. This policy, the local map
        // and the materialized modifier are then set on the node.
        val policy = ColumnScopeFactory.columnPolicy(
            Arrangements.defaultArrangement,
            Alignment.Companion.start,
            sc5,
            0,
        )
        val keyHash = sc5.compoundKeyHash
        val localMap = sc5.currentCompositionLocalMap()
        val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, sc5)
        val factory = UiNode.Companion.factory
        // The node is created on first insertion and reused afterwards. The setters that follow
        // must run after startReusableNode and before any child is emitted.
        sc5.startReusableNode()
        if (sc5.inserting) {
            sc5.createNode(factory)
        } else {
            sc5.useNode()
        }
        ComposeLayoutHelper.update(policy, sc5, UiNode.Companion.setMeasurePolicy)
        ComposeLayoutHelper.update(localMap, sc5, UiNode.Companion.setLocalMap)
        val setKeyHash = UiNode.Companion.setKeyHash
        // The key hash is written only on insertion or when the remembered value differs.
        if (sc5.inserting || sc5.rememberedValue() != keyHash) {
            NodeUpdates.applyKeyHash(keyHash, sc5, keyHash, setKeyHash)
        }
        ComposeLayoutHelper.update(materialized, sc5, UiNode.Companion.setModifier)
        val spacing = 8f
        // An 8f spacer comes before the first row, and a matching one follows the footer.
        Spacers.spacer(SizeKt.OooO0Oo(modifier, spacing), sc5)

        // 新增
        val createText = StringResources.stringResource(WatchlistStringRes.wt_create_watchlist, sc5)
        val createIcon = PainterResources.painterResource(WatchlistDrawableRes.wt_vc_op_create, 0, sc5)
        sc5.startReplaceableGroup(1115603611)
        // selectBits equal to 4 means onSelect changed. That forces every operation action below
        // to be rebuilt, so none keeps calling an older callback.
        val selectBits = dirty and 0xe
        // Each action has its own replaceable group with a distinct key, so rememberedValue reads
        // that group's slot. Composer.Companion.Empty marks the first composition.
        var createAction = sc5.rememberedValue()
        if (selectBits == 4 || createAction === Composer.Companion.Empty) {
            createAction = RoutedAction(onSelect, 4)
            sc5.updateRememberedValue(createAction)
        }
        sc5.endGroup(false)
        // Every row passes 64 as its changed mask, which MenuItem remaps before calling listItem.
        MenuItem(
            createText,
            createIcon,
            ClickModifiers.clickable(7, modifier, createAction as Function0<*>, false),
            0.0f,
            sc5,
            64,
        )
        // A divider follows each of the five operation rows, but none follows the footer.
        SpacerLayouts.divider(0.0f, 0, 7, 0L, null, sc5)

        // 重新命名
        val renameText = StringResources.stringResource(WatchlistStringRes.wt_rename_watchlist, sc5)
        val renameIcon = PainterResources.painterResource(WatchlistDrawableRes.wt_vc_op_rename, 0, sc5)
        sc5.startReplaceableGroup(1115613883)
        var renameAction = sc5.rememberedValue()
        if (selectBits == 4 || renameAction === Composer.Companion.Empty) {
            renameAction = DispatchAction(onSelect, 4)
            sc5.updateRememberedValue(renameAction)
        }
        sc5.endGroup(false)
        MenuItem(
            renameText,
            renameIcon,
            ClickModifiers.clickable(7, modifier, renameAction as Function0<*>, false),
            0.0f,
            sc5,
            64,
        )
        SpacerLayouts.divider(0.0f, 0, 7, 0L, null, sc5)

        // 編輯
        val editText = StringResources.stringResource(WatchlistStringRes.wt_edit_watchlist, sc5)
        val editIcon = PainterResources.painterResource(WatchlistDrawableRes.wt_vc_op_edit, 0, sc5)
        sc5.startReplaceableGroup(1115624025)
        var editAction = sc5.rememberedValue()
        if (selectBits == 4 || editAction === Composer.Companion.Empty) {
            // A WatchlistLambda with kind 0 calls onSelect with 2 when this row is clicked.
            editAction = WatchlistLambda(onSelect, 0)
            sc5.updateRememberedValue(editAction)
        }
        sc5.endGroup(false)
        MenuItem(
            editText,
            editIcon,
            ClickModifiers.clickable(7, modifier, editAction as Function0<*>, false),
            0.0f,
            sc5,
            64,
        )
        SpacerLayouts.divider(0.0f, 0, 7, 0L, null, sc5)

        // 刪除
        val deleteText = StringResources.stringResource(WatchlistStringRes.wt_delete_watchlist, sc5)
        val deleteIcon = PainterResources.painterResource(WatchlistDrawableRes.wt_vc_op_delete, 0, sc5)
        sc5.startReplaceableGroup(1115634235)
        var deleteAction = sc5.rememberedValue()
        if (selectBits == 4 || deleteAction === Composer.Companion.Empty) {
            deleteAction = SwitchAction(onSelect, 6)
            sc5.updateRememberedValue(deleteAction)
        }
        sc5.endGroup(false)
        MenuItem(
            deleteText,
            deleteIcon,
            ClickModifiers.clickable(7, modifier, deleteAction as Function0<*>, false),
            0.0f,
            sc5,
            64,
        )
        SpacerLayouts.divider(0.0f, 0, 7, 0L, null, sc5)

        // 管理欄位
        val columnsText = StringResources.stringResource(WatchlistStringRes.wt_manage_columns, sc5)
        val columnsIcon = PainterResources.painterResource(WatchlistDrawableRes.wt_vc_op_column, 0, sc5)
        sc5.startReplaceableGroup(1115644444)
        var columnsAction = sc5.rememberedValue()
        if (selectBits == 4 || columnsAction === Composer.Companion.Empty) {
            columnsAction = CallbackInvoker(onSelect, 4)
            sc5.updateRememberedValue(columnsAction)
        }
        sc5.endGroup(false)
        MenuItem(
            columnsText,
            columnsIcon,
            ClickModifiers.clickable(7, modifier, columnsAction as Function0<*>, false),
            0.0f,
            sc5,
            64,
        )
        SpacerLayouts.divider(0.0f, 0, 7, 0L, null, sc5)

        // 最後一列，點擊時交給 onDismiss
        val footer = MenuContents.footerContent
        sc5.startReplaceableGroup(1115658495)
        // Only the onDismiss bits matter here, so the footer action is rebuilt when onDismiss
        // changes and not when onSelect does.
        val dismissChanged = (dirty and 0x70) == 32
        var dismissAction = sc5.rememberedValue()
        if (dismissChanged || dismissAction === Composer.Companion.Empty) {
            dismissAction = HandlerAction(onDismiss, 3)
            sc5.updateRememberedValue(dismissAction)
        }
        sc5.endGroup(false)
        // The footer content is a shared lambda from MenuContents. Its click modifier goes through
        // SizeKt.OooO0o with 50f before listItem receives it.
        TextLayout.listItem(
            footer,
            SizeKt.OooO0o(
                ClickModifiers.clickable(7, modifier, dismissAction as Function0<*>, false),
                50f,
                0.0f,
                2,
            ),
            null,
            null,
            null,
            null,
            0.0f,
            sc5,
            6,
            124,
        )
        Spacers.spacer(SizeKt.OooO0Oo(modifier, spacing), sc5)
        // Closes the column node opened by startReusableNode.
        sc5.endGroup(true)
    }
    val endRestartGroup = sc5.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart lambda captures the original changed value, not dirty, so a rerun recomputes
        // the parameter bits.
        endRestartGroup.block = ComposableRecomposeLambda(onSelect, changed, 3, onDismiss)
    }
}
