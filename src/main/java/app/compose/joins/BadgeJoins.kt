@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.joins

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Shared extensions for the badges, banner and progress indicator (area uikit-parts); each delegates to the real API. */

/** `isSkipping()` as a call. */
fun Composer.isSkipping(): Boolean = skipping

/** `isDefaultsInvalid()` is `defaultsInvalid`. */
fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** `currentCompositionLocalMap()` as a call. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** `density.toSp(12)`: the Int size (in pixels) as sp in this density. */
fun Density.toSp(value: Int): TextUnit = value.toSp()

/**
 * The synthetic `TextStyle(color, fontSize, fontWeight ..., mask)` call of the lowered code, with the colour, size and
 * weight it sets; the other parameters keep their defaults.
 */
@Suppress("UNUSED_PARAMETER")
operator fun TextStyle.Companion.invoke(
    color: Color, fontSize: TextUnit, fontStyle: Any?, fontSynthesis: Any?, fontWeight: FontWeight?, letterSpacing: Long,
    fontFamily: Any?, textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)

/** The Composer's members under their obfuscated names. */
fun Composer.OooOOOo(key: Int): Composer = startRestartGroup(key)
fun Composer.OoooOOO(): ScopeUpdateScope? = endRestartGroup()
fun Composer.OooO0oO(value: Float): Boolean = changed(value)
fun Composer.OooO0oo(value: Int): Boolean = changed(value)
fun Composer.OooO(value: Long): Boolean = changed(value)
fun Composer.Oooo0(value: Any?): Boolean = changed(value)
fun Composer.OooOOoo(): Boolean = skipping
fun Composer.getSkipping(): Boolean = skipping
fun Composer.OooOo0o() = skipToGroupEnd()
fun Composer.o00o0O() = startDefaults()
fun Composer.Ooooo00(): Boolean = defaultsInvalid
fun Composer.o000oOoO() = endDefaults()
fun <T> Composer.OooOO0o(local: CompositionLocal<T>): T = consume(local)
@Suppress("DEPRECATION")
fun Composer.Oooo0O0(key: Int) = startReplaceableGroup(key)
@Suppress("DEPRECATION")
fun Composer.OooOoo0() = endReplaceableGroup()
fun Composer.OoooOO0(isNode: Boolean) = end(isNode)
fun Composer.OooO0o(): Any? = rememberedValue()
fun Composer.OooOoo(value: Any?) = updateRememberedValue(value)

/** `Composer.Empty` as `OooO_2.OooO00o_2.OooO00o`. */
val Composer.Companion.OooO00o_2: Composer.Companion get() = this
val Composer.Companion.OooO00o: Any get() = Composer.Empty

/** `scope.OooO0Oo = f` is `updateScope(f)` (f also a decompiled `Lambda` typed over `Any?`). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.OooO0Oo: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** `drawScope.o0000Ooo(dp)` is `dp.toPx()`; `drawScope.OooO()` the packed size. */
fun Density.o0000Ooo(dp: Float): Float = dp.dp.toPx()
fun DrawScope.OooO(): Long = size.packedValue

/** `DrawScope.drawCircle(color, radius, center)` lowered to a static call, values unboxed (the rest at their defaults). */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.o00000o0(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, default: Int) =
    scope.drawCircle(Color(color.toULong()), radius, Offset(center))

/** `DrawScope.drawRect(color, topLeft, size)` lowered to a static call, values unboxed (the rest at their defaults). */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.o000OoO(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, default: Int) =
    scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))

/** The Composer's node members under their obfuscated names. */
val Composer.Oooo_3: Int get() = compoundKeyHash
val Composer.Oooo0oo: Boolean get() = inserting
fun Composer.OoooO00(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.OooOOo() = startReusableNode()
fun <T> Composer.OooOo00(factory: () -> T) = createNode(factory)
fun Composer.OooOoOO() = useNode()

/** `density.o0000OOO(dp)` is `dp.roundToPx()`. */
fun Density.o0000OOO(dp: Float): Int = dp.dp.roundToPx()

/** `PagerState` under its obfuscated members: the current page, and whether it can scroll back (`OooOO0o`) or on (`Oooo000`). */
fun PagerState.OooOO0(): Int = currentPage
fun PagerState.OooOO0o(): Boolean = canScrollBackward
val PagerState.Oooo000: State<Boolean>
    get() = object : State<Boolean> {
        override val value: Boolean get() = canScrollForward
    }

/** [app.compose.content.BadgeKt.badgeLabel] with its colours unboxed, as its restart lambda calls it. */
fun drawBadgeLabel(text: String, color: Long, bgColor: Long, modifier: androidx.compose.ui.Modifier, enabled: Boolean, composer: Composer, changed: Int) =
    app.compose.content.BadgeKt.badgeLabel(text, Color(color.toULong()), Color(bgColor.toULong()), modifier, enabled, composer, changed)
