/*
 * Composes a card body for one QuickLinkBean. It opens an outer node and then a nested inner node,
 * each set up with a measure policy, locals, a key hash and a modifier. Inside the inner node it
 * emits the icon from resolveIcon, sized with a 24f modifier and given a field read through
 * composer.OooOO0o. It adds a Badge only when the link's id is in watchlistIds.
 */
package app.ui.layout

import app.compose.joins.*
import app.calc.resolveIcon
import app.compose.Badge
import app.home.bean.QuickLinkBean
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class WatchlistCardContent(
    @JvmField val item: QuickLinkBean,
    @JvmField val watchlistIds: List<Int>
) : Lambda<Unit>(3), (OooOooo.OooOOo_2, OooO_2, Int) -> Unit {
    override fun invoke(
        scope: OooOooo.OooOOo_2,
        composer: OooO_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val modifier = androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o
            val fillElement = androidx.compose.foundation.layout.OooO0o_2.OooO0OO

            // Outer box filling the card
            val outerPolicy = OooOooo.OooO0o_2.OooO0o0(OoooooO.OooO0O0_2.OooO00o_2.OooO0o0, false)
            // The key hash and locals are read before the node is started, so they can be compared
            // and written onto it below.
            val outerKeyHash = composer.OooOooO()
            val outerLocals = composer.OooOoO()
            val outerModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(fillElement, composer)
            val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4
            // Without a non-null OooOo0() result, the method calls o0000O0O.OooO0O0_2.OooOOo() and
            // then throws, so no node is started.
            if (composer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
                throw NullPointerException()
            }
            composer.OooOOo()
            // When OooOOO0() is true, a new node is created from nodeFactory; otherwise OooOoOO()
            // is called instead of creating one.
            if (composer.OooOOO0()) {
                composer.OooOo00(nodeFactory)
            } else {
                composer.OooOoOO()
            }
            val setMeasurePolicy = o00000.OooO0oO_2.OooO00o_2.OooO0o
            // The measure policy, locals, key hash and modifier are applied in that order through
            // setters from o00000.OooO0oO_2.OooO00o_2; the inner node reuses these same setters.
            o0O0ooOO.OooOooo_2.OooOOO(outerPolicy, composer, setMeasurePolicy)
            val setLocals = o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
            o0O0ooOO.OooOooo_2.OooOOO(outerLocals, composer, setLocals)
            val setKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO
            // The key hash is written only on a newly created node, or when it differs from
            // OooO0o().
            if (composer.OooOOO0() || composer.OooO0o() != outerKeyHash) {
                OooOo.OoooO0O_2.OooO0OO(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
            o0O0ooOO.OooOooo_2.OooOOO(outerModifier, composer, setModifier)

            // Inner box holding the icon and the optional badge
            val innerPolicy = OooOooo.OooO0o_2.OooO0o0(OoooooO.OooO0O0_2.OooO00o_2.OooO0OO, false)
            val innerKeyHash = composer.OooOooO()
            val innerLocals = composer.OooOoO()
            val innerModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            // This is the same null check and node start as for the outer node, now nested inside
            // it because the outer node has not been closed yet.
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
            o0O0ooOO.OooOooo_2.OooOOO(innerPolicy, composer, setMeasurePolicy)
            o0O0ooOO.OooOooo_2.OooOOO(innerLocals, composer, setLocals)
            if (composer.OooOOO0() || composer.OooO0o() != innerKeyHash) {
                OooOo.OoooO0O_2.OooO0OO(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            o0O0ooOO.OooOooo_2.OooOOO(innerModifier, composer, setModifier)

            val link = item
            OoooO0O.OooooOo_2.OooO00o(
                resolveIcon(link, composer),
                null,
                androidx.compose.foundation.layout.OooO0o_2.OooOO0(modifier, 24f),
                (composer.OooOO0o(OoooO0O.OooOoOO_2.OooO00o_4) as OoooO0O.OooOoO_2).OooO0o,
                composer,
                440,
                0
            )
            // The badge is emitted inside a group opened here and closed by OooOoo0() before
            // either node ends.
            composer.Oooo0O0(2070624355)
            val id = link.id
            // An empty watchlistIds never shows a Badge, and duplicate ids make no difference.
            if (watchlistIds.contains(id)) {
                Badge(null, composer, 0)
            }
            composer.OooOoo0()
            // These two calls close the inner node and then the outer one, matching the two starts
            // above; dropping one would leave the outer node open.
            composer.Oooo00o()
            composer.Oooo00o()
        }
    }
}
