/*
 * One composable lambda class serves two screens. The constructor chosen fixes branch, and invoke
 * dispatches on it to render either the forex screen or the working-order list. Three untyped
 * slots carry that screen's three callbacks, and invoke casts them back to the types the matching
 * constructor accepted. A slot's contents are therefore only valid under its own branch.
 */
package app.home.forex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import recompose.updateChangedFlags
import app.marketdepth.ui.WorkingOrderList
import app.compose.joins.content
import app.order.bean.OrderWorkingBean
import com.jaltaren.am.home.forex.FetchForexFunction
import com.jaltaren.am.home.forex.FinishActivityFunction
import com.jaltaren.am.home.forex.QueryChangeFunction
import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda

// branch 0：外汇页面；其他：委托单列表
class ForexDispatchLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set once by each constructor and never reassigned, so an instance renders the same screen
     * for its whole life.
     */
    val branch: Int
    val items: List<*>
    /**
     * Holds the query-change callback on branch 0, or the amend callback on branch 1.
     */
    val askSource: Any
    /**
     * Holds the fetch callback on branch 0, or the cancel callback on branch 1.
     */
    val bidSource: Any
    /**
     * Holds the finish callback on branch 0, or the item-click callback on branch 1.
     */
    val depthSource: Any
    val showDetails: Boolean
    /**
     * Base changed mask; branch 0 sets its bit 0 before passing it to ForexScreen, so 4 becomes 5.
     */
    val level: Int

    constructor(
        items: List<*>,
        onAmend: AmendOrderFunction,
        onCancel: CancelOrderFunction,
        onItemClick: OrderItemClickFunction,
        showDetails: Boolean,
        level: Int
    ) : super(2) {
        branch = 1
        this.items = items
        askSource = onAmend
        bidSource = onCancel
        depthSource = onItemClick
        this.showDetails = showDetails
        this.level = level
    }

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed mask is never read; the output depends only on the captured fields.
        when (branch) {
            0 -> {
                val changed: Int = updateChangedFlags(
                    flags = level or 1
                )
                ForexScreen(
                    showDetails,
                    items as SnapshotStateList<*>,
                    askSource as QueryChangeFunction,
                    bidSource as FetchForexFunction,
                    depthSource as FinishActivityFunction,
                    composer,
                    changed
                )
            }

            else -> {

                val changed: Int = updateChangedFlags(
                    flags = level or 1
                )
                // The callbacks are passed in a different order from the constructor: item click
                // first, then amend, then cancel. The element type of items is not checked at
                // runtime by this cast.
                @Suppress("UNCHECKED_CAST") composer.content { WorkingOrderList(
                    items as List<OrderWorkingBean>,
                    depthSource as OrderItemClickFunction,
                    askSource as AmendOrderFunction,
                    bidSource as CancelOrderFunction,
                    showDetails,
                ) }

            }
        }
    }

    /**
     * Forex-screen constructor; items must be a SnapshotStateList because branch 0 casts it back
     * to one.
     */
    constructor(
        showDetails: Boolean,
        items: SnapshotStateList<*>,
        onQueryChange: QueryChangeFunction,
        onFetch: FetchForexFunction,
        onFinish: FinishActivityFunction,
        level: Int
    ) : super(2) {
        branch = 0
        this.showDetails = showDetails
        this.items = items
        askSource = onQueryChange
        bidSource = onFetch
        depthSource = onFinish
        this.level = level
    }
}
