/*
 * Emits one layout node, measured by the policy from OooOooo.OooOOOO_2.OooO00o, that holds one
 * showStep per TrendBean with a ScrollbarSpacer before every row after the first. Each row gets an
 * ItemClickInvoker bound to its index, so a click reports that item through onItemClick.
 */
package app.ui.layout

import app.compose.joins.*
import app.home.bean.TrendBean
import app.ui.dialog.ScrollbarSpacer
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class WatchlistItemsCard(
    @JvmField val items: List<TrendBean>,
    @JvmField val onItemClick: (TrendBean) -> Unit
) : Lambda<Unit>(3), (OooOooo.OooOOo_2, OooO_2, Int) -> Unit {
    override fun invoke(scope: OooOooo.OooOOo_2, composer: OooO_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val modifier = androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o
            val fillWidth = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f)
            val measurePolicy = OooOooo.OooOOOO_2.OooO00o(
                OooOooo.OooO0O0_2.OooO0OO,
                OoooooO.OooO0O0_2.OooO00o_2.OooOOO0,
                composer,
                0
            )
            // The key hash and locals are read before the node starts, so they can be applied to
            // it below.
            val keyHash = composer.OooOooO()
            val locals = composer.OooOoO()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(fillWidth, composer)
            val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
            // With a null OooOo0() result, the method calls o0000O0O.OooO0O0_2.OooOOo() and throws
            // before any node is started.
            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
                throw NullPointerException()
            }
            composer.OooOOo()
            if (composer.OooOOO0()) {
                composer.OooOo00(nodeFactory)
            } else {
                composer.OooOoOO()
            }
            o0O0ooOO.OooOooo_2.OooOOO(measurePolicy, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
            o0O0ooOO.OooOooo_2.OooOOO(locals, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
            val setKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
            // The key hash is written only on a new node, or when it differs from OooO0o().
            if (composer.OooOOO0() || composer.OooO0o() != keyHash) {
                OooOo.OoooO0O_2.OooO0OO(keyHash, composer, keyHash, setKeyHash)
            }
            o0O0ooOO.OooOooo_2.OooOOO(materialized, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)

            // This outer group wraps the whole loop and closes at OooOoo0() after it; an empty
            // list emits only this group and the node.
            composer.Oooo0O0(1866805558)
            val list = items
            val size = list.size
            // The size is read once before the loop, so three items give rows 0, 1 and 2 with two
            // spacers between them.
            for (index in 0 until size) {
                // Each iteration opens its own group for the optional spacer and closes it before
                // showStep, so the row itself sits outside that group.
                composer.Oooo0O0(1866806923)
                // Separator before every row but the first
                if (index > 0) {
                    ScrollbarSpacer(
                        0.0f,
                        6,
                        6,
                        0L,
                        androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(modifier, 16f, 0.0f, 2),
                        composer
                    )
                }
                composer.OooOoo0()
                // The invoker keeps the whole list and the index rather than the item, and reads
                // list[index] only when it is called.
                showStep(list[index], ItemClickInvoker(index, list, onItemClick), composer, 0)
            }
            composer.OooOoo0()
            // Closes the node started above, after the outer group has been closed.
            composer.Oooo00o()
        }
    }
}
