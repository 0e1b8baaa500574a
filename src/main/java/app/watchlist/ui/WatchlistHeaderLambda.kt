/*
 * Draws a scroll hint at the end of the header row, only while the horizontal scroll state has
 * room left. In that case it emits one layout node by hand: a measure policy, the composition
 * local map, the materialized background modifier and the composite key hash are set on it between
 * startReusableNode and endNode. Its only child is a 14f arrow icon.
 */
package app.watchlist.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.joins.compositeKeyHash
import com.jaltaren.trading.R
import kotlin.jvm.internal.Lambda
import screen.ComposeErrorHelper

/** 横向还能继续向后滚动时，在行尾绘制半透明底色与右箭头提示。 */
class WatchlistHeaderLambda(
    @JvmField val scrollState: ScrollState,
) : Lambda<Unit>(3), Function3<OooOooo.OooO0oo_2, Composer, Int, Unit> {

    override fun invoke(scope: OooOooo.OooO0oo_2, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = scrollState
            // Example: with value 120 and maxValue 300 the hint is drawn. At 300 of 300, or when
            // maxValue is 0 because the content fits, nothing is emitted.
            if (state.value < state.maxValue) {
                val baseModifier = Modifier
                val boxModifier = androidx.compose.foundation.layout.OooO0o_2.OooOO0(
                    androidx.compose.foundation.layout.OooO0o0_2.OooOO0(baseModifier, 0.0f, 0.0f, 4f, 0.0f, 11),
                    WatchlistTable.RowHeight
                )
                val colorsLocal = OoooO0O.OooOoOO_2.OooO00o_4
                // The background color comes from the colors local through composer.consume, so a
                // change of that local recomposes the hint with the new color.
                val backgroundModifier = androidx.compose.foundation.OooO00o_2.OooO0O0(
                    boxModifier,
                    o00o0O.OooOo0O_2.OooO0O0(0.5f, (composer.consume(colorsLocal) as OoooO0O.OooOoO_2).OooOOO),
                    o00o0O.Oooo0oo_2.OooO00o
                )
                val measurePolicy = OooOooo.OooO0o_2.OooO0o0(OoooooO.OooO0O0_2.OooO00o_2.OooO0o, false)
                // The key hash and local map are captured before the node is opened because they
                // are written onto the node after it is created or reused.
                val compositeKeyHash = composer.compositeKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(backgroundModifier, composer)
                val factory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
                // 节点的 applier 缺失时无法插入布局节点
                if (composer.applier == null) {
                    ComposeErrorHelper.invalidApplier()
                    throw NullPointerException()
                }
                // While inserting, a fresh node is built from factory; otherwise the existing node
                // is reused. Every setter below applies to that node until endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                o0O0ooOO.OooOooo_2.OooOOO(measurePolicy, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
                o0O0ooOO.OooOooo_2.OooOOO(localMap, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
                val setCompositeKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
                // The key hash is written only on insertion or when the remembered value differs
                // from the current hash. This avoids a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    OooOo.OoooO0O_2.OooO0OO(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                o0O0ooOO.OooOooo_2.OooOOO(materialized, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)
                composer.startReplaceableGroup(-1472929591)
                val arrow = o00000o0.OooO0Oo_2.OooO00o(R.drawable.base_vc_arrow_right, 0, composer)
                composer.endReplaceableGroup()
                val tint = o00o0O.OooOo0O_2.OooO0O0(0.4f, (composer.consume(colorsLocal) as OoooO0O.OooOoO_2).OooOOOO)
                OoooO0O.OooooOo_2.OooO00o(
                    arrow,
                    null,
                    androidx.compose.foundation.layout.OooO0o_2.OooOO0(baseModifier, 14f),
                    tint,
                    composer,
                    440,
                    0
                )
                // This must pair with startReusableNode above, so no early return may be added
                // between the two calls.
                composer.endNode()
            }
        }
    }
}
