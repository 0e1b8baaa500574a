/*
 * Dispatches on kind. With 0 it renders MainContent, using argument as a Modifier and target as a
 * TestHomePmpViewModel. Any other value calls showHomeList, using argument as a list of OpItem and
 * target as an OpenPositionSecondaryAction.
 */
package app.debug

import OooOoo0.OoooOO0_2
import androidx.compose.ui.Modifier
import app.home.bean.ForexBean
import app.ui.layout.showHomeList
import summary.bean.OpItem
import com.jaltaren.am.home.OpenPositionSecondaryAction
import androidx.compose.runtime.Composer
import app.compose.joins.content
import kotlin.jvm.internal.Lambda

class MenuContent(
    private val argument: Any,
    private val changedFlags: Int,
    private val kind: Int,
    private val target: Any,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val flags = OoooOO0_2.OooOo0o(changedFlags or 1)
                composer.content { MainContent(argument as Modifier, target as TestHomePmpViewModel) }
            }


            else /* 1 */ -> {
                val flags = OoooOO0_2.OooOo0o(changedFlags or 1)
                // A target of the wrong type fails here with ClassCastException. Flags is
                // changedFlags with bit 1 forced on, so 4 becomes 5.
                showHomeList(argument as List<OpItem>, target as OpenPositionSecondaryAction, composer, flags)
            }
        }

    }
}
