/*
 * Composable content lambda that, unless the composer allows a skip, emits one node built from a
 * modifier chain and then calls showMarketCard for each entry in list order, passing interactable
 * to every card. Setup runs in a fixed order: obtain or reuse the node through the composer, apply
 * contentComposable, objectBeing2 and ownColumnContainer through three OooOOO calls, then emit the
 * cards and finish with OooOoo0 and Oooo00o.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import model.MarketItem

class NovaCardContent2(
    val entries: List<MarketItem>,
    val interactable: Boolean
) : Lambda<Unit>(3), Function3<OooOooo.OooOOo_2, Composer, Int, Unit> {

    override fun invoke(boxColumnScope: OooOooo.OooOOo_2, composer: Composer, _changed: Int) {

        // The body is skipped only when `_changed and 81` equals 16 and OooOOoo is true; for
        // example _changed = 16 gives 16 and may skip, while _changed = 17 gives 17 and always
        // runs.
        if ((_changed and 81) != 16 || !composer.OooOOoo()) {
            val rvm = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 1f),
                0.0f,
                6f,
                0.0f,
                6f,
                5
            )
            val colScope = OooOooo.OooO0O0_2.OooO0OO
            val uiElement = OoooooO.OooO0O0_2.OooO00o_2.OooOOO0
            val contentComposable = OooOooo.OooOOOO_2.OooO00o(colScope, uiElement, composer, 0)
            val objectBeing = composer.OooOooO()
            val objectBeing2 = composer.OooOoO()
            val buildLayout = composer

            val ownColumnContainer = androidx.compose.ui.OooO0o0_2.OooO0OO(rvm, composer)
            val block = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
            val obj = composer.OooOo0()

            // A null from OooOo0 aborts the pass: OooOOo on o0000O0O.OooO0O0_2 runs first, then a
            // NullPointerException is thrown before any node is created.
            if (obj == null) {
                o0000O0O.OooO0O0_2.OooOOo()
                throw NullPointerException()
            }
            composer.OooOOo()
            // When OooOOO0 is true the node is created from block; otherwise OooOoOO is called
            // instead, and the same check also gates the OooO0o comparison below.
            if (composer.OooOOO0()) {
                composer.OooOo00(block)
            } else {
                composer.OooOoOO()
            }

            o0O0ooOO.OooOooo_2.OooOOO(contentComposable, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
            o0O0ooOO.OooOooo_2.OooOOO(objectBeing2, buildLayout, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
            val content = o00000.OooO0oO_2.OooO00o_2.OooO0oO

            if (composer.OooOOO0() || composer.OooO0o() != objectBeing) {
                OooOo.OoooO0O_2.OooO0OO(objectBeing, composer, objectBeing, content)
            }
            o0O0ooOO.OooOooo_2.OooOOO(ownColumnContainer, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)

            composer.Oooo0O0(1009332245)
            var itemCount = 0
            val prof = entries
            val listSize = prof.size
            // The loop walks the list by index, so an empty entries list emits no cards, but the
            // node and its closing calls still run.
            while (itemCount < listSize) {
                val curN = prof[itemCount]
                val uiElement2 = interactable
                showMarketCard(curN, uiElement2, composer, 8)
                itemCount++
            }
            // These two closing calls pair with the setup above and must come after every card has
            // been emitted.
            buildLayout.OooOoo0()
            buildLayout.Oooo00o()
            return
        }

        val buildLayout2 = composer
        // On the skip path OooOo0o is the only call made, so nothing is emitted again.
        buildLayout2.OooOo0o()

    }
}
