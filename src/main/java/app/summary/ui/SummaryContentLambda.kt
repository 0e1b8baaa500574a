/*
 * Recomposes PositionListSection with the captured items, summary, callbacks and modifier.
 */
package app.summary.ui

import androidx.compose.ui.Modifier
import collections.ActionVector
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import kotlin.jvm.internal.Lambda
import recompose.changedFlags
import androidx.compose.runtime.Composer
import summary.bean.OpItem

class SummaryContentLambda(
    @JvmField val items: ActionVector<OpItem>,
    @JvmField val summary: ValueFormatter,
    @JvmField val callbacks: ShowContractDialogHandler,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The flags passed in are ignored; the captured changed value gets bit 1 set first, so a
     * captured 6 becomes 7 before changedFlags converts it.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PositionListSection(items, summary, callbacks, modifier, composer, changedFlags(changed or 1))
    }
}
