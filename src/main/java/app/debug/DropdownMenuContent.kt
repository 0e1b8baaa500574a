/*
 * Renders one menu row for each ForexBean in the column scope. Each row is an ActionDialog whose
 * label is an ItemRowContent and whose click handler is an ItemClickLambda built from onSelect and
 * that item. The list and the current selection are fixed when the object is built, so a changed
 * selection needs a new instance. An empty list draws nothing.
 */
package app.debug

import androidx.compose.foundation.layout.ColumnScope
import OooooO0.OooO0OO_2 as ComposableLambdaKt
import app.compose.joins.OooOOoo
import app.compose.joins.OooOo0o
import app.compose.joins.DebugSizes as SizeKt
import androidx.compose.ui.Modifier
import app.common.ItemClickLambda
import app.home.bean.ForexBean
import app.selection.SelectionHandler
import app.compose.joins.DebugMenuItem as ActionDialog
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class DropdownMenuContent(
    private val items: List<ForexBean>,
    private val selectedItem: ForexBean?,
    private val onSelect: SelectionHandler,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {

        // Example: changed = 16 gives 16 and 0x51 = 16, so the rows are drawn only if
        // composer.OooOOoo() returns false. Changed = 17 gives 17, which is not 16, so the rows
        // are always drawn.
        if ((changed and 0x51) != 16 || !composer.OooOOoo()) {
                for (listItem in items) {
                    val modifier = SizeKt.OooO0Oo(SizeKt.OooOOO(Modifier.Companion, 100), 32)
                    ActionDialog(
                        ComposableLambdaKt.OooO0O0(16219709, ItemRowContent(selectedItem, listItem), composer),
                        ItemClickLambda(1, onSelect, listItem),
                        modifier,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0L,
                        composer,
                        390,
                        0,
                        2040
                    )
                }
        } else {
            composer.OooOo0o()
        }


    }
}
