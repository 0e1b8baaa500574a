@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.compose.joins

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amend.TradeParamFields
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import o0000o0o.Oooo0O0_2

// The order tab's lowered detail (app.order.ui.OrderDetails) under the names it calls; written from its calls.

/** `Alignment.Companion.start` of the lowered layouts. */
val Alignment.Companion.start: Alignment.Horizontal get() = Alignment.Start

/** A detail row: its title on the left, its value in bold (`highlighted` in the primary colour). */
@Composable
fun showDetailRow(title: String, detail: String, highlighted: Boolean) {
    Row(Modifier.fillMaxWidth().heightIn(min = 28.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.widthIn(min = 100.dp).weight(1f), fontSize = 13.sp)
        Text(detail, fontSize = 13.sp, fontWeight = FontWeight.Bold,
            color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
    }
}

/** A dialog's title bar: the title, and a close button that runs [onDismiss]. */
@Composable
fun DialogTitleBar(modifier: Modifier, title: String, onDismiss: () -> Unit) {
    Row(modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = stringResource(TradeParamFields.td_cancel)) }
    }
}

/** The lowered layouts' `composer.currentKeyHash`: the compound key hash. */
val Composer.currentKeyHash: Int get() = compoundKeyHash

// The order rows' lowered constraint layouts (app.order.ui's measure policies and toggles) under the names they call.

/** The inline constraint set's `knownDirty` (the rows' helpers changed: measure again). */
var ConstraintSetForInlineDsl.needsRemeasure: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }

var ConstraintSetForInlineDsl.needsMeasure: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }

/** The measurer's `performMeasure`: the layout's width and height. */
fun Oooo0O0_2.calculate(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: ConstraintSetForInlineDsl,
    measurables: List<Measurable>): Pair<Int, Int> = measureItems(constraints, layoutDirection, constraintSet, measurables).let {
    (it ushr 32).toInt() to (it and 0xFFFFFFFFL).toInt() }

/** The measurer's `performMeasure`: the size packed (width in the high 32 bits). */
fun Oooo0O0_2.measureItems(param: Constraints, layoutDirection: LayoutDirection, params: ConstraintSetForInlineDsl, measurables: List<Measurable>): Long =
    OooO(param, layoutDirection, params, measurables)

/** The measurer's `performLayout`. */
fun Oooo0O0_2.placeChildren(scope: Placeable.PlacementScope, measurables: List<Measurable>) = OooO0oo(scope, measurables)

fun Oooo0O0_2.placeItems(scope: Placeable.PlacementScope, measurables: List<Measurable>) = OooO0oo(scope, measurables)

/** The constraint layout's design-info semantics with the measurer's holder. */
object LayoutPlacer {
    fun place(receiver: SemanticsPropertyReceiver, holder: Oooo0O0_2) = o0000o0o.Oooo0o0_2.OooO00o(receiver, holder)
}

/** The top bar with a lowered title and actions (composable lambdas, the actions' receiver the bar's row). */
@Composable
fun TopBarWithContent(title: androidx.compose.runtime.internal.ComposableLambda, actions: androidx.compose.runtime.internal.ComposableLambda) =
    app.ui.dialog.TopBarWithContent(title = { title.invoke(androidx.compose.runtime.currentComposer, 0) },
        actions = { actions.invoke(this, androidx.compose.runtime.currentComposer, 0) })

/** A one-line message under the top bar (the last error the app met). */
@Composable
fun label(text: String) = Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), fontSize = 12.sp,
    color = MaterialTheme.colorScheme.error)

/** The app's global state as the order screens read it. */
fun app.global.GlobalValue.Companion.current(): app.global.GlobalValue = getInstance()

/** The cancel-all reminder's lowered button (`ClickableButton(onClick, ..., content, composer, changed, changed1, mask)`): a
 *  material3 button, [mask] bit 2 leaving `enabled` at its default (true); its content gets the button's row. */
@Suppress("UNUSED_PARAMETER")
fun OrderReminderButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, width: Any?, height: Any?, hapticFeedbackEnabled: Any?, style: Any?,
    shape: Any?, buttonColors: Any?, fillMaxWidth: Boolean, textColor: Long, content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = composer.content {
    androidx.compose.material3.Button(onClick, modifier ?: Modifier, enabled = mask and 4 != 0 || enabled) {
        content.invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The lowered material3 `Text(AnnotatedString, ...)` (its `inlineContent` at its default): [app.block.Text]. */
@Suppress("UNUSED_PARAMETER")
fun OoooO0O.o00O0O0o_2.OooO0OO(
    text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
    style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
    (default and 0x7FFF) or ((default shr 16 and 1) shl 15) or ((default shr 17 and 1) shl 16))

/** The lowered `WebinarRow(webinar, onClick, composer, changed)` (a webinar's row in the merged list lambdas). */
@Suppress("UNUSED_PARAMETER")
fun WebinarRow(webinar: app.home.bean.WebinarsBean, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.content { app.webinars.WebinarRow(webinar, onClick) }

/** A drop-down menu's item (the rows' menu, `DropdownItemsContent`): its lowered title, and the action a tap runs. */
@Composable
fun ActionDialog(title: androidx.compose.runtime.internal.ComposableLambda, action: () -> Unit) =
    androidx.compose.material3.DropdownMenuItem(text = { title.invoke(androidx.compose.runtime.currentComposer, 0) }, onClick = action)

/** The composer's compound key hash as the orders' lowered card reads it. */
fun androidx.compose.runtime.Composer.getCompoundKeyHash(): Int = compoundKeyHash
