/*
 * Builds a shared Compose content lambda that lays out one node holding the cancel label as text.
 * DialogActionsComposable wraps the single DialogActionsLambda object with a fixed key. Each call
 * either skips, or creates or reuses the node, writes the policy, layout direction, density value
 * and modifier into it through setter keys from o00000.OooO0oO_2.OooO00o_2, and then emits the
 * text.
 */
package app.watchlist.dialog

import OoooO0O.o00O0O0o_2
import androidx.compose.ui.Modifier
import app.support.ResultFactory
import app.watchlist.WatchlistStringRes
import o00000O0.o0000O00_2
import o000oOoO.OooO_2
import o0O0oOO.OooOOOo_2
import o0O0ooOO.OooOooo_2
import kotlin.jvm.internal.Lambda
import app.compose.joins.*

internal object DialogActionsContent {

    val DialogActionsComposable = OooooO0.OooO00o_2(
        -1248284376,
        DialogActionsLambda,
        false
    )

    object DialogActionsLambda : Lambda<Unit>(2), OooOOOo_2<OooO_2, Int, Unit> {
        override fun invoke(composer: OooO_2, changed: Int) {
            // Worked case: changed = 2 gives 2 and 0xb = 2, so the body is skipped if
            // composer.OooOOoo() also returns true. changed = 3 gives 3 and 0xb = 3, so the body
            // always runs.
            if ((changed and 0xb) == 2 && composer.OooOOoo()) {
                composer.OooOo0o()
            } else {
                val rowModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(
                    Modifier,
                    1.0f
                )

                val rowPolicy = OooOooo.OooO0o_2.OooO0o0(
                    OoooooO.OooO0O0_2.OooO00o_2.OooO0o0, false
                )

                val density = composer.OooOooO()
                val layoutDirection = composer.OooOoO()
                val composeModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)

                val factoryConstructor = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4

                if (composer.OooOo0() == null) o0000O0O.OooO0O0_2.OooOOo()
                composer.OooOOo()
                // OooOo00 with the factory runs only when composer.OooOOO0() is true, and OooOoOO
                // runs otherwise. The same check decides further down whether the density value is
                // stored.
                if (composer.OooOOO0()) composer.OooOo00(factoryConstructor)
                else composer.OooOoOO()

                OooOooo_2.OooOOO(
                    rowPolicy,
                    composer,
                    o00000.OooO0oO_2.OooO00o_2.OooO0o
                )
                OooOooo_2.OooOOO(
                    layoutDirection,
                    composer,
                    o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
                )

                // Store the key hash when inserting or when it differs from the remembered one
                if (composer.OooOOO0() || composer.OooO0o() != density) {
                    ResultFactory.applyStepsToTarget(
                        density,
                        composer,
                        density,
                        o00000.OooO0oO_2.OooO00o_2.OooO0oO
                    )
                }

                OooOooo_2.OooOOO(
                    composeModifier,
                    composer,
                    o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
                )

                // Cancel label
                val cancelLabel =
                    o0000O00_2.OooOOO(WatchlistStringRes.wt_cancel, composer)

                o00O0O0o_2.OooO0O0(
                    cancelLabel, null, 0L, 0L, null,
                    null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )

                // Pairs with the single composer.OooOOo() call made before the node was set up.
                composer.Oooo00o()
            }
        }
    }

}
