/*
 * Renders one selectable entry of an order-action list, chosen by index from actions. OooO0Oo
 * first uses the changed bits and the composer to decide whether it may skip. Otherwise it builds
 * a modifier chain around a remembered ActionDispatchFunction bound to onAction and the chosen
 * action. It then opens a layout node, writes the node's policy, layout direction, density value
 * and modifier, and emits a text whose string resource depends on the action. The handler is kept
 * in the composer across recompositions until onAction or the action changes.
 */
package app.watchlist.dialog

import Oooo000.OooO0OO_2
import OoooO0O.o00O0O0o_2
import androidx.compose.ui.Modifier
import app.alert.ui.ActionDispatchFunction
import app.support.ResultFactory
import app.watchlist.WatchlistStringRes
import com.jaltaren.am.watchlist.dialog.ContractActionSelector
import o00000O0.o0000O00_2
import o000oOoO.OooO_2
import o0O0oOO.OooOOo_2
import app.ui.dialog.o000OOo_2
import o0O0ooOO.OooOooo_2
import kotlin.jvm.internal.Lambda
import app.compose.joins.*

class OrderActionItemLambda(
    val actions: ArrayList<OrderAction>,
    val onAction: ContractActionSelector
) : Lambda<Unit>(4), OooOOo_2<OooO0OO_2, Int, OooO_2, Int, Unit> {
    override fun OooO0Oo(itemScope: OooO0OO_2, index: Int, composer: OooO_2, changed: Int) {
        // Skip when neither the scope nor the index changed
        val localChanged = if ((changed and 6) == 0) {
            val flag = if (composer.Oooo0(itemScope)) 4 else 2
            changed or flag
        } else {
            changed
        }

        // The index bits are filled the same way: 32 if composer.OooO0oo(index) is true, else 16.
        // Worked case: changed = 128 with both checks false gives 128 or 2 or 16 = 146, and 146
        // and 0x93 = 146, so skipping is allowed. changed = 0 gives 18, which never skips.
        val shouldSkip = ((if ((changed and 0x30) == 0) {
            val flag = if (composer.OooO0oo(index)) 32 else 16
            localChanged or flag
        } else {
            localChanged
        }) and 0x93) == 146

        if (shouldSkip && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            // ArrayList.get throws IndexOutOfBoundsException for an index outside 0 until
            // actions.size. WatchlistLazyColumnLambda passes this same list's size as the item
            // count.
            val action = actions.get(index) // OrderAction enum
            val localComposer = composer
            localComposer.Oooo0O0(1618961307)
            o000OOo_2.OooO00o(0f, 0, 7, 0L, null, localComposer)

            var modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(
                Modifier, 1.0f
            )

            // Remembered click handler
            localComposer.Oooo0O0(1991890531)
            // Kotlin's Boolean or evaluates both sides, so composer.Oooo0 is called for both
            // onAction and action on every pass, unlike a short-circuit ||.
            val invalidate =
                localComposer.Oooo0(onAction) or
                        localComposer.Oooo0(action)
            var rememberedClick = localComposer.OooO0o()
            // A new handler is built and stored when either comparison reports a change, or when
            // the slot still holds the OooO_2.OooO00o_2.OooO00o marker. Otherwise the stored
            // instance is reused, so an unchanged onAction and action keep the same handler
            // object.
            if (invalidate || rememberedClick === OooO_2.OooO00o_2.OooO00o) {
                rememberedClick = ActionDispatchFunction(
                    3, onAction, action
                )
                localComposer.OooOoo(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickable = rememberedClick as o0O0oOO.OooO00o_2<Unit>
            // Pairs with the Oooo0O0(1991890531) call that comes just before the remembered
            // handler is read.
            localComposer.OooOoo0()
            modifier = androidx.compose.foundation.OooO0O0_2.OooO0OO(
                modifier, false, null, clickable, 7
            )

            modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                modifier, 0f, 12, 1
            )

            val rowLayout = OooOooo.OooO0o_2.OooO0o0(
                OoooooO.OooO0O0_2.OooO00o_2.OooO0o0, false
            )
            val density = localComposer.OooOooO()
            val layoutDirection = localComposer.OooOoO()
            val composedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, localComposer)

            val constructor = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4

            if (localComposer.OooOo0() == null) {
                o0000O0O.OooO0O0_2.OooOOo()
            }
            localComposer.OooOOo()
            if (localComposer.OooOOO0()) {
                localComposer.OooOo00(constructor)
            } else {
                localComposer.OooOoOO()
            }

            OooOooo_2.OooOOO(
                rowLayout,
                localComposer,
                o00000.OooO0oO_2.OooO00o_2.OooO0o
            )
            OooOooo_2.OooOOO(
                layoutDirection,
                localComposer,
                o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
            )

            // Store the key hash when inserting or when it differs from the remembered one
            if (localComposer.OooOOO0() ||
                localComposer.OooO0o() != density
            ) {
                ResultFactory.applyStepsToTarget(
                    density,
                    localComposer,
                    density,
                    o00000.OooO0oO_2.OooO00o_2.OooO0oO
                )
            }
            OooOooo_2.OooOOO(
                composedModifier,
                localComposer,
                o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
            )

            // Text label
            val labelRes = when (action) {
                OrderAction.PlaceOrder -> {
                    composer.Oooo0O0(1652259894)
                    val text = o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_place_order,
                        composer
                    )
                    composer.OooOoo0()
                    text
                }

                OrderAction.MarketDepth -> {
                    composer.Oooo0O0(1652262775)
                    val text = o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_market_depth,
                        composer
                    )
                    composer.OooOoo0()
                    text
                }

                OrderAction.Chart -> {
                    composer.Oooo0O0(1652265488)
                    val text = o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_chart,
                        composer
                    )
                    composer.OooOoo0()
                    text
                }

                OrderAction.ContractSpec -> {
                    composer.Oooo0O0(1652267960)
                    val text = o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_contract_spec,
                        composer
                    )
                    composer.OooOoo0()
                    text
                }

                OrderAction.Edit -> {
                    composer.Oooo0O0(1652270671)
                    val text = o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_edit,
                        composer
                    )
                    composer.OooOoo0()
                    text
                }

                OrderAction.Delete -> {
                    composer.Oooo0O0(1652273169)
                    val text = o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_delete,
                        composer
                    )
                    composer.OooOoo0()
                    text
                }

                OrderAction.SetPriceAlert -> {
                    composer.Oooo0O0(1652275866)
                    val text = o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_set_price_alert,
                        composer
                    )
                    composer.OooOoo0()
                    text
                }

                else -> {
                    composer.Oooo0O0(1652025519)
                    composer.OooOoo0()
                    throw NoWhenBranchMatchedException()
                }
            }

            val label = labelRes
            // Unlike the cancel and save labels, this call passes OooOooo.o0ooOoO_2.OooOOo0(15) as
            // its fourth argument. It also passes 3072 instead of 0 as its first trailing int, and
            // 131062, which is 8 less than their 131070.
            o00O0O0o_2.OooO0O0(
                label, null, 0L, OooOooo.o0ooOoO_2.OooOOo0(15), null,
                null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, localComposer, 3072, 0, 131062
            )

            // Oooo00o pairs with the composer.OooOOo() call made when the node was opened. The
            // final OooOoo0 pairs with the Oooo0O0(1618961307) call made before the modifier chain
            // was built.
            localComposer.Oooo00o()
            localComposer.OooOoo0()
        }
    }

}
