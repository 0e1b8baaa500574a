@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER", "EXPOSED_RECEIVER_TYPE")

package app.compose.joins

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.core.parser.CLObject

/** Names the home dashboard's lowered files (area home, `app.ui.layout`) call on obfuscated objects, each over the real API. */

private fun run(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 0)

/** `Modifier.clickable(onClick)` as the account row calls it. */
fun OooOoo0.OoooOO0_2.OooO0oO(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }

/** `dp.toSp()` in this density, unboxed. */
fun Density.OoooO0O(dp: Float): Long = with(this) { dp.dp.toSp().packedValue }

/** The colour scheme's tertiary colour (its tenth, in declaration order). */
val ColorScheme.OooOO0: Color get() = tertiary

/** `composer.recordSideEffect(effect)` and the marker the lowered `SideEffect` reads first. */
fun Composer.Oooo0OO(effect: () -> Unit) = recordSideEffect(effect)
val o000oOoO.Oooo0oO_2.OooO00o: Unit get() = Unit

/** `Arrangement.Start`, and `Modifier.horizontalScroll(state)` (the positions' row). */
val OooOooo.OooO0O0_2.OooO00o: Arrangement.Horizontal get() = Arrangement.Start

fun OooOoO.oo0o0Oo_2.OooOO0(modifier: Modifier, state: androidx.compose.foundation.ScrollState): Modifier = modifier.horizontalScroll(state)

/** `ContentScale.None` (the sixth of the companion's scales). */
val o000000O.ContentScales.OooO0o: ContentScale get() = ContentScale.None

/** `RoundedCornerShape(topStart, topEnd)` in dp. */
fun Oooo0OO.OooO0o_2.OooO0O0(topStart: Float, topEnd: Float): Shape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)

/** A lowered `Icon(painter, contentDescription, modifier, tint)` with the tint as a colour. */
fun OoooO0O.OooooOo_2.OooO00o(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
    OooO00o(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, default)

/** A quick link's id: its `linkId`. */
val app.home.bean.QuickLinkBean.id: Int get() = linkId

/** A list of menu actions, a tap on one handing it to [onClick] (the order rows' shared restart lambda, branch 1). */
fun app.order.ui.OrderScreens.OrderActionMenu(items: List<Any?>, onClick: (Any?) -> Unit, composer: Composer, changed: Int) = run(composer) {
    Column { items.forEach { item -> Text(item.toString(), Modifier.clickable { onClick(item) }) } }
}

// The constraint layout's scope members the dashboard's position rows (ChainLayoutContent) call: a vertical chain is
// built as the library's inline `createVerticalChain` builds it.

/** The scope's helpers hash, and its next helper id (the library keeps it private). */
var ConstraintLayoutBaseScope.helpersHash: Int
    get() = helpersHashCode
    set(value) { helpersHashCode = value }

private val helperIdField = ConstraintLayoutBaseScope::class.java.getDeclaredField("helperId").apply { isAccessible = true }

var ConstraintLayoutBaseScope.helperId: Int
    get() = helperIdField.getInt(this)
    set(value) = helperIdField.setInt(this, value)

/** The JSON object of [ref] in the scope's constraint set, made the first time. */
fun ConstraintLayoutBaseScope.chainOf(ref: LayoutReference): CLObject {
    val key = ref.id.toString()
    return containerObject.getObjectOrNull(key) ?: CLObject(charArrayOf()).also { containerObject.put(key, it) }
}

private val helperParamsField = LayoutReference::class.java.getDeclaredField("helperParamsMap").apply { isAccessible = true }

/** The helper parameters set on a reference, by their class's simple name. */
@Suppress("UNCHECKED_CAST")
val LayoutReference.helperParams: Map<String?, Any> get() = helperParamsField.get(this) as Map<String?, Any>

/** `createRef()` as the dashboard's rows name it. */
fun ConstraintLayoutScope.createSlot(): ConstrainedLayoutReference = createRef()

/** The start of a lowered `ConstraintLayout { ... }` body ([constraint.ScopeAccessor.scopeFor]). */
fun constraint.ScopeAccessor.updateScope(scope: ConstraintLayoutScope, composer: Composer, key: Int) = scopeFor(scope, composer, key)

/** `Modifier.constrainAs(ref, constrainBlock)` in this scope. */
@Suppress("UNCHECKED_CAST")
fun ConstraintLayoutScope.constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: Function1<*, *>): Modifier =
    with(this) { modifier.constrainAs(ref, constrainBlock as androidx.constraintlayout.compose.ConstrainScope.() -> Unit) }

/** Lines the constrained end up with [ref]'s end. */
fun androidx.constraintlayout.compose.ConstrainScope.linkTo(ref: ConstrainedLayoutReference) = end.linkTo(ref.end)

/** The scope's `reset()` and its start of content (references through `this$0`) under their obfuscated names. */
fun ConstraintLayoutScope.OooO0o0() = reset()
fun ConstraintLayoutScope.OooO0Oo(): constraint.ScopeRefs = constraint.ScopeRefs(this)

/** The typography's headline-medium style (its fifth) under its obfuscated name. */
val androidx.compose.material3.Typography.OooO0o0: androidx.compose.ui.text.TextStyle get() = headlineMedium

/** `ContentScale`'s scales as the banner calls them, and the composition-local map's obfuscated type. */
val ContentScale.Companion.OooO00o_2: o000000O.ContentScales get() = o000000O.ContentScales

/** The scope of a lowered `createRefs()` result (its inner class's outer instance). */
val ConstraintLayoutScope.ConstrainedLayoutReferences.`this$0`: ConstraintLayoutScope
    get() = javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(this) as ConstraintLayoutScope

/** A post's type in the app's language, and the date formatter's lowered (static) form. */
fun app.home.bean.TrendBean.localizedType(): String = getLocalizedType()
val app.util.date.DateFormatter.INSTANCE: app.util.date.DateFormatter get() = this
fun app.util.date.DateFormatter.createFormat(instance: app.util.date.DateFormatter, pattern: String) = instance.createFormat(pattern)

/** An economic event's time of day, its title (currency and event) and its figures (actual, forecast, previous). */
val app.home.bean.EconomicEventBean.time: String
    get() = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(timestamp))
val app.home.bean.EconomicEventBean.title: String get() = "${currency.orEmpty()} $eventTitle"
val app.home.bean.EconomicEventBean.details: String
    get() = listOf(actual, forecast, previous).joinToString(" / ") { it?.let(::format) ?: "--" }
