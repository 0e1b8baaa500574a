@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.chart.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode

// The names the contract picker's lowered rows (`ChartListBuilder`, `LazyItemContent`) call, over compose's public API.

fun Composer.compositeKeyHash(): Int = compoundKeyHash
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.applier(): Any? = applier
fun Composer.inserting(): Boolean = inserting
fun Composer.isInserting(): Boolean = inserting
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** `ComposeUiNode`'s constructor and setters under the names the rows read them by. */
internal val ComposeUiNode.Companion.nodeConstructor: () -> ComposeUiNode get() = ComposeUiNode.Constructor
internal val ComposeUiNode.Companion.setMeasurePolicy get() = ComposeUiNode.SetMeasurePolicy
internal val ComposeUiNode.Companion.setResolvedCompositionLocals get() = ComposeUiNode.SetResolvedCompositionLocals
internal val ComposeUiNode.Companion.setCompositeKeyHash get() = ComposeUiNode.SetCompositeKeyHash
internal val ComposeUiNode.Companion.setModifier get() = ComposeUiNode.SetModifier

/** The composite key hash of a lowered layout node. */
fun app.block.ComposeSurface.setKey(hash: Int, composer: Composer, value: Int, block: Any) =
    app.compose.joins.CompositeKeyHashes.setCompositeKeyHash(hash, composer, value, block)

/** The row's divider (`HorizontalDivider`). */
fun app.ui.dialog.o000OOo_2.render(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) =
    OooO00o(thickness, changed, default, color, modifier, composer)

/** The chosen contract's colour (the theme's primary) and the others' (the text colour). */
val app.block.SurfaceColors.accentColor: Color get() = primary
val app.colors.ColorValue.defaultColor: Color get() = Color.Unspecified

/** Lowered `NewsDetailBody(title, modifier, wrapper, extra)` (home's news page) as the merged restart lambda calls it. */
@Suppress("UNUSED_PARAMETER", "LocalVariableName", "FunctionParameterNaming")
fun NewsDetailBody(
    NewsHeaderModel: app.news.NewsHeader, modifier: Modifier, content: Function2<Composer?, Int, Unit>, price: Function2<Composer?, Int, Unit>,
    composer: Composer, changed: Int,
) = composer.content {
    app.home.news.NewsDetailBody({ NewsHeaderModel(androidx.compose.runtime.currentComposer, 0) }, modifier,
        { content(androidx.compose.runtime.currentComposer, 0) }, { price(androidx.compose.runtime.currentComposer, 0) })
}
