/*
 * Builds one of two composable bodies, chosen by kind. Kind 0 creates or reuses a layout node and
 * sets its measure policy, composition locals, key hash and modifier on it. It then fills the node
 * with the title, an 8 dp gap and the formatted timestamp, and draws renderItem beside it under
 * ConstrainTopLambda. Any other kind calls showPasswdReset again with the stored arguments. Both
 * kinds share the same fields and cast them in invoke, so each field has the right type only for
 * the kind its constructor set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package announcement

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.home.bean.AnnouncementBean
import com.jaltaren.am.login.FinishPasswdResetAction
import com.jaltaren.am.login.PasswdResetSuccessAction
import common.ParamSelectCompose
import constraint.ScopeAccessor
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda
import updater.ComposeLayoutHelper
import widget.ScreenTextKt
import constraint.OooO0OO
import constraint.OooO0O0
import app.compose.joins.end
import app.login.PasswdResetViewModel
import app.login.ui.showPasswdReset

/**
 * Shared body of two composable lambdas, selected by [kind]: the announcement card
 * content (0) and the restart lambda of the password reset screen (1).
 */
class AnnouncementCard private constructor(
    val kind: Int,
    val selected: Boolean,
    val changed: Int,
    val label: Any?,
    val callback: () -> Any?,
    val onAction: Any?,
    val announcement: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 constructor. onAction is the scope holder and announcement is the bean whose title
     * and timestamp are shown.
     */
    constructor(label: MutableState<Unit>, onAction: o0000o0o.OooOOO_2, callback: () -> Any?, selected: Boolean, announcement: AnnouncementBean, changed: Int)
        : this(0, selected, changed, label, callback, onAction, announcement)

    /**
     * Kind 1 constructor. It reuses the shared fields: label holds the screen string, callback the
     * success action, onAction the finish action and announcement the view model.
     */
    constructor(label: String, selected: Boolean, onAction: FinishPasswdResetAction, callback: PasswdResetSuccessAction, announcement: PasswdResetViewModel, changed: Int)
        : this(1, selected, changed, label, callback, onAction, announcement)

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val key = (o1 as Number).toInt()
        return when (kind) {
            0 -> {
                // The low two bits decide skipping. A key of 2, 6 or 10 gives 2, so the group is
                // skipped if the composer is also skipping. A key of 0 or 3 always recomposes.
                if ((key and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (label as MutableState<Unit>).value = Unit
                    val scopeHolder = onAction as o0000o0o.OooOOO_2
                    // The holder's OooO0O0 value is saved here and compared again at the end. If
                    // it differs, callback is queued.
                    val helpersHash = scopeHolder.OooO0O0
                    val annotationKey = 1245034385
                    val scope = ScopeAccessor.scopeFor(scopeHolder, composer, annotationKey)
                    // slot1 and slot2 come from two separate OooO0OO calls, in this order. slot1
                    // places the text node. slot2 keys the remembered click function and places
                    // the renderItem content.
                    val owner = scope.`this$0`
                    val slot1 = owner.OooO0OO()
                    val slot2 = owner.OooO0OO()
                    val modifier1: Modifier = Modifier
                    composer.startReplaceableGroup(-1483855698)
                    val changedSlot = composer.changed(slot2)
                    var clickFn = composer.rememberedValue()
                    // MarketDepthState is rebuilt only when slot2 changed or nothing is stored
                    // yet, so one instance is kept across recompositions.
                    if (changedSlot || clickFn == Composer.Empty) {
                        clickFn = MarketDepthState(slot2)
                        composer.updateRememberedValue(clickFn)
                    }
                    val clickable = clickFn as Function1<*, *>
                    composer.endReplaceableGroup()
                    val modifier2 = scopeHolder.OooO0O0(modifier1, slot1, clickable)
                    val measurePolicy = OooOooo.OooOOOO_2.OooO00o(
                        OooOooo.OooO0O0_2.OooO0OO, OoooooO.OooO0O0_2.OooO00o_2.OooOOO0, composer, 0
                    )
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier3 = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier2, composer)
                    val columnSetter = ComposeUiNode.Constructor
                    // Without an applier, OooOOo is called and a NullPointerException is thrown,
                    // so no node is emitted.
                    if (composer.applier == null) {
                        o0000O0O.OooO0O0_2.OooOOo()
                        throw NullPointerException()
                    }
                    // When inserting, a new node is created with ComposeUiNode.Constructor.
                    // Otherwise the existing node is reused, and the setters below update it in
                    // both cases.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnSetter)
                    } else {
                        composer.useNode()
                    }
                    ComposeLayoutHelper.setColumnContent(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    ComposeLayoutHelper.setColumnContent(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val dataSlot = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the stored value
                    // differs from compositeKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ParamSelectCompose.createSlot(compositeKeyHash, composer, compositeKeyHash, dataSlot)
                    }
                    ComposeLayoutHelper.setColumnContent(modifier3, composer, ComposeUiNode.SetModifier)
                    val announcementBean = announcement as AnnouncementBean
                    OoooO0O.o00O0O0o_2.OooO0O0(
                        announcementBean.title, null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, null,
                        composer, 0, 3120, 120830
                    )
                    OooOooo.o0ooOoO_2.OooOO0O(
                        modifier1.height(8.dp),
                        composer
                    )
                    // SimpleDateFormat uses the default locale and time zone. format accepts a
                    // Date or a Number of epoch milliseconds and throws IllegalArgumentException
                    // for other types.
                    val locale = Locale.getDefault()
                    val pattern = "yyyy/MM/dd HH:mm"
                    val formatter = SimpleDateFormat(pattern, locale)
                    val formatted = formatter.format(announcementBean.timestamp)
                    val fontSize = OooOooo.o0ooOoO_2.OooOOo0(13)
                    ScreenTextKt.textBody(
                        formatted, null, 0L, fontSize,
                        null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        0.7f,
                        composer, 3072, 3120, 120822
                    )
                    composer.endNode()
                    // The flags shift changed left by three into the 0x70 field and set 0x200. For
                    // example, changed = 6 gives 0x30 or 0x200 = 0x230.
                    renderItem(
                        scopeHolder.OooO0O0(modifier1, slot2, ConstrainTopLambda.INSTANCE),
                        selected, announcementBean, composer,
                        changed shl 3 and 0x70 or 0x200
                    )
                    composer.endReplaceableGroup()
                    // recordSideEffect runs callback after the composition is applied, not during
                    // this pass.
                    if (scopeHolder.OooO0O0 != helpersHash) {
                        composer.recordSideEffect(callback as () -> Unit)
                    }
                }
                Unit
            }
            else -> {
                // Restart lambda: re-invokes the password reset screen
                val paramBitmask = OooOoo0.OoooOO0_2.OooOo0o(changed or 1)
                val callbackFn = callback as PasswdResetSuccessAction
                val failAction = onAction as FinishPasswdResetAction
                val tag = label as String
                showPasswdReset(tag, selected, failAction, callbackFn, announcement as PasswdResetViewModel, composer, paramBitmask)
                Unit
            }
        }
    }
}
