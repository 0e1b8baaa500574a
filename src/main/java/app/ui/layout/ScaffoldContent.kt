/*
 * Emits a scrollable column node by hand and fills it with one panel per item, with 10f spacers
 * before and after the list. Setup must run in order: policy, locals, key hash and modifier are
 * computed, the node is started, then each is set on it. Children are emitted only after that, and
 * the node is closed last. An empty list still produces both spacers.
 */
package app.ui.layout

import app.compose.joins.*
import OooOoO.oo0o0Oo_2
import OooOooo.o00oO0o_2
import OooOooo.o00ooo_2
import OooOooo.o0ooOoO_2
import androidx.compose.ui.Modifier
import com.jaltaren.am.home.OpenPositionSecondaryAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2
import summary.bean.OpItem

class ScaffoldContent(
    val items: List<OpItem>,
    val itemRenderer: OpenPositionSecondaryAction,
) : Lambda<Any?>(2), o0O0oOO.OooOOOo_2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as OooO_2
        if (((changedArg as Number).toInt() and 11) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val scrollModifier = oo0o0Oo_2.OooOO0(Modifier, oo0o0Oo_2.OooOO0O(composer))
            val columnPolicy: o00oO0o_2 = o00ooo_2.OooO0O0(OooOooo.OooO0O0_2.OooO00o, OoooooO.OooO0O0_2.OooO00o_2.OooOO0, composer, 0)
            val compositeKeyHash = composer.OooOooO()
            val localMap: o000oOoO.o00oO0o_2 = composer.OooOoO()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(scrollModifier, composer)
            val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
            // The body cannot emit a node without the value from composer.OooOo0(), so it aborts
            // with a NullPointerException when that value is missing.
            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
                throw NullPointerException()
            }
            composer.OooOOo()
            // When composer.OooOOO0() is true, a node is created from nodeFactory; otherwise the
            // node already in place is reused.
            if (composer.OooOOO0()) {
                composer.OooOo00(nodeFactory)
            } else {
                composer.OooOoOO()
            }
            o0O0ooOO.OooOooo_2.OooOOO(columnPolicy, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o)
            o0O0ooOO.OooOooo_2.OooOOO(localMap, composer, o00000.OooO0oO_2.OooO00o_2.OooO0o0_4)
            val setKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
            // The key hash is written on a fresh node or when the stored value differs, which
            // avoids rewriting an unchanged hash.
            if (composer.OooOOO0() || composer.OooO0o() != compositeKeyHash) {
                OooOo.OoooO0O_2.OooO0OO(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            o0O0ooOO.OooOooo_2.OooOOO(materialized, composer, o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4)
            val spacing = 10f
            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier, spacing), composer)
            composer.Oooo0O0(1760926115)
            val iterator = items.iterator()
            // Each item gets its own showPanel call with the same renderer, in list order, with
            // flag value 8.
            while (iterator.hasNext()) {
                showPanel(iterator.next(), itemRenderer, composer, 8)
            }
            composer.OooOoo0()
            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier, spacing), composer)
            composer.Oooo00o()
        }
        return o0O0o0Oo.OooOoo0_2.OooO00o
    }
}
