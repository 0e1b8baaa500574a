/*
 * Keeps the list, the Boolean and the forex-list action of one showMarketsSection call and replays
 * them with the Composer that invoke receives, passing flags with bit 0x1 set through
 * OooOoo0.OoooOO0_2.OooOo0o; changed is not read.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.runtime.Composer
import app.home.bean.ForexBean
import com.jaltaren.am.home.OpenForexListAction
import kotlin.jvm.internal.Lambda

class HomeListContent(
    val items: List<ForexBean>,
    val expanded: Boolean,
    val header: OpenForexListAction,
    val flags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        showMarketsSection(
            items,
            expanded,
            header,

            composer,
            OooOoo0.OoooOO0_2.OooOo0o(flags or 0x00000001),
        )
    }
}
