/*
 * Builds one order row inside a constraint layout scope. It takes three references from the scope,
 * ties one child layout to each through a constraint block, and builds each child with the same
 * sequence: key hash, locals, materialized modifier, node creation or reuse, then the setter
 * calls. The first child shows the description (left out in compact mode) and the order type. The
 * second shows the status and, when a nonzero limit price is present, the price; the third shows
 * either a pending caption or the action row. A scope value is read at the start and compared at
 * the end to decide whether onClick is handed to the composer.
 */
package app.order.ui

import com.jaltaren.trading.R
import app.compose.joins.*
import app.compose.joins.TextJoin as TextJoiner
import app.order.bean.OrderWorkingBean
import app.ui.view.CharHelper
import androidx.compose.ui.Modifier
import caption.CaptionText
import constraint.OooO0O0
import constraint.OooO0OO
import o0000O0O.OooOOO_3
import kotlin.jvm.internal.Lambda
import shared.ComposeSupport
import shared.OrderActionHandler
import typography.StyledText
import java.math.BigDecimal

/**
 * Content of an order row laid out inside a constraint layout scope.
 */
class OrderItemContent(
    @JvmField val expandedState: o000oOoO.OoooooO_2<Unit>,
    @JvmField val scope: o0000o0o.OooOOO_2,
    @JvmField val onClick: () -> Unit,
    @JvmField val compact: Boolean,
    @JvmField val order: OrderWorkingBean,
    @JvmField val orderItems: List<*>,
    @JvmField val onAction: Function2<*, *, *>
) : Lambda<Unit>(2), Function2<o000oOoO.OooO_2, Int, Unit> {

    override fun invoke(composer: o000oOoO.OooO_2, flags: Int) {
        // Only the low two bits of flags are tested, so flags of 2 or 6 give 2 and, if
        // composer.OooOOoo() is true, the body is skipped after OooOo0o(); flags of 3 give 3 and
        // the body always runs.
        if (flags and 3 == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
            return
        }
        expandedState.value = Unit

        val layoutScope = scope
        // This value is read before any child is built so that the check at the end can see
        // whether building the row changed it.
        val startHelpersHash = layoutScope.OooO0O0
        val refs = o000Oo00.OooO0oo_2.OooO0OO(layoutScope, composer, 1993233721).`this$0`

        // The three references are linked to each other. amount is placed against indicator by the
        // spread block, indicator against label by the start block, and label against the parent
        // by ConstrainEndLambda, so swapping them changes the layout.
        val amount = refs.OooO0OO()
        val indicator = refs.OooO0OO()
        val label = refs.OooO0OO()

        val modifier = Modifier

        // Each Oooo0O0 call with a fixed integer key in this method is matched by a later OooOoo0.
        // This one closes right after the spread block is stored.
        composer.Oooo0O0(202846991)
        val indicatorChanged = composer.Oooo0(indicator)
        var spreadBlock = composer.OooO0o()
        // A new ConstrainSpreadLambda is built only when indicator is reported changed or the slot
        // holds the OooO00o sentinel; otherwise the block read from the composer is reused as is.
        if (indicatorChanged || spreadBlock == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
            spreadBlock = ConstrainSpreadLambda(indicator)
            composer.OooOoo(spreadBlock)
        }
        composer.OooOoo0()
        @Suppress("UNCHECKED_CAST")
        val descModifier = layoutScope.OooO0O0(
            modifier,
            amount,
            spreadBlock as (o0000o0o.OooO0o_2) -> Unit
        )

        // Description and type row
        val startArrangement = OooOooo.OooO0O0_2.OooO0OO
        // The description row uses alignment constant OooOOO0 with a last argument of 0, while the
        // status row uses OooOOOO with 48.
        val descMeasurePolicy = OooOooo.OooOOOO_2.OooO00o(
            startArrangement,
            OoooooO.OooO0O0_2.OooO00o_2.OooOOO0,
            composer,
            0
        )

        // The key hash, locals and materialized modifier are read before the node is started, and
        // each is written to the node by a setter below.
        val descKeyHash = composer.OooOooO()
        val descLocals = composer.OooOoO()
        val descMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(descModifier, composer)
        // The factory and the four setter constants fetched for this first node are reused
        // unchanged by the status row and the action box.
        val nodeFactory = o00000.OooO0oO_2.OooO00o_2.OooO0O0_4

        // The same null check on OooOo0() comes before each of the three nodes.
        if (composer.OooOo0() == null) {
            o0000O0O.OooO0O0_2.OooOOo()
        }

        composer.OooOOo()

        // When OooOOO0() is true, a new node is created from nodeFactory; otherwise OooOoOO() is
        // called in its place.
        if (composer.OooOOO0()) {
            composer.OooOo00(nodeFactory)
        } else {
            composer.OooOoOO()
        }

        val setMeasurePolicy = o00000.OooO0oO_2.OooO00o_2.OooO0o
        o0O0ooOO.OooOooo_2.OooOOO(descMeasurePolicy, composer, setMeasurePolicy)
        val setLocals = o00000.OooO0oO_2.OooO00o_2.OooO0o0_4
        o0O0ooOO.OooOooo_2.OooOOO(descLocals, composer, setLocals)
        val setKeyHash = o00000.OooO0oO_2.OooO00o_2.OooO0oO

        // The key hash is written when a node has just been created, or when the value read back
        // differs from descKeyHash.
        if (composer.OooOOO0() || composer.OooO0o() != descKeyHash) {
            ComposeSupport.updateCompositeKeyHash(descKeyHash, composer, descKeyHash, setKeyHash)
        }

        val setModifier = o00000.OooO0oO_2.OooO00o_2.OooO0Oo_4
        o0O0ooOO.OooOooo_2.OooOOO(descMaterialized, composer, setModifier)
        composer.Oooo0O0(-1374626567)
        // In compact mode both the description text and its 2f spacer are left out, so only the
        // order type stays in this row.
        if (!compact) {
            StyledText.render(
                order.orderDesc,
                null,
                0L,
                OooOooo.o0ooOoO_2.OooOOo0(13),
                null,
                o0000O0O.OooOOO_2.OooOOO_3,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                1.0f,
                composer,
                199680,
                3120,
                120790
            )
            OooOooo.o0ooOoO_2.OooOO0O(
                androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 2f),
                composer
            )
        }
        composer.OooOoo0()
        // The order type is always drawn at size 13 with a 0.7f factor, whatever the compact flag
        // is.
        StyledText.render(
            order.orderType,
            null,
            0L,
            OooOooo.o0ooOoO_2.OooOOo0(13),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            0.7f,
            composer,
            3072,
            0,
            131062
        )
        composer.Oooo00o()

        // This follows the same rule as the spread block, keyed on label:
        // ConstrainStartToAnchorLambda gives a 16 margin to label's anchor.
        composer.Oooo0O0(202875189)
        val labelChanged = composer.Oooo0(label)
        var startBlock = composer.OooO0o()
        if (labelChanged || startBlock == o000oOoO.OooO_2.OooO00o_2.OooO00o) {
            startBlock = ConstrainStartToAnchorLambda(label)
            composer.OooOoo(startBlock)
        }
        composer.OooOoo0()
        @Suppress("UNCHECKED_CAST")
        val statusModifier = layoutScope.OooO0O0(
            modifier,
            indicator,
            startBlock as (o0000o0o.OooO0o_2) -> Unit
        )

        // Status and price row
        val statusMeasurePolicy = OooOooo.OooOOOO_2.OooO00o(
            startArrangement,
            OoooooO.OooO0O0_2.OooO00o_2.OooOOOO,
            composer,
            48
        )

        val statusKeyHash = composer.OooOooO()
        val statusLocals = composer.OooOoO()
        val statusMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(statusModifier, composer)

        if (composer.OooOo0() == null) {
            o0000O0O.OooO0O0_2.OooOOo()
        }

        composer.OooOOo()

        if (composer.OooOOO0()) {
            composer.OooOo00(nodeFactory)
        } else {
            composer.OooOoOO()
        }

        // The setters fetched for the description node are reused here, so all three children are
        // wired the same way.
        o0O0ooOO.OooOooo_2.OooOOO(statusMeasurePolicy, composer, setMeasurePolicy)
        o0O0ooOO.OooOooo_2.OooOOO(statusLocals, composer, setLocals)

        if (composer.OooOOO0() || composer.OooO0o() != statusKeyHash) {
            ComposeSupport.updateCompositeKeyHash(statusKeyHash, composer, statusKeyHash, setKeyHash)
        }

        o0O0ooOO.OooOooo_2.OooOOO(statusMaterialized, composer, setModifier)

        val statusText = order.orderStatusText()
        // compact gives weight OooOOO_3, size 14 and 0.7f; otherwise the weight is OooOOOO, the
        // size 15 and the factor 1.0f.
        val statusWeight = if (compact) o0000O0O.OooOOO_2.OooOOO_3 else o0000O0O.OooOOO_2.OooOOOO
        val statusSize = if (compact) 14 else 15
        StyledText.render(
            statusText,
            null,
            0L,
            OooOooo.o0ooOoO_2.OooOOo0(statusSize),
            null,
            statusWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            if (compact) 0.7f else 1.0f,
            composer,
            0,
            0,
            131030
        )

        // Show price as secondary text
        composer.Oooo0O0(-1374590997)
        // orderPrice only decides whether the price is shown; the text itself comes from
        // limitPrice.
        val priceTextEmpty = CharHelper.isNullOrEmpty(CharHelper.trim(order.orderPrice))
        val price = order.limitPrice
        // The check uses compareTo, not equals, so any scale of zero is hidden: limitPrice 0.00 is
        // hidden, an orderPrice of only spaces is hidden, and limitPrice 12.50 with orderPrice
        // "12.5" is shown.
        if (!priceTextEmpty && price != null && price.compareTo(BigDecimal.ZERO) != 0) {
            OooOooo.o0ooOoO_2.OooOO0O(
                androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 2f),
                composer
            )

            // toPlainString writes the price without an exponent, so 1E+3 becomes "1000".
            val plainPrice = price?.toPlainString() ?: ""
            val priceLabel = TextJoiner.concat("@", plainPrice)

            StyledText.render(
                priceLabel,
                null,
                0L,
                OooOooo.o0ooOoO_2.OooOOo0(12),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                0.7f,
                composer,
                3072,
                0,
                131062
            )
        }

        composer.OooOoo0()
        composer.Oooo00o()

        // Pending label or action row
        val actionModifier = layoutScope.OooO0O0(
            androidx.compose.foundation.layout.OooO0o_2.OooOOo0(
                modifier,
                OoooooO.OooO0O0_2.OooO00o_2.OooO0OO
            ),
            label,
            ConstrainEndLambda.INSTANCE
        )

        // The box holding the pending caption or the action row is aligned by constant OooO0o0,
        // and its modifier is also aligned by OooO0OO before ConstrainEndLambda ties it to the
        // parent with a 5 margin.
        val boxMeasurePolicy = OooOooo.OooO0o_2.OooO0o0(
            OoooooO.OooO0O0_2.OooO00o_2.OooO0o0,
            false
        )

        val boxKeyHash = composer.OooOooO()
        val boxLocals = composer.OooOoO()
        val boxMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(actionModifier, composer)

        if (composer.OooOo0() == null) {
            o0000O0O.OooO0O0_2.OooOOo()
        }

        composer.OooOOo()

        if (composer.OooOOO0()) {
            composer.OooOo00(nodeFactory)
        } else {
            composer.OooOoOO()
        }

        o0O0ooOO.OooOooo_2.OooOOO(boxMeasurePolicy, composer, setMeasurePolicy)
        o0O0ooOO.OooOooo_2.OooOOO(boxLocals, composer, setLocals)

        if (composer.OooOOO0() || composer.OooO0o() != boxKeyHash) {
            ComposeSupport.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }

        o0O0ooOO.OooOooo_2.OooOOO(boxMaterialized, composer, setModifier)

        // The two branches use different group keys, 338024414 and 338307847, so switching
        // hasSubOrders swaps the group content instead of reusing it.
        if (order.hasSubOrders) {
            composer.Oooo0O0(338024414)

            // The pending caption gets a modifier built with 50f and uses a font size of 12 with
            // 10.4 from OooOOOo.
            val pendingModifier = androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 50f)

            val pendingText = o00000O0.o0000O00_2.OooOOO(
                R.string.td_status_pending,
                composer
            )

            CaptionText.render(
                pendingText,
                pendingModifier,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                false,
                0,
                null,
                OooOooo.o0ooOoO_2.OooOOo0(12),
                OooOooo.o0ooOoO_2.OooOOOo(10.4),
                0f,
                0f,
                composer,
                48,
                27648,
                106492
            )

            composer.OooOoo0()
        } else {
            composer.Oooo0O0(338307847)

            // The handler is given 1, onAction and this row's order, and OrderActionRow receives
            // it with the full orderItems list.
            val actionHandler = OrderActionHandler(
                1,
                onAction,
                order
            )

            OrderScreenKt.OrderActionRow(
                orderItems,
                actionHandler,
                composer,
                8
            )

            composer.OooOoo0()
        }

        // This Oooo00o ends the box node started by OooOOo, after whichever branch ran.
        composer.Oooo00o()
        composer.OooOoo0()

        // If the value read at the start has changed by now, onClick is passed to
        // composer.Oooo0OO.
        if (layoutScope.OooO0O0 != startHelpersHash) {
            val c = o000oOoO.Oooo0oO_2.OooO00o
            composer.Oooo0OO(onClick)
        }
    }
}
