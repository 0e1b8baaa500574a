/*
 * Composables for a push debugging screen. showAlert shows an alert dialog whose content comes
 * from AlertContentLambda with the given action and whose button slot holds the push login
 * content. showPushStatus lays out a padded column that reports whether JPush is running, a Google
 * Service line kept in remembered state, and the notification permission result, then adds a
 * full-width button. Each function opens a restart group, works out its changed flags, and skips
 * when nothing changed. On exit it registers a restart block, SectionLambda or ContentLambda2 with
 * kind 0, which calls it again.
 */
package app.debug

import androidx.compose.ui.Alignment
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.compose.joins.ComposedModifierKt.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.block.AlertContentLambda
import app.compose.joins.LoweredScaffold as AlertDialog
import app.block.Text
import app.compose.graphics.ContextClickLambda

import app.compose.joins.ClickableButton
import cn.jpush.android.api.JPushInterface
import app.compose.joins.CompositeKeyHashUpdater

import composable.ComposableLambdaFactory
import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.ColumnScopeFactory
import app.compose.joins.DebugSpacers as SpacerLayouts
import app.compose.joins.ComposeFactories
import app.compose.joins.currentCompositeKeyHash
import app.compose.joins.currentCompositionLocalScope
import app.compose.joins.block
import app.compose.joins.ComposeEmptySlot
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import updater.ComposeLayoutHelper
import androidx.compose.runtime.mutableStateOf

fun showAlert(action: PushPopAction?, composer: Composer?, n: Int) {
    var c = composer!!.startRestartGroup(-1240859750)
    // When the caller left the action bits unset, action is compared by instance: 4 marks it
    // changed and 2 unchanged. For example, n = 0 with the same action gives i1 = 2.
    val i1 = if ((n and 0b1110) == 0)
        n or (if (c.changedInstance(action)) 4 else 2)
    else n
    // The mask 0b01011 keeps the action bits and bit 3. The body is skipped only when the result
    // is exactly 2 and the composer is skipping.
    if ((i1 and 0b01011) != 2 || !c.skipping) {
        AlertDialog(null, ComposableLambdaFactory.composableLambda(1048201054,
            AlertContentLambda(action, 3), c), null, null, null, 0, 0L, 0L, null,
            PushButtons.pushLoginContent, c, 805306416, 509)
    } else c.skipToGroupEnd()
    val ed = c.endRestartGroup()
    // The block keeps the incoming n rather than i1, and SectionLambda sets bit 0 before calling
    // back.
    if (ed != null) ed.block = SectionLambda(action, n, 0)
}

fun showPushStatus(modifier: Modifier, composer: Composer?, n: Int) {
    var c = composer!!.startRestartGroup(1421003536)
    val i1 = if ((n and 0b1110) == 0)
        // Unlike showAlert, the modifier is compared with changed, which uses equality rather than
        // instance identity.
        n or (if (c.changed(modifier)) 4 else 2)
    else n
    if ((i1 and 0b01011) == 2 && c.skipping) c.skipToGroupEnd()
    else {
        val context = c.consume(LocalContext) as Context
        c.startReplaceableGroup(1629721832)
        // On first composition the slot holds Composer.Empty, so a state starting as an empty
        // string is created and stored. Later passes reuse that same state.
        var remembered = c.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = mutableStateOf("", structuralEqualityPolicy())
            c.updateRememberedValue(remembered)
        }
        val gsStatus = remembered as MutableState<String>
        c.endReplaceableGroup()
        // The effect receives the same state object, so whatever it writes to gsStatus is shown in
        // the Google Service line.
        ComposeEmptySlot(null, c) { playServicesStatusCoroutine(context, gsStatus) }
        val f = 16.dp
        val m2 = modifier.padding(horizontal = f)
        val measurePolicy = ColumnScopeFactory.columnScope(Arrangement.Top, Alignment.Start, c, 0)
        val cv1 = c.currentCompositeKeyHash
        val cfrp = c.currentCompositionLocalScope()
        val materialized = materialize(m2, c)
        val compose = ComposeFactories.nodeFactory
        // On first composition a layout node is created from the factory, and later passes reuse
        // the existing node. The setters below must run between this call and endNode.
        c.startReusableNode()
        if (c.inserting) c.createNode(compose) else c.useNode()
        ComposeLayoutHelper.set(measurePolicy, c, ComposeFactories.setMeasurePolicy)
        ComposeLayoutHelper.set(cfrp, c, ComposeFactories.setCompositionLocalMap)
        val setHash = ComposeFactories.setCompositeKeyHash
        // Store the key hash on a new node or when it no longer matches.
        if (c.inserting || c.rememberedValue() != cv1) CompositeKeyHashUpdater.update(cv1, c, cv1, setHash)
        ComposeLayoutHelper.set(materialized, c, ComposeFactories.setModifier)
        SpacerLayouts.spacer(Modifier.height(f), c)
        Text("JPush Started: ${!JPushInterface.isPushStopped(context.applicationContext)}", null, 0L, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
        var c2 = Modifier.height(12.dp)
        SpacerLayouts.spacer(c2, c)
        Text("Google Service: " + gsStatus.value,
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c,
            0, 0, 131070)
        val f2 = 16.dp
        c2 = Modifier.height(f2)
        SpacerLayouts.spacer(c2, c)
        // Any result other than 0 or 1 is shown as Failure.
        val status = when (JPushInterface.isNotificationEnabled(context.applicationContext)) {
            0 -> "Denied"
            1 -> "Granted"
            else -> "Failure"
        }
        Text("Notification Permission: $status", null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
        ClickableButton(ContextClickLambda(context, 2),
            Modifier.fillMaxWidth(1.0f), false, null, null, null, null, null, null, false, 0L,
            PushButtons.gotoNotificationSettingsButton, c, 48, 48, 2044)
        c.startReplaceableGroup(64723181)
        c.endReplaceableGroup()
        // Closes the node opened by startReusableNode, so the two calls must stay paired.
        c.endNode()
    }
    val ec = c.endRestartGroup()
    // endRestartGroup returns null when nothing in the group can trigger a restart, and then no
    // block is set.
    if (ec != null) ec.block = ContentLambda2(modifier, n, 0)
}
